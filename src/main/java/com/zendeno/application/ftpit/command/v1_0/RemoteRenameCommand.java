/*
 * Renames each entry selected in the remote pane to a name the user types, with one prompt per
 * entry. For each selection, execute builds the old and new paths in the current directory and
 * hands both files to rename. rename drives the progress bar and status line, shows a failure
 * dialog built from MESSAGE4 to MESSAGE8, and reloads the remote pane.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.Iterator;

public class RemoteRenameCommand extends AbstractAppCommand {
    //--//
    private final static Class   CLASS     = RemoteRenameCommand.class;
    private final static Archive myArchive = Archive.getArchive(CLASS);
    //--//
    protected final static String MESSAGE1 = myArchive.getString("MESSAGE1", "New Remote File Name:"           );
    protected final static String MESSAGE2 = myArchive.getString("MESSAGE2", "Canceled."                       );
    protected final static String MESSAGE3 = myArchive.getString("MESSAGE3", "Renaming the file .."            );
    protected final static String MESSAGE4 = myArchive.getString("MESSAGE4", "Failed to rename the file."      );
    protected final static String MESSAGE5 = myArchive.getString("MESSAGE5", "From "                           );
    protected final static String MESSAGE6 = myArchive.getString("MESSAGE6", ""                               );
    protected final static String MESSAGE7 = myArchive.getString("MESSAGE7", "To "                             );
    protected final static String MESSAGE8 = myArchive.getString("MESSAGE8", ""                               );
    protected final static String MESSAGE9 = myArchive.getString("MESSAGE9", "Success."                       );


    public RemoteRenameCommand() {
    }


    public void execute(FTPit pit, State state, AppEvent event) {
        Debug.out(CLASS).println(".execute()").begin();
        //--//
        _showProgress(pit, 0);
        //--//
        Iterator iterator = pit.getView().getRemoteHostPane().getSelectedFileInfos().iterator();
        while (iterator.hasNext()) {
            FileInfo fileInfo = (FileInfo)iterator.next();
            String name = fileInfo.getName();
            String folderName = _showInputDialog(pit, MESSAGE1 + "\n" + name);
            // Cancelling any prompt ends the whole command. Later selections are left as they are,
            // and the closing progress reset is not reached.
            if (folderName == null) {
                _showMessageDialog(pit, MESSAGE2);
                return;
            }
            //--//
            NetworkFile currentDirectory = pit.getModel().getFTPHost().getCurrentDirectory();
            // In "/pub", renaming "a.txt" to "b.txt" gives "/pub/a.txt" and "/pub/b.txt". At the
            // root, the check below avoids a leading "//".
            String      oldPath          = currentDirectory.getAbsolutePath() + "/" + name;
            String      newPath          = currentDirectory.getAbsolutePath() + "/" + folderName;
            if (currentDirectory.getAbsolutePath().equals("/")) {
                oldPath = "/" + name;
                newPath = "/" + folderName;
            }
            NetworkFile oldDirectory  = pit.getModel().getFTPHost().getFile(oldPath);
            NetworkFile newDirectory  = pit.getModel().getFTPHost().getFile(newPath);
            //--//
            rename(pit, oldDirectory, newDirectory);
       }
        //--//
        _showProgress(pit, 0);
        //--//
        Debug.out(CLASS).end();
    }


    public static void rename(FTPit pit, NetworkFile oldDirectory, NetworkFile newDirectory) {
        // Status and failure texts use the new file's name; the old name appears only in the
        // failure dialog.
        String name = newDirectory.getName();
        _showProgress(pit, 0);
        _wait(100);
        _showProgress(pit, 50);
        _showStatus(pit, MESSAGE3 + " (" + name + ")");
        _wait(100);
        boolean result = oldDirectory.rename(newDirectory);
        _showProgress(pit, 100);
        if (result == false) {
            // MESSAGE5 to MESSAGE8 sit around the old and new names, so a language can put its
            // words before a name, after it, or both.
            _showMessageDialog(pit, MESSAGE4 + "\n"
                                   + MESSAGE5 + oldDirectory.getName() + MESSAGE6 + "\n"
                                   + MESSAGE7 + name + MESSAGE8);
        } else {
            _showStatus(pit, MESSAGE9);
        }
        _wait(100);
        _showProgress(pit, 0);
        //--//
        ReloadCommand.reloadRemotePane(pit);
    }


    protected void util(FTPit pit) {
    }
}
