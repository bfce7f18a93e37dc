/*
 * Event whose name is the key used to resolve bindings to commands.
 */
package com.zendeno.utility.ctrstate.v1_0;

public interface Event {

	public String
	getName();

}
