/*
 * Leaf state for a remote selection made only of directories. On entry it enables Delete, Rename,
 * Chmod, Mkdir, SelectAll and Get, and allows GotoDirectory only for a single selection; exit only
 * traces.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteDirectories

class RemoteDirectories
        extends AppLeafState {
    private static final Class CLASS = RemoteDirectories.class;

    public RemoteDirectories(final State parent) {
        super("RemoteDirectories", parent);
    }

    protected void _enter(final FTPit app) {
        Debug.out(CLASS).println(".enter()").begin();
        _setEventAvailable(app, "Delete", true);
        _setEventAvailable(app, "Rename", true);
        _setEventAvailable(app, "Chmod", true);
        _setEventAvailable(app, "Mkdir", true);
        _setEventAvailable(app, "SelectAll", true);
        _setEventAvailable(app, "Get", true);
        // only a single selected directory can be entered
        if (app.getView().getRemoteHostPane().getSelectedFileInfos().size() == 1) {
            _setEventAvailable(app, "GotoDirectory", true);
        } else {
            _setEventAvailable(app, "GotoDirectory", false);
        }
        Debug.out(CLASS).end();
    }

    protected void _exit(final FTPit app) {
        Debug.out(CLASS).println(".exit()").begin();
        Debug.out(CLASS).end();
    }
}
