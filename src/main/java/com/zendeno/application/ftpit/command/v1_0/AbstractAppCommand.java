/*
 * Bridges the generic controller callback to a typed one and gives commands shared helpers for
 * talking to the user. The inherited execute casts its Controller and Event to FTPit and AppEvent
 * and passes them to the abstract execute that subclasses implement. The static helpers all go
 * through ctr.getView(), and each dialog uses the application frame as its parent.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.state.v1_0.StateNames;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.EventNames;
import com.zendeno.utility.ctrstate.v1_0.Controller;
import com.zendeno.utility.ctrstate.v1_0.Event;
import com.zendeno.utility.ctrstate.v1_0.State;

import javax.swing.JOptionPane;

/**
 *	A gateway to the FTPit's API used by the Command objects.
 */
public abstract class AbstractAppCommand implements AppCommand, StateNames, 
																										EventNames 
{

	/**
	 * The caller must pass an FTPit and an AppEvent, or the casts throw ClassCastException.
	 */
	public void execute(Controller ctr, State state, Event event) 
	{
		this.execute((FTPit)ctr, state, (AppEvent)event);
	}

	public abstract void execute(FTPit ctr, State state, AppEvent event);


	// Command Utility //
	protected static void _setEventAvailable(FTPit ctr, String event,
																					 boolean value)
	{
		ctr.getView().setEventAvailable(event, value);
	}

	protected static void _showMessageDialog(FTPit ctr, String msg) 
	{
		JOptionPane.showMessageDialog(ctr.getView().getApplicationFrame(), msg);
	}

	protected static String _showInputDialog(FTPit ctr, String msg) 
	{
		return JOptionPane.showInputDialog(ctr.getView().getApplicationFrame(), 
																			 msg);
	}

	protected static String _showInputDialog(FTPit ctr, String msg, String t,
																					 String s) 
	{
		// With null selection values, JOptionPane shows a text field holding s as its starting
		// text. The result is null when the user cancels.
		return (String)JOptionPane.showInputDialog(ctr.getView()
																							    .getApplicationFrame(), 
																							 msg, t, 
																							 JOptionPane
																							 .QUESTION_MESSAGE, 
																							 null, null, s);
	}

	protected static boolean _showConfirmDialog(FTPit ctr, String msg, String t) 
	{
		int r = JOptionPane.showConfirmDialog(ctr.getView().getApplicationFrame(), 
																					msg, t, JOptionPane.YES_NO_OPTION);
		// Closing the dialog with no choice gives CLOSED_OPTION, so it reads as false, the same as
		// No.
		return r == JOptionPane.YES_OPTION;
	}

	protected static void _showStatus(FTPit ctr, String msg) 
	{
		ctr.getView().showStatus(msg);
	}

	protected static void _showProgress(FTPit ctr, int percentage) 
	{
		ctr.getView().showProgress(percentage);
	}

	protected static void _wait(long mill) 
	{
		try 
		{
			// An interrupt ends the sleep early and is ignored.
			Thread.sleep(mill);
		}
		catch(InterruptedException e) 
		{
		}
	}

}//AbstractAppCommand
