/*
 * Builds one main window out of a frame, menu bar, toolbar, local and remote host panes and a
 * status bar, and keeps their settings in step. Saved settings are read from the Archive when the
 * class loads and in the constructor, and quit writes them back. Events from the child components
 * reach AppEventForwarder, which makes this View their source and passes them through issueEvent
 * to the one registered AppEventListener. A static list records the views between start and quit,
 * so _setEventAvailable can update every open window. The expected order is the constructor, then
 * setAppEventListener, then start, and finally quit.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.DotFileFilter;
import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.model.v1_0.NetworkFileFilter;
import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.event.v1_0.MouseEventForwarder;
import com.zendeno.utility.frame.v1_0.ApplicationFrame;
import com.zendeno.utility.oneliner.v2_0.Bounds;
import com.zendeno.utility.oneliner.v2_0.URLs;
import com.zendeno.utility.spec.v1_0.SpecConstants;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 *  The View Component for MVC Architecture Application<br><br>
 * 
 *  This class holds all GUI Components for the <br>
 *  Network File Transfer Application<br><br>
 *  
 *  It reads values from the Model for display purposes only, and forwards<br>
 *  the events of its GUI Components to the registered AppEventListener.<br>
 *  The window settings are restored from and saved to the Archive.<br>
 */
public class View implements
	EventNames, SpecConstants, TransferModes
{ 
  public static final int LARGE = 100;
  public static final int MEDIUM = 101;
  public static final int SMALL = 102;
  private   static final Class CLASS = View.class;
  /**
   * Settings store shared by all views; each lookup below passes the value to use when the key is
   * absent.
   */
  private   static final Archive myArchive = Archive.getArchive( CLASS );
  /**
   * plusWindow and minusWindow are the only shown code that changes these two fields, and they
   * change both together.
   */
  protected static int windowCount = 0;
  protected static List viewList = new ArrayList();
  protected static final String APP_TITLE;
  protected static final String APP_VERSION;
  
  protected static int X;
  protected static int Y;
  protected static int WIDTH;
  protected static int HEIGHT;
  
  protected static final Icon LOCAL_HOST_ICON;
  protected static final Icon LOCAL_HOST_ICON2;
  protected static final Icon REMOTE_HOST_ICON;
  protected static final Icon REMOTE_HOST_ICON2;
  
  static {
  	  // The frame title is these two strings joined, as in the constructor.
  	  APP_TITLE = myArchive.getString("APP_TITLE", "FTPit! ver ");
	  APP_VERSION = myArchive.getString("APP_VERSION", "1.01");
	  
	  // An X and Y of -1 ask the constructor to centre the frame. The constructor reads these keys
	  // again itself and does not use these fields.
	  X = myArchive.getint("X", -1);
	  Y = myArchive.getint("Y", -1);
	  WIDTH = myArchive.getint("WIDTH", 600);
	  HEIGHT = myArchive.getint("HEIGHT", 500);

      // The four icons are loaded once per class and shared by every View.
      LOCAL_HOST_ICON = URLs.getIcon( ( myArchive.getString("LOCAL_HOST_ICON", null) ) );
      LOCAL_HOST_ICON2 = URLs.getIcon( (myArchive.getString("LOCAL_HOST_ACTIVE_ICON", null)) );
      REMOTE_HOST_ICON = URLs.getIcon( (myArchive.getString("REMOTE_HOST_ICON", null)) );
      REMOTE_HOST_ICON2 = URLs.getIcon( (myArchive.getString("REMOTE_HOST_ACTIVE_ICON", null)) );
  }
  
  /**
   * Called from start, so a view joins the list only once it has been shown.
   */
  public static void plusWindow(View view) {
	windowCount++;
	viewList.add(view);
  }
  
  /**
   * Called from quit after the frame is disposed.
   */
  public static void minusWindow(View view) {
	windowCount--;
	viewList.remove(view);
  }
  	
  public static int getWindowCount() {
	return windowCount;
  }
  
  /**
   * Reaches only views registered through plusWindow; a constructed but unstarted view is skipped.
   */
  public static void _setEventAvailable( String eventName, boolean flag ) {
	Iterator i = viewList.iterator();
	while ( i.hasNext() ) {
		View v = (View)i.next();
		v.setEventAvailable( eventName, flag );
	}
  }

  /**
   * showDotFiles passes EMP_FILTER to both panes when given true and DOT_FILTER when given false.
   */
  protected static final NetworkFileFilter DOT_FILTER = new DotFileFilter( false );
  protected static final NetworkFileFilter EMP_FILTER = new DotFileFilter( true );
  
  protected ApplicationFrame appFrame;
  protected AppMenuBar       menubar;
  protected AppToolBar       toolbar;
  protected HostPane         localPane;
  protected HostPane         remotePane;
  protected AppStatusBar     statusbar;
  protected AppEventForwarder appForwarder;
  protected MouseEventForwarder mouseForwarder;
  /**
   * Stays null until setAppEventListener is called; until then issueEvent drops every event.
   */
  protected AppEventListener eventListener;
  protected Model model;
  protected boolean showDotFiles;
  protected boolean showButtonName;
  protected boolean showToolBar;
  protected boolean showStatusBar;
  protected boolean isExpert;
  protected boolean doCheckVersion;
  /**
   * Both values are pushed to the menu and both panes by setSortOption, and quit saves them.
   */
  protected int     sortBy; // sort key
  protected int     sortIn; // Ascending | Descending

  /**
   * Constructor<br><br>
   * 
   * @param model the Model whose hosts are shown
   */
   public View( Model model ) { 
     // 1. Keep the model
      this.model = model;

     // 2. Let's prepare parts
        appFrame     = new ApplicationFrame();
        menubar      = new AppMenuBar(); 
        toolbar      = new AppToolBar(); 
        // The prefix string and the model's host are handed to each pane; the local pane shows
        // getLocalHost and the remote pane getFTPHost.
        localPane    = new HostPane( "LOCAL_", model.getLocalHost() ); 
        remotePane   = new HostPane( "REMOTE_", model.getFTPHost() ); 
        statusbar    = new AppStatusBar();
        appForwarder = new AppEventForwarder(); 
        mouseForwarder = new MouseEventForwarder(); 
        // Events raised during construction are therefore dropped.
        eventListener = null;

     // 3. Let's obtain the last View setting
        showDotFiles   = myArchive.getboolean( "SHOW_DOTFILES", true );
        showButtonName = myArchive.getboolean( "SHOW_BUTTON_NAME", true );
        showToolBar    = myArchive.getboolean( "SHOW_TOOLBAR", true );
        showStatusBar  = myArchive.getboolean( "SHOW_STATUSBAR", true );
        isExpert       = myArchive.getboolean( "IS_EXPERT", false );
        doCheckVersion = myArchive.getboolean( "CHECK_VERSION", true );
        // With no saved value, files are sorted by name in ascending order.
        sortBy         = myArchive.getint( "SORT_BY", DefaultFileInfoSorter.NAME );
        sortIn         = myArchive.getint( "SORT_IN", DefaultFileInfoSorter.ASCENT );
        	
     // 3-1. Prepare Pane(Group) Icons
        localPane.setHostIcon (  LOCAL_HOST_ICON  );
        localPane.setActiveHostIcon( LOCAL_HOST_ICON2 );
        remotePane.setHostIcon( REMOTE_HOST_ICON );
        remotePane.setActiveHostIcon( REMOTE_HOST_ICON2 );
        
     // 4. Set Frame's Up for last used window size and position
        int x = myArchive.getint("X", -1);
        int y = myArchive.getint("Y", -1);
        int w = myArchive.getint("WIDTH", 600);
        int h = myArchive.getint("HEIGHT", 500);
        appFrame.setTitle( APP_TITLE + APP_VERSION );
        appFrame.setSize( w, h );      
        appFrame.splitter.setResizeWeight( 0.5d );      
        // The frame is centred only when both values are -1; for example x=-1 with y=50 places it
        // at (-1, 50).
        if ( x == -1 && y == -1 ) 
        	Bounds.setCenterLocation( appFrame );
        else
        	appFrame.setLocation( x, y );
        // Each setter stores its flag back into the field and updates the menu bar, toolbar, panes
        // or status bar. These calls therefore need the parts created above.
        showDotFiles( showDotFiles );
        setCheckVersion( doCheckVersion );
        // The transfer mode comes from the model, not the Archive, and quit does not save it.
        setTransferMode( model.getTransferMode() );
        setExpertMode( isExpert );
        setSortOption( sortBy, sortIn );
        setBigToolNameVisible( showButtonName );
        setToolBarVisible( showToolBar );
        setStatusBarVisible( showStatusBar );
        updateEncodingMenus();		

     // 5. Layout components
        appFrame.setMenuBar ( menubar.getProduct() );
        appFrame.setToolBar ( toolbar.getProduct() );
        appFrame.setLeftPane( localPane );
        appFrame.setRightPane( remotePane );
        appFrame.setStatusBar( statusbar );
        // Called only after every part has been assigned to the frame.
        appFrame.layoutFrame();
     
     // 6. Connect Mouse Event Listener to each GUI element
        menubar.setMouseListener(mouseForwarder);
        toolbar.setMouseListener(mouseForwarder);
        localPane.setMouseListener(mouseForwarder);
        remotePane.setMouseListener(mouseForwarder);

     // 7. Let's be ready to forward delegated events
        menubar.setAppEventListener ( appForwarder );
        toolbar.setAppEventListener ( appForwarder );
        localPane.setAppEventListener ( appForwarder );
        remotePane.setAppEventListener ( appForwarder );

     // 8. Show help text on hover and quit when the window closes
        mouseForwarder.setMouseListener( new MouseFocusHelpController( this ) );
        // Closing the window issues a Quit event instead of closing directly. With no listener
        // set, nothing happens.
        appFrame.addWindowListener( new WindowCloser( this ) );
   }
   
   /**
    * On mouse entry it shows the source component's "HELP" client property in the status bar, and
    * on exit it clears the status bar. The event source must be a JComponent, or the cast fails.
    */
   static class MouseFocusHelpController extends MouseAdapter {
     private final View view;
     
     MouseFocusHelpController( View view ) {
       this.view = view;
     }
     
     public void mouseEntered( MouseEvent e ) {
       JComponent c = (JComponent)e.getSource();
       // This is null when the component has no "HELP" property.
       String helpLine = (String)c.getClientProperty( "HELP" );
       view.showStatus( helpLine ); 	 
     }

     public void mouseExited( MouseEvent e ) {
       view.showStatus( "" );
     }     
   }
   
   static class WindowCloser extends WindowAdapter {
	   private final View view;
	   
	   WindowCloser( View view ) { this.view = view; }
	   public void windowClosing( WindowEvent e ) {
	       // The listener decides what Quit does, for example calling quit.
	       view.issueEvent( "Quit", null );		   	
	   }
   }
  
  /**
   * The proportional divider position is set after the frame is made visible, because a split pane
   * that is not yet on screen ignores it.
   */
  public void start() {
  	setVisible(true);
	plusWindow(this);
	appFrame.splitter.setDividerLocation( 0.5d );
   }
   
   public void quit() {
	    // The bounds are read before dispose is called below.
	    Rectangle r = getApplicationFrame().getBounds();
		myArchive.setint("X", r.x);
    	myArchive.setint("Y", r.y);
	    myArchive.setint("WIDTH", r.width);
	    myArchive.setint("HEIGHT", r.height);

	    // The current flag fields are saved. The setters keep these fields up to date, so the
	    // values saved are whatever the user last chose.
	    myArchive.setboolean("SHOW_DOTFILES", showDotFiles );
	    myArchive.setboolean("SHOW_BUTTON_NAME", showButtonName );
	    myArchive.setboolean("SHOW_TOOLBAR", showToolBar  );
	    myArchive.setboolean("SHOW_STATUSBAR", showStatusBar);
	    myArchive.setboolean("IS_EXPERT", isExpert );
	    myArchive.setboolean("CHECK_VERSION", doCheckVersion);
	    myArchive.setint("SORT_BY", sortBy);
	    myArchive.setint("SORT_IN", sortIn);
		// The frame is hidden and disposed before the view leaves viewList.
		dispose();
		minusWindow(this);
   }

  		
  /**
   * Sets Enabled/Disabled Property to Every GUI Component<br>
   * For DownCC, DownNL, UpCC and UpNL the encoding menus are refreshed as well.
   * 
   * @param eventName the name of the action
   * @param isEnabled whether it is enabled or not 
   */ 
   public void setEventAvailable( String eventName, boolean isEnabled ) {
	   // The same enabled state is pushed to the menu bar, the toolbar and both panes.
	   menubar.setActionEnabled( eventName, isEnabled );
	   toolbar.setActionEnabled( eventName, isEnabled );
	   localPane.setEventAvailable( eventName, isEnabled );
	   remotePane.setEventAvailable( eventName, isEnabled );
	   // For the four encoding events, the encoding menus are also reloaded from the model.
	   if ( eventName.equals("DownCC") || eventName.equals("DownNL") ||
		eventName.equals("UpCC") || eventName.equals("UpNL") ) 
		updateEncodingMenus();	   
   }

  /**
   * Sets the AppEventListener that receives the events of this View.<br>
   * 
   * @param eventListener the listener
   */
   public void setAppEventListener( AppEventListener eventListener ) {
   	   this.eventListener = eventListener;	
	}
   
   /**
    * This View is the event's source.
    */
   protected void issueEvent ( String name, Object data ) { 
   	   issueEvent( new AppEvent( this, name, data ) );
   }

   protected void issueEvent ( AppEvent e ) {
	   // With no listener the event is dropped and nothing is logged.
	   if ( eventListener != null ) {
		   Debug.out( CLASS ).println( "View.issueEvent( " + e + " )" );
		   eventListener.execute( e );
 	   }
   }  
   
   /**
    * An inner class, so it can reach the enclosing View. It replaces the child component's source
    * with the View before forwarding.
    */
   class AppEventForwarder implements AppEventListener
   {
   public void execute (AppEvent e)
   {
      //forward it to the registered listener
	    e.setSource(View.this);
	    View.this.issueEvent(e);
   }
   }
  
   
  /**
   *   Sets whether FTPit! checks the version.
   *   The choice is stored when the View quits.
   */  
   public void setCheckVersion( boolean doCheckVersion ) {
       this.doCheckVersion = doCheckVersion;	   	   
	   // Keeps the "CheckVersion" menu item's selected state in step with the field.
	   menubar.setActionSelected("CheckVersion", this.doCheckVersion);
   }
   
   public boolean doCheckVersion() {    	
   	   return doCheckVersion;
   }
      
   public void showDotFiles( boolean isVisible ) {
 	   showDotFiles = isVisible;	   
	   menubar.showDotFiles(isVisible);
   	   // Both panes always get the same filter.
   	   getLocalHostPane().setFileFilter( isVisible ? EMP_FILTER : DOT_FILTER );
   	   getRemoteHostPane().setFileFilter( isVisible ? EMP_FILTER : DOT_FILTER );
   }
	
   /**
    * Sets Transfer Mode<br><br>
    * - activates the associated modes in Menu and Tool Buttons
    * - sets the Transfer Mode status in StatusBar
    *  
    * @param mode the transfer mode
    */
    public void setTransferMode( int mode ) {
	    // The same mode goes to the menu bar, toolbar and status bar, so all three agree.
	    menubar.setTransferMode(mode);
	    toolbar.setTransferMode(mode);
	    statusbar.setTransferMode(mode);
	}
	
   /**
    * Copies the encoding settings from the model into the menu bar. For downloads, the character
    * code and write newline code come from the local host and the read newline code from the FTP
    * host. For uploads, the roles of the two hosts are swapped. The file name code comes from the
    * FTP host.
    */
   public void updateEncodingMenus() {
	    Debug.out(CLASS).println("==> .updateEncodingMenus()").begin();
	    boolean isDownCCTransEnabled = model.isDownloadCCTransEnabled();
	    boolean isDownNLTransEnabled = model.isDownloadNLTransEnabled();
	    String downWriteCharacterCode = model.getLocalHost().getWriteCharacterCode();
	    int    downWriteNewLineCode   = model.getLocalHost().getWriteNewLineCode();
	    int    downReadNewLineCode    = model.getFTPHost().getReadNewLineCode();
	    boolean isUpCCTransEnabled = model.isUploadCCTransEnabled();
	    boolean isUpNLTransEnabled = model.isUploadNLTransEnabled();
	    String upWriteCharacterCode   = model.getFTPHost().getWriteCharacterCode();
	    int    upWriteNewLineCode     = model.getFTPHost().getWriteNewLineCode();
	    int    upReadNewLineCode      = model.getLocalHost().getReadNewLineCode();
	    String fileNameCode           = model.getFTPHost().getWriteFileNameCode();
	    Debug.out(CLASS).println("downWriteCharacterCode = "+downWriteCharacterCode)
	         .println("downWriteNewLineCode   = "+downWriteNewLineCode)
	         .println("downReadNewLineCode    = "+downReadNewLineCode)
	         .println("isDownCCTransEnabled   = "+isDownCCTransEnabled)
	         .println("isDownNLTransEnabled   = "+isDownNLTransEnabled)
	         .println("upWriteCharacterCode   = "+upWriteCharacterCode)
	         .println("upWriteNewLineCode     = "+upWriteNewLineCode)
	         .println("upReadNewLineCode      = "+upReadNewLineCode)
	         .println("isUpCCTransEnabled     = "+isUpCCTransEnabled)
	         .println("isUpNLTransEnabled     = "+isUpNLTransEnabled)
	         .println("fileNameCode           = "+fileNameCode);
   
	    menubar.setDownloadCharCode( downWriteCharacterCode );
	    // Each newline setter takes the read code first and then the write code.
	    menubar.setDownloadNewLineCode( downReadNewLineCode, downWriteNewLineCode );
	    menubar.setDownloadCharTransEnabled( isDownCCTransEnabled );
	    menubar.setDownloadNLTransEnabled( isDownNLTransEnabled );
	    menubar.setUploadCharCode( upWriteCharacterCode );
	    menubar.setUploadNewLineCode( upReadNewLineCode, upWriteNewLineCode );
	    menubar.setUploadCharTransEnabled( isUpCCTransEnabled );
	    menubar.setUploadNLTransEnabled( isUpNLTransEnabled );
	    menubar.setFileNameCode( fileNameCode );
	    Debug.out(CLASS).println("<== .updateEncodingMenus()").end();
	}
	
   /**
    * The ApplicationFrame is returned as a JFrame.
    */
   public JFrame getApplicationFrame() {
       return appFrame;	
   }

   public void setVisible( boolean isVisible ) {
	   appFrame.setVisible( isVisible );
	   
   }
   
   public boolean isVisible() {
   	  return appFrame.isVisible();	   
   }
	
   /**
    * This does not remove the view from viewList; quit does that.
    */
   public void dispose() {
   	  appFrame.setVisible( false );	   
	  appFrame.dispose();
   }

   public HostPaneAPI getLocalHostPane() {
       return localPane;
   }

   public HostPaneAPI getRemoteHostPane() {
       return remotePane;	
   }
   
   /**
    * Sets SortOption<br><br>
    * 
    * @param sortName the sort key
    * @param sortOrder the sort order (ascending or descending)
    */   
   public void setSortOption( int sortName, int sortOrder ) {
	 // The fields are set first so that getSortOption and quit see the new values.
	 sortBy = sortName;
	 sortIn = sortOrder;
     menubar.setSortOption(sortBy, sortIn);
     getLocalHostPane().setFileSorter( sortBy, sortIn );
     getRemoteHostPane().setFileSorter( sortBy, sortIn );
   }
	
  /**
   * Returns SortOption<br><br>
   *
   * @return the sort key at index 0 and the sort order at index 1
   */ 
   public int[] getSortOption() {
	 // A new array is built on each call, so changing it does not change the view.
	 int[] option = new int[2];
	 option[0] = sortBy;
	 option[1] = sortIn;
     return option;	
   }

  /**
   * Sets Mnemonic Visibility<br><br>
   *
   */ 
   public void showMnemonic( boolean isVisible ) {
   	 menubar.showMnemonic("ALL",isVisible);	   
   }

   public void setExpertMode( boolean isExpert ) {
   	 // The flag is stored for quit, and the menu bar and both panes switch together.
   	 this.isExpert = isExpert;	   
	 menubar.setExpertMode(isExpert);
	 localPane.setExpertMode(isExpert);
	 remotePane.setExpertMode(isExpert);
   }
   
   public void setDownCCEnabled( boolean state ) {
	 // Only the menu item changes, not the model. The next updateEncodingMenus resets it from the
	 // model.
	 menubar.setDownloadCharTransEnabled( state );
   }
   
   public void setUpCCEnabled( boolean state ) {
	 menubar.setUploadCharTransEnabled( state );
   }


   public void setDownNLEnabled( boolean state ) {
	 menubar.setDownloadNLTransEnabled( state );
   }
   
   public void setUpNLEnabled( boolean state ) {
	 menubar.setUploadNLTransEnabled( state );
   }
   
  /**
   * For ToolLabels Visibility, individual settings are defined<br><br>
   *
   */ 
   public void setBigToolNameVisible( boolean isVisible ) {
   	 // The flag is stored for quit(); the menu check item and the large toolbar labels change
   	 // together.
   	 showButtonName = isVisible;
   	 menubar.showButtonName(isVisible);
   	 toolbar.setBigToolNameVisible(isVisible);
   }

   public void setSmallToolNameVisible( boolean isVisible ) {
   	 // This setting is neither stored nor saved by quit.
   	 toolbar.setSmallToolNameVisible(isVisible);
   }
   
  /**
   * Sets the icon size of all tool buttons<br><br>
   *
   */ 
   public void setToolButtonIconSize ( int size ) {
     // The same size applies to every tool button.
     toolbar.setIconSize( "ALL", size );
   }
   
   public void setToolBarVisible( boolean isVisible ) {
   	  // The flag is stored for quit, and the menu item and toolbar change together.
   	  showToolBar = isVisible;	   
      menubar.showToolBar(isVisible);
	  toolbar.setVisible(isVisible);
   }
   
	/**
	 * Shows how much percentage the task has been progressed<br><br>
	 *
	 * <dl>
	 *   <dt><b>Example of Usage</b>
	 *   <dd><code>View view = new View(model);</code>
	 *       <code>view.showProgress(55);</code>
	 * </dl>
	 * 
	 * @param value the progress in percent
	 */ 
      public void showProgress ( int value ) {
	   // The value goes straight to the status bar.
	   statusbar.setProgress(value);
	}

  /**
   * Shows message on Status Bar<br><br>
   *
   * @param message string will be shown on the Status Bar
   */ 
   public void showStatus( String message ) {
   	  statusbar.showStatus(message); 
   }
   
   public void setStatusBarVisible( boolean isVisible ) {
      // The flag is stored for quit, and the menu item and status bar change together.
      showStatusBar = isVisible;	   
      menubar.showStatusBar(isVisible);
	  statusbar.setVisible(isVisible);
   }
   
  public FTPProfileDialogAPI showFTPProfileDialog() {
  	// A new dialog owned by the frame is built on each call, and its list is filled from Model's
  	// static profile list.
  	SelectProfileDialog pd = new SelectProfileDialog(appFrame);   
	pd.setProfileList( Model.getProfileList() );
	return pd;
  }
  
  public FTPProfileDialogAPI showFTPProfileDialog( String hintProfileName ) {
    // Same as the overload above, but the hint profile name is passed to the dialog.
    SelectProfileDialog pd = new SelectProfileDialog(appFrame, hintProfileName);
    pd.setProfileList( Model.getProfileList() );
    return pd;
  }
  
  public FileTransferDialogAPI showFileTransferDialog() {
    // A new dialog owned by the frame is returned on each call.
    return new FileTransferDialog(appFrame);
  }

}
