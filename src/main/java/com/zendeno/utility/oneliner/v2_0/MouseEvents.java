/*
 * Tests which mouse buttons an event's modifier flags report.
 */
package com.zendeno.utility.oneliner.v2_0;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class MouseEvents{
    
    /**
     * Each test checks one bit, so more than one can be true for a single event.
     */
    public static boolean isButton1( final MouseEvent event ){
        return ( event.getModifiers() & InputEvent.BUTTON1_MASK ) == InputEvent.BUTTON1_MASK;
    }
    
    public static boolean isButton2( final MouseEvent event ){
        return ( event.getModifiers() & InputEvent.BUTTON2_MASK ) == InputEvent.BUTTON2_MASK;
    }
    
    public static boolean isButton3( final MouseEvent event ){
        return ( event.getModifiers() & InputEvent.BUTTON3_MASK ) == InputEvent.BUTTON3_MASK;
    }
}
