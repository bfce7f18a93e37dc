/*
 * Leaf state of the Unconnected composite, reached through LOCAL_EmptySelected. Entering it turns
 * off Delete, Rename, Chmod and GotoDirectory and keeps Mkdir and SelectAll on. Exit only writes
 * debug trace.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class UncLocalEmpty extends AppLeafState {
    private static final Class CLASS = UncLocalEmpty.class;

    public UncLocalEmpty(State parent) {
	// This name must match the string that Unconnected passes to setInitial and TransitionCommand,
	// or the state cannot be found.
	super("UncLocalEmpty", parent);
    }

    protected void _enter(FTPit ftpit) {
	Debug.out(CLASS).println(".enter()").begin();

	_setEventAvailable(ftpit, "Delete", false);
	_setEventAvailable(ftpit, "Rename", false);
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
