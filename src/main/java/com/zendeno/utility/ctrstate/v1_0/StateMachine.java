/*
 * Forwards start, event and quit calls to the top state's enter, execute and exit; the subclass
 * builds that state while this constructor runs.
 */
package com.zendeno.utility.ctrstate.v1_0;

public abstract class StateMachine {

	protected   State topMost;

	public StateMachine()
	{ topMost = createTopState(); }

	protected abstract State
	createTopState();	
	
	public void
	execute(Controller c, Event e) {
		topMost.execute(c, e);
	}
	
	public void
	quit(Controller c) {
		topMost.exit(c);
	}

    public void
    start(Controller c) {
        topMost.enter(c);
	}
	
}
