/*
 * Deletes the entries selected in the remote pane, asking for confirmation entry by entry. execute
 * turns each selection into a DeleteTask on one shared Stack and pops tasks until the stack is
 * empty. A task for a non-empty folder pushes the folder again, marked expanded, beneath tasks for
 * its children, so the contents are deleted before the folder itself. Each deletion goes through
 * the static delete, which drives the progress bar and status line. The remote pane is reloaded
 * once, after the stack drains.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPFile;
import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.state.v1_0.Task;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RemoteDeleteCommand extends AbstractAppCommand {
    //--//
    private final static Class   CLASS     = RemoteDeleteCommand.class;
    /**
     * Messages below are looked up through this archive by key, and the same keys appear in the
     * RemoteDeleteCommand_Resource classes.
     */
    private final static Archive myArchive = Archive.getArchive(CLASS);
    //--//
    protected final static String MESSAGE1 = myArchive.getString("MESSAGE1", "Really delete?"            );
    protected final static String MESSAGE2 = myArchive.getString("MESSAGE2", "Confirm"                  );
    protected final static String MESSAGE3 = myArchive.getString("MESSAGE3", "Deleting the file .."     );
    protected final static String MESSAGE4 = myArchive.getString("MESSAGE4", "Failed to delete the file.");
    protected final static String MESSAGE5 = myArchive.getString("MESSAGE5", "Success."                 );
    /**
     * MESSAGE6 to MESSAGE8 are the dialog's buttons in this order, so the dialog returns 0 for
     * Yes, 1 for Cancel and 2 for Delete All.
     */
    protected final static String MESSAGE6 = myArchive.getString("MESSAGE6", "Yes"                      );
    protected final static String MESSAGE7 = myArchive.getString("MESSAGE7", "Cancel"                   );
    protected final static String MESSAGE8 = myArchive.getString("MESSAGE8", "Delete All"               );


    public RemoteDeleteCommand() {
    }


    public void execute(FTPit pit, State state, AppEvent event) {
        Debug.out(CLASS).println(".execute()").begin();
        //--//
        _showProgress(pit, 0);
        //--//
        Stack       stack             = new Stack();
        // Stays true until the user picks Delete All. After that, no task in this run asks again,
        // including the tasks for folder contents.
        boolean     confirmDeleteFile = true;
        NetworkFile currentDirectory  = pit.getModel().getFTPHost().getCurrentDirectory();
        // Selected names are appended to this prefix, so "/pub" gives "/pub/". The root check
        // keeps "/" from becoming "//".
        String      currentPath       = currentDirectory.getAbsolutePath() + "/";
        if (currentDirectory.getAbsolutePath().equals("/")) {
            currentPath = "/";
        }
        Iterator    iterator          = pit.getView().getRemoteHostPane().getSelectedFileInfos().iterator();
        while (iterator.hasNext()) {
            FileInfo    fileInfo      = (FileInfo)iterator.next();
            String      name          = fileInfo.getName();
            NetworkFile file          = pit.getModel().getFTPHost().getFile(currentPath + name);
            // Tasks pop in reverse order, so the last selected entry is asked about and deleted
            // first.
            stack.push(makeTask(pit, file));
        }
        //--//
        while (stack.empty() == false) {
            // The cast holds because makeTask and pushStack only ever push DeleteTask instances.
            DeleteTask task   = (DeleteTask)stack.pop();
            NetworkFile file   = task.remoteFile;
            String      name   = file.getName();
            if (confirmDeleteFile == true) {
                String  message  = MESSAGE1 + "\n" + name;
                JFrame  parent   = pit.getView().getApplicationFrame();
                // The question is also asked for each child task and for a folder's second,
                // expanded task. Without Delete All, a folder holding two files prompts four
                // times.
                int     option   = JOptionPane.showOptionDialog(parent, message, MESSAGE2, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[] { MESSAGE6, MESSAGE7, MESSAGE8 }, MESSAGE6);
                boolean deleteFile = false;
                switch (option) {
                    case JOptionPane.YES_OPTION:
                        deleteFile = true;
                        break;
                    case 2:
                        // "Delete All": stop asking for the remaining files
                        deleteFile        = true;
                        confirmDeleteFile = false;
                        break;
                }
                // Cancel, or closing the dialog (-1), skips only this task and the loop goes on
                // with the rest of the stack. A skipped child leaves its folder non-empty.
                if (deleteFile == false) continue;
            }
            //--//
            task.execute(stack);
        }
        //--//
        ReloadCommand.reloadRemotePane(pit);
        //--//
        _showProgress(pit, 0);
        //--//
        Debug.out(CLASS).end();
    }


    /**
     * Builds a fresh, unexpanded task, so a folder reached through it is listed before it is
     * deleted.
     */
    public static Task makeTask(FTPit pit, NetworkFile compoundFile) {
        return new DeleteTask(pit, compoundFile);
    }


    // The directory goes on the stack first so it is revisited after its contents.
    static protected void pushStack(Stack stack, FTPit pit, NetworkFile remoteDirectory) {
        // Retried after its contents and then deleted as it is, so an entry left in it fails the
        // delete once instead of expanding the folder again.
        DeleteTask folder = new DeleteTask(pit, remoteDirectory);
        folder.expanded = true;
        stack.push(folder);
        //--//
        List files = remoteDirectory.listFiles();
        Iterator iterator = files.iterator();
        while (iterator.hasNext()) {
            NetworkFile file = (NetworkFile)iterator.next();
            stack.push(makeTask(pit, file));
        }
    }


    /**
     * Deletes one file or folder and reports the outcome. Progress goes 0, 50, 100 and back to 0
     * with short waits in between. A failure opens a dialog naming the file, while success only
     * sets the status line.
     */
    static public void delete(FTPit pit, NetworkFile file) {
        String name = file.getName();
        _showProgress(pit, 0);
        _wait(100);
        _showProgress(pit, 50);
        _showStatus(pit, MESSAGE3 + " (" + name + ")");
        _wait(100);
        boolean result = file.delete();
        _showProgress(pit, 100);
        if (result == false) {
            _showMessageDialog(pit, MESSAGE4 + "\n" + file.getName());
        } else {
            _showStatus(pit, MESSAGE5);
        }
        _wait(100);
        _showProgress(pit, 0);
    }


    protected void util(FTPit pit) {
    }


    //==================================================================================================================
    //
    // _/_Deleteタスク_
    //
    //==================================================================================================================
    static protected class DeleteTask implements Task {
        //--//
        FTPit ftpit;
        NetworkFile  remoteFile;
        // set on the folder's second task, run after its contents
        boolean expanded;

        public DeleteTask(FTPit pit, NetworkFile remoteFile) {
            this.ftpit          = pit;
            this.remoteFile     = remoteFile;
        }

        //--//
        public void execute(Stack stack) {
            if (remoteFile.isDirectory()) {
                ((FTPFile)remoteFile).reload();
                // A folder that is empty on its first visit is deleted at once, without pushing
                // any children.
                if (remoteFile.listFiles().size() == 0 || expanded) {
                    delete(ftpit, remoteFile);
                } else {
                    pushStack(stack, ftpit, remoteFile);
                }
            } else {
                delete(ftpit, remoteFile);
            }
        }
    }
}
