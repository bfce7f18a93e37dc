/*
 * Defines the outermost state of the application's state machine, whose substates are Unconnected
 * and Connected. A static block builds one Structure, which names the initial substate and binds
 * each event to a command key, and one local command dictionary that maps those keys to commands;
 * every TopMost instance shares both. On entry it does one-time global setup for the first window,
 * starts the pit's model and view, enables the menu events, enters the current substate and, when
 * start-up options ask, runs OpenCommand. Commands that change the connection switch substates by
 * exiting the current one, calling setCurrent, then entering the new one, in that order.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.AbstractAppCommand;
import com.zendeno.application.ftpit.command.v1_0.CheckCommand;
import com.zendeno.application.ftpit.command.v1_0.ConnectCommand;
import com.zendeno.application.ftpit.command.v1_0.ReloadCommand;
import com.zendeno.application.ftpit.command.v1_0.RunnableProxy;
import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.model.v1_0.KeepAliver;
import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.FTPProfileDialogAPI;
import com.zendeno.application.ftpit.view.v1_0.View;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.debug.v2_0.DebugWriterImpl;
import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.layout.v1_0.PackerLayout;
import com.zendeno.utility.layout.v1_0.ProportionalLayout;
import com.zendeno.utility.lookandfeel.v1_0.MutableMetalTheme;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.io.PrintWriter;
import java.net.URI;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * This is a topmost state for FTPit state machine.
 */
class TopMost extends AppCompositeState {
  private static final Class CLASS = TopMost.class;
  private static final Archive myArchive = Archive.getArchive(CLASS);

  /**
   * Shared by every TopMost instance and filled by the static block below before any constructor
   * hands them to the superclass; the MESSAGE constants are assigned after this block runs, so the
   * commands built here read them only when they execute.
   */
  static Structure structure = null;
  static CommandDictionary localCmdDic = null;
  static {
    structure = new Structure();
    localCmdDic = new CommandDictionary();
    initStructure(structure);
    initLocalCommandDictionary(localCmdDic);
  }

  /**
   * Keys match those listed in TopMost_Resource; the second argument is passed as a default text.
   */
  protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", "Connection closed by the server.");
  protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", "Connect again?");
  protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", "Connection closed.");
  protected static final String MESSAGE4 = myArchive.getString("MESSAGE4", "Not implemented.");
  protected static final String MESSAGE5 = myArchive.getString("MESSAGE5", "Manage Profiles.");
  protected static final String MESSAGE6 = myArchive.getString("MESSAGE6", "Input file extensions.");
  protected static final String MESSAGE7 = myArchive.getString("MESSAGE7", "Automatic Mode Configuration");
  protected static final String MESSAGE8 = myArchive.getString("MESSAGE8", "Canceled.");
  protected static final String MESSAGE9 = myArchive.getString("MESSAGE9", "FTPit! ver ");
  protected static final String MESSAGE10 = myArchive.getString("MESSAGE10", "(C) 2001 by Taro.EX");

  /**
   * Makes Unconnected the starting substate and binds each event to a key in the command
   * dictionary; only Kill uses a different key, KillCommand.
   */
  protected static void initStructure(Structure s) {
    s.setName("TopMost");
    s.setInitial("Unconnected");
    Debug.out(CLASS).println(".initStructure(): initial = "+s.getInitial());
    s.bind("Kill", "KillCommand");
    s.bind("NewWindow", "NewWindow");
    s.bind("Connect", "Connect");
    s.bind("Disconnect", "Disconnect");
    s.bind("Profiles", "Profiles");
    s.bind("Close", "Close");
    s.bind("Quit", "Quit");
    s.bind("ShowToolBar", "ShowToolBar");
    s.bind("ShowStatusBar", "ShowStatusBar");
    s.bind("ShowButtonName", "ShowButtonName");
    s.bind("SyncMove", "SyncMove");
    s.bind("Expert", "Expert");
    s.bind("Extensions", "Extensions");
    s.bind("Options", "Options");
    s.bind("HowTo", "HowTo");
    s.bind("CheckVersion", "CheckVersion");
    s.bind("Regist", "Regist");
    s.bind("About", "About");
  }//initStructure

  /**
   * Adds one command for each of the 18 keys bound in initStructure; KillCommand, NewWindow and
   * Connect are wrapped in RunnableProxy, the rest are added directly.
   */
  protected static void initLocalCommandDictionary(CommandDictionary cmdDic) {
    // Runs when the server drops the connection. Yes reconnects with the same profile. No, or a
    // failed reconnect, falls back to Unconnected. Either way the old substate exits before the
    // new one is set and entered.
    cmdDic.add("KillCommand", new RunnableProxy(new AbstractAppCommand(){
      public void execute(FTPit pit, State topMost, AppEvent arg) {
        boolean result = _showConfirmDialog(
          pit, MESSAGE1+"\n"+MESSAGE2, MESSAGE3);
        if(result == true) {
          topMost.getCurrent().exit(pit);
          // Reconnects with the profile the model still holds from the dropped session.
          result = ConnectCommand.connect(pit, pit.getModel().getProfile());
          if(result) {
            topMost.setCurrent("Connected");
            topMost.getCurrent().enter(pit);
          }
        }
        // No, or a reconnect that failed.
        if(result == false) {
          // Closes the host before the substate switch, then reloads both panes and leaves the
          // remote pane disabled with no transfer mode, as Disconnect does, plus a local reload.
          pit.getModel().closeFTPHost();
          topMost.getCurrent().exit(pit);
          topMost.setCurrent("Unconnected");
          topMost.getCurrent().enter(pit);
          ReloadCommand.updateLocalPane(pit);
          ReloadCommand.updateRemotePane(pit);
          pit.getView().getRemoteHostPane().setEnabled(false);
          pit.getView().setTransferMode(TransferModes.NONE);
        }
      }//execute()
    }));//KillCommand

    cmdDic.add("NewWindow", new RunnableProxy(new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        Debug.out(CLASS).println(".execute()").begin();
        // Close is enabled here because another instance takes the window count above one, the
        // same test _enter and the Close command use.
        new FTPit().start();
        View._setEventAvailable("Close", true);
        Debug.out(CLASS).end();
      }//execute()
    }));//"NewWindow"

    cmdDic.add("Connect", new RunnableProxy(new ConnectCommand()));

    cmdDic.add("Disconnect", new AbstractAppCommand(){
      public void execute(FTPit pit, State st, AppEvent event) {
        // Exits the current substate before closing the host; unlike KillCommand it asks nothing
        // and does not reload the local pane.
        st.getCurrent().exit(pit);
        pit.getModel().closeFTPHost();
        ReloadCommand.updateRemotePane(pit);
        pit.getView().getRemoteHostPane().setEnabled(false);
        pit.getView().setTransferMode(TransferModes.NONE);
        st.setCurrent("Unconnected");
        st.getCurrent().enter(pit);
      }//execute()
    });//"Disconnect"

    cmdDic.add("Profiles", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // The profile dialog is shown with its connect button relabelled OK; this command makes no
        // connection itself.
        FTPProfileDialogAPI dialog = pit.getView().showFTPProfileDialog(MESSAGE5);
        dialog.setConnectText("OK");
        dialog.show();
      }//execute()
    });

    cmdDic.add("Close", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        Debug.out(CLASS).println(".execute()").begin();
        // Shuts only this pit's host, model and view, then keeps Close enabled only if View still
        // counts more than one window.
        pit.getModel().closeFTPHost();
        pit.getModel().quit();
        pit.getView().quit();
        View._setEventAvailable("Close", View.getWindowCount() > 1);
        Debug.out(CLASS).end();
      }//execute()
    });//"Close"

    cmdDic.add("Quit", new QuitCommand());

    cmdDic.add("ShowToolBar", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // The event argument carries the toggle state; a non-Boolean argument, null included, is
        // only logged and the toolbar is left as it is.
        Object cmd = event.getArgument();
        if(cmd instanceof Boolean) {
          boolean visible = ((Boolean)cmd).booleanValue();
          pit.getView().setToolBarVisible(visible);
          Debug.out(CLASS).println("arg = "+visible);
        }
        else{
          Debug.out(CLASS).println("Arg Not Boolean: "+cmd);
        }
      }//execute()
    });//"ShowToolBar"

    cmdDic.add("ShowStatusBar", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // Same Boolean check as ShowToolBar.
        Object cmd = event.getArgument();
        if(cmd instanceof Boolean) {
          boolean visible = ((Boolean)cmd).booleanValue();
          pit.getView().setStatusBarVisible(visible);
          Debug.out(CLASS).println("arg = "+visible);
        }
        else{
          Debug.out(CLASS).println("Arg Not Boolean: "+cmd);
        }
      }//execute()
    });//"ShowStatusBar"

    cmdDic.add("ShowButtonName", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        Object cmd = event.getArgument();
        if(cmd instanceof Boolean) {
          boolean visible = ((Boolean)cmd).booleanValue();
          pit.getView().setBigToolNameVisible(visible);
          Debug.out(CLASS).println("arg = "+visible);
        }
        else{
          Debug.out(CLASS).println("Arg Not Boolean: "+cmd);
        }
      }//execute()
    });//"ShowButtonName"

    cmdDic.add("SyncMove", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        _showMessageDialog(pit, MESSAGE4);
      }//execute()
    });//"SyncMove"

    cmdDic.add("Expert", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // True turns expert mode on in the view; a non-Boolean argument changes nothing.
        Object cmd = event.getArgument();
        if(cmd instanceof Boolean) {
          boolean visible = ((Boolean)cmd).booleanValue();
          pit.getView().setExpertMode(visible);
          Debug.out(CLASS).println("arg = "+visible);
        }
        else{
          Debug.out(CLASS).println("Arg Not Boolean: "+cmd);
        }
      }//execute()
    });//"Expert"

    cmdDic.add("Extensions", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // The current list is the dialog's initial text; a non-null reply is split at commas and
        // stored, while null leaves the list unchanged and shows it after MESSAGE8.
        String list = Model.getFileExtensions();
        String input = _showInputDialog(pit, MESSAGE6, MESSAGE7, list);
        if(input != null) {
          String[] array = Strings.split(input, ",");
          Model.setFileExtensions(array);
        }
        else {
          _showMessageDialog(pit, MESSAGE8+list+"\n");
        }
      }//execute()
    });//"Extensions"

    cmdDic.add("Options", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        _showMessageDialog(pit, MESSAGE4);
      }//execute()
    });//"Options"

    cmdDic.add("HowTo", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        _showMessageDialog(pit, MESSAGE4);
      }//execute()
    });//"HowTo"

    cmdDic.add("CheckVersion", new CheckCommand());//"CheckVersion"

    cmdDic.add("Regist", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        _showMessageDialog(pit, MESSAGE4);
      }//execute()
    });//"Regist"

    cmdDic.add("About", new AbstractAppCommand(){
      public void execute(FTPit pit, State st,  AppEvent event) {
        // The dialog text is MESSAGE9, the version, the release in parentheses, then MESSAGE10 on
        // a new line.
        String version = myArchive.getString("APP_VERSION", "1.0");
        String release = myArchive.getString("APP_RELEASE", "");
        _showMessageDialog(pit,
          MESSAGE9 + version + " (" + release + ")\n" + MESSAGE10);
      }//execute()
    });//"About"
  }//initLocalCommandDictionary

  /**
   * Passes the shared structure and local dictionary up with cmdDic as the outer dictionary, then
   * adds the two substates that setInitial and setCurrent refer to as Unconnected and Connected.
   */
  public TopMost(CommandDictionary cmdDic) {
    super(structure, null, cmdDic, localCmdDic);
    addState(new Unconnected(this, cmdDic));
    addState(new Connected(this, cmdDic));
  }

  /**
   * Order matters: global setup, then pit init and start, event flags, the substate's enter, and
   * only then the start-up options, so OpenCommand finds the substates ready and can test whether
   * the connect reached Connected.
   */
  protected void _enter(FTPit pit) {
    Debug.out(CLASS).println(".enter()").begin();
    // one-time global setup when the first window opens
    if(View.getWindowCount() == 0) {
      Debug.setEnabled(ProportionalLayout.class, false);
      Debug.setEnabled(PackerLayout.class, false);
      Debug.setEnabled(KeepAliver.class, false);
      // faster tooltip popups
      ToolTipManager.sharedInstance().setInitialDelay(400);
      Archive archive = Archive.getArchive(FTPit.class);
      String message = archive.getString("STARTUP_MESSAGE",
        "Welcome to the FTPit!");
      System.out.println(message);
      // Runs before theme and look-and-feel and ends the process if the runtime is too old.
      checkJREVersion(archive);
      // The Metal theme is set before setLookAndFeel so a Metal look-and-feel installed next picks
      // it up.
      loadMetalTheme(archive);
      setLookAndFeel(archive);
    }
    pit.init();
    pit.getModel().start();
    pit.getView().start();
    // Close is enabled only when another window is open; Connect, Disconnect and Extensions are
    // not set here.
    _setEventAvailable(pit, "NewWindow", true);
    _setEventAvailable(pit, "Profiles", true);
    _setEventAvailable(pit, "Close", View.getWindowCount() > 1);
    _setEventAvailable(pit, "Quit", true);
    _setEventAvailable(pit, "ShowToolBar", true);
    _setEventAvailable(pit, "ShowStatusBar", true);
    _setEventAvailable(pit, "ShowButtonName", true);
    _setEventAvailable(pit, "SyncMove", true);
    _setEventAvailable(pit, "Expert", true);
    _setEventAvailable(pit, "Options", true);
    _setEventAvailable(pit, "HowTo", true);
    _setEventAvailable(pit, "CheckVersion", true);
    _setEventAvailable(pit, "Regist", true);
    _setEventAvailable(pit, "About", true);
    pit.getView().getRemoteHostPane().setEnabled(false);
    getCurrent().enter(pit);
    // Only the first window has options: -open and -get connect it at start.
    FTPit.AppOption options = pit.getOptions();
    if(options != null && (options.profName != null || options.getURL != null)) {
      new RunnableProxy(new OpenCommand()).execute(pit, this, null);
    }
    Debug.out(CLASS).end();
  }//_enter

  /**
   * Leaves the substate first, then runs the same shutdown as the Quit command, which ends the
   * process.
   */
  protected void _exit(FTPit pit) {
    getCurrent().exit(pit);
    QuitCommand.execute(pit);
  }

  /**
   * The static execute lets _exit share the shutdown without a command instance; the event form
   * only delegates.
   */
  protected static class QuitCommand extends AbstractAppCommand {
    public void execute(FTPit pit, State topMost,  AppEvent event) {
      execute(pit);
    }//execute()

    public static void execute(FTPit pit) {
        Debug.out(CLASS).println("TopMost.exit()").begin();
        try {
          // Model, then view are quit, then the registry is saved; the finally block calls
          // System.exit(1) whether saving worked or threw, so nothing after a quit runs.
          pit.getModel().quit();
          pit.getView().quit();
          FTPit.saveRegistry();
          Debug.out(CLASS).println("saved.").end();
        }
        catch(Exception e) {
          Debug.out(CLASS).println("During Quit: "+e).end();
          // The stack trace goes to the debug writer rather than standard error.
          e.printStackTrace(
            new PrintWriter((DebugWriterImpl) Debug.out(CLASS)));
          return;
        }
        finally {
          System.exit(1);
        }
      }//execute()
  }//QuitCommand

  /**
   * -open NAME connects to the saved profile of that name as File > Connect does with it chosen.
   * -get ftp://[user[:password]@]host[:port]/folder/file connects to that host (anonymous without a
   * user) with the folder as the remote path, then gets the file as Transfer > Get does.
   */
  protected static class OpenCommand extends AbstractAppCommand {
    /**
     * Builds a profile from the -get URL or looks up the -open name, runs ConnectCommand with it,
     * and gets the file only for -get; any exception is logged and shown in a dialog.
     */
    public void execute(FTPit pit, State topMost, AppEvent event) {
      FTPit.AppOption options = pit.getOptions();
      // If no saved profile has the -open name, the plain name string is passed to ConnectCommand
      // as the profile.
      Object profile = options.profName;
      String fileName = null;
      try {
        if(options.getURL != null) {
          URI url = new URI(options.getURL);
          String path = url.getPath();
          // Example: path /pub/docs/a.txt gives slash 9, fileName a.txt and remote folder
          // /pub/docs; for /a.txt slash is 0 and the folder falls back to /.
          int slash = path.lastIndexOf('/');
          fileName = path.substring(slash + 1);
          String user = "anonymous";
          String password = "anonymous@";
          if(url.getUserInfo() != null) {
            // Split at the first colon only, so guest:a:b gives user guest and password a:b, and a
            // user with no colon gets an empty password.
            String[] userInfo = url.getUserInfo().split(":", 2);
            user = userInfo[0];
            password = (userInfo.length > 1) ? userInfo[1] : "";
          }
          // The host doubles as the profile name, port -1 means the URL gave none so
          // FTPClient.FTP_PORT is used, and the local folder is the model's local host current
          // directory.
          profile = new FTPProfile(url.getHost(), url.getHost(),
            (url.getPort() == -1) ? FTPClient.FTP_PORT : url.getPort(), user, password,
            (slash > 0) ? path.substring(0, slash) : "/",
            pit.getModel().getLocalHost().getCurrentDirectory().getAbsolutePath());
        }
        else {
          // The scan has no break, so if several profiles share the name the last one is used.
          for(Iterator i = Model.getProfileList().iterator(); i.hasNext(); ) {
            FTPProfile p = (FTPProfile)i.next();
            if(options.profName.equals(p.getProfileName())) profile = p;
          }
        }
        new ConnectCommand().execute(pit, topMost, new AppEvent(pit, "Connect", profile));
        // Only a connect that left the state in Connected goes on to the download.
        if(fileName != null && topMost.getCurrent().getName().equals("Connected")) {
          pit.getView().getRemoteHostPane().selectFileInfo(fileName);
          // The selection is made on the event thread, which moves the state on to the file.
          SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
          // Get is dispatched through pit.execute like a user event, so it runs in whatever
          // substate the selection produced.
          pit.execute(new AppEvent(pit, "Get", null));
        }
      }
      catch(Exception e) {
        Debug.out(CLASS).println("OpenCommand: " + e);
        _showMessageDialog(pit, e.toString());
      }
    }//execute()
  }//OpenCommand

  protected void checkJREVersion(Archive archive) {
    try {
      String versionStr = System.getProperty("java.version");
      // Versions are compared as strings with compareTo, so 1.4.2 against 1.3 compares 4 with 3
      // and passes; a lower version prints and shows the message, then exits with status 1.
      if(versionStr.compareTo(archive.getString("REQUIRED_JRE_VERSION", "1.3")) < 0) {
        Debug.out(CLASS).println("Failed. Lower JRE version: "+versionStr);
        String message = archive.getString(
          "INVALID_JRE_VERSION", "FTPit! requires JRE ver 1.3 or higher");
        System.out.println(message);
        JOptionPane.showConfirmDialog(new JFrame(), message);
        System.exit(1);
      }
      Debug.out(CLASS).println("OK. Higher JRE version: "+versionStr);
    }
    catch (SecurityException e) {
      // If the property cannot be read, the check is skipped and start-up goes on.
      Debug.out(CLASS).println("Failed to get property: java.version");
    }
  }//checkJREVersion()

  protected void setLookAndFeel(Archive archive) {
    // without a setting the default LookAndFeel is kept
    String laf = archive.getString("LOOK_AND_FEEL", null);
    if(laf != null) {
      // The words cross-platform and system map to UIManager's class names; any other value is
      // taken as a LookAndFeel class name, and a failure to set it is ignored.
      if(laf.equals("cross-platform")) {
        laf = UIManager.getCrossPlatformLookAndFeelClassName();
      }
      else if(laf.equals("system")) {
        laf = UIManager.getSystemLookAndFeelClassName();
      }
      try {
        UIManager.setLookAndFeel(laf);
      }
      catch(Exception e) {
        Assertion.doNothing();
      }
    }
    else {
      Assertion.doNothing();
    }
  }//setLookAndFeel()

  protected void loadMetalTheme(Archive archive) {
    String themePath = archive.getString("METAL_THEME", "default");
    // Any value other than default is passed to MutableMetalTheme and made the current Metal
    // theme.
    if(!themePath.equals("default")) {
      MetalLookAndFeel.setCurrentTheme(new MutableMetalTheme(themePath));
    }
  }//loadMetalTheme()

}//class TopMost
