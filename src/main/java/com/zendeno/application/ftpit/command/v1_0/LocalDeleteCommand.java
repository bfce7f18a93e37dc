/*
 * Deletes the files and folders selected in the local pane, asking about each one first. Each
 * selected name is joined to the current local directory's path and wrapped in a DeleteTask on a
 * stack. execute pops the tasks one by one, shows a Yes / Cancel / Delete All dialog and runs the
 * tasks the user accepts. A non-empty folder task pushes itself again, marked expanded, under one
 * task per entry, so the entries are popped, asked about and deleted before the folder. Each
 * removal goes through delete, which drives the progress bar and status line, and the local pane
 * is reloaded once the stack is empty.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.state.v1_0.Task;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class LocalDeleteCommand extends AbstractAppCommand{

	private static final Class CLASS = LocalDeleteCommand.class;

	private static final Archive myArchive = Archive.getArchive(CLASS);

	/**
	 * Each second argument repeats the English bundle's text for the same key. MESSAGE6 to
	 * MESSAGE8 become the dialog buttons in that order.
	 */
	protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", "Really delete?");
	protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", "Confirm");
	protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", "Deleting the file ..");
	protected static final String MESSAGE4 = myArchive.getString("MESSAGE4", "Success.");
	protected static final String MESSAGE5 = myArchive.getString("MESSAGE5", "Failed to delete the file.");
	protected static final String MESSAGE6 = myArchive.getString("MESSAGE6", "Yes");
	protected static final String MESSAGE7 = myArchive.getString("MESSAGE7", "Cancel");
	protected static final String MESSAGE8 = myArchive.getString("MESSAGE8", "Delete All");


    public void execute(FTPit ftpit, State state, AppEvent event) {
		Debug.out(CLASS).println(".execute()").begin();
		// answer starts at 0, which equals JOptionPane.YES_OPTION.
		int answer = 0;
		boolean selected = true;

		_showProgress(ftpit,0);

		// A stack is last in, first out, so selections a, b, c are pushed in that order and asked
		// about as c, b, a.
		Stack stack = new Stack();
		// while true, every deletion is confirmed by a dialog
		boolean clean = true;
		NetworkFile currentLocalDirectory = ftpit.getModel().getLocalHost().getCurrentDirectory();
		String currentLocalPath = currentLocalDirectory.getAbsolutePath() + File.separator;

		// At the root the prefix is the root's own path, so "/" plus "a.txt" gives "/a.txt", not
		// "//a.txt".
		if(currentLocalDirectory.getParent() == null){
			currentLocalPath = currentLocalDirectory.getAbsolutePath();
		}
		List list = ftpit.getView().getLocalHostPane().getSelectedFileInfos();
		Iterator i = list.iterator();
		while(i.hasNext()){
			FileInfo file = (FileInfo)i.next();
			String localFileName = file.getName();
			NetworkFile localFile = ftpit.getModel().getLocalHost().getFile(currentLocalPath + localFileName);
			stack.push(makeTask(ftpit, localFile));
		}

		// Tasks that dt.execute pushes for a folder's entries are popped in this same loop, before
		// anything pushed earlier.
		while( !stack.empty() ){
			DeleteTask dt = (DeleteTask)stack.pop();
			String localFileName = dt.localFile.getName();
			// Once "Delete All" was picked, answer stays 2 and no later task, folder contents
			// included, is asked about.
			if(clean){
				JFrame frame = ftpit.getView().getApplicationFrame();
				String message = MESSAGE1 + "\n" + localFileName;
				String title = MESSAGE2;
				int optionType = JOptionPane.YES_NO_OPTION;
				int messageType = JOptionPane.QUESTION_MESSAGE;
				Icon icon = null;
				Object[] options = {
						MESSAGE6,
						MESSAGE7,
						MESSAGE8,
				};
				Object initialValue = options[0];
				selected = true;
				// With a custom options array, the dialog returns the index of the chosen button:
				// 0 Yes, 1 Cancel, 2 Delete All, or CLOSED_OPTION when the window is closed.
				answer = JOptionPane.showOptionDialog(
						frame,
						message,
						title,
						optionType,
						messageType,
						icon,
						options,
						initialValue
						);
			}
			// Cancel's index 1 is equal to NO_OPTION. Delete All's index 2 has no named constant,
			// so it is matched as a bare 2.
			switch(answer){
			case JOptionPane.CLOSED_OPTION:
			case JOptionPane.NO_OPTION:
				selected = false;
				break;
			case JOptionPane.YES_OPTION:
				selected = true;
				break;
			case 2:
				selected = true;
				clean = false;
			}
			// A declined folder is never expanded, so nothing inside it is pushed or touched.
			if(selected){
				dt.execute(stack);
			}
		}
		// Reloads the pane once, after every task, so it shows what is left on disk.
		ReloadCommand.updateLocalPane(ftpit);
		_showProgress(ftpit,0);
		Debug.out(CLASS).end();
    }

	protected void util(FTPit ftpit) {
	}

	/**
	 * Used both for the top-level selections and for each entry of an expanded folder.
	 */
	public static Task makeTask(final FTPit ftpit, final NetworkFile localFile) {
		return new DeleteTask(ftpit, localFile);
	}

	protected static class DeleteTask implements Task{
		FTPit ftpit;
		NetworkFile localFile;
		// set on the folder's second task, run after its contents
		boolean expanded;
		public DeleteTask(FTPit ftpit, NetworkFile localFile){
			this.ftpit = ftpit;
			this.localFile = localFile;
		}
		/**
		 * Files and empty folders are deleted at once. A non-empty folder seen for the first time
		 * only pushes new tasks and deletes nothing on this pass.
		 */
		public void execute(Stack stack){
			if(localFile.isDirectory()) {
					if(localFile.listFiles().size() == 0 || expanded){
						delete(ftpit, localFile);
					} else {
						pushStack(stack, ftpit, localFile);
					}
			} else {
					delete(ftpit, localFile);
			}
		}
	}


	/**
	 * Example: for folder d holding x and y, the stack gets d (expanded), then x, then y. Pops
	 * then run y, x and finally d.
	 */
	protected static void pushStack(Stack stack, FTPit ftpit, NetworkFile localFile){

		// the folder is pushed first so that it is retried after its contents, then deleted as it
		// is: a file left in it fails the delete once instead of expanding the folder again
		DeleteTask folder = new DeleteTask(ftpit, localFile);
		folder.expanded = true;
		stack.push(folder);
		List list = localFile.listFiles();
		Iterator i = list.iterator();
		while(i.hasNext()){
			NetworkFile localDirectory = (NetworkFile)i.next();
			// Each entry gets its own task, so each one is asked about separately unless Delete
			// All is in effect.
			stack.push(makeTask(ftpit, localDirectory));
		}
	}

	/**
	 * Moves the progress bar from 0 to 50 and then to 100, with 100 ms pauses, so each file's
	 * status stays visible. A failure shows a dialog but does not stop the caller's loop.
	 */
	public static void delete(FTPit ftpit, NetworkFile localFile) {
		String localFileName = localFile.getName();
		_showProgress(ftpit,0);
		_wait(100);
		_showProgress(ftpit,50);
		_showStatus(ftpit,MESSAGE3+" ("+localFileName+")");
		_wait(100);

		boolean result;
		// A file that is already gone counts as a success: the status shows the success text and
		// no dialog appears.
		if(!localFile.exists()) {
			_showStatus(ftpit, MESSAGE4);
			_showProgress(ftpit,0);
			return;
		}
		result = localFile.delete();

		_showProgress(ftpit,100);
		if(!result){
			_showMessageDialog(ftpit, MESSAGE5 + "\n" + localFileName);
		} else {
			_showStatus(ftpit,MESSAGE4);
		}
		_wait(100);
		_showProgress(ftpit,0);
	}

}
