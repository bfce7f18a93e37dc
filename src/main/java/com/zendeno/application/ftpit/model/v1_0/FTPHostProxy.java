package com.zendeno.application.ftpit.model.v1_0;

/**
 *	The class defines a proxie of a wrapped <code>FTPHost</code>.
 *
 *	@see FTPHost
 *	@see NetworkHost
 */

public class FTPHostProxy implements FTPHostAPI {


	/*------------------------------------------------------------------------------*
	 *	DATAMEMBERS
	 *------------------------------------------------------------------------------*/

	protected FTPHostAPI host;


	/*------------------------------------------------------------------------------*
	 *	CONSTRUCTOR
	 *------------------------------------------------------------------------------*/

	/**
	 *	Creates a new instance of this class.
	 */
	public FTPHostProxy() {
		// Until setHost() is called, every call goes to the null-host fallbacks.
		this( null );
	}

	/**
	 *	Creates a new instance of this class with a specified <code>FTPHostAPI</code>.
	 */
	public FTPHostProxy( FTPHostAPI host ) {
		this.host = host;
	}


	/*------------------------------------------------------------------------------*
	 *	PUBLIC METHODS
	 *------------------------------------------------------------------------------*/

	/**
	 *	Set the instance of <code>FTPHostAPI</code> to be proxied.
	 */
	public void setHost( FTPHostAPI host ) {
			// Later calls go to the new host; the previous one is left as it was, neither closed
			// nor stopped.
			this.host = host;
	}

	/**
	 *	Return the instance of <code>FTPHostAPI</code> to be proxied.
	 */
	public FTPHostAPI getHost() {
		return host;
	}

	/**
	 *	Returnthe name of this host.
	 */
	public String getHostName() {
		// With no host, getters fall back to an empty name, null files or FTPHost's class-level
		// defaults, and setters do nothing.
		return host != null ? host.getHostName() : "";
	}

	/**
	 *	Clear the directory listing cache of a speficied directory.
	 */
	public void clearCache( String path ) {
		if( host != null ) {
			host.clearCache( path );
		}
	}

	/**
	 *	Return the current working directory.
	 */
	public NetworkFile getCurrentDirectory() {
		// Callers must handle null when no host is set.
		return host != null ? host.getCurrentDirectory() : null;
	}

	/**
	 *	Sets the current working directory.
	 */
	public void setCurrentDirectory( String path ) {
		if( host != null ) {
			host.setCurrentDirectory( path );
		}
	}

	/**
	 *	Return a file specified by the given pathname.
	 */
	public NetworkFile getFile( String path ) {
		return host != null ? host.getFile( path ) : null;
	}

	/**
	 *	Returns the character encoding used to read data from this remote host.
	 */
	public String getReadCharacterCode() {
		// Fallback is the archive default, not any profile value.
		return host != null ? host.getReadCharacterCode() : FTPHost.READ_CHARACTER_CODE;
	}

	/**
	 *	Returns the character encoding used to write data to this remote host.
	 */
	public String getWriteCharacterCode() {
		return host != null ? host.getWriteCharacterCode() : FTPHost.WRITE_CHARACTER_CODE;
	}

	/**
	 *	Sets the character encoding used to read data from this remote host.
	 */
	public void setReadCharacterCode( String code ) {
		if( host != null ) {
			host.setReadCharacterCode( code );
		}
	}

	/**
	 *	Sets the character encoding used to write data to this remote host.
	 */
	public void setWriteCharacterCode( String code ) {
		if( host != null ) {
			host.setWriteCharacterCode( code );
		}
	}

	/**
	 *	Returns the newline code used to read by type of character encoding from this remote host.
	 */
	public int getReadNewLineCode() {
		// The int codes have no unset marker here; the archive default comes back instead.
		return host != null ? host.getReadNewLineCode() : FTPHost.READ_NEWLINE_CODE;
	}

	/**
	 *	Returns the newline code used to write data by type of character encoding to this remote host.
	 */
	public int getWriteNewLineCode() {
		return host != null ? host.getWriteNewLineCode() : FTPHost.WRITE_NEWLINE_CODE;
	}

	/**
	 *	Sets the newline code used to read by type of character encoding from this remote host.
	 */
	public void setReadNewLineCode( int newLineCode ) {
		if( host != null ) {
			host.setReadNewLineCode( newLineCode );
		}
	}

	/**
	 *	Sets the newline code used to write data by type of character encoding to this remote host.
	 */
	public void setWriteNewLineCode( int newLineCode ) {
		if( host != null ) {
			host.setWriteNewLineCode( newLineCode );
		}
	}

	/**
	 *	Sets the filename encoding used to query remote host about file and directory name.
	 */
	public void setReadFileNameCode( String code ) {
		if( host != null ) {
			host.setReadFileNameCode( code );
		}
	}

	/**
	 *	Returns the filename encoding used to query remote host about file and directory name.
	 */
	public String getReadFileNameCode() {
		return host != null ? host.getReadFileNameCode() : FTPHost.READ_FILENAME_CODE;
	}

	/**
	 *	Sets the filename encoding used to response data to remote host from user interface.
	 */
	public void setWriteFileNameCode( String code ) {
		if( host != null ) {
			host.setWriteFileNameCode( code );
		}
	}

	/**
	 *	Returns the filename encoding used to response data to remote host from user interface.
	 */
	public String getWriteFileNameCode() {
		return host != null ? host.getWriteFileNameCode() : FTPHost.WRITE_FILENAME_CODE;
	}
}
