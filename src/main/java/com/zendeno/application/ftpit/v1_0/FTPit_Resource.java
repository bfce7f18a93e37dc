/*
 * English base bundle: the two messages embed ${...} placeholders naming other keys in this same
 * table, which also supplies the name, version, release text, required JRE, look and feel and
 * theme.
 */
package com.zendeno.application.ftpit.v1_0;

import java.util.ListResourceBundle;

public class FTPit_Resource extends ListResourceBundle
{
	final static Object[][] contents = {
		{ "STARTUP_MESSAGE" ,
			"Welcome to the ${APP_NAME} ver ${APP_VERSION} ..." },
		{ "INVALID_JRE_VERSION" ,
			"Sorry, ${APP_NAME} requires Java Runtime Environment version ${REQUIRED_JRE_VERSION} or higher to run." } ,
		{ "APP_NAME" , "FTPit!" } ,
		{ "APP_VERSION" , "1.01" } ,
		{ "APP_RELEASE" , "25,Feb,2001" } ,
		{ "REQUIRED_JRE_VERSION" , "1.3" } ,
		{ "LOOK_AND_FEEL" , "cross-platform" } ,
		{ "METAL_THEME" , "StoneBlue" } ,
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
