/*
 * Marker type passed through state and command calls; it declares no methods.
 */
package com.zendeno.utility.ctrstate.v1_0;

public interface Controller {

}
