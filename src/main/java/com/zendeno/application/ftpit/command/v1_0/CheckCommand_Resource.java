/*
 * Default key/value table, read as a ListResourceBundle. The MESSAGE texts match CheckCommand's
 * fallbacks, and IS_DEBUG and CHECK_VERSION_URL control when and where the check fetches.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

/**
 *	Resource for the CheckCommand.
 */
public class CheckCommand_Resource extends ListResourceBundle 
{
  static final Object[][] contents = 
	{
	 { "IMPORT",						"com.zendeno.application.ftpit.v1_0.FTPit"},
	 { "CHECK_VERSION_URL", "http://updates.example/ftpit/LATEST.shtml"}, 
	 { "IS_DEBUG",					"false"},												 
	 { "MESSAGE1",					"Current Version:"},  
	 { "MESSAGE2",					"The following has been released."},
	 { "MESSAGE3",					"This version is the latest."}
	};

  public Object[][] getContents() { return contents; } 

}//EOF
