/*
 * Modal dialog base for entering an FTP profile. Texts and styles come from this class's archive,
 * and the constructor lays out six labelled entry bars, OK and Cancel buttons and a status bar,
 * wiring a controller to each. setFTPProfile copies a profile into the entries. OK checks the
 * fields in order, reports the first empty one and stays open, or else stores a newly built
 * FTPProfile; Cancel clears the result. Both buttons save the current size to the archive and then
 * hide and dispose the dialog, after which getFTPProfile returns the outcome. releaseLock wakes
 * threads waiting on the shared LOCK.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.border.v1_0.TkBorder;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;
import com.zendeno.utility.oneliner.v2_0.URLs;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

abstract class AbsProfileDialog extends JDialog
{
  	//!!!
	//!!! Archive
 	//
	private static final Class CLASS = AbsProfileDialog.class;
	/**
	 * Keyed by this class, so every subclass shares the same stored texts, sizes and flags.
	 */
	private static final Archive myArchive = Archive.getArchive( CLASS );
	
	/**
	 * Static, so one monitor is shared by every dialog instance; releaseLock notifies on it, and
	 * nothing in this class waits on it.
	 */
	protected static final Object LOCK = new Object();

   	/**
   	 * Not final because the constructor reads both again, so a size stored when a previous dialog
   	 * closed is picked up by the next one; 450 by 400 applies when nothing is stored.
   	 */
   	protected static int WIDTH      = myArchive.getint( "WIDTH" , 450 );
	protected static int HEIGHT     = myArchive.getint( "HEIGHT" , 400 );
    /**
     * The constructor applies this icon and font only when they are non-null, leaving the label's
     * own defaults otherwise.
     */
    protected static final Icon  MESSAGE_ICON = URLs.getIcon( myArchive.getString( "MESSAGE_ICON" , null ) );
    protected static final Font  MESSAGE_FONT = FontSpec.decode( myArchive.getString( "MESSAGE_FONT" , null ) );
    protected static final String OK_TEXT       = myArchive.getString( "OK_TEXT" , "OK" );
    protected static final String CANCEL_TEXT   = myArchive.getString( "CANCEL_TEXT" , "Cancel" );
    
    /**
     * Initial entry texts. Host and password get no starting value, and setFTPProfile overwrites
     * all six entries.
     */
    protected static final String PROF_INPUT    = myArchive.getString( "PROF_INPUT" , "New Profile" );
    protected static final String USER_INPUT    = myArchive.getString( "USER_INPUT" , "anonymous" );
    protected static final String PATH_INPUT    = myArchive.getString( "PATH_INPUT" , "/" );
    
    protected static final String PROF_TITLE    = myArchive.getString( "PROF_TITLE" , "Profile Name:" );
    protected static final String HOST_TITLE    = myArchive.getString( "HOST_TITLE" , "Host Name:" );
    protected static final String PORT_TITLE    = myArchive.getString( "PORT_TITLE" , "Port Number:" );
    protected static final String USER_TITLE    = myArchive.getString( "USER_TITLE" , "User Name:" );
    protected static final String PASS_TITLE    = myArchive.getString( "PASS_TITLE" , "Password:" );
    protected static final String PATH_TITLE    = myArchive.getString( "PATH_TITLE" , "Initial Path:" );
    
    /**
     * Help texts default to empty and are passed to each entry bar through setEntryFieldHelp.
     */
    protected static final String PROF_HELP     = myArchive.getString( "PROF_HELP" , "" );
    protected static final String HOST_HELP     = myArchive.getString( "HOST_HELP" , "" );
    protected static final String PORT_HELP     = myArchive.getString( "PORT_HELP" , "" );
    protected static final String USER_HELP     = myArchive.getString( "USER_HELP" , "" );
    protected static final String PASS_HELP     = myArchive.getString( "PASS_HELP" , "" );
    protected static final String PATH_HELP     = myArchive.getString( "PATH_HELP" , "" );
    
    /**
     * Shown by OK when the matching field fails. Only the first failing field is reported, checked
     * in the order profile, host, port, user, password, path.
     */
    protected static final String PROF_NULL     = myArchive.getString( "PROF_NULL" , "Profile name is missing." );
    protected static final String HOST_NULL     = myArchive.getString( "HOST_NULL" , "Host name is missing." );
    protected static final String PORT_NULL     = myArchive.getString( "PORT_NULL" , "Port number is invalid." );
    protected static final String USER_NULL     = myArchive.getString( "USER_NULL" , "User name is missing." );
    protected static final String PASS_NULL     = myArchive.getString( "PASS_NULL" , "Password is missing." );
    protected static final String PATH_NULL     = myArchive.getString( "PATH_NULL" , "Initial path is missing." );

	protected static final boolean IS_ANTIALIASED =myArchive.getboolean( "IS_ANTIALIASED" , true );
	
	//
	// layout constraints
	protected static final PackerConstraints buttonConstraints;
	static {
		buttonConstraints = new PackerConstraints();
		buttonConstraints.side   = PackerConstraints.TOP;
		buttonConstraints.fill    = PackerConstraints.X;
		buttonConstraints.pady   = 2;
		buttonConstraints.expand = false;
	}

	protected static final PackerConstraints entryConstraints;
	static {
		entryConstraints = new PackerConstraints();
		// Zero padding here; the vertical gaps between entry bars come from the empty borders each
		// bar gets in the constructor.
		entryConstraints.side   = PackerConstraints.TOP;
		entryConstraints.fill    = PackerConstraints.X;
		entryConstraints.padx   = 0;
		entryConstraints.pady   = 0;
		entryConstraints.expand = false;
	}

	//!!!
	//!!! UI Components
	//
    protected JPanel  iSplitFrame;
	protected XLabel  messageLabel;
	protected JPanel entryPanel;
	protected EntryBar profEntry, hostEntry, portEntry, userEntry, passEntry, pathEntry;
	protected JPanel buttonPanel;
	protected XButton okButton, cancelButton;
	protected XLabel  statusbar;
	
	//!!!
	//!!! fields
	//
	protected FTPProfile  targetProfile =null;
	
	//!!!
	//!!! lock handling
	//
	protected void releaseLock()
	{
		// notifyAll needs the monitor held, hence the synchronized block. Every thread waiting on
		// LOCK is woken, and the yield only hints that one of them may run before this thread goes
		// on.
		try {
			synchronized ( LOCK )
			{
				LOCK.notifyAll();
			}
		} catch ( IllegalMonitorStateException e ) {
			e.printStackTrace();
		}
		Thread.yield();
		
		Debug.out( CLASS ).println( "AbsProfileDialog.releaseLock()" );
	}
	
	//!!!
	//!!! the Constructor
	//
	public AbsProfileDialog(
		Dialog  par ,
		FTPProfile src ,
		String  desc ,
		String  title
	) {
		// The source profile must not be null, because setFTPProfile passes it to loadInputs,
		// which requires a non-null profile.
		this( par );
		setFTPProfile( src );
		setDialogTitle( title );
		setDialogMessage( desc );
	}
	
	public AbsProfileDialog( Dialog par )
	{
		// true makes the dialog modal, so showing it blocks the caller until the dialog is hidden.
		super( par , true );
		iSplitFrame = new JPanel( new BorderLayout() );

		messageLabel = new XLabel();
      	entryPanel = new JPanel( new PackerLayout() );
		profEntry = new EntryBar( PROF_TITLE , 100 , 35 ,  60 , 15 , false );
		hostEntry = new EntryBar( HOST_TITLE , 100 , 35   , 60 , 15 , false );
		portEntry = new EntryBar( PORT_TITLE , 100 , 35   , 30 ,  4 , false );
		userEntry = new EntryBar( USER_TITLE , 100 , 35   , 50 , 10 , false );
		passEntry = new EntryBar( PASS_TITLE , 100 , 35   , 50 , 10 , true );
		pathEntry = new EntryBar( PATH_TITLE , 100 , 35   , 60 , 15 , false );

      	buttonPanel = new JPanel( new PackerLayout() );
		okButton =     new XButton( OK_TEXT );
		cancelButton = new XButton( CANCEL_TEXT );

		statusbar = new XLabel( " " );
		
		//
		// cosmetics
		WIDTH  = myArchive.getint( "WIDTH" , 450 );
		HEIGHT = myArchive.getint( "HEIGHT" , 400 );
		// Uses the freshly reread WIDTH and HEIGHT, then centres the dialog over its parent.
		setSize( WIDTH , HEIGHT );
		setLocationRelativeTo( par );

		if ( MESSAGE_ICON != null )
		{
			messageLabel.setIcon( MESSAGE_ICON );
		}
		if ( MESSAGE_FONT != null )
		{
			messageLabel.setFont( MESSAGE_FONT );
		}
		messageLabel.setBorder( BorderFactory.createEmptyBorder( 20 , 20 , 20 , 10 ) );
		messageLabel.setIconTextGap( 20 );
		
		// This only makes the button eligible to be a root pane default button; nothing here makes
		// it the default.
		okButton.setDefaultCapable( true );
		okButton.setBorder( BorderFactory.createCompoundBorder
		(
			BorderFactory.createLineBorder( Color.lightGray , 3 ) ,
			BorderFactory.createCompoundBorder
			(
				new TkBorder( "RAISED" , 1 ) ,
				BorderFactory.createEmptyBorder( 4 , 4 , 4 , 4 )
			)
		) );
		entryPanel.setBorder( BorderFactory.createEmptyBorder( 0 , 20 , 10 ,  0 ) );
		buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0 , 20 ,  0 , 20 ) );
		statusbar.setBorder( BorderFactory.createEmptyBorder( 2 , 20 , 10 , 20 ) );
		
		messageLabel.setAntiAliased( IS_ANTIALIASED );
		profEntry.setAntiAliased( IS_ANTIALIASED );
		hostEntry.setAntiAliased( IS_ANTIALIASED );
		portEntry.setAntiAliased( IS_ANTIALIASED );
		userEntry.setAntiAliased( IS_ANTIALIASED );
		passEntry.setAntiAliased( IS_ANTIALIASED );
		pathEntry.setAntiAliased( IS_ANTIALIASED );
		okButton.setAntiAliased( IS_ANTIALIASED );
		cancelButton.setAntiAliased( IS_ANTIALIASED );
		statusbar.setAntiAliased( IS_ANTIALIASED );
		
		profEntry.setEntryFieldHelp( PROF_HELP );
		hostEntry.setEntryFieldHelp( HOST_HELP );
		portEntry.setEntryFieldHelp( PORT_HELP );
		userEntry.setEntryFieldHelp( USER_HELP );
		passEntry.setEntryFieldHelp( PASS_HELP );
		pathEntry.setEntryFieldHelp( PATH_HELP );
		
		profEntry.setStringInput( PROF_INPUT );
		portEntry.setintInput( FTPClient.FTP_PORT );
		userEntry.setStringInput( USER_INPUT );
		pathEntry.setStringInput( PATH_INPUT );
		
		// Larger bottom gaps after profile, port and password split the fields into groups:
		// profile; host and port; user and password; then path.
		profEntry.setBorder( BorderFactory.createEmptyBorder(  2 , 0 , 15 , 0 ) );
		hostEntry.setBorder( BorderFactory.createEmptyBorder(  0 , 0 , 5 , 0 ) );
		portEntry.setBorder( BorderFactory.createEmptyBorder(  0 , 0 , 15 , 0 ) );
		userEntry.setBorder( BorderFactory.createEmptyBorder(  0 , 0 , 5 , 0 ) );
		passEntry.setBorder( BorderFactory.createEmptyBorder(  0 , 0 , 15 , 0 ) );
		pathEntry.setBorder( BorderFactory.createEmptyBorder(  0 , 0 , 0 , 0 ) );
		
		//
		//  put things together
		getContentPane().add( iSplitFrame , BorderLayout.CENTER );
		// Message on top, entry column in the middle, button column on the right, status bar at
		// the bottom.
		iSplitFrame.add( BorderLayout.NORTH , messageLabel );

		iSplitFrame.add( BorderLayout.CENTER , entryPanel );
		entryPanel.add( profEntry , entryConstraints );
		entryPanel.add( hostEntry , entryConstraints );
		entryPanel.add( portEntry , entryConstraints );
		entryPanel.add( userEntry , entryConstraints );
		entryPanel.add( passEntry , entryConstraints );
		entryPanel.add( pathEntry , entryConstraints );
		
		iSplitFrame.add( BorderLayout.EAST , buttonPanel );
		buttonPanel.add( okButton , buttonConstraints );
		buttonPanel.add( cancelButton , buttonConstraints );

		iSplitFrame.add( BorderLayout.SOUTH , statusbar );
		
		//
		// listeners
		EntryFieldController efc = new EntryFieldController( this );
		// A single EntryFieldController serves all six fields, since it only needs the owning
		// dialog.
		okButton.addActionListener( new OkButtonController() );
		cancelButton.addActionListener( new CancelButtonController() );
		profEntry.addEntryFieldMouseListener( efc );
		hostEntry.addEntryFieldMouseListener( efc );
		portEntry.addEntryFieldMouseListener( efc );
		userEntry.addEntryFieldMouseListener( efc );
		passEntry.addEntryFieldMouseListener( efc );
		pathEntry.addEntryFieldMouseListener( efc );
	}

	public FTPProfile getFTPProfile()
	{
		Debug.out( CLASS ).println( ".getFTPProfile(): "+targetProfile );
		return targetProfile;
	}
	
	public void setFTPProfile( FTPProfile prof )
	{
		// Keeps the given profile as the result until OK replaces it or Cancel clears it.
		this.targetProfile = prof;
		loadInputs( prof );
	}

	protected void loadInputs( FTPProfile prof )
	{
		// A null profile fails here, before any entry is touched.
		Assertion.require( prof!= null );
		String profName = prof.getProfileName();
		String hostName = prof.getHostName();
		int portNum = prof.getPortNumber();
		String userName = prof.getUserName();
		String password = prof.getPassword();
		String initPath = prof.getRemotePath();
		
		profEntry.setStringInput( profName );
		hostEntry.setStringInput( hostName );
		portEntry.setintInput( portNum );
		userEntry.setStringInput( userName );
		passEntry.setStringInput( password );
		pathEntry.setStringInput( initPath );
	}
	
	public void setDialogTitle( String title )
	{
		setTitle( title );
	}
	
	public void setDialogMessage( String msg )
	{
		messageLabel.setText( msg );
	}
	
	public void setDialogMessageIcon( Icon icon )
	{
		messageLabel.setIcon( icon );
	}
	
	public void setOkButtonText( String txt )
	{
		okButton.setText( txt );
	}
	
	public void setCancelButtonText( String txt )
	{
		cancelButton.setText( txt );
	}
	
	public void showStatus( String msg )
	{
		statusbar.setText( msg );
	}

	class CancelButtonController implements ActionListener
	{
		public void actionPerformed( ActionEvent ev )
		{
			// A null result marks cancellation for getFTPProfile. Closing with the window's own
			// close control runs neither controller, so the result stays as setFTPProfile left it
			// and the size is not saved.
			targetProfile = null;

			// The size is saved so that the next dialog opens at the size this one was left at.
			Dimension sz = getSize();
			myArchive.setint( "WIDTH" , sz.width );
			myArchive.setint( "HEIGHT" , sz.height );

			// Hiding a modal dialog lets the caller's blocked setVisible(true) return; dispose
			// then frees its native resources.
			setVisible( false );
			dispose();
		}
	}
	
	class OkButtonController implements ActionListener
	{
		public void actionPerformed( ActionEvent ev )
		{
			// All entries are read first and then checked in order, stopping at the first empty or
			// invalid one with the dialog left open.
			String  profName =       profEntry.getStringInput();
			String  hostName =       hostEntry.getStringInput();
			Integer portNumber = portEntry.getIntegerInput();
			String  userName =       userEntry.getStringInput();
			String  password =       passEntry.getStringInput();
			String  startPath =       pathEntry.getStringInput();
			
			if ( profName.equals( "" ) )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , PROF_NULL );
				return;
			}
			if ( hostName.equals( "" ) )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , HOST_NULL );
				return;
			}
			// A null Integer from the port entry is the only port check made here; any integer
			// value passes.
			if ( portNumber == null )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , PORT_NULL );
				return;
			}
			if ( userName.equals( "" ) )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , USER_NULL );
				return;
			}
			// An empty password is rejected even for the anonymous default user.
			if ( password.equals( "" ) )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , PASS_NULL );
				return;
			}
			if ( startPath.equals( "" ) )
			{
				JOptionPane.showMessageDialog( AbsProfileDialog.this , PATH_NULL );
				return;
			}
			
			// A new profile is built rather than editing the one from setFTPProfile, so that
			// object keeps its old values.
			targetProfile = new FTPProfile( profName , hostName , portNumber.intValue() ,
																userName , password , startPath , "" );
			Dimension sz = getSize();
			myArchive.setint( "WIDTH" , sz.width );
			myArchive.setint( "HEIGHT" , sz.height );

			setVisible( false );
			dispose();
		}
	}
	
	/**
	 * Static nested class, so it reaches its dialog explicitly through owner.
	 */
	static class EntryFieldController extends MouseAdapter
	{
		private final AbsProfileDialog  owner;

		EntryFieldController( AbsProfileDialog arg )
		{
			owner = arg;
		}

		public void mouseEntered( MouseEvent ev )
		{
			// Assumes the mouse listener sits on a JTextField; shows that field's HELP client
			// property in the status bar, and mouseExited clears it with an empty string.
			JTextField  src = (JTextField)ev.getSource();
			String  help = (String)src.getClientProperty( "HELP" );
			owner.showStatus( help );
		}
		
		public void mouseExited( MouseEvent ev )
		{
			owner.showStatus( "" );
		}
	}
}
