/*
 * Carries a named application action plus an optional argument from a view component to an
 * AppEventListener. Unlike a plain EventObject, its source, name and argument can all be replaced
 * after construction.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.ctrstate.v1_0.Event;

import java.util.EventObject;

public class AppEvent
        extends EventObject
        implements Event {

//----------------------------------------------------------
// Fields
//----------------------------------------------------------

    protected String name;
    /**
     * Extra data for the event. It may be null, a string, a Boolean or a list of file entries,
     * depending on who issues it.
     */
    protected Object arg;

//----------------------------------------------------------
// Constructor
//----------------------------------------------------------

    public AppEvent(Object source, String name, Object argument) {
        super(source);
        this.name = name;
        this.arg = argument;
    }

//----------------------------------------------------------
// Public Mutators
//----------------------------------------------------------

    public void setSource(Object source) {
        // Writes EventObject's protected source field directly, since EventObject offers no
        // setter.
        this.source = source;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArgument(Object arg) {
        this.arg = arg;
    }

//----------------------------------------------------------
// Public Accessors
//----------------------------------------------------------

    public String getName() {
        return name;
    }

    public Object getArgument() {
        return arg;
    }

//----------------------------------------------------------
// Override Methods of Object
//----------------------------------------------------------

    public String toString() {
        // Example output: AppEvent[ source=<list>, name=LOCAL_FilesSelected, arg=[...] ].
        StringBuffer sb = new StringBuffer();
        sb.append("AppEvent[ ");
        sb.append("source=");
        sb.append(getSource());
        sb.append(", name=");
        sb.append(name);
        sb.append(", arg=");
        sb.append(arg);
        sb.append(" ]");
        return sb.toString();
    }

} // class
