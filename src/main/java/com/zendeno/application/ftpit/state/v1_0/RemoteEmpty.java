/*
 * Leaf state for an empty remote selection, and the initial leaf that RemoteSelection also resets
 * to on exit. Entry sets all seven remote selection events and leaves only Mkdir and SelectAll
 * enabled, overwriting whatever a previous leaf enabled. Exit only traces, because the next leaf's
 * entry sets the same seven events.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteEmpty

class RemoteEmpty
        extends AppLeafState {
    private static final Class CLASS = RemoteEmpty.class;

    public RemoteEmpty(final State parent) {
        super("RemoteEmpty", parent);
    }

    protected void _enter(final FTPit app) {
        Debug.out(CLASS).println(".enter()").begin();
        _setEventAvailable(app, "Delete", false);
        _setEventAvailable(app, "Rename", false);
        _setEventAvailable(app, "Chmod", false);
        _setEventAvailable(app, "Mkdir", true);
        _setEventAvailable(app, "SelectAll", true);
        _setEventAvailable(app, "Get", false);
        _setEventAvailable(app, "GotoDirectory", false);
        Debug.out(CLASS).end();
    }

    protected void _exit(final FTPit app) {
        Debug.out(CLASS).println(".exit()").begin();
        Debug.out(CLASS).end();
    }
}
