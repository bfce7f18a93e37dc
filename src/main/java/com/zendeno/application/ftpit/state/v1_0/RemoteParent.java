/*
 * Leaf state for a remote selection on the parent entry. Entry disables Delete, Rename, Chmod, Get
 * and GotoDirectory and enables Mkdir and SelectAll, the same as RemoteEmpty. Moving up is left to
 * the GotoParent binding, which RemoteSelection maps without any leaf condition.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteParent

class RemoteParent
        extends AppLeafState {
    private static final Class CLASS = RemoteParent.class;

    public RemoteParent(final State parent) {
        super("RemoteParent", parent);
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
