/*
 * Creates a folder in the current local directory, named in an input dialog. execute builds the
 * full path and passes it to mkdir. makeTask wraps the same mkdir call in a Task so that
 * stack-driven callers can run it. mkdir reports progress and status, and treats an existing
 * folder as a success and an existing plain file as a failure. After an actual creation attempt it
 * reloads the local pane and selects the new name.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.state.v1_0.Task;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

import java.io.File;
import java.util.Stack;

public class LocalMkdirCommand extends AbstractAppCommand{

	private static final Class CLASS = LocalMkdirCommand.class;

	private static final Archive myArchive = Archive.getArchive(CLASS);

	protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", "Local Folder Name:");
	protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", "Canceled.");
	protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", "Making a new folder ..");
	protected static final String MESSAGE4 = myArchive.getString("MESSAGE4", "Success.");
	protected static final String MESSAGE5 = myArchive.getString("MESSAGE5", "Failed to make a new folder.");
	protected static final String MESSAGE6 = myArchive.getString("MESSAGE6", "The file already exists.");

    public void execute(FTPit ftpit, State state, AppEvent event) {
		Debug.out(CLASS).println(".execute()").begin();
		_showProgress(ftpit,0);

		String newDirName = _showInputDialog(ftpit,MESSAGE1);
		// A null result means the dialog was canceled. Any other string goes on to build the path.
		if(newDirName == null) {
			_showMessageDialog(ftpit,MESSAGE2);
			return;
		}
		NetworkFile currentLocalDirectory = ftpit.getModel().getLocalHost().getCurrentDirectory();
		// Example: the name new in /home/u gives /home/u/new.
		String currentLocalPath = currentLocalDirectory.getAbsolutePath() + File.separator + newDirName;
		// At the root the path is the root's own path plus the name, avoiding a doubled separator.
		if(currentLocalDirectory.getParent() == null){
			currentLocalPath = currentLocalDirectory.getAbsolutePath() + newDirName;
		}
		NetworkFile newDir = ftpit.getModel().getLocalHost().getFile(currentLocalPath);
		mkdir(ftpit, newDir);

		_showProgress(ftpit,0);
		Debug.out(CLASS).end();
    }

	protected void util(FTPit ftpit) {
	}

	/**
	 * init stores the arguments and returns this, so the anonymous task can be built and filled in
	 * one expression. Its execute pushes nothing onto the stack.
	 */
	public static Task makeTask(final FTPit ftpit, final NetworkFile newDir) {
		return new Task(){
			FTPit ftpit;
			NetworkFile newDir;
			public Task init(FTPit ftpit, NetworkFile newDir){
				this.ftpit = ftpit;
				this.newDir = newDir;
				return this;
			}
			public void execute(Stack stack){
				mkdir(ftpit, newDir);
			}
		}.init(ftpit, newDir);
	}

	public static void mkdir(FTPit ftpit, NetworkFile newDir) {
		String newDirName = newDir.getName();
		_showProgress(ftpit,0);
		_wait(100);
		_showProgress(ftpit,50);
		_showStatus(ftpit,MESSAGE3+" ("+newDirName+")");
		_wait(100);

		// An existing folder ends the call as a success, without calling mkdir and without
		// reloading the pane.
		if(newDir.exists()){
			if(newDir.isDirectory()){
				_showProgress(ftpit,100);
				_showStatus(ftpit,MESSAGE4);
				_wait(100);
				_showProgress(ftpit,0);
				return;
			} else {
				_showProgress(ftpit,100);
				// The error names the clash: a plain file already holds the path.
				_showMessageDialog(ftpit, MESSAGE5 + "\n" + MESSAGE6 + "\n" + newDirName);
				_showProgress(ftpit,0);
				return;
			}
		}

		boolean result;
		result = newDir.mkdir();
		_showProgress(ftpit,100);

		if(!result){
			_showMessageDialog(ftpit, MESSAGE5 + "\n" + newDirName);
		} else {
			_showStatus(ftpit,MESSAGE4);
		}
		_wait(100);
		_showProgress(ftpit,0);
		// Runs after both success and failure, then selects the entry by its name.
		ReloadCommand.updateLocalPane(ftpit);
		ftpit.getView().getLocalHostPane().selectFileInfo(newDirName);
	}

}
