/*
 * Leaf state named "CmdRunning", entered while a command runs. On entry it disables the file
 * operations, transfers, transfer mode, sorting, dot-file display and file-name encoding events.
 * It enables Abort and LOCAL_Reload and disables REMOTE_Reload. Exit only writes debug output. The
 * LOCAL_Location command checks for this name and makes no transition while this state is current.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class CmdRunning
    extends AppLeafState
{

    private static final Class CLASS = CmdRunning.class;

    public CmdRunning(State superState) {
	super("CmdRunning", superState);
    }


    protected void _enter(FTPit ctr) {
	// begin() and end() bracket the debug output of the availability changes.
	Debug.out(CLASS).println(".enter()").begin();

	_setEventAvailable(ctr, "Delete",   false);
	_setEventAvailable(ctr, "Rename",   false);
	_setEventAvailable(ctr, "Chmod",    false);
	_setEventAvailable(ctr, "Mkdir",    false);
	_setEventAvailable(ctr, "SelectAll",false);
	_setEventAvailable(ctr, "Get",      false);
	_setEventAvailable(ctr, "Put",      false);
	_setEventAvailable(ctr, "TransMode",    false);
	_setEventAvailable(ctr, "Abort"  ,  true);
	_setEventAvailable(ctr, "LOCAL_Reload",	true);
	_setEventAvailable(ctr, "REMOTE_Reload",false);
	_setEventAvailable(ctr, "ShowDotFiles", false);
	_setEventAvailable(ctr, "Sort",		false);
	_setEventAvailable(ctr, "FileNameCode", false);

	Debug.out(CLASS).end();
    }

    protected void _exit(FTPit ctr) {
	Debug.out(CLASS).println(".exit()").begin();

	Debug.out(CLASS).end();
    }


}
