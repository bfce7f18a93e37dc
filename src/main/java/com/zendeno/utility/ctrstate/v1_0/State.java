/*
 * Contract shared by composite and leaf states: lifecycle hooks, event execution, and access to
 * name, parent and current child.
 */
package com.zendeno.utility.ctrstate.v1_0;

public interface State {

    public void
    enter(Controller c);

    public void
    execute(Controller c, Event e);

    public void
    exit(Controller c);

    public State
    getCurrent();

    public String
    getName();

    public State
    getParent();

    public void
    setCurrent(String stateName);

    public String
    toString();

}
