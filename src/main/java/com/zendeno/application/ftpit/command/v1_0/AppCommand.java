/*
 * Typed form of the Command callback, taking the FTPit controller and an AppEvent, that
 * AbstractAppCommand dispatches to.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.Command;
import com.zendeno.utility.ctrstate.v1_0.State;

public interface AppCommand extends Command 
{

	void execute(FTPit ctr, State curr, AppEvent event);

}//AppCommand
