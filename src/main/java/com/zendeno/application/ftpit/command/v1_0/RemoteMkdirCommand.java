/*
 * Creates a folder in the current remote directory under a name the user types. execute builds the
 * full path from the current directory and the typed name, then passes the resulting file to
 * mkdir. mkdir reports progress and status, creates the folder and reloads the remote pane.
 * makeTask wraps the same mkdir call in a Task whose execute ignores the stack it is given.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.state.v1_0.Task;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

import java.util.Stack;

public class RemoteMkdirCommand extends AbstractAppCommand {
    //--//
    private final static Class   CLASS     = RemoteMkdirCommand.class;
    /**
     * Texts are looked up here by key, and the same keys appear in the RemoteMkdirCommand_Resource
     * classes.
     */
    private final static Archive myArchive = Archive.getArchive(CLASS);
    //--//
    protected final static String MESSAGE1 = myArchive.getString("MESSAGE1", "Remote Folder Name:"            );
    protected final static String MESSAGE2 = myArchive.getString("MESSAGE2", "Canceled."                      );
    protected final static String MESSAGE3 = myArchive.getString("MESSAGE3", "Making a new folder .."         );
    protected final static String MESSAGE4 = myArchive.getString("MESSAGE4", "Failed to make a new folder.");
    protected final static String MESSAGE5 = myArchive.getString("MESSAGE5", "Success."                      );


    public RemoteMkdirCommand() {
    }


    public void execute(FTPit pit, State state, AppEvent event) {
        Debug.out(CLASS).println(".execute()").begin();
        //--//
        _showProgress(pit, 0);
        //--//
        String folderName = _showInputDialog(pit, MESSAGE1);
        // A null name is treated as a cancel. The user is told, and execute returns before the
        // new-folder step and the final progress reset.
        if (folderName == null) {
            _showMessageDialog(pit, MESSAGE2);
            return;
        }
        //--//
        NetworkFile currentDirectory = pit.getModel().getFTPHost().getCurrentDirectory();
        // For "/pub" and "new" this yields "/pub/new". At the root, the check below gives "/new"
        // instead of "//new".
        String      currentPath      = currentDirectory.getAbsolutePath() + "/" + folderName;
        if (currentDirectory.getAbsolutePath().equals("/")) {
            currentPath = "/" + folderName;
        }
        NetworkFile newDirectory  = pit.getModel().getFTPHost().getFile(currentPath);
        //--//
        mkdir(pit, newDirectory);
        //--//
        _showProgress(pit, 0);
        Debug.out(CLASS).end();
    }


    public static Task makeTask(FTPit pit, NetworkFile compoundFile) {
        class MyTask implements Task {
            //--//
            FTPit ftpit;
            NetworkFile  newDir;

            public MyTask(FTPit pit, NetworkFile newDirectory) {
                this.ftpit = pit;
                this.newDir = newDirectory;
            }

            //--//
            public void execute(Stack stack) {
                 // The stack is not used; the task only creates its folder.
                 mkdir(ftpit, newDir);
            }
        }
        return new MyTask(pit, compoundFile);
    }


    /**
     * A folder the listing already holds counts as success and returns before the pane is
     * reloaded, as in LocalMkdirCommand. Otherwise reloads the pane and tries to select the new
     * name whether or not the creation succeeded.
     */
    public static void mkdir(FTPit pit, NetworkFile newDirectory) {
        String name = newDirectory.getName();
        _showProgress(pit, 0);
        _wait(100);
        _showProgress(pit, 50);
        _showStatus(pit, MESSAGE3 + " (" + name + ")");
        _wait(100);
        if (newDirectory.isDirectory()) {
            _showProgress(pit, 100);
            _showStatus(pit, MESSAGE5);
            _wait(100);
            _showProgress(pit, 0);
            return;
        }
        // The boolean result decides between the failure dialog and the success status.
        boolean result = newDirectory.mkdir();
        _showProgress(pit, 100);
        if (result == false) {
            _showMessageDialog(pit, MESSAGE4 + "\n" + name);
        } else {
            _showStatus(pit, MESSAGE5);
        }
        _wait(100);
        _showProgress(pit, 0);
        //--//
        ReloadCommand.reloadRemotePane(pit);
        pit.getView().getRemoteHostPane().selectFileInfo(name);
    }


    protected void util(FTPit pit) {
    }
}
