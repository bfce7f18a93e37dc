package com.zendeno.utility.resource.v2_0;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class DefaultConfigurationLoader implements ConfigurationLoader
{
	/**
	 * Package configurations are cached per package and locale. Failed lookups are not cached and
	 * are retried on the next call.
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
		{	// Its own empty configuration, as the parent set below differs by package.
			primaryConfig = new EmptyConfiguration(classOwner);
		}

		// secondary
		Configuration secondaryConfig = null;
		Package pkg = classOwner.getPackage();
		// getPackage can return null, and then there is no package fallback.
		if (pkg != null)
		{
			String pkgKey = pkg.getName() + "_" + locale;
			if (pkgConfigMap.containsKey(pkgKey))
			{	secondaryConfig = (PackageResourceBundleConfiguration) pkgConfigMap.get(pkgKey);
			}
			else
			{	// try to add package configuration
				try  // try to find secondary
				{	PackageResourceBundleConfiguration config = 
						new PackageResourceBundleConfiguration(pkg, locale);
					pkgConfigMap.put(pkgKey, config);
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
