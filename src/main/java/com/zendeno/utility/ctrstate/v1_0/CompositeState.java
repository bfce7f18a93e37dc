/*
 * Holds named child states and tracks one current child by name. An event's name is first matched,
 * through the Structure's bindings for the current child's name, to a command in the command
 * dictionary. The event is passed down to the current child only when no command is found.
 * Children are kept under the name they report when added, and the current name need not have a
 * child yet; getCurrent then yields null and the event goes nowhere. Enter and exit do nothing
 * here.
 */
package com.zendeno.utility.ctrstate.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;

public class CompositeState implements State {

    private static final Class CLASS = CompositeState.class;

    protected Structure         structure;
    protected StateDictionary   stateDic;
    protected CommandDictionary commandDic;
    protected String            current;
    protected State             parent;

    public CompositeState(Structure structure)
    {
        this.structure  = structure;
        this.stateDic   = new StateDictionary();
        this.commandDic = null;
        this.current    = null;
        this.parent     = null;
        // The structure's initial name must be non-null, because setCurrent requires it.
        setCurrent(structure.getInitial());
    }

    /**
     * commandDic must be set before any event resolves to a command name.
     */
    protected Command _getCommand(String name)
    { return commandDic.get(name); }

    protected State _getState(String name)
    {
        State state = stateDic.get(name);
        if(state==null) {
            Debug.out(CLASS).println(getName()+" Unknown state name: "+name);
        }
        return state;
    }

    public void addState(State state)
    {
        Debug.out(CLASS).println(getName()+".addState("+state+")");
        stateDic.add(state);
        Debug.out(CLASS).println(getName()+" stateDic = "+stateDic);
    }

    public void enter(Controller controller)
    {
    }

    public void execute(Controller c, Event e)
    {
        Debug.out(CLASS).println(getName()+".execute( "+e.getName()+" )");
        Command command = resolveCommand(e.getName());
        Debug.out(CLASS).println(getName()+".resolveCommand(): "+command);
        // Example: the current child is "Idle" and event "go" is bound to "start" for "Idle", so
        // the "start" command runs with this composite as its state and the child never sees the
        // event.
        if(command!=null) command.execute(c, this, e);
        else
        if(getCurrent()!=null) getCurrent().execute(c, e);
    }

    public void exit(Controller controller)
    {
    }

    public State getCurrent()
    {
        Debug.out(CLASS).println(getName()+".getCurrent()");
        return _getState(current);
    }

    public String getName()
    { return structure.getName(); }

    public State getParent()
    { return parent; }

    public void removeState(String name)
    { stateDic.remove(name); }

    protected Command resolveCommand(String e)
    {
        if(getCurrent()==null)
            return null;
        else {
            String cmdName = structure.resolve(getCurrent().getName(), e);
            if(cmdName!=null)
                return _getCommand(cmdName);
            else
                return null;
        }
    }

    public void setCommandDictionary(CommandDictionary cmdDic)
    { commandDic = cmdDic; }

    public void setCurrent(String stateName)
    {
        Assertion.require(stateName!=null);
        Debug.out(CLASS).println(getName()+".setCurrent( "+stateName+" )");
        current = stateName;
    }

    public void setParent(State state)
    { parent = state; }

    public String toString()
    { return "CompositeState[ "+getName()+"->"+current+" ]"; }

}
