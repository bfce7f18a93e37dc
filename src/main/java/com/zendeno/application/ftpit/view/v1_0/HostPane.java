/*
 * Presents one host's files in three rows: a host-name label with an icon, a location row (title,
 * editable directory field and reload button), and a scrollable file list. A HostPaneModel backs
 * the pane, which registers as its ChangeListener and, on each change, copies the host name and
 * current directory into the header. User actions become AppEvents whose names start with PREFIX.
 * Reload sends PREFIX+"Reload" with the prefix as its payload, Enter in the location field sends
 * PREFIX+"Location" with the typed text, and file-list events are re-sourced to this pane and
 * passed on. Mouse events from the list and the reload button go through one forwarder to the
 * listener given to setMouseListener.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFileFilter;
import com.zendeno.application.ftpit.model.v1_0.NetworkHost;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.archive.v1_0.Spec;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.border.v1_0.TkBorder;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.event.v1_0.MouseEventForwarder;
import com.zendeno.utility.filelist.v2_0.FileInfo;
import com.zendeno.utility.frame.v1_0.ThreeRowFrame;
import com.zendeno.utility.oneliner.v2_0.MouseEvents;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HostPane extends ThreeRowFrame implements HostPaneAPI, EventNames, ChangeListener
{
	//////// Constants ////////
	
	static final Class CLASS = HostPane.class;
	
	private static final Archive myArchive = Archive.getArchive( CLASS );
	
	protected static final Font HOSTNAME_FONT = FontSpec.decode( myArchive.getString( "HOSTNAME_FONT", "SanSerif,BOLD,18" ) );
	protected static final String LOCATION_TITLE = myArchive.getString( "LOCATION_TITLE", "Location :" );
	protected static final Font LOCATION_FONT = FontSpec.decode( myArchive.getString( "LOCATION_FONT", "SanSerif,PLAIN,12" ) );
	/**
	 * The reload button is built from this spec's RELOAD_BUTTON.* keys, which HostPane_Resource
	 * supplies, and the constructor casts the result to JButton.
	 */
	protected static final Spec RELOAD_BUTTON_SPEC = myArchive.getSpec( "RELOAD_BUTTON" );
	protected static final boolean IS_ANTIALIASED   = myArchive.getboolean( "IS_ANTIALIASED", true );
	protected static final Border OUTER_BORDER = new TkBorder( "SUNKEN", 1 );
	protected static final Dimension MINIMUM_SIZE = new Dimension( 10, 10 );
	
	//////// Instance ////////
	
	protected String PREFIX;
	protected XLabel hostLabel;
	protected JPanel middleBar;
	protected XLabel locationTitle;
	protected JTextField locationBar;
	protected JButton reloadButton;
	protected JScrollPane scroller;
	protected AppFileList fileList;

	protected HostPaneModel model;
	protected MouseEventForwarder mouseForwarder;
	protected AppEventListener eventListener;

	protected Icon hostIcon;
	protected Icon activeIcon;
	
	
	public HostPane( String prefix, NetworkHost host )
	{
		// Wraps the host in a NetworkHostModel and delegates to the model constructor.
		this( prefix,  new NetworkHostModel( host ) );
	}
	
	public HostPane( String prefix, HostPaneModel model )
	{
		PREFIX = prefix;
		
		this.model = model;
		hostIcon = null;
		activeIcon = null;
		mouseForwarder = new MouseEventForwarder();
		eventListener = null;
		hostLabel = new XLabel();
		middleBar = new JPanel( new BorderLayout( 2, 0 ) );
		locationTitle = new XLabel();
		locationBar = new JTextField();
		reloadButton = (JButton)RELOAD_BUTTON_SPEC.makeObject();
		// The file list must exist before setModel runs below, because setModel also hands the
		// model to the list.
		fileList = new AppFileList( PREFIX, model );
		scroller = new JScrollPane( fileList );
		
		locationTitle.setText( LOCATION_TITLE );
		locationTitle.setFont( LOCATION_FONT );
		locationTitle.setAntiAliased( IS_ANTIALIASED );
		hostLabel.setAntiAliased( IS_ANTIALIASED );
		hostLabel.setFont( HOSTNAME_FONT );
		hostLabel.setIconTextGap( 10 );
		hostLabel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 3, 0 ) );
		middleBar.setBorder( BorderFactory.createEmptyBorder( 5, 0, 10, 0 ) );
		scroller.getViewport().setOpaque( true );
		scroller.getViewport().setBackground( Color.white );

		// this.model already refers to the same model here, so setModel removes a listener that
		// was never added, adds this pane and then calls updateModel.
		setModel( model );
		
		// Wraps whatever border the frame already has inside the sunken outer border.
		setBorder( BorderFactory.createCompoundBorder( OUTER_BORDER, getBorder() ) );
		setMinimumSize( MINIMUM_SIZE );
		
		middleBar.add( BorderLayout.WEST, locationTitle );
		middleBar.add( BorderLayout.CENTER, locationBar );
		middleBar.add( BorderLayout.EAST, reloadButton );
		
		setFirstRow( hostLabel );
		setSecondRow( middleBar );
		setThirdRow( scroller );
		
		// Runs only after all three rows are set.
		layoutFrame();

		// Until setMouseListener supplies a target, the forwarder has no listener to pass the
		// list's and reload button's mouse events to.
		fileList.setMouseListener( (MouseListener)mouseForwarder );
		
		/* add listeners for GUI components */
		reloadButton.addMouseListener( mouseForwarder );
		
		reloadButton.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				// The payload is the bare prefix, so the receiver can tell which pane asked for a
				// reload.
				issueEvent( PREFIX + "Reload", PREFIX );
			}
		} );
		
		locationBar.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// JTextField fires this on Enter, and the text is sent unchanged, even when it is
				// empty or not yet a valid directory.
				String a = locationBar.getText();
				issueEvent( PREFIX + "Location", a );
			}
		} );

		fileList.setAppEventListener( new AppEventListener()
		{
			public void execute(AppEvent event)
			{
				// Replaces the list's own source with this pane before forwarding, so the list
				// itself never appears as the source.
				event.setSource( HostPane.this );
				issueEvent( event );
			}
		} );
				
		// Handles presses on the viewport area outside the list. Button 3 opens the empty-area
		// popup at viewport coordinates while the list is enabled, and any other button clears the
		// selection.
		scroller.getViewport().addMouseListener( new MouseAdapter()
			{
				public void mousePressed( MouseEvent e )
				{
					Debug.out( CLASS ).println( "JViewport.mousePressed()" );

					if( MouseEvents.isButton3( e ) )
					{
						int x = e.getX();
						int y = e.getY();
						if( fileList.isEnabled() )
							fileList.showEmptyPopup( x, y );
					} else {
						fileList.clearSelection();
					}
				}
			}
		);
	}	

	//////// public ////////
	
	public void setModel( HostPaneModel model )
	{
		// A null model fails this assertion.
		Assertion.require( model != null );

		HostPaneModel oldModel = this.model;
		if( oldModel != null )
		{
			// Detaches from the old model so that its changes no longer rewrite this pane's
			// header.
			oldModel.removeChangeListener( this );
		}

		this.model = model;
		fileList.setModel( this.model );
		this.model.addChangeListener( this );
		updateModel();
	}

	public HostPaneModel getModel()
	{
		return model;
	}

	public void updateModel()
	{
		getModel().update();
	}

	/* ChangeListener */

	public void stateChanged( ChangeEvent event )
	{
		// Reads the current model rather than the event's source, so only the model set last
		// updates the header.
		HostPaneModel model = getModel();
		if( model != null )
		{
			hostLabel.setText( model.getHostName() );
			locationBar.setText( model.getCurrentDirectory() );
		}
	}

	/////

	public void setEventAvailable( String action, boolean available )
	{		
		// action must not be null. A name with this pane's PREFIX reaches it without the prefix, one
		// with the other pane's prefix is ignored, and any other is forwarded as it is. "Reload"
		// also enables or disables the reload button.
		if ( action.startsWith( PREFIX ) )
			action = action.substring( PREFIX.length() );
		else if ( action.startsWith( "LOCAL_" ) || action.startsWith( "REMOTE_" ) )
			return;
		fileList.setEventAvailable( action, available );
		// With PREFIX "LOCAL_": "LOCAL_Reload" becomes "Reload" and also toggles the button,
		// "REMOTE_Reload" is ignored, and "Delete" reaches the list unchanged.
		if ( action.equals( "Reload" ) )
			reloadButton.setEnabled( available );
	}

	///

	public void setMouseListener( MouseListener listener )
	{
		// A null listener fails this assertion; the forwarder then feeds every forwarded mouse
		// event to this listener.
		Assertion.require( listener != null );
		mouseForwarder.setMouseListener( listener );
	}

	public void setAppEventListener( AppEventListener l )
	{
		eventListener = l;
	}
	
	protected void issueEvent( String name, Object obj )
	{
		issueEvent( new AppEvent( this, name, obj ) );
	}
	
	/**
	 * Logs every event, then drops it if no listener has been set.
	 */
	protected void issueEvent( AppEvent e )
	{
		Debug.out( CLASS ).println( "HostPane.issueEvent( " + e + " )" );
		if ( eventListener != null )
		{
			eventListener.execute(e);
		}
	}
	
	public void setHostIcon( Icon icon )
	{
		// Shown at once, and shown again whenever setActive(false) is called.
		hostIcon = icon;
		hostLabel.setIcon( hostIcon );
	}
	
	public void setActiveHostIcon( Icon icon )
	{
		// Only stored; it appears on the next setActive(true).
		activeIcon = icon;
	}

	public void setActive( boolean active )
	{
		// If no active icon was set, activating the pane clears the label's icon.
		hostLabel.setIcon( active ? activeIcon : hostIcon );
	}

	/**
	 * Changes only the location field, the reload button and the list; the host label stays as it
	 * is. A disabled list also stops the empty-area popup in the viewport handler.
	 */
	public void setEnabled( boolean b )
	{
		Debug.out( CLASS ).println( ".setEnabled( " + b + " )" );
		locationBar.setEnabled( b );
		reloadButton.setEnabled( b );
		fileList.setEnabled( b );
	}

	public String getCurrentDirectory()
	{
		// Returns the field's text, which may hold typed input that was never sent, rather than
		// asking the model.
		return locationBar.getText();
	}

	/**
	 * delegates to AppFileList
	 */
	public void setExpertMode( boolean value )
	{
		fileList.setExpertMode( value );
	}

	public void setFileFilter(NetworkFileFilter filter)
	{
		getModel().setFileFilter( filter );
	}

	public void setFileSorter(int col, int order)
	{
		// Wraps the column and order in a DefaultFileInfoSorter and passes it on to the model.
		setFileSorter( new DefaultFileInfoSorter( col, order ) );
	}

	public void setFileSorter(Comparator sorter)
	{
		getModel().setFileSorter( sorter );
	}

	public FileInfo getSelectedFileInfo()
	{
		return fileList.getSelectedFileInfo();
	}

	public List getSelectedFileInfos()
	{
		return fileList.getSelectedFileInfos();
	}

	public void selectFileInfo( String fileName )
	{
		fileList.selectFileInfo( fileName );
	}

	public void selectAll()
	{
		fileList.selectAll();
	}

	public void clearSelection()
	{
		fileList.clearSelection();
	}
}
