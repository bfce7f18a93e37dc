/*
 * Models one remote FTP host for a Model. It holds a single FTPClient, a cache of directory
 * listings keyed by path, a keep-alive helper, and the read/write character, newline and filename
 * codes. The constructor resolves each code from the profile, falls back to archive-backed class
 * defaults, and pushes the filename codes into the client. open() connects and primes the cache.
 * getFile resolves a path through getListData, which checks listCache before _list asks the
 * server. close() writes the current directory and codes back to the profile, stops keep-alive and
 * quits the client, while quit() saves the keep-alive settings to the archive.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.ControlConnectionListener;
import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.ftp.v1_0.FileInfo;
import com.zendeno.utility.ftp.v1_0.ListData;
import com.zendeno.utility.io.v1_0.NewLineCodes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *	FTP Host.
 *
 */

public class FTPHost implements FTPHostAPI {

	private static final Class CLASS = FTPHost.class;								// debug
	private static final Archive myArchive = Archive.getArchive( CLASS );


	/*------------------------------------------------------------------------------*
	 *	STATIC
	 *------------------------------------------------------------------------------*/

	// for KeepAliver
	protected static int KEEP_ALIVE_COMMAND;
	protected static final int KEEP_ALIVE_INTERVAL;

	static {
		// Falls back to 60 when the archive has no entry; the value is passed unchanged to the
		// KeepAliver built in each constructor.
		KEEP_ALIVE_INTERVAL = myArchive.getint( "KEEP_ALIVE_INTERVAL", 60 );

		String s = myArchive.getString( "KEEP_ALIVE_COMMAND", "NOOP" );
		// Matching is exact and case-sensitive, so any other string, the upper-case default "NOOP"
		// included, falls through to NOOP.
		if( s.equals( "noop" ) ) {
			KEEP_ALIVE_COMMAND = KeepAliver.NOOP;
		} else if( s.equals( "pwd" ) ) {
			KEEP_ALIVE_COMMAND = KeepAliver.PWD;
		} else if( s.equals( "system" ) ){
			KEEP_ALIVE_COMMAND = KeepAliver.SYSTEM;
		} else {
			KEEP_ALIVE_COMMAND = KeepAliver.NOOP;
		}
	}

	// codes
	public static final String READ_CHARACTER_CODE	= myArchive.getString( "READ_CHARACTER_CODE", "JISAutoDetect" );
	/**
	 * These class-wide defaults are read once when the class loads. The constructor uses them only
	 * where the profile leaves a code unset, meaning a null string or a newline code of -1.
	 */
	public static final int READ_NEWLINE_CODE		= myArchive.getint( "READ_NEWLINE_CODE", NewLineCodes.CRLF_MODE );
	public static final String READ_FILENAME_CODE	= myArchive.getString( "READ_FILENAME_CODE", "JISAutoDetect" );

	public static final String WRITE_CHARACTER_CODE		= myArchive.getString( "WRITE_CHARACTER_CODE", "SJIS" );
	public static final int WRITE_NEWLINE_CODE			= myArchive.getint( "WRITE_NEWLINE_CODE", NewLineCodes.CRLF_MODE );
	public static final String WRITE_FILENAME_CODE		= myArchive.getString( "WRITE_FILENAME_CODE", "EUC_JP" );

	/**
	 * Applied by open() through setPassive, after login and the switch to ASCII.
	 */
	public static final boolean IS_PASSIVE			= myArchive.getboolean( "IS_PASSIVE", false );


	/*------------------------------------------------------------------------------*
	 *	DATAMEMBERS
	 *------------------------------------------------------------------------------*/

	protected Model model;
	protected FTPClient ftp;


	/**
	 * Starts as the profile's remote path, which may be null. setCurrentDirectory replaces it
	 * without any server command, and close() stores it back as the profile's final remote path.
	 */
	protected String current;							// Current working directory
	protected ConnectionPool pool;						// Connection Pool

	protected KeepAliver keeper;						// keep alive
	/**
	 * Maps a directory path string to its ListData. open() and _list fill it, and entries leave
	 * only through clearCache, so a listing stays stale until that path is cleared.
	 */
	protected Map listCache;

	/**
	 * getFile returns this object for the exact path "/" without listing anything.
	 */
	protected FTPFile root;								// "/"

	protected String readCharacterCode;
	protected int readNewLineCode;
	protected String readFileNameCode;
	protected String writeCharacterCode;
	protected int writeNewLineCode;
	protected String writeFileNameCode;

	/**
	 * Stays null until setControlConnectionListener is called. The constructor's forwarding
	 * listener reads this field at event time, so a listener registered later still receives close
	 * events.
	 */
	protected ControlConnectionListener connListener;


	/*------------------------------------------------------------------------------*
	 *	CONSTRUCTOR & FINALIZER
	 *------------------------------------------------------------------------------*/

	public FTPHost( Model model ) {
		this.model = model;
		current = getProfile().getRemotePath();

		listCache = new HashMap();
		ftp = new FTPClient();
		// The keeper wraps the same client that serves listings. It is created here but only
		// started by open() or by the keep-alive setters.
		keeper = new KeepAliver( ftp, KEEP_ALIVE_COMMAND, KEEP_ALIVE_INTERVAL );

		pool = new ConnectionPool();

		root = new FTPFile(
			this,
			null,
			new FileInfo( FileInfo.DIRECTORY, "/", 0L )
		);

		connListener = null;

		// codes
		readCharacterCode = getProfile().getRemoteReadCharCode();	// JISAutoDetect, Shift_JIS, ISO and so on.
		readNewLineCode = getProfile().getRemoteReadNewLine();
		readFileNameCode = getProfile().getRemoteReadFileName();
		writeCharacterCode = getProfile().getRemoteWriteCharCode();
		writeNewLineCode = getProfile().getRemoteWriteNewLine();
		writeFileNameCode = getProfile().getRemoteWriteFileName();

		// defaults.
		if( readCharacterCode == null ) {
			readCharacterCode = READ_CHARACTER_CODE;
		}
		if( readNewLineCode == -1 ) {
			readNewLineCode = READ_NEWLINE_CODE;
		}
		if( readFileNameCode == null ) {
			readFileNameCode = READ_FILENAME_CODE;
		}

		if( writeCharacterCode == null ) {
			writeCharacterCode = WRITE_CHARACTER_CODE;
		}
		if( writeNewLineCode == -1 ) {
			writeNewLineCode = WRITE_NEWLINE_CODE;
		}
		if( writeFileNameCode == null ) {
			writeFileNameCode = WRITE_FILENAME_CODE;
		}

		// Going through the setters sends the resolved filename codes to the FTPClient; the plain
		// field assignments above do not reach the client.
		setReadFileNameCode( readFileNameCode );
		setWriteFileNameCode( writeFileNameCode );

		// The forwarder is registered once on the client and drops events while connListener is
		// null.
		ftp.setControlConnectionListener( new ControlConnectionListener() {
			public void connectionClosed( Exception e ) {
				if( connListener != null ) {
					connListener.connectionClosed( e );
				}
			}
		});
	}

	/**
	 * Calls close(), so a collected host also writes its codes and current directory into the
	 * profile.
	 */
	protected void finalize() throws Throwable {
		keeper.stop();
		close();
		super.finalize();
	}


	/*------------------------------------------------------------------------------*
	 *	PUBLIC METHOS
	 *------------------------------------------------------------------------------*/

	public void start() {
		Debug.out( CLASS ).begin().println( ".start()" );
		Debug.out( CLASS ).end();
	}

	public void quit() {
		Debug.out( CLASS ).begin().println( ".quit()" );

		// save
		try {
			String s = "noop";
			// Maps the command type back to the lower-case words that the static block recognises,
			// so the saved value survives a reload. Any unlisted type is saved as "noop".
			switch( keeper.getCommandType() ) {
				case KeepAliver.NOOP:
					s = "noop";
					break;
				case KeepAliver.PWD:
					s = "pwd";
					break;
				case KeepAliver.SYSTEM:
					s = "system";
					break;
			}

			myArchive.setString( "KEEP_ALIVE_COMMAND", s );
			myArchive.setint( "KEEP_ALIVE_INTERVAL", keeper.getInterval() );
		} catch( Exception e ) {
			Debug.out( CLASS ).println( "During quit(): " + e );
		}

		Debug.out( CLASS ).end();
	}

	/**
	 * Order matters: connect, log in, set ASCII and passive mode, list and cache the login folder
	 * under its own path, set the current directory, and start keep-alive only once all of that
	 * succeeds.
	 */
	public void open() throws IOException {
		try {
			// open & login
			FTPClient ftp = getSystemFTPClient();

			String hostName = getProfile().getHostName();
			int portNumber = getProfile().getPortNumber();
			String userName = getProfile().getUserName();
			String password = getProfile().getPassword();
			String remotePath = getProfile().getRemotePath();

			ftp.open( hostName, portNumber );
			ftp.login( userName, password );
			ftp.ascii();

			// set
			ftp.setPassive( IS_PASSIVE );

			// the login folder
			ListData data = ftp.list();
			// The folder the server reports right after login becomes the cache key. A later
			// getListData for that exact string is then served from the cache without another cd.
			String loginFolder = ftp.pwd();
			listCache.put( loginFolder, data );
			Debug.out( CLASS ).println( ".open() list-ed: " + loginFolder + "," + data.getSize() );

			// user's directory
			setCurrentDirectory( remotePath );

			// start keep-alive
			startKeepAlive();

		} catch( IOException e ) {
			// The exception reaches the caller unchanged, and keep-alive is not started on this
			// path.
			Assertion.doNothing();
			throw e;
		}
	}

	public String getWelcome() {
		return ftp.getWelcomeMessage();
	}

	/**
	 * Persisting the values before disconnecting lets the next FTPHost built on this profile start
	 * from the last directory and codes.
	 */
	public void close() {
		// persist last codes.
		getProfile().setFinalRemotePath( current );
		getProfile().setRemoteReadCharCode( readCharacterCode );
		getProfile().setRemoteReadNewLine( readNewLineCode );
		getProfile().setRemoteReadFileName( readFileNameCode );
		getProfile().setRemoteWriteCharCode( writeCharacterCode );
		getProfile().setRemoteWriteNewLine( writeNewLineCode );
		getProfile().setRemoteWriteFileName( writeFileNameCode );

		// stop keep-alive
		stopKeepAlive();

		// close & logout
		if( getSystemFTPClient().hasOpened() ) {
			// quit is sent only when the client reports that it has opened, so closing an unopened
			// host only saves the values and stops keep-alive.
			getSystemFTPClient().quit( 5000L );
		} 	
	}

	public void setControlConnectionListener( ControlConnectionListener connListener ) {
		// Only one listener is kept, and each call replaces the previous one.
		Assertion.require( connListener != null );
		this.connListener = connListener;
	}


	/*------------------------------------------------------------------------------*
	 *	PUBLIC METHODS
	 *------------------------------------------------------------------------------*/

	// Model
	public Model getModel() {
		return model;
	}

	// Profile
	public FTPProfile getProfile() {
		return model.getProfile();
	}

	// Profile.
	public String getHostName() {
		// Returns the profile's name, not the host name that open() connects to.
		return getProfile().getProfileName();
	}


	/*------------------------------------------------------------------------------*
	 *	PROTECTED METHODS & PRIVATE METHOS
	 *------------------------------------------------------------------------------*/

	protected FTPClient getSystemFTPClient() {
		return ftp;
	}

	public void setCurrentDirectory( String current ) {
		Assertion.require( current != null );
		this.current = current;
	}

	/**
	 * current must be "/" or contain a '/' without ending in one, because getFile requires this.
	 */
	public NetworkFile getCurrentDirectory() {
		return getFile( current );
	}

	/**
	 * For example, "/etc/hosts" is looked up as the entry "hosts" in the listing of "/etc". A path
	 * that is not listed still yields an FTPFile built from its bare name, so this method does not
	 * return null.
	 */
	public NetworkFile getFile( String path ) {
		Debug.out( CLASS ).println( ".getFile( " + path + " )" );

		if( path.equals("/") ) {
			return root;
		} else {
			// A non-root path must contain a '/' and must not end with one; "/tmp/" fails this
			// check.
			Assertion.require( path.indexOf( "/" ) != -1 && ! path.endsWith( "/" ), "path=" + path );
			// The first element is treated as the directory part, including its trailing '/', and
			// the second as the entry name.
			String[] pathcombo = FTPFile.splitPath( path );
			String dirName = pathcombo[0];
			String fileName = pathcombo[1];

			FileInfo fileInfo;
			ListData listData;
			fileInfo = null;

			// Drops dirName's last character to form both the cache key and the cd target;
			// "/home/" becomes "/home", and "/" stays the root "/".
			String p = dirName.substring( 0, dirName.length() -1 );
			// For "/etc", the directory part "/" shrinks to "", the lookup uses "/", and the
			// parent passed below is "" + "/" = "/".
			listData = getListData( p.equals( "" ) ? "/" : p );

			// The listing is null when the cd or the list on the server failed.
			if( listData != null ) {
				fileInfo = listData.getFileInfo( fileName );
			}

			if( (fileInfo != null) ) {
				return new FTPFile( this, p + "/", fileInfo );
			} else {
				return new FTPFile( this, p + "/", new FileInfo( fileName ) );
			}
		}
	}

	/**
	 * The key must match the string used when caching, for example "/home" rather than "/home/".
	 */
	public void clearCache( String path ) {
		listCache.remove( path );
	}


	// Directory list.
	protected ListData getListData( String path ) {
		Debug.out( CLASS ).println( ".getListData( " + path + " )" );

		ListData result;

		result = (ListData)listCache.get( path );
		if( result == null ) {
			// _list caches only successful listings, so a failed directory is asked again on every
			// call.
			result = _list( path );
		}

		return result;
	}

	/**
	 * The cd changes the working directory of the shared client on the server, while the current
	 * field stays as it was.
	 */
	protected ListData _list( String dirName ) {
		Debug.out( CLASS ).println( "._list( " + dirName + " )" );

		ListData result;
		result = null;

		try {
			ftp.cd( dirName );
			result = ftp.list();
			listCache.put( dirName, result );

			Debug.out( CLASS ).println( "._list() success. " + result.getSize() );
		} catch( IOException e ) {
			Debug.out( CLASS ).println( "._list() failed. " + e.getMessage() );
			// An IOException yields null instead of propagating to the caller.
			result = null;
		}

		return result;
	}


	// add & remove
	public void addConnection( FTPClient ftp ) {
		pool.add( ftp );
	}

	public void removeConnection( FTPClient ftp ) {
		pool.remove( ftp );
	}


	// KeepAliver.
	public void setKeepAliveInterval( int sec ) {
		// The keeper is stopped, changed and started again. start() runs even if keep-alive was
		// stopped before, for example before open().
		keeper.stop();
		keeper.setInterval( sec );
		keeper.start();
	}

	public void setKeepAliveCommand( int commandType ) {
		keeper.stop();
		keeper.setCommandType( commandType );
		keeper.start();
	}

	public void startKeepAlive() {
		keeper.start();
	}

	public void setKeepAliveEnabled( boolean isEnable ) {
		keeper.setEnabled( isEnable );
	}

	public void stopKeepAlive() {
		keeper.stop();
	}


	// filename codes
	public void setReadFileNameCode( String code ) {
		// Filename codes go straight into the client's encodings, whereas the character and
		// newline setters below only store their fields.
		readFileNameCode = code;
		getSystemFTPClient().setReadEncoding( readFileNameCode );
	}

	public void setWriteFileNameCode( String code ) {
		writeFileNameCode = code;
		getSystemFTPClient().setWriteEncoding( writeFileNameCode );
	}

	public String getReadFileNameCode() {
		return readFileNameCode;
	}

	public String getWriteFileNameCode() {
		return writeFileNameCode;
	}


	public void setReadCharacterCode( String code ) {
		readCharacterCode = code;
	}

	public void setWriteCharacterCode( String code ) {
		writeCharacterCode = code;
	}

	public String getReadCharacterCode() {
		return readCharacterCode;
	}

	public String getWriteCharacterCode() {
		return writeCharacterCode;
	}


	// newline codes
	public void setReadNewLineCode( int newLineCode ) {
		readNewLineCode = newLineCode;
	}

	public void setWriteNewLineCode( int newLineCode ) {
		writeNewLineCode = newLineCode;
	}

	public int getReadNewLineCode() {
		return readNewLineCode;
	}

	public int getWriteNewLineCode() {
		return writeNewLineCode;
	}


}
