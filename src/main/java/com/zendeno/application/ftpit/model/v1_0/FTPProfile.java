/*
 * Holds a mutable set of connection settings and per-host code preferences for FTPHost. Unset
 * string codes are null and unset newline codes are -1, markers that FTPHost replaces with its
 * archive defaults. The setFinal* setters write the same fields as the plain path setters;
 * FTPHost.close() uses setFinalRemotePath and the remote code setters to record the session's end
 * state. toString masks the password.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.ftp.v1_0.FTPClient;

/**
 *	FTP profile.
 *
 *	NOTE: currently contains only user and server specific data.
 */

public class FTPProfile {
	/**
	 * FTPHost.getHostName() returns this field, not hostName.
	 */
	protected String profileName;
	protected String hostName;
	/**
	 * The no-argument constructor sets this to FTPClient.FTP_PORT; the seven-argument constructor
	 * takes it as given.
	 */
	protected int portNumber;

	protected String userName;
	/**
	 * Kept as a plain string and passed to login in FTPHost.open(). toString never prints it.
	 */
	protected String password;

	/**
	 * Serves as the start directory for FTPHost and is overwritten by close() with the last
	 * current directory.
	 */
	protected String remotePath;
	protected String localPath;

	protected String remoteReadCharCode;
	protected String remoteWriteCharCode;

	/**
	 * -1 means unset, and FTPHost then uses its newline default.
	 */
	protected int remoteReadNewLine;
	protected int remoteWriteNewLine;

	protected String remoteReadFileName;
	protected String remoteWriteFileName;

	/**
	 * These follow the same convention: null means an unset code, and -1 means an unset local
	 * newline.
	 */
	protected String localReadCharCode;
	protected String localWriteCharCode;

	protected int localReadNewLine;
	protected int localWriteNewLine;

	// temporal
	protected boolean isDownCCTransEnabled;
	protected boolean isDownNLTransEnabled;
	protected boolean isUpCCTransEnabled;
	protected boolean isUpNLTransEnabled;


	/**
	 * Every string starts null and every newline code starts at -1, so a fresh profile takes all
	 * codes from FTPHost's defaults.
	 */
	public FTPProfile() {
		this.profileName = null;
		this.hostName = null;
		this.portNumber = FTPClient.FTP_PORT;
		this.userName = null;
		this.password = null;
		this.remotePath = null;
		this.localPath = null;
		this.remoteReadCharCode = null;
		this.remoteWriteCharCode = null;
		this.remoteReadNewLine = -1;
		this.remoteWriteNewLine = -1;
		this.remoteReadFileName = null;
		this.remoteWriteFileName = null;
		this.localReadCharCode = null;
		this.localWriteCharCode = null;
		this.localReadNewLine = -1;
		this.localWriteNewLine = -1;

		this.isDownCCTransEnabled = false;
		this.isDownNLTransEnabled = false;
		this.isUpCCTransEnabled = false;
		this.isUpNLTransEnabled = false;
	}

	/**
	 * Only connection and path data come from the arguments; all codes and flags start unset,
	 * exactly as in the no-argument constructor.
	 */
	public FTPProfile(
		String profileName,
		String hostName,
		int portNumber,
		String userName,
		String password,
		String remotePath,
		String localPath
	) {
		this.profileName = profileName;
		this.hostName = hostName;
		this.portNumber = portNumber;
		this.userName = userName;
		this.password = password;
		this.remotePath = remotePath;
		this.localPath = localPath;
		this.remoteReadCharCode = null;
		this.remoteWriteCharCode = null;
		this.remoteReadNewLine = -1;
		this.remoteWriteNewLine = -1;
		this.remoteReadFileName = null;
		this.remoteWriteFileName = null;
		this.localReadCharCode = null;
		this.localWriteCharCode = null;
		this.localReadNewLine = -1;
		this.localWriteNewLine = -1;

		this.isDownCCTransEnabled = false;
		this.isDownNLTransEnabled = false;
		this.isUpCCTransEnabled = false;
		this.isUpNLTransEnabled = false;
	}


	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	/**
	 * Writes the same field as setRemotePath, so the next open() starts in the directory saved
	 * here.
	 */
	public void setFinalRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/**
	 * Writes the same field as setLocalPath.
	 */
	public void setFinalLocalPath(String localPath) {
		this.localPath = localPath;
	}


	/**
	 * FTPHost.close() calls the remote code setters with resolved values, so after one session
	 * these codes are no longer null or -1.
	 */
	public void setRemoteReadCharCode(String remoteReadCharCode) {
		this.remoteReadCharCode = remoteReadCharCode;
	}

	public void setRemoteReadNewLine( int remoteReadNewLine ) {
		this.remoteReadNewLine = remoteReadNewLine;
	}

	public void setRemoteReadFileName(String remoteReadFileName) {
		this.remoteReadFileName = remoteReadFileName;
	}
	
	public void setRemoteWriteCharCode(String remoteWriteCharCode) {
		this.remoteWriteCharCode = remoteWriteCharCode;
	}

	public void setRemoteWriteNewLine(int remoteWriteNewLine) {
		this.remoteWriteNewLine = remoteWriteNewLine;
	}

	public void setRemoteWriteFileName(String remoteWriteFileName) {
		this.remoteWriteFileName = remoteWriteFileName;
	}

	public void setLocalReadCharCode(String localReadCharCode) {
		this.localReadCharCode = localReadCharCode;
	}

	public void setLocalReadNewLine(int localReadNewLine) {
		this.localReadNewLine = localReadNewLine;
	}

	public void setLocalWriteCharCode(String localWriteCharCode) {
		this.localWriteCharCode = localWriteCharCode;
	}

	public void setLocalWriteNewLine(int localWriteNewLine) {
		this.localWriteNewLine = localWriteNewLine;
	}


	// temporal
	public void setDownCCTransEnabled(boolean isDownCCTransEnabled) {
		this.isDownCCTransEnabled = isDownCCTransEnabled;
	}

	public void setDownNLTransEnabled(boolean isDownNLTransEnabled) {
		this.isDownNLTransEnabled = isDownNLTransEnabled;
	}

	public void setUpCCTransEnabled(boolean isUpCCTransEnabled) {
		this.isUpCCTransEnabled = isUpCCTransEnabled;
	}

	public void setUpNLTransEnabled(boolean isUpNLTransEnabled) {
		this.isUpNLTransEnabled = isUpNLTransEnabled;
	}


	public String getRemoteReadCharCode() {
		return remoteReadCharCode;
	}

	public int getRemoteReadNewLine() {
		return remoteReadNewLine;
	}

	public String getRemoteReadFileName() {
		return remoteReadFileName;
	}

	public String getRemoteWriteCharCode() {
		return remoteWriteCharCode;
	}

	public int getRemoteWriteNewLine() {
		return remoteWriteNewLine;
	}

	public String getRemoteWriteFileName() {
		return remoteWriteFileName;
	}

	public String getLocalReadCharCode() {
		return localReadCharCode;
	}

	public int getLocalReadNewLine() {
		return localReadNewLine;
	}

	public String getLocalWriteCharCode() {
		return localWriteCharCode;
	}

	public int getLocalWriteNewLine() {
		return localWriteNewLine;
	}


	// temporal
	public boolean isDownCCTransEnabled() {
		return isDownCCTransEnabled;
	}

	public boolean isDownNLTransEnabled() {
		return isDownNLTransEnabled;
	}

	public boolean isUpCCTransEnabled() {
		return isUpCCTransEnabled;
	}

	public boolean isUpNLTransEnabled() {
		return isUpNLTransEnabled;
	}

	// for debug
	public String toString() {
		// Prints only the name, host, port, user, masked password and both paths; the codes and
		// flags are left out.
		StringBuffer sb = new StringBuffer();
		sb.append( "FTPProfile[\n" );

		sb.append( "name=" ).append( profileName ).append( ",\n" );
		sb.append( "host=" ).append( hostName ).append( ",\n" );
		sb.append( "port=" ).append( portNumber ).append( ",\n" );

		sb.append( "user=" ).append( userName ).append( ",\n" );
		// A non-null password prints as four asterisks whatever its length, and a null password
		// prints as the text "null".
		sb.append( "pass=" ).append( (null != password) ? "****" : "null" ).append( ",\n" );

		sb.append( "remo=" ).append( remotePath ).append( ",\n" );
		sb.append( "loca=" ).append( localPath ).append( ",\n" );

		sb.append( "]" );

		return sb.toString();
	}

}
