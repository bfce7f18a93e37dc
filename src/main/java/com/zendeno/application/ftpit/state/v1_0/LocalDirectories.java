/*
 * Leaf state whose entry enables Delete, Rename, Mkdir, SelectAll and Put and keeps Chmod off. Its
 * exit only traces.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class LocalDirectories extends AppLeafState {
  private final static Class CLASS = LocalDirectories.class;

  public LocalDirectories(State container) {
    super("LocalDirectories", container);
  }

  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();

    _setEventAvailable(app, "Delete", true);
    _setEventAvailable(app, "Rename", true);
    _setEventAvailable(app, "Chmod", false);
    _setEventAvailable(app, "Mkdir", true);

    _setEventAvailable(app, "SelectAll", true);

    _setEventAvailable(app, "Put", true);

    // GotoDirectory needs exactly one selected entry in the local pane: one gives true, while zero
    // or two give false.
    if (app.getView().getLocalHostPane().getSelectedFileInfos().size() == 1) {
      _setEventAvailable(app, "GotoDirectory", true);
    } else {
      _setEventAvailable(app, "GotoDirectory", false);
    }

    Debug.out(CLASS).end();
  }

  protected void _exit(FTPit app) {
    Debug.out(CLASS).println(".exit()").begin();

    Debug.out(CLASS).end();
  }
}
