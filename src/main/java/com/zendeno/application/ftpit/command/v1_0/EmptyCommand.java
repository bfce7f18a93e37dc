/*
 * A Command whose execute does nothing; SINGLETON is one shared instance usable wherever a Command
 * with no action is wanted.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.Command;
import com.zendeno.utility.ctrstate.v1_0.State;

/**
 *	Null Command.
 */
public class EmptyCommand extends AbstractAppCommand 
{

	public void execute(FTPit ctr, State state, AppEvent event) 
	{
	}

	public static final Command SINGLETON = new EmptyCommand();

}//EOF
