/*
 * Leaf-state counterpart of AppCompositeState, giving named states the same typed _enter and _exit
 * hooks and the same view helpers. The helpers open dialogs over the application frame, toggle
 * event availability, and show status or progress through ctr.getView().
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.CommandNames;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.EventNames;
import com.zendeno.utility.ctrstate.v1_0.Controller;
import com.zendeno.utility.ctrstate.v1_0.LeafState;
import com.zendeno.utility.ctrstate.v1_0.State;

import javax.swing.JOptionPane;

class AppLeafState
    extends LeafState	implements EventNames, StateNames, CommandNames
{

    public AppLeafState(String name, State superState) {
	super(name, superState);
    }


    /**
     * The cast requires an FTPit controller; entering with any other Controller throws
     * ClassCastException.
     */
    public void enter(Controller ctr) {
	_enter((FTPit)ctr);
    }
    public void exit(Controller ctr) {
	_exit((FTPit)ctr);
    }

    protected void _enter(FTPit ctr) {}
    protected void _exit(FTPit ctr) {}


//--------------- Implementing Methods
// Those methods are provided for convenience

    protected void _setEventAvailable(
		FTPit ctr,
		String name,
		boolean status) {
	ctr.getView().setEventAvailable(name, status);
    }

    protected void _showMessageDialog(FTPit ctr, String msg) {
	JOptionPane.showMessageDialog(ctr.getView().getApplicationFrame(), msg);
    }

    protected String _showInputDialog(FTPit ctr, String msg) {
	return JOptionPane.showInputDialog(ctr.getView().getApplicationFrame(), msg);
    }

    /**
     * Only a YES answer returns true; NO and a closed dialog both return false.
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
     * An interrupt cuts the pause short and is caught, leaving the interrupt flag cleared.
     */
    protected void _wait(long time) {
	try { Thread.sleep(time); } catch (InterruptedException e) {}
    }




}
