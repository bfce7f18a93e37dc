/*
 * Leaf state for a remote selection that mixes files and directories. Entry enables Delete,
 * Rename, Chmod, Mkdir, SelectAll and Get, but not GotoDirectory, which needs a single directory.
 * Each of the five remote leaves sets these same seven events on entry, so exit only traces.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteFileDirs

class RemoteFileDirs
        extends AppLeafState {
    private static final Class CLASS = RemoteFileDirs.class;

    public RemoteFileDirs(final State parent) {
        super("RemoteFileDirs", parent);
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
