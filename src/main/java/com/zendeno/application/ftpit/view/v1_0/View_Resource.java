/*
 * Default settings for the View, held as a ListResourceBundle of key and value pairs whose values
 * are all strings, numbers included.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

/**
 * Resource Bundle with the default settings of the View.
 */

public class View_Resource extends ListResourceBundle
{
   /**
    * APP_TITLE, WIDTH, HEIGHT and the four icon keys are the keys View reads through its Archive.
    */
   static final Object[][] contents =
     { 		
	   { "IMPORT", "com.zendeno.application.ftpit.v1_0.FTPit" }, 
       { "APP_TITLE", "Acme.Soft  FTPit!  ver " },  
       { "WIDTH", "530" },
       { "HEIGHT", "500" },     
       { "LOCAL_HOST_ICON","class://images/icons/iMacPink.gif" },
       { "LOCAL_HOST_ACTIVE_ICON","class://images/icons/iMacPinkFront.gif" },
       { "REMOTE_HOST_ICON", "class://images/icons/iMacBlue.gif" },
       { "REMOTE_HOST_ACTIVE_ICON", "class://images/icons/iMacBlueFront.gif" },
     };
     
  public Object[][] getContents() { return contents; }
}
