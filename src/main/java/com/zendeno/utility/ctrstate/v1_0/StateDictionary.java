/*
 * Package-private map from name to state that CompositeState uses to hold its children.
 */
package com.zendeno.utility.ctrstate.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.HashMap;
import java.util.Map;

class StateDictionary {

	protected Map map = new HashMap();
		
	public StateDictionary()
	{}

	public void add(State state)
	{
		Assertion.require(state!=null);
		String name = state.getName();
		// The key is the state's name at add time, and adding another state with the same name
		// replaces the first one.
		map.put(name, state);
	}

	public boolean contains(String name)
	{
		Assertion.require(name!=null);
		return map.containsKey(name);
	}
		
	public State get(String name)
	{
		Assertion.require(name!=null);
		return (State) map.get(name);
	}

	public void remove(String name)
	{
		Assertion.require(name!=null);
		map.remove(name);
	}
		
	public String toString()
	{ return map.toString(); }
		
}
