/*
 * Japanese bundle that replaces only the two messages and the release text; through ResourceBundle
 * parent lookup, every other key comes from FTPit_Resource.
 */
package com.zendeno.application.ftpit.v1_0;

import java.util.ListResourceBundle;

public class FTPit_Resource_ja extends ListResourceBundle
{
	final static Object[][] contents = {
		{ "STARTUP_MESSAGE" ,
			"${APP_NAME} ver ${APP_VERSION} へようこそ！" },
		{ "INVALID_JRE_VERSION" ,
			"${APP_NAME} を起動するには、バージョン ${REQUIRED_JRE_VERSION} 以上のJREが必要です。" },
		{ "APP_RELEASE" , "2001年 2月25日" } ,
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
