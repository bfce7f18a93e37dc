/*
 * Builds the application's state machine and the one global command dictionary that maps event
 * names to commands for both the local and the remote file pane. The dictionary is built once in
 * the static initializer, and createTopState hands it to each TopMost it creates. Local commands
 * are added bare, while remote commands, Get and Put are wrapped in RunnableProxy. Location
 * commands read the typed folder from a pane and update the host model before refreshing that
 * pane. They can also fire a state transition chosen by the current state's name.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.AbstractAppCommand;
import com.zendeno.application.ftpit.command.v1_0.CommandNames;
import com.zendeno.application.ftpit.command.v1_0.EmptyCommand;
import com.zendeno.application.ftpit.command.v1_0.GetCommand;
import com.zendeno.application.ftpit.command.v1_0.LocalDeleteCommand;
import com.zendeno.application.ftpit.command.v1_0.LocalMkdirCommand;
import com.zendeno.application.ftpit.command.v1_0.LocalRenameCommand;
import com.zendeno.application.ftpit.command.v1_0.PutCommand;
import com.zendeno.application.ftpit.command.v1_0.ReloadCommand;
import com.zendeno.application.ftpit.command.v1_0.RemoteChmodCommand;
import com.zendeno.application.ftpit.command.v1_0.RemoteDeleteCommand;
import com.zendeno.application.ftpit.command.v1_0.RemoteMkdirCommand;
import com.zendeno.application.ftpit.command.v1_0.RemoteRenameCommand;
import com.zendeno.application.ftpit.command.v1_0.RunnableProxy;
import com.zendeno.application.ftpit.command.v1_0.TransitionCommand;
import com.zendeno.application.ftpit.model.v1_0.FTPFile;
import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.DefaultFileInfoSorter;
import com.zendeno.application.ftpit.view.v1_0.EventNames;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.StateMachine;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.io.File;
import java.util.List;

/**
 * This Class defines the Global Behaviors of the FTPit Application
 * and is also the type of the State Machines that FTPit has.
 */
public class AppSTM
    extends StateMachine
    implements EventNames, CommandNames
{
    /**
     * CLASS must be set before myArchive, which reads it on the next line, so these declarations
     * must keep this order.
     */
    private static final Class CLASS = AppSTM.class;
    /**
     * The keys requested here, MESSAGE1 and MESSAGE2, are the same keys defined in the
     * AppSTM_Resource bundles.
     */
    private static final Archive myArchive = Archive.getArchive(CLASS);
    protected static final String MESSAGE1 =
	myArchive.getString("MESSAGE1",
	    "The given folder does not exists.");
    protected static final String MESSAGE2 =
	myArchive.getString("MESSAGE2",
	    "Failed to move to the folder.");


    /**
     * Static and shared, so every top state created by this class sees the same command objects.
     */
    static CommandDictionary globalCmdDic;


    static { // Class Initialization
	globalCmdDic = new CommandDictionary();
	// Runs once at class load, after the static message fields above have been set.
	initGlobalCommandDictionary(globalCmdDic);
    }


    /**
     * Each call creates a new TopMost, but all of them share the single globalCmdDic.
     */
    protected State createTopState() {
	return new TopMost(globalCmdDic);
    }




    /**
     * Initializes the specified Command Dictionary for the FTPit's Global
     * Behavior. This behavior is commonly shared by the Local File and the
     * Remote File.
     * This method is called only one time when the Application starts.
     */
    static void initGlobalCommandDictionary(CommandDictionary dic)
    {
	// One EmptyCommand instance is registered under three keys.
	EmptyCommand cmd = new EmptyCommand();
	dic.add("Cut", cmd); // Currently we have no implementations for these.
        dic.add("Copy", cmd);
        dic.add("Paste", cmd);

	dic.add("LOCAL_Delete", new LocalDeleteCommand());
        dic.add("LOCAL_Rename", new LocalRenameCommand());
        dic.add("LOCAL_Mkdir", new LocalMkdirCommand());
	// Anonymous commands receive the controller, the current state and the triggering event.
	dic.add("LOCAL_SelectAll",  new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
                    ctr.getView().getLocalHostPane().selectAll();
                }
            });

        // The remote entries are wrapped in RunnableProxy, unlike the local Delete, Rename and
        // Mkdir above.
        dic.add("REMOTE_Delete",new RunnableProxy(new RemoteDeleteCommand()));
	dic.add("REMOTE_Rename",new RunnableProxy(new RemoteRenameCommand()));
        dic.add("REMOTE_Mkdir", new RunnableProxy(new RemoteMkdirCommand()));
        dic.add("Chmod",        new RunnableProxy(new RemoteChmodCommand()));
        dic.add("REMOTE_SelectAll", new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
                    ctr.getView().getRemoteHostPane().selectAll();
                }
            });

	dic.add("Get", new RunnableProxy(new GetCommand()) );
        dic.add("Put", new RunnableProxy(new PutCommand()) );

        // The same ReloadCommand class is registered twice: bare for the local pane and wrapped in
        // RunnableProxy for the remote one.
        dic.add("LOCAL_Reload",	new ReloadCommand());
	dic.add("REMOTE_Reload",	new RunnableProxy( new ReloadCommand() ));
	dic.add("ShowDotFiles",
            new AbstractAppCommand() { // Anonymous Command:Versatile
                public void execute(FTPit ctr, State s, AppEvent e) {
		    Object arg = e.getArgument();
		    // A non-Boolean argument is only logged, and the dot-file setting stays as it was.
		    if (arg instanceof Boolean) {
                        boolean b = ((Boolean)arg).booleanValue();
                        ctr.getView().showDotFiles(b);
                        Debug.out(AppSTM.CLASS).println("arg = "+b);
		    } else {
			Debug.out(AppSTM.CLASS).println("Arg Not Boolean: "+arg);
		    }
                }
            });
        dic.add("Sort",
            new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
		    // XXX:: This is some kind of a hack.
		    // We abuse Command Names Instead of Arguments

		    Object arg = e.getArgument();
		    // A non-String argument does nothing at all, not even a reload.
		    if (arg instanceof String) {

                        // option[0] is the sort key and option[1] the direction, and each event
                        // changes only one of them. An unknown name keeps both values but still
                        // reloads both panes.
                        int[] option = ctr.getView().getSortOption();
                        int sortBy = option[0];
                        int sortIn = option[1];
                        String command = (String)arg;
                        // For example, with the current option {NAME, ASCENT}, the argument
                        // "Descending" keeps sortBy as NAME and sets sortIn to DESCENT.
                        if (command.equals("ByName"))
                            sortBy = DefaultFileInfoSorter.NAME;
                        else if (command.equals("ByDate"))
                            sortBy = DefaultFileInfoSorter.DATE;
                        else if (command.equals("BySize"))
                            sortBy = DefaultFileInfoSorter.SIZE;
                        else if (command.equals("Ascending"))
                            sortIn = DefaultFileInfoSorter.ASCENT;
                        else if (command.equals("Descending"))
                            sortIn = DefaultFileInfoSorter.DESCENT;

                        Debug.out(AppSTM.CLASS).println(
                            "sortBy="+sortBy+",sortIn="+sortIn);
                        // The new option is stored before both panes are rebuilt, so the reloads
                        // use it.
                        ctr.getView().setSortOption(sortBy, sortIn);
                        ReloadCommand.updateLocalPane(ctr);
                        ReloadCommand.updateRemotePane(ctr);
		    }
                }
            });

        dic.add("LOCAL_Location", new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
		    // Progress is reset to zero before any check, and again on failure.
		    _showProgress(ctr, 0);

                    String name =
			ctr.getView().getLocalHostPane().getCurrentDirectory();
		    NetworkFile folder =
			ctr.getModel().getLocalHost().getFile(name);

		    // A path that is missing or is not a directory shows MESSAGE1 followed by the path,
		    // and the current directory stays unchanged.
		    if (!folder.exists() || !folder.isDirectory()) {
                	_showProgress(ctr, 0);
                    	_showMessageDialog(ctr, AppSTM.MESSAGE1+"\n"+name);
			return; // failure case 1
		    }

		    // The model's directory is set before the pane is reloaded, so the refresh lists the
		    // new folder.
		    ctr.getModel().getLocalHost().setCurrentDirectory(folder.getAbsolutePath());
		    ReloadCommand.updateLocalPane(ctr);
	     	    // The transition depends on the current state's name. Unconnected goes to
	     	    // UncLocalEmpty, and NotRunning goes to the pair LocalSelection and LocalEmpty.
	     	    // CmdRunning and any other name cause no transition.
	     	    if (s.getName().equals("Unconnected"))
                        new TransitionCommand("UncLocalEmpty")
                                .execute(ctr, s, e);
		    else if (s.getName().equals("NotRunning"))
                        new TransitionCommand(new String[] {"LocalSelection", "LocalEmpty"})
                                .execute(ctr, s, e);
		    else if (s.getName().equals("CmdRunning")) {
			Assertion.doNothing();
		    }
		}
	    });

	dic.add("REMOTE_Location",
	    new RunnableProxy( new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
		    _showProgress(ctr, 0);

                    String name =
			ctr.getView().getRemoteHostPane().getCurrentDirectory();
		    // An empty path returns silently, with no dialog.
		    if (name.equals("")) return; // failure case 1

		    // Remove trailing '/' if the name is not "/"
		    if (!name.equals("/") && name.endsWith("/"))
			name = name.substring(0, name.length()-1);

		    FTPFile folder =
			(FTPFile)ctr.getModel().getFTPHost().getFile(name);
		    // The folder is changed to only when reload succeeds; otherwise MESSAGE2 is shown and
		    // the current directory is kept.
		    boolean result = folder.reload();
		    if (!result) {// FAILURE CASE 2
			_showMessageDialog(ctr, AppSTM.MESSAGE2);
			return;
		    }

		    ctr.getModel().getFTPHost().setCurrentDirectory(folder.getAbsolutePath());
		    ReloadCommand.updateRemotePane(ctr);

		    // Only NotRunning triggers a transition, to RemoteSelection and RemoteEmpty; other
		    // states keep their state.
		    if (s.getName().equals("NotRunning"))
                        new TransitionCommand(new String[] {"RemoteSelection", "RemoteEmpty"})
				.execute(ctr, s, e);
		}
	    }));

        dic.add("LOCAL_GotoParent", new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
                    NetworkFile current = ctr.getModel().getLocalHost().getCurrentDirectory();
                    NetworkFile parent = current.getParent();
                    // At a root that has no parent, nothing changes and the pane is not reloaded.
                    if (parent != null) { // Success Case
                        String path = parent.getAbsolutePath();
                        ctr.getModel().getLocalHost().setCurrentDirectory(path);
                        ReloadCommand.updateLocalPane(ctr);
                    }
                }
            });
        dic.add("REMOTE_GotoParent", new AbstractAppCommand() { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
                    NetworkFile current = ctr.getModel().getFTPHost().getCurrentDirectory();
                    NetworkFile parent = current.getParent();
                    if (parent != null) { // Success Case
                        String path = parent.getAbsolutePath();
                        ctr.getModel().getFTPHost().setCurrentDirectory(path);
                        ReloadCommand.updateRemotePane(ctr);
                    }
                }
            });

	dic.add("LOCAL_GotoDirectory",
	    new AbstractAppCommand()  { // Anonymous Command
                public void execute(FTPit ctr, State s, AppEvent e) {
                    NetworkFile current =
			ctr.getModel().getLocalHost().getCurrentDirectory();

                    List files = ctr.getView().getLocalHostPane().getSelectedFileInfos();
                    // The command acts only when exactly one entry is selected; zero or several
                    // selections are ignored. The path is built with the platform File.separator,
                    // for example "/home/u" plus "docs" gives "/home/u/docs" on Unix.
                    if (files.size() == 1) {
                        FileInfo info = (FileInfo)files.get(0);
                        String sub = current.getAbsolutePath()
				     +File.separator+info.getName();
                        ctr.getModel().getLocalHost().setCurrentDirectory(sub);
                        ReloadCommand.updateLocalPane(ctr);
                    }
                }
            });
        dic.add("REMOTE_GotoDirectory",
	    new RunnableProxy(
		 new AbstractAppCommand() { // Anonymous Command
                    public void execute(FTPit ctr, State s, AppEvent e) {
                        NetworkFile current =
			    ctr.getModel().getFTPHost().getCurrentDirectory();
                        List files = ctr.getView().getRemoteHostPane().getSelectedFileInfos();
                        if (files.size() == 1) {
                            FileInfo info = (FileInfo)files.get(0);
                            // Remote paths always use "/", whatever the local platform. At the
                            // root, which has no parent, "/" alone goes before the name.
                            String sub = current.getAbsolutePath()
                                         +"/"+info.getName();
                            // For example, with "docs" selected at the root the path becomes
                            // "/docs", and from "/pub" it becomes "/pub/docs".
                            if (current.getParent() == null) {
                                sub = "/" + info.getName();
                            }
                            ctr.getModel().getFTPHost().setCurrentDirectory(sub);
                            ReloadCommand.updateRemotePane(ctr);
                        }
                    }
                }));
    }

}
