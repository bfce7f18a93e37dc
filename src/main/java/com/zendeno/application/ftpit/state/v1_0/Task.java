/*
 * Callback whose single method takes all its arguments as one Stack.
 */
package com.zendeno.application.ftpit.state.v1_0;

import java.util.Stack;

// Task

public interface Task {
    public void execute(Stack arg);

} // Task
