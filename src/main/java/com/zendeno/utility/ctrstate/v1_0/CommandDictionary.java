/*
 * Maps command names to commands and falls back to a parent dictionary, so lookups walk the chain
 * while adds and removes touch only this level.
 */
package com.zendeno.utility.ctrstate.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.util.HashMap;
import java.util.Map;

public class CommandDictionary {

    protected Map             map = new HashMap();
    protected CommandDictionary parent = null;

    public void add(String name, Command command)
    {
        Assertion.require(name!=null);
        map.put(name, command);
    }

    public boolean contains(String name)
    {
        Assertion.require(name!=null);
        if(map.containsKey(name)) return true;
        else
        if(parent!=null) return parent.contains(name);
        else return false;
    }

    public Command get(String name)
    {
        Assertion.require(name!=null);
        // A name bound here to a null command still falls through to the parent, even though
        // contains reports that name as present.
        Command	command = (Command) map.get(name);
        if(command==null)
            if(parent!=null) return parent.get(name);
            else return null;
        else
            return command;
    }

    public CommandDictionary getParent()
    { return parent; }

    public void remove(String name)
    {
        Assertion.require(name!=null);
        // Only the local entry is removed, so a parent command with the same name becomes visible
        // again through get.
        if(map.containsKey(name)) map.remove(name);
    }

    public void setParent(CommandDictionary parentDic)
    { parent = parentDic; }

}
