/*
 * Japanese variant of CheckCommand_Resource under ResourceBundle's _ja suffix rule. It overrides
 * the URL and the three messages; other keys, such as IS_DEBUG, resolve from the parent bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

/**
 *	Resource for the CheckCommand.
 */
public class CheckCommand_Resource_ja extends ListResourceBundle 
{
  static final Object[][] contents = 
	{
	 { "CHECK_VERSION_URL", "http://updates.example/ftpit/LATEST_JP.shtml"},  
	 { "MESSAGE1",					"現在のバージョン："},  
	 { "MESSAGE2",					"以下のバージョンがリリースされています。"},
	 { "MESSAGE3",					"お使いのバージョンは、最新のバージョンです。"}
	};

  public Object[][] getContents() { return contents; } 

}//EOF
