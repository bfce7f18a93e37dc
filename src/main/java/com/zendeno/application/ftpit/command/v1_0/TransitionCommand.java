/*
 * Moves a state runner to a new nested state: it exits the runner's current child, sets the
 * current sub-state level by level along the given names, then enters the runner's new current
 * child, all logged inside one begin/end debug block.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Strings;

public class TransitionCommand extends AbstractAppCommand {
	private static final Class CLASS = TransitionCommand.class;

	protected String names[];
	protected String nameList;

	public TransitionCommand(String nameList) {
		this.names = new String[1];
		this.names[0] = nameList;
		this.nameList = nameList;
	}

    public TransitionCommand(String[] names) {
        this.names = names;
        this.nameList = Strings.concat(this.names, ",");
    }

	public void execute(FTPit pit, State runner, AppEvent event) {
		Debug.out(CLASS).println(".execute(): "+nameList).begin();

        State backup = runner.getCurrent();
		Debug.out(CLASS).println(" EXIT: runner(left)  = "+backup.getName());
		backup.exit(pit);

        State tmp = runner;
		// Each name picks the current child one level deeper: with names {a, b}, runner's current
		// becomes a, then a's current becomes b; only the top-level child is exited and entered.
		for (int i=0; i<names.length; i++) {
			Debug.out(CLASS).println("  SET: runner        = "+tmp.getName());
			tmp.setCurrent(names[i]);
			tmp = tmp.getCurrent();
		}

		backup = runner.getCurrent();
        Debug.out(CLASS).println("ENTER: runner(right) = "+backup.getName());
        backup.enter(pit);

		Debug.out(CLASS).end();
	}

}
