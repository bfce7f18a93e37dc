package com.zendeno.utility.oneliner.v2_0;

import java.awt.event.MouseEvent;

/**
 * Each method tests one bit of getModifiers, so more than one can be true for the same event.
 */
public class MouseEvents{
    
    // 16, 8, 4 はそれぞれ InputEvent.BUTTON1_MASK, BUTTON2_MASK, BUTTON3_MASK の値
    
    public static boolean isButton1( final MouseEvent event ){
        return ( event.getModifiers() & 16 ) == 16;
    }
    
    public static boolean isButton2( final MouseEvent event ){
        return ( event.getModifiers() & 8 ) == 8;
    }
    
    public static boolean isButton3( final MouseEvent event ){
        return ( event.getModifiers() & 4 ) == 4;
    }
}
