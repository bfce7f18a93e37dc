/*
 * A leaf state whose entry sets which file-pane commands are available: Delete, Rename, Mkdir and
 * SelectAll on, Chmod off, and GotoDirectory on only when exactly one local entry is selected.
 * Exit only logs.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

class UncLocalDirectories extends AppLeafState {
	private static final Class CLASS = UncLocalDirectories.class;

	public UncLocalDirectories(State parent) {
		super("UncLocalDirectories", parent);
	}

	protected void _enter(FTPit pit) {
			Debug.out(CLASS).println(".enter()").begin();

			_setEventAvailable(pit, "Delete", true);
			_setEventAvailable(pit, "Rename", true);
			_setEventAvailable(pit, "Chmod", false);
			_setEventAvailable(pit, "Mkdir", true);
			_setEventAvailable(pit, "SelectAll", true);
			// The choice is made once at entry; a later change of selection does not update it
			// here, so zero or several selections leave GotoDirectory off.
			if(pit.getView().getLocalHostPane().getSelectedFileInfos().size() == 1){
				_setEventAvailable(pit, "GotoDirectory", true);
			}
			else {
				_setEventAvailable(pit, "GotoDirectory", false);
			}	
			
			Debug.out(CLASS).end();
	}
	
	protected void _exit(FTPit pit) {
		Debug.out(CLASS).println(".exit()").begin();
		Debug.out(CLASS).end();
	}
  
  }
