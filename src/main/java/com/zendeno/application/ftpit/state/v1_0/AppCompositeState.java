/*
 * Composite-state base for the FTPit state machine. The constructor hands the structure, initial
 * substate and local and global command dictionaries to AbstractState. The framework's enter and
 * exit calls on a generic Controller become typed _enter and _exit hooks on FTPit, which
 * subclasses override. Helpers reach the view through ctr.getView() to toggle event availability,
 * open Swing dialogs owned by the application frame, and show status text or progress.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.CommandNames;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.EventNames;
import com.zendeno.utility.ctrstate.v1_0.AbstractState;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.Controller;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;

import javax.swing.JOptionPane;

class AppCompositeState
    extends AbstractState
    implements EventNames, StateNames, CommandNames
{

    public AppCompositeState(
		Structure structure,
		State initialSubstate,
		CommandDictionary localCmdDic,
		CommandDictionary globalCmdDic)
    {
	super(structure, initialSubstate, localCmdDic, globalCmdDic);
    }


    /**
     * The cast requires every controller driving this machine to be an FTPit; any other Controller
     * throws ClassCastException here.
     */
    public void enter(Controller ctr) {
	_enter((FTPit)ctr);
    }
    public void exit(Controller ctr) {
	_exit((FTPit)ctr);
    }

    protected void _enter(FTPit ctr) {}
    protected void _exit(FTPit ctr) {}


//------------- Implementing Methods Provided For Convenience

    protected void _setEventAvailable(
		FTPit ctr,
		String name,
		boolean status) {
	ctr.getView().setEventAvailable(name, status);
    }

    protected void _showMessageDialog(FTPit ctr, String msg) {
	JOptionPane.showMessageDialog(ctr.getView().getApplicationFrame(), msg);
    }

    /**
     * JOptionPane returns null when the user cancels, so callers must handle a null result.
     */
    protected String _showInputDialog(FTPit ctr, String msg) {
	return JOptionPane.showInputDialog(ctr.getView().getApplicationFrame(), msg);
    }

    /**
     * Only YES gives true; NO or closing the dialog (CLOSED_OPTION) both give false.
     */
    protected boolean _showConfirmDialog(FTPit ctr, String msg, String title) {
	int n = JOptionPane.showConfirmDialog(
		ctr.getView().getApplicationFrame(),
		msg,
		title,
		JOptionPane.YES_NO_OPTION);
	return (n == JOptionPane.YES_OPTION);
    }

    protected void _showStatus(FTPit ctr, String msg) {
        ctr.getView().showStatus(msg);
    }

    protected void _showProgress(FTPit ctr, int percentage) {
        ctr.getView().showProgress(percentage);
    }

    /**
     * An interrupt ends the sleep early and is caught here, so the thread's interrupt flag ends up
     * cleared.
     */
    protected void _wait(long time) {
	try { Thread.sleep(time); } catch (InterruptedException e) {}
    }



}
