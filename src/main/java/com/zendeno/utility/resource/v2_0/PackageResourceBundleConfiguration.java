package com.zendeno.utility.resource.v2_0;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Read-only configuration backed by one bundle per package.
 */
public class PackageResourceBundleConfiguration extends PropertyFormatConfiguration
{
	protected Package aPackage;
	protected ResourceBundle bundle;

	public PackageResourceBundleConfiguration(
		Package aPackage, Locale locale) throws MissingResourceException
	{	// force to set null for srcConfig.
		super(aPackage.getClass(), null);
		// For package com.example the bundle name is com.example.PACKAGE_Resource.
		String bundleName = aPackage.getName() + ".PACKAGE_Resource";
		this.aPackage = aPackage;
		// Throws MissingResourceException when no bundle exists; the loader treats that as having
		// no package configuration.
		this.bundle = ResourceBundle.getBundle(bundleName, locale);
	}

	/* (non-Javadoc)
	 * @see PropertyFormatConfiguration#__getObject(java.lang.Class, java.lang.String)
	 */
	@Override
	protected Object __getObject(Class ownerClass, String key)
	{	Object rval = null;
		try
		{	String fullKey = ownerClass.getName() + "." + key;
			rval = this.bundle.getObject(fullKey);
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
	{	this.parent = parent;
	}
}
