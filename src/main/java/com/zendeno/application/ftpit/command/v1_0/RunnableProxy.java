/*
 * Wraps another AppCommand. execute hands it, with the same pit, state and event, to a new Process
 * and calls start on that Process instead of running the command directly.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.State;

public class RunnableProxy extends AbstractAppCommand {
    //--//
    protected AppCommand command;

    public RunnableProxy(AppCommand appCommand) {
        super();
        command = appCommand;
    }


    public void execute(FTPit pit, State state, AppEvent event) {
        new Process(command, pit, state, event).start();
    }
}
