/*
 * Configuration loader that keeps its parent's override behaviour but chains a
 * RegistryConfigurationLoader rooted at the given registry path. Each configuration it hands out
 * is wrapped in a PropertyFormatConfiguration for the requested class, and loadAll and saveAll go
 * only to the registry loader.
 */
package com.zendeno.application.ftpit.v1_0;

import com.zendeno.utility.registry.v1_0.RegistryConfigurationLoader;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.OverrideConfigurationLoader;
import com.zendeno.utility.resource.v2_0.PropertyFormatConfiguration;

import java.util.Locale;

public class AppConfigLoader extends OverrideConfigurationLoader
{
	protected RegistryConfigurationLoader	 registryLoader;

	public AppConfigLoader( Configuration c , String registryPath )
	{
		super( c );
		registryLoader = new RegistryConfigurationLoader( registryPath );
		setChainedLoader( registryLoader );
	}
	
	public AppConfigLoader( String registryPath )
	{
		// No override configuration is given here; FTPit supplies one later through
		// setOverrideConfiguration.
		registryLoader = new RegistryConfigurationLoader( registryPath );
		setChainedLoader( registryLoader );
	}
	
	protected Configuration _getConfiguration( Class c , Locale l )
	{
		Configuration    oc = super._getConfiguration( c , l );
		return new PropertyFormatConfiguration( c , oc );
	}
	
	public void loadAll()
	{
		registryLoader.loadAll();
	}
	
	public void saveAll()
	{
		registryLoader.saveAll();
	}
}
