/*
 * Checks whether a newer release is out and tells the user. execute stores the on/off setting that
 * comes with the event and, when it is switched on while the view is visible, runs a forced check.
 * check reads its settings from the class archive, fetches a text document whose first line is the
 * released version, and shows one of two dialogs. It then records the time so that unforced calls,
 * such as the one after a connection, are held back.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Files;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 *	Command to check whether a newer version has been released.
 */
public class CheckCommand extends AbstractAppCommand 
{ 
   // Class Name
   private static final Class CLASS = CheckCommand.class;

	private static final Archive myArchive = Archive.getArchive(CLASS);
	/**
	 * Each message is looked up by key in this class's archive; the second argument repeats the
	 * text in CheckCommand_Resource.
	 */
	protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", 
																															 "Current Version:");
	protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", 
																															 "The following has " 
																															 + "been released.");
	protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", 
																															 "This version is the " 
																															 + "latest.");

	public void execute(FTPit ctr, State state, AppEvent event) 
	{
		Debug.out(CLASS).println(".execute()").begin();

		Object arg = event.getArgument();
		// Any argument that is not a Boolean leaves both the setting and the check untouched.
		if(arg instanceof Boolean) 
		{
			boolean value = ((Boolean)arg).booleanValue();

			ctr.getView().setCheckVersion(value);
			if(value && ctr.getView().isVisible()) 
			{
				check(ctr, true);
			}
		}

		Debug.out(CLASS).end();
	}

	public static void check(FTPit ctr, boolean force) 
	{
		Debug.out(CLASS).println("==> .check()").begin();

		// When the user has switched checking off, even a forced call returns at once.
		if(!ctr.getView().doCheckVersion()) 
		{
			Debug.out(CLASS).println("<== .check(): doCheckVersion() is false.")
																				.end();
			return;
		}

		try 
		{
			long current = System.currentTimeMillis();
			boolean debug = myArchive.getboolean("IS_DEBUG", false);
			// LAST_CHECKED defaults to 0, so the first call on a fresh archive always checks.
			long last = myArchive.getlong("LAST_CHECKED", 0);
			String appVer 	 = myArchive.getString("APP_VERSION", "1.0");
			String versionURL = myArchive.getString("CHECK_VERSION_URL",
					 	 "http://updates.example/ftpit/LATEST.shtml");

			Debug.out(CLASS).println("LAST_CHECKED: " + last)
											.println("CURRENT_TIME: " + current);

			// check at most once a day unless forced
			if(debug || force || last == 0 || (current - last) > 
						24*60*60*1000) 
			{
				Debug.out(CLASS).println("OK! DO CHECK.");

				// The URL content is cast to InputStream. Any failure here or later, such as a
				// network error or a reply with no newline, which makes substring throw, goes to
				// the catch below, and LAST_CHECKED is then left unchanged.
				InputStream is = (InputStream)(new URL(versionURL)).getContent();

				String result = Strings.replace(Files.readFully(
															new BufferedReader(new InputStreamReader(is, 
																												 "JISAutoDetect"))), 
															"\r", ""); 

				// Example: the reply "1.1\n..." gives version "1.1", which compareTo ranks after
				// "1.0", so the newer-release dialog shows the whole reply.
				String version = result.substring(0, result.indexOf("\n"));

				if(version.compareTo(appVer) > 0) 
				{
					_showMessageDialog(ctr, MESSAGE1 + appVer + "\n" + MESSAGE2 + 
															 "\n" + result);
				} 
				else 
				{
					_showMessageDialog(ctr, MESSAGE3 + "\n" + MESSAGE1 + appVer);
				}

				// The time is stored after either answer, so the next unforced call waits a day.
				myArchive.setlong("LAST_CHECKED", System.currentTimeMillis());

			} 
			else 
			{
				Debug.out(CLASS).println("NO! DON'T CHECK.");
			}

		} 
		catch(Exception ex) 
		{
			Debug.out(CLASS).println(ex);
		}

		Debug.out(CLASS).println("<== .check()").end();
	}

	protected void util(FTPit ctr) 
	{
	}

}//CheckCommand
