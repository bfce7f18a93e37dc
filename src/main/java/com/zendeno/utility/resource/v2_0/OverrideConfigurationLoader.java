/*
 * Loader that wraps each requested configuration in a new OverrideFilter. Values in the override
 * configuration win, and the delegate loader's configuration is the filter's only delegate.
 * Because _getConfiguration never returns null, the base getConfiguration always returns this
 * filter.
 */
package com.zendeno.utility.resource.v2_0;

import java.util.Locale;

public class OverrideConfigurationLoader extends ChainedConfigurationLoader
{
	protected Configuration overrideConfig;

	public OverrideConfigurationLoader()
	{	super();
		this.overrideConfig = null;
	}
	
	public OverrideConfigurationLoader(Configuration overrideConfig)
	{	super();
		this.overrideConfig = overrideConfig;
	}
	
	protected Configuration _getConfiguration(Class ownerClass, Locale locale)
	{
		OverrideFilter override = new OverrideFilter(ownerClass);
		// Skipped while unset, because the filter's setOverrideConfiguration rejects null.
		if (this.overrideConfig != null)
		{	override.setOverrideConfiguration(this.overrideConfig);
		}
		if (this.delegate != null)
		{	override.addDelegateConfiguration(0,
				this.delegate.getConfiguration(ownerClass, locale));
		}
		return override;
	}
	
	public void setOverrideConfiguration(Configuration overrideConfig)
	{	this.overrideConfig = overrideConfig;
	}
}
