/*
 * Maps an owner class and a locale to its Configuration.
 */
package com.zendeno.utility.resource.v2_0;

import java.util.Locale;

public interface ConfigurationLoader
{
	public abstract Configuration getConfiguration(Class forClass, Locale locale);
}
