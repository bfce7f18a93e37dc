/*
 * Leaf state whose entry leaves just Mkdir and SelectAll available and turns Delete, Rename,
 * Chmod, Put and GotoDirectory off. Its exit only traces.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class LocalEmpty extends AppLeafState {
  private final static Class CLASS = LocalEmpty.class;

  public LocalEmpty(State container) {
    super("LocalEmpty", container);
  }

  /**
   * Every sibling leaf sets these same seven flags, so values left by the previous child are
   * always overwritten.
   */
  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();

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
