package com.zendeno.utility.resource.v2_0;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Read-only configuration backed by the bundle named after the owner class.
 */
public class ResourceBundleConfiguration extends PropertyFormatConfiguration
{
	protected ResourceBundle bundle;

	public ResourceBundleConfiguration(Class ownerClass, Locale locale)
		throws MissingResourceException
	{	// force to set null for srcConfig.
		super(ownerClass, null);
		// For class com.example.Foo the bundle name is com.example.Foo_Resource.
		String bundleName = ownerClass.getName() + "_Resource";
		this.bundle = ResourceBundle.getBundle(bundleName, locale);
	}

	/* (non-Javadoc)
	 * @see PropertyFormatConfiguration#__getObject(java.lang.Class, java.lang.String)
	 */
	@Override
	protected Object __getObject(Class ownerClass, String key)
	{	
		Object rval = null;
		
		// The owner's own keys are looked up bare. Keys of other classes are qualified, for
		// example com.example.Bar.timeout.
		String fullKey = (ownerClass == this.ownerClass)
				? key
				: ownerClass.getName() + "." + key;

		try
		{	rval = this.bundle.getObject(fullKey);
		}
		catch (MissingResourceException e) { /* leave rval to be null */ }
		
		return rval;
	}

	/* (non-Javadoc)
	 * @see AbstractConfiguration#_setObject(java.lang.Class, java.lang.String, java.lang.Object)
	 */
	@Override
	protected boolean _setObject(Class ownerClass, String key, Object value)
	{	// read-only
		return false;
	}

	/* override to hold the parent here instead of passing it to the source.
	 */
	@Override
	public void setParent(Configuration parent)
	{	this.parent = parent; // 'srcConfig' already be null.
	}
}
