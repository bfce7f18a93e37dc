/*
 * Childless state whose enter, execute and exit do nothing; it has no current child, so delegation
 * from a composite ends here, and it ignores setCurrent.
 */
package com.zendeno.utility.ctrstate.v1_0;

public class LeafState implements State {

	protected String name;
	protected State  parent;

	public LeafState(String name, State parent)
	{
		this.name = name;
		this.parent = parent;
	}

	public void	enter(Controller controller)
	{
	}

	public void execute(Controller c, Event e)
	{
	}

	public void exit(Controller controller)
	{
	}

	public State getCurrent()
	{ return null; }


	public String getName()
	{ return name; }

	public State getParent()
	{ return parent; }

	public void	setCurrent(String stateName)
	{}

	public String toString()
	{ return "LeafState[ "+getName()+" ]"; }

}
