/*
 * Static entry point that forwards each request to one process-wide loader, using
 * Locale.getDefault() when no locale is given; the loader is DefaultConfigurationLoader until
 * setConfigurationLoader replaces it.
 */
package com.zendeno.utility.resource.v2_0;

import java.util.Locale;

public class ConfigurationService
{
	protected static ConfigurationLoader loader = new DefaultConfigurationLoader();
	
	public static Configuration getConfiguration(Class forClass)
	{
		return getConfiguration(forClass, Locale.getDefault());
	}
	
	public static Configuration getConfiguration(Class forClass, Locale locale)
	{
		return loader.getConfiguration(forClass, locale);
	}
	
	public static void setConfigurationLoader(ConfigurationLoader loader)
	{	ConfigurationService.loader = loader;
	}
}
