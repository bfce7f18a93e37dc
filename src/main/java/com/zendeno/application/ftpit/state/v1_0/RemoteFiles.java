/*
 * Leaf state for a remote selection of files only. Its entry settings match RemoteFileDirs: every
 * remote action except GotoDirectory is enabled, Get included. Exit only traces, because the next
 * leaf's entry overwrites all seven events this one set.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteFiles

class RemoteFiles
        extends AppLeafState {
    private static final Class CLASS = RemoteFiles.class;

    public RemoteFiles(final State parent) {
        super("RemoteFiles", parent);
    }

    protected void _enter(final FTPit app) {
        Debug.out(CLASS).println(".enter()").begin();
        _setEventAvailable(app, "Delete", true);
        _setEventAvailable(app, "Rename", true);
        _setEventAvailable(app, "Chmod", true);
        _setEventAvailable(app, "Mkdir", true);
        _setEventAvailable(app, "SelectAll", true);
        _setEventAvailable(app, "Get", true);
        _setEventAvailable(app, "GotoDirectory", false);
        Debug.out(CLASS).end();
    }

    protected void _exit(final FTPit app) {
        Debug.out(CLASS).println(".exit()").begin();
        Debug.out(CLASS).end();
    }
}
