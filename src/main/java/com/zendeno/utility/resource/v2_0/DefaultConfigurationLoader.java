package com.zendeno.utility.resource.v2_0;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class DefaultConfigurationLoader implements ConfigurationLoader
{
	/**
	 * Package configurations are cached per package. Failed lookups are not cached and are retried
	 * on the next call.
	 */
	protected static Map pkgConfigMap = new HashMap();
	
	public Configuration getConfiguration(Class classOwner, Locale locale)
	{
		// primary
		Configuration primaryConfig = null;
		// A class without its own bundle still gets a configuration, which then relies on the
		// package configuration.
		try  // try to find primary
		{	primaryConfig = new ResourceBundleConfiguration(classOwner, locale);
		}
		catch (MissingResourceException e)
		{	primaryConfig = EmptyConfiguration.SINGLETON;
		}

		// secondary
		Configuration secondaryConfig = null;
		Package pkg = classOwner.getPackage();
		// getPackage can return null, and then there is no package fallback.
		if (pkg != null)
		{
			if (pkgConfigMap.containsKey(pkg))
			{	secondaryConfig = (PackageResourceBundleConfiguration) pkgConfigMap.get(pkg);
			}
			else
			{	// try to add package configuration
				try  // try to find secondary
				{	PackageResourceBundleConfiguration config = 
						new PackageResourceBundleConfiguration(pkg, locale);
					pkgConfigMap.put(pkg, config);
					secondaryConfig = config;
				}
				catch (MissingResourceException e)
				{	secondaryConfig = null;
				}
			}
		}
		// The package configuration becomes the parent, so class-level keys take precedence over
		// package-level ones.
		primaryConfig.setParent(secondaryConfig);
		
		return primaryConfig;
	}
}
