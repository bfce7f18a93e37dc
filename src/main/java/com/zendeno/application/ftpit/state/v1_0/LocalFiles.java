/*
 * Leaf state whose entry enables Delete, Rename, Mkdir, SelectAll and Put while keeping Chmod and
 * GotoDirectory off. Exit only writes trace output.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class LocalFiles extends AppLeafState {
  private final static Class CLASS = LocalFiles.class;

  public LocalFiles(State container) {
    super("LocalFiles", container);
  }

  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();

    _setEventAvailable(app, "Delete", true);
    _setEventAvailable(app, "Rename", true);
    _setEventAvailable(app, "Chmod", false);
    _setEventAvailable(app, "Mkdir", true);

    _setEventAvailable(app, "SelectAll", true);

    _setEventAvailable(app, "Put", true);
    // GotoDirectory is off regardless of how many entries are selected.
    _setEventAvailable(app, "GotoDirectory", false);

    Debug.out(CLASS).end();
  }

  protected void _exit(FTPit app) {
    Debug.out(CLASS).println(".exit()").begin();
    Debug.out(CLASS).end();
  }
}
