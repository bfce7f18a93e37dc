/*
 * Action run when an event resolves to its name; it receives the controller, the state and the
 * event.
 */
package com.zendeno.utility.ctrstate.v1_0;

public interface Command {

    public void
    execute(Controller c, State s, Event e);

}
