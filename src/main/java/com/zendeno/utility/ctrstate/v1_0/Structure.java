/*
 * Holds a state's name, the name of its initial child, and two binding tables that map events to
 * command names, either for one child state or for any child.
 */
package com.zendeno.utility.ctrstate.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.collect.v1_0.Table;

import java.util.HashMap;
import java.util.Map;

public class Structure {

    protected String name           = "";    
    protected Table  modalCmdTable	= new Table();
    protected Map    stlessCmdTable	= new HashMap();
    protected String initState      = "";
    
    public Structure()
    {}

    /**
     * Stateless binding: it applies to an event whatever child is current, unless a per-state
     * binding covers that child.
     */
    public void
    bind(String event, String cmdName)
    {
        Assertion.require(event!=null && cmdName!=null);
        stlessCmdTable.put(event, cmdName);
    }

    public void
    bind(String state, String event, String cmdName)
    {
        Assertion.require(state!=null && event!=null && cmdName!=null);
        modalCmdTable.put(state, event, cmdName);
    }

    public String
    getInitial()
    { return initState; }

    public String
    getName()
    { return name; }

    /**
     * Per-state bindings win over stateless ones: with bind("Idle","stop","halt") and
     * bind("stop","abort"), resolve("Idle","stop") gives "halt" and resolve("Busy","stop") gives
     * "abort"; null means there is no binding.
     */
    public String
    resolve(String state, String event)
    {
        Assertion.require(state!=null && event!=null);
        String cmdName = (String) modalCmdTable.get(state, event);
        if(cmdName==null)
            cmdName = (String) stlessCmdTable.get(event);
        return cmdName;
    }
		
    public void
    setInitial(String stateName)
    { initState = stateName; }

    public void
    setName(String n)
    { name = n; }

    public void
    unbind(String event)
    {
        Assertion.require(event!=null);
        // Per-state bindings for this event stay in place.
        stlessCmdTable.remove(event);
    }

    public void
    unbind(String state, String event)
    {
        Assertion.require(state!=null && event!=null);
        modalCmdTable.remove(state, event);
    }
    
}
