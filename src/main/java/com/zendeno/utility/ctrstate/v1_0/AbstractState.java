/*
 * Composite state wired at construction to a parent state and to a command dictionary that falls
 * back to the parent's dictionary.
 */
package com.zendeno.utility.ctrstate.v1_0;

public class AbstractState extends CompositeState {

	public AbstractState(
		Structure structure,
		State parent,
		CommandDictionary parentCmdDic,
		CommandDictionary cmdDic)
	{
		super(structure);
		setParent(parent);
		setCommandDictionary(cmdDic);
		cmdDic.setParent(parentCmdDic);
	}
		
}
