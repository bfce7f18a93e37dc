/*
 * Callback contract that receives each AppEvent issued by a view component.
 */
package com.zendeno.application.ftpit.view.v1_0;

public interface AppEventListener {

    //------------------------------------------------------
    // Public Method
    //------------------------------------------------------

    public void execute(AppEvent event);

} // interface
