/*
 * Leaf state of the Unconnected composite, reached through LOCAL_FileDirsSelected. Entering it
 * turns on Delete, Rename, Mkdir and SelectAll and turns off Chmod and GotoDirectory. Exit only
 * writes debug trace.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class UncLocalFileDirs extends AppLeafState {
    private static final Class CLASS = UncLocalFileDirs.class;

    public UncLocalFileDirs(State parent) {
	// This name has to match the "UncLocalFileDirs" string bound to LOCAL_FileDirsSelected in
	// Unconnected.
	super("UncLocalFileDirs", parent);
    }

    protected void _enter(FTPit ftpit) {
	Debug.out(CLASS).println(".enter()").begin();

	_setEventAvailable(ftpit, "Delete", true);
	_setEventAvailable(ftpit, "Rename", true);
	_setEventAvailable(ftpit, "Chmod", false);
	_setEventAvailable(ftpit, "Mkdir", true);
	_setEventAvailable(ftpit, "SelectAll", true);
	_setEventAvailable(ftpit, "GotoDirectory", false);

	Debug.out(CLASS).end();
    }

    protected void _exit(FTPit ftpit) {
	Debug.out(CLASS).println(".exit()").begin();

	Debug.out(CLASS).end();
    }

}

// //// EOF /////////////////////////////////////////////////
