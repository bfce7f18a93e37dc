/*
 * Shows a transfer's progress in a dialog owned by the given frame. It stacks five titled text
 * rows (URL, file, status, remaining time, mode), a 0–100 progress bar and a Cancel button from
 * top to bottom. Its sizes, font, titles and antialiasing come from this class's Archive, each
 * with a default. The setters write straight into their row, and showProgress moves the bar.
 * Cancel hides and disposes the dialog and then sends an "Abort" AppEvent with a null payload to
 * the registered listener, if there is one.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

class FileTransferDialog extends JDialog implements FileTransferDialogAPI, EventNames
{
	//////// Constants ////////

	private static final Class         CLASS         = FileTransferDialog.class;
	/**
	 * Every static setting below is read from this archive once, when the class loads, using the
	 * default shown when the key is absent.
	 */
	private static final Archive       myArchive     = Archive.getArchive( CLASS );
	/**
	 * WIDTH and HEIGHT are not final because the constructor reads them again for each new dialog.
	 */
	protected static int               WIDTH       = myArchive.getint( "WIDTH", 350 );
	protected static int               HEIGHT      = myArchive.getint( "HEIGHT", 200 );
	/**
	 * The default is null, and the constructor applies this font only when it is non-null, so
	 * otherwise the rows keep their own fonts.
	 */
	protected static final Font        URL_FONT      = FontSpec.decode( myArchive.getString( "URL_FONT", null) );
	protected static final String      URL_TITLE     = myArchive.getString( "URL_TITLE", "URL:" );
	protected static final String      FILE_TITLE    = myArchive.getString( "FILE_TITLE", "File:" );
	protected static final String      STATUS_TITLE  = myArchive.getString( "STATUS_TITLE", "Status:" );
	protected static final String      TIME_TITLE    = myArchive.getString( "TIME_TITLE", "Time:" );
	protected static final String      MODE_TITLE    = myArchive.getString( "MODE_TITLE", "Mode:" );
	protected static final String      CANCEL_TEXT   = myArchive.getString( "CANCEL_TEXT", "Cancel" );
	protected static final boolean     IS_ANTIALIASED = myArchive.getboolean( "IS_ANTIALIASED", true );

	/**
	 * One shared instance is passed for all five rows and the progress bar, so changing it changes
	 * all of them; the button gets its own with fill NONE and more vertical padding.
	 */
	protected static final PackerConstraints labelConstraints = new PackerConstraints();
	protected static final PackerConstraints buttonConstraints;
	static
	{
		labelConstraints.side   = PackerConstraints.TOP;
		labelConstraints.fill   = PackerConstraints.X;
		labelConstraints.pady   = 3;
		labelConstraints.expand = false;

		buttonConstraints = new PackerConstraints();
		buttonConstraints.side   = PackerConstraints.TOP;
		buttonConstraints.fill   = PackerConstraints.NONE;
		buttonConstraints.pady   = 5;
		buttonConstraints.expand = false;
	}

	//////// Instance ////////

	protected JPanel        contentPanel  =   new JPanel();
	protected TitleLabel    urlLabel      =   new TitleLabel( URL_TITLE, 100, 25, 75 );
	protected TitleLabel    fileLabel     =   new TitleLabel( FILE_TITLE, 100, 25, 75 );
	protected TitleLabel    statusLabel   =   new TitleLabel( STATUS_TITLE, 100, 25, 75 );
	protected TitleLabel    timeLabel     =   new TitleLabel( TIME_TITLE, 100, 25, 75 );
	protected TitleLabel    modeLabel     =   new TitleLabel( MODE_TITLE, 100, 25, 75 );
	protected JProgressBar  progressBar   = new JProgressBar();
	protected XButton       cancelButton  = new XButton( CANCEL_TEXT );
	/**
	 * Stays null until setAppEventListener is called, and issueEvent drops events while it is
	 * null.
	 */
	protected AppEventListener eventListener = null;

	public FileTransferDialog( JFrame frame )
	{
		super( frame );

		// This overwrites the shared static fields, so each dialog built later also sees the
		// values read here.
		WIDTH  = myArchive.getint( "WIDTH", 350 );
		HEIGHT = myArchive.getint( "HEIGHT", 200 );
		setSize( WIDTH, HEIGHT );

		// Runs after setSize because centering on the frame uses the dialog's current size.
		setLocationRelativeTo( frame );
		cancelButton.setAntiAliased( IS_ANTIALIASED );
		urlLabel.setAntiAliased( IS_ANTIALIASED );
		fileLabel.setAntiAliased( IS_ANTIALIASED );
		statusLabel.setAntiAliased( IS_ANTIALIASED );
		timeLabel.setAntiAliased( IS_ANTIALIASED );
		modeLabel.setAntiAliased( IS_ANTIALIASED );

		// Pads the stacked rows by 18 top, 20 left, 15 bottom and 20 right pixels.
		contentPanel.setBorder(BorderFactory.createEmptyBorder(18, 20, 15, 20));

		if ( URL_FONT != null ) urlLabel.setFont( URL_FONT ) ;
		if ( URL_FONT != null ) fileLabel.setFont( URL_FONT );
		if ( URL_FONT != null ) statusLabel.setFont( URL_FONT );
		if ( URL_FONT != null ) timeLabel.setFont( URL_FONT );
		if ( URL_FONT != null ) modeLabel.setFont( URL_FONT );

		// With the range 0 to 100 and the string painted, the value passed to showProgress appears
		// directly as a percentage.
		progressBar.setStringPainted( true );
		progressBar.setMinimum( 0 );
		progressBar.setMaximum( 100 );

		getContentPane().add( contentPanel, BorderLayout.CENTER );
		// The order of the add calls below is the top-to-bottom order of the rows.
		contentPanel.setLayout( new PackerLayout() );
		contentPanel.add( urlLabel, labelConstraints );
		contentPanel.add( fileLabel, labelConstraints );
		contentPanel.add( statusLabel, labelConstraints );
		contentPanel.add( timeLabel, labelConstraints );
		contentPanel.add( modeLabel, labelConstraints );
		contentPanel.add( progressBar, labelConstraints );
		contentPanel.add( cancelButton, buttonConstraints );

		cancelButton.addActionListener( new CancelButtonController() );
	}

	class CancelButtonController implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			// The dialog is hidden and disposed before the event goes out, so the listener sees a
			// closed dialog; the eventListener field is still set, so the event is still sent.
			setVisible( false );
			FileTransferDialog.this.dispose();
			issueEvent( "Abort", null );
		}
	}
	public void setAppEventListener( AppEventListener eventListener )
	{
		this.eventListener = eventListener;
	}

	/**
	 * The event's source is this dialog, and its name is one of the strings passed in, such as
	 * "Abort".
	 */
	protected void issueEvent( String name, Object obj )
	{
		if ( eventListener != null )
		{
			AppEvent event = new AppEvent( this, name, obj );
			eventListener.execute( event );
		}
	}

	//////// Public ////////

	public void setURL( String url )
	{
		urlLabel.setText( url );
	}
	
	public void setFileURL( String url )
	{
		fileLabel.setText( url );
	}

	public void setStatus( String status )
	{
		statusLabel.setText( status );;
	}

	public void setRestTime( String res )
	{
		timeLabel.setText( res );
	}

	public void setTransMode( String mode )
	{
		modeLabel.setText( mode );
	}

	public void showProgress(int percent)
	{
		// JProgressBar clamps to its 0–100 range, so passing 150 shows 100% and passing -5 shows
		// 0%.
		progressBar.setValue( percent );
	}
}
