/*
 * Runs one AppCommand on a thread of its own. The constructor stores the command and its
 * arguments, and run passes them to execute, so the thread that calls start is free while the
 * command runs.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;

public class Process extends Thread {
    public AppCommand command;
    public FTPit ftpit;
    public com.zendeno.utility.ctrstate.v1_0.State state;
    public AppEvent evt;

    public Process(AppCommand command,
                   FTPit ftpit,
                   com.zendeno.utility.ctrstate.v1_0.State state,
                   AppEvent evt) {
        this.command = command;
        this.ftpit = ftpit;
        this.state = state;
        this.evt = evt;
        // This raises the priority two steps above normal; with the standard constants that is 5 +
        // 2 = 7.
        this.setPriority(java.lang.Thread.NORM_PRIORITY + 2);
    }

    public void run() {
        command.execute(this.ftpit, this.state, this.evt);
    }


}
