/*
 * Connects the model to an FTP host and moves the controller to the "Connected" or "Unconnected"
 * state to match the result. execute exits the current state, takes the profile from the event or
 * from a dialog, and after the attempt enters the new state, then refreshes the encoding menus and
 * both panes. connect reports progress at 0, 50 and 100 around model.openFTPHost. On an
 * IOException it closes the host and reports the failure.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.FTPProfileDialogAPI;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

import java.io.IOException;

/**
 *	Command to handle the Connect event.
 */
public class ConnectCommand extends AbstractAppCommand 
{ 

   // Class Name
   private static final Class CLASS = ConnectCommand.class;

	private static final Archive myArchive = Archive.getArchive(CLASS);
	protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", 
																															 "Connecting " 
																															 + "to the server ..");
	protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", 
																															 "Connected.");
	protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", 
																															 "Failed to " 
																															 + "connect to the " 
																															 + "server.");
	protected static final String MESSAGE4 = myArchive.getString("MESSAGE4", 
																															 "Please check " 
																															 + "the profile or");
	protected static final String MESSAGE5 = myArchive.getString("MESSAGE5", 
																															 "try again later.");

	public void execute(FTPit ctr, State state, AppEvent event) 
	{
		Debug.out(CLASS).println(".execute()").begin();

		_showProgress(ctr, 0);
		// The state is exited before the profile is known, so a cancelled dialog returns below
		// without entering any state.
		state.getCurrent().exit(ctr);
		// -open and -get hand in the profile, or, for a name no profile has, that name alone.
		Object arg = event.getArgument();
		// Example: the argument "myhost" gives p == null with no dialog, and the failure message
		// then names "myhost". A null argument, or one of another type, opens the profile dialog.
		FTPProfile p = (arg instanceof FTPProfile) ? (FTPProfile)arg 
																							 : (arg instanceof String) ? null : _askFTPProfile(ctr);
		if(p == null && !(arg instanceof String)) 
		{
			Debug.out(CLASS).println("Canceled.");
			return;
		}

		boolean success = (p != null) ? connect(ctr, p) : _showFailure(ctr, (String)arg);
		if(success) 
		{
			state.setCurrent("Connected");
			state.getCurrent().enter(ctr);
		} 
		else 
		{
			state.setCurrent("Unconnected");
			state.getCurrent().enter(ctr);
		}

		ctr.getView().updateEncodingMenus();
		// Both panes are refreshed whichever state was entered.
		ReloadCommand.updateLocalPane(ctr);
		ReloadCommand.updateRemotePane(ctr);

		if(success) 
		{
			// force is false here, so CheckCommand.check keeps to its once-a-day limit.
			CheckCommand.check(ctr, false);
		}

		_showProgress(ctr, 0);

		Debug.out(CLASS).end();
	}

	public static boolean connect(FTPit ctr, FTPProfile p) 
	{
		_showProgress(ctr, 0);
		_wait(100);
		try 
		{
			boolean flag = true;

			// The remote pane is enabled before connecting, and disabled again on failure.
			ctr.getView().getRemoteHostPane().setEnabled(true);

			_showStatus(ctr, MESSAGE1);
			_showProgress(ctr, 50);
			_connect(ctr, p);
			_showStatus(ctr, MESSAGE2);
			_showProgress(ctr, 100);
			// The view's transfer mode is taken from the model once the host is open.
			ctr.getView().setTransferMode(ctr.getModel().getTransferMode());

			if(flag) 
			{
				_showMessageDialog(ctr, ctr.getModel().getWelcome());
			}
		} 
		catch(IOException e) 
		{
			ctr.getModel().closeFTPHost();
			ctr.getView().getRemoteHostPane().setEnabled(false);

			// Returns false, which execute turns into the "Unconnected" state.
			return _showFailure(ctr, p.getHostName());
		}

		_showProgress(ctr, 0);

		return true;
	}

	/**
	 * Names the host, or the profile, that could not be connected to; returns false.
	 */
	protected static boolean _showFailure(FTPit ctr, String name) 
	{
		// The dialog reads: MESSAGE3, the name indented by two spaces, a blank line, then MESSAGE4
		// and MESSAGE5 on separate lines.
		_showMessageDialog(ctr, MESSAGE3 + "\n" + "  " + name + 
																		"\n" + "\n" + MESSAGE4 + "\n" + 
																		MESSAGE5);
		return false;
	}

	protected static FTPProfile _askFTPProfile(FTPit ctr) 
	{
		FTPProfileDialogAPI d = ctr.getView().showFTPProfileDialog();
		d.show();
		// A null result is what execute treats as a cancelled dialog.
		FTPProfile p = d.getSelectedProfile();
		Debug.out(CLASS).println("_askFTPProfile() => " + p);
		return p;
	}

	protected static void _connect(FTPit ctr, FTPProfile p) 
				throws IOException
	{
		Debug.out(CLASS).println("_connect( " + p + " )");

		ctr.getModel().openFTPHost(p);
	}

}//EOF
