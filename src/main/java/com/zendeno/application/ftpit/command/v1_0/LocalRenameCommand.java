/*
 * Renames each file selected in the local host pane. For each selection, execute asks for a new
 * name, builds the source and target paths under the local host's current directory, and passes
 * them to rename. rename steps the progress bar, reports the result and reloads the local pane. If
 * the user cancels a prompt, the loop stops: files already renamed keep their new names and the
 * rest are not touched.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class LocalRenameCommand extends AbstractAppCommand {

    private static final Class CLASS = LocalRenameCommand.class;
    private static final Archive myArchive = Archive.getArchive(CLASS);

    /**
     * These keys, MESSAGE1 to MESSAGE5, are the same keys listed in the resource bundle classes
     * for this command.
     */
    protected static final String MESSAGE1
        = myArchive.getString("MESSAGE1", "Local File Name:");
    protected static final String MESSAGE2
        = myArchive.getString("MESSAGE2", "Canceled.");
    protected static final String MESSAGE3
        = myArchive.getString("MESSAGE3", "Renaming the file ..");
    protected static final String MESSAGE4
        = myArchive.getString("MESSAGE4", "Failed to rename the file.");
    protected static final String MESSAGE5
        = myArchive.getString("MESSAGE5", "Success.");

    public void execute(FTPit ftpit, State ctrstate, AppEvent evt) {
        List fiList;
        NetworkFile dir;
        NetworkFile localSourceFile;
        NetworkFile localTargetFile;
        String srcRoot, tgtRoot;
        String name, result;

        Debug.out(CLASS).println(".execute()").begin();

        _showProgress(ftpit, 0);

        // If nothing is selected, the loop body never runs and only the progress bar is reset.
        fiList = ftpit.getView().getLocalHostPane().getSelectedFileInfos();
        for (Iterator it = fiList.iterator(); it.hasNext();) {

            // Gets the name of the local source file.
            name = ((FileInfo)it.next()).getName();

            // The prompt shows the current name on a second line; a null result means the user
            // cancelled.
            result = _showInputDialog(ftpit, MESSAGE1+"\n"+name);
            if (result == null) {
                // Ending the debug block before returning keeps it paired with the begin call at
                // the top of execute.
                _showMessageDialog(ftpit, MESSAGE2); Debug.out(CLASS).end(); return;
            }

            // Gets the absolute path name of the current directory.
            dir = ftpit.getModel().getLocalHost().getCurrentDirectory();
            // For example, directory "/home/u", name "a.txt" and answer "b.txt" give
            // "/home/u/a.txt" and "/home/u/b.txt".
            srcRoot = dir.getAbsolutePath() + File.separator + name;
            tgtRoot = dir.getAbsolutePath() + File.separator + result;
            // With no parent the directory is the root, whose path already ends in a separator:
            // joining another one to a root such as "/" would give "//name".
            if (dir.getParent() == null) {
                srcRoot = dir.getAbsolutePath() + name;
                tgtRoot = dir.getAbsolutePath() + result;
            }

            localSourceFile = ftpit.getModel().getLocalHost().getFile(srcRoot);
            localTargetFile = ftpit.getModel().getLocalHost().getFile(tgtRoot);

            rename(ftpit, localSourceFile, localTargetFile);
        }

        _showProgress(ftpit, 0);

        Debug.out(CLASS).end();
    }

    /**
     * The fixed waits of 100 and 500 ms keep each progress step (0, 50, 100) on screen long enough
     * to be seen before the rename runs.
     */
    public static void rename(FTPit ftpit, NetworkFile src, NetworkFile tgt) {
        String name;

        name = tgt.getName();

        _showProgress(ftpit, 0);
        _wait(100);

        _showProgress(ftpit, 50);
        _showStatus(ftpit, MESSAGE3+" ("+name+")");
        _wait(500);

        _showProgress(ftpit, 100);

        // On failure the dialog names the target file; on success only the status line changes.
        if (src.rename(tgt) == false) {
            _showMessageDialog(ftpit, MESSAGE4+"\n"+name);

        } else {
            _showStatus(ftpit, MESSAGE5);
        }

        _wait(500);
        _showProgress(ftpit, 0);

        // The local pane is reloaded on both success and failure, so the listing shows the
        // directory as it now is.
        ReloadCommand.updateLocalPane(ftpit);
    }

    /**
     * Empty: this command needs no extra work here.
     */
    protected void util(FTPit ftpit) {}
}
