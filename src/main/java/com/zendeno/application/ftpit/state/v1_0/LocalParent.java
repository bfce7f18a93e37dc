/*
 * Leaf state whose entry allows only Mkdir and SelectAll, turning Delete, Rename, Chmod, Put and
 * GotoDirectory off, the same flags as LocalEmpty. Exit only traces.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class LocalParent extends AppLeafState {
  private final static Class CLASS = LocalParent.class;

  public LocalParent(State container) {
    super("LocalParent", container);
  }

  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();

    // Delete and Rename stay off here, unlike the file and directory leaves.
    _setEventAvailable(app, "Delete", false);
    _setEventAvailable(app, "Rename", false);
    _setEventAvailable(app, "Chmod", false);
    _setEventAvailable(app, "Mkdir", true);

    _setEventAvailable(app, "SelectAll", true);

    _setEventAvailable(app, "Put", false);
    _setEventAvailable(app, "GotoDirectory", false);

    Debug.out(CLASS).end();
  }

  protected void _exit(FTPit app) {
    Debug.out(CLASS).println(".exit()").begin();
    Debug.out(CLASS).end();
  }
}
