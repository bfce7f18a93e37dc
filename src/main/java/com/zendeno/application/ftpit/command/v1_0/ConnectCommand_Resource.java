/*
 * Default texts for ConnectCommand's five messages, as a ListResourceBundle; MESSAGE4 and MESSAGE5
 * are shown as two consecutive lines.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

/**
 *	Resource for the ConnectCommand.
 */
public class ConnectCommand_Resource extends ListResourceBundle 
{
  static final Object[][] contents = 
	{
	 { "MESSAGE1",	"Connecting to the server .."},
	 { "MESSAGE2",	"Connected."},
	 { "MESSAGE3",	"Failed to connect to the server."},
	 { "MESSAGE4",	"Please check the profile or"},
	 { "MESSAGE5",	"try again later."}
	};

  public Object[][] getContents() { return contents; } 

}//EOF
