/*
 * Loader that first tries its own _getConfiguration hook, then its delegate loader, and finally
 * falls back to the empty configuration, so getConfiguration never returns null.
 */
package com.zendeno.utility.resource.v2_0;

import java.util.Locale;

public class ChainedConfigurationLoader implements ConfigurationLoader
{
	protected ConfigurationLoader delegate;
	
	public ChainedConfigurationLoader()
	{	super();
		this.delegate = null;
	}
	
	public ChainedConfigurationLoader(ConfigurationLoader delegate)
	{	super();
		this.delegate = delegate;
	}
	
	protected Configuration _getConfiguration(Class ownerClass, Locale locale)
	{	return null;
	}

	@Override
	public Configuration getConfiguration(Class ownerClass, Locale locale)
	{
		Configuration config = this._getConfiguration(ownerClass, locale);
		if ((config == null) && (this.delegate != null))
		{	config = this.delegate.getConfiguration(ownerClass, locale);
		}
		// The fallback is one shared instance, so a parent set on it by any caller is seen by
		// every caller that receives it.
		if (config == null)
		{	config = EmptyConfiguration.SINGLETON;
		}
		return config;
	}
	
	public void setChainedLoader(ConfigurationLoader delegate)
	{	this.delegate = delegate;
	}
}
