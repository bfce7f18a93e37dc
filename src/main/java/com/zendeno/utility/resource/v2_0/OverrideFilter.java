/*
 * Sequenced configuration that first asks a single override configuration and then each delegate
 * in list order, returning the first non-null value.
 */
package com.zendeno.utility.resource.v2_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

public class OverrideFilter extends SequencedConfiguration
{
	protected Configuration	overrideConfig;

	public OverrideFilter(Class ownerClass)
	{	super(ownerClass);
		this.overrideConfig = null;
	}
	
	public OverrideFilter(Class ownerClass, Configuration overrideConfig)
	{	super(ownerClass);
		this.overrideConfig = overrideConfig;
	}

	/* The override configuration takes precedence over the delegates.
	 */
	@Override
	protected Object _getObject(Class ownerClass, String key)
	{
		Object value = null;

		if (this.overrideConfig != null)
		{
			// A ResourceNotFoundException from the override is swallowed so that the delegates are
			// still tried.
			try
			{	value = this.overrideConfig.getObject(ownerClass, key);
				if (value != null) { return value; }
			}
			catch (ResourceNotFoundException e)
			{	// leave with the default value.
			}
		}
		value = super._getObject(ownerClass, key);
		return value;
	}
	
	public void setOverrideConfiguration(Configuration overrideConfig)
	{	Assertion.require(overrideConfig != null);
		this.overrideConfig = overrideConfig;
	}
}
