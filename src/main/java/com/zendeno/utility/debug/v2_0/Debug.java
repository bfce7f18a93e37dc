/*
 * Static front for debug output: callers get one writer per owner object, and each finished
 * message becomes a DebugCall that putCall sends to a log file reporter, an active socket
 * reporter, a passive reporter and, optionally, standard error. Output needs the global switch and
 * the owner's own switch, and each reporter also has its own switch. The class initializer builds
 * the reporters with defaults and then applies the configuration.
 */
package com.zendeno.utility.debug.v2_0;

import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.ConfigurationService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Debug {

	//
	// Constants
	//

	public static final int PASSIVE_REPORT_PORT = 7000;
	public static final int ACTIVE_REPORT_PORT  = 7100;


	//
	// Internal Member
	//

	private static final Class CLASS = Debug.class;

	protected static boolean            isEnabled;
	protected static boolean            isStdOutEnabled;
	/**
	 * Keyed by owner in a HashMap, so equal owners share one entry, and a Class owner gives one
	 * entry per class.
	 */
	protected static Map                outMap;
	protected static LogFileReporter    logReporter;
	protected static ActiveReporter     activeReporter;
	protected static PassiveReporter    passiveReporter;

	public static File getLogFile()
	{
		return logReporter.getLogFile();
	}

	public static boolean isActiveReportEnabled()
	{ return activeReporter.isEnabled(); }

	public static boolean isEnabled()
	{ return isEnabled; }

	public static boolean isLogFileEnabled()
	{ return logReporter.isEnabled(); }

	public static boolean isPassiveReportEnabled()
	{ return passiveReporter.isEnabled(); }

	protected static DebugClientInfo
	makeDebugWriter(Object owner)
	{
		DebugClientInfo out = new DebugClientInfo();
		DebugCallWriter debugOut = new DebugCallWriter(owner);
		DebugWriterImpl debugWriter = new DebugWriterImpl(debugOut);
		out.isEnabled = true;
		out.out = debugWriter;
		outMap.put(owner, out);
		return out;
	}

	public static DebugWriter
	out(Object owner)
	{
		// The first request for an owner creates and caches its writer, enabled by default, even
		// while output is off.
		DebugClientInfo result = (DebugClientInfo) outMap.get(owner);
		if(result==null)
			result = makeDebugWriter(owner);
		// Example: the global switch is on but setEnabled(owner, false) was called earlier, so the
		// owner gets NullWriter.SINGLETON and its prints go nowhere.
		return (isEnabled() && result.isEnabled)? result.out: NullWriter.SINGLETON;
	}

	static {
		// The map and the reporters must exist before loadConfiguration runs, because it calls
		// into all three reporters.
		outMap = new HashMap();
		logReporter = new LogFileReporter(new File("debug.log"));
		activeReporter = new ActiveReporter("localhost", ACTIVE_REPORT_PORT);
		passiveReporter = new PassiveReporter(PASSIVE_REPORT_PORT);
		loadConfiguration();
	}

	/**
	 * Applies the switches of the configuration that the loader installed now gives; every switch
	 * defaults to off. Runs at class load, and again once a program has installed its own loader.
	 */
	public static void
	loadConfiguration()
	{
		Configuration myConfig = ConfigurationService.getConfiguration(CLASS);
		boolean isDebugEnabled = myConfig.getboolean("DEBUG_ENABLED", false);
		boolean stdOutEnabled = myConfig.getboolean("STDOUT_ENABLED", false);
		boolean isLogFileEnabled = myConfig.getboolean("LOG_FILE_ENABLED", false);
		String  logFileName = myConfig.getString("LOG_FILE", "debug.log");
		boolean isPassiveReportEnabled = myConfig.getboolean("PASSIVE_REPORT_ENABLED", false);
		int 	passiveReportPort = myConfig.getint("PASSIVE_REPORT_PORT", PASSIVE_REPORT_PORT);
		boolean isActiveReportEnabled = myConfig.getboolean("ACTIVE_REPORT_ENABLED", false);
		String  activeReportHost = myConfig.getString("ACTIVE_REPORT_HOST","localhost");
		int 	activeReportPort = myConfig.getint("ACTIVE_REPORT_PORT", ACTIVE_REPORT_PORT);

		// Assigns the field directly, unlike setEnabled(boolean), so the reporters'
		// setDebugEnabled is not called here.
		isEnabled = isDebugEnabled;
		isStdOutEnabled = stdOutEnabled;
		logReporter.setLogFile(new File(logFileName));
		activeReporter.setHostPort(activeReportHost, activeReportPort);
		passiveReporter.setPort(passiveReportPort);
		logReporter.setEnabled(isLogFileEnabled);
		activeReporter.setEnabled(isActiveReportEnabled);
		passiveReporter.setEnabled(isPassiveReportEnabled);	
	}

	/**
	 * Synchronized, so calls from several threads reach the reporters one at a time and in the
	 * same order for each.
	 */
	protected static synchronized void
	putCall(int objectID, String className, String location, String message)
	{
		if(Debug.isEnabled()) {
			DebugCall call = new DebugCall(objectID, className, location, message);
			logReporter.   putCall(call);
			activeReporter.putCall(call);
			passiveReporter.putCall(call);
			// The standard-output switch writes to standard error as "time className[objectID]
			// message", with the time in milliseconds and no newline added; a Class owner shows ID
			// 0.
			if(Debug.isStdOutEnabled)
				System.err.print(
					call.getTime()+" "+className+"["+objectID+"] "+message
				);
		}
	}


	public static void
	setActiveReportAddress(String host, int port)
	{
		activeReporter.setHostPort(host, port);
	}

	public static void
	setActiveReportEnabled(boolean flag)
	{
		activeReporter.setEnabled(flag);
	}

	public static void
	setEnabled(boolean flag)
	{
		isEnabled = flag;
		// Each reporter is told; the active reporter closes an open socket when the flag is false.
		logReporter.setDebugEnabled(flag);
		passiveReporter.setDebugEnabled(flag);
		activeReporter.setDebugEnabled(flag);
	}

	public static void
	setEnabled(Object owner, boolean flag)
	{
		DebugClientInfo info = (DebugClientInfo) outMap.get(owner);
		// Creates the entry if needed, so an owner can be switched off before its first out call.
		if(info==null)
			info = makeDebugWriter(owner);
		info.isEnabled = flag;
	}

	public static void
	setLogFile(File logFile)
	{
		logReporter.setLogFile(logFile);
	}

	public static void
	setLogFileEnabled(boolean flag)
	{
		logReporter.setEnabled(flag);
	}

	public static void
	setPassiveReportAddress(int port)
	{
		passiveReporter.setPort(port);
	}

	public static void
	setPassiveReportEnabled(boolean flag)
	{
		passiveReporter.setEnabled(flag);
	}

	public static void
	setStdOutEnabled(boolean flag)
	{
		isStdOutEnabled = flag;
	}

	//
	// Static Member Class
	//

	protected static final class DebugClientInfo {
		boolean     isEnabled;
		DebugWriter out;
	}

}
