/*
 * Configuration holding no entries: every read falls through to the parent or throws
 * ResourceNotFoundException, and every write returns false.
 */
package com.zendeno.utility.resource.v2_0;

public class EmptyConfiguration extends AbstractConfiguration
{
	/**
	 * Shared instance that ChainedConfigurationLoader returns when nothing else yields a
	 * configuration.
	 */
	public static final Configuration SINGLETON = new EmptyConfiguration(EmptyConfiguration.class);
	
	public EmptyConfiguration(Class ownerClass)
	{	super(ownerClass);
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#_getObject(java.lang.Class, java.lang.String)
	 */
	@Override
	protected Object _getObject(Class ownerClass, String key)
	{	return null;
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#_setObject(java.lang.Class, java.lang.String, java.lang.Object)
	 */
	@Override
	protected boolean _setObject(Class ownerClass, String key, Object value)
	{	return false;
	}
}
