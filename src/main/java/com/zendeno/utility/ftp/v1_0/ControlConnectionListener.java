package com.zendeno.utility.ftp.v1_0;

/**
 * Told once, with the causing exception, when BusyReader stops on a failed read.
 */
public interface ControlConnectionListener {

    public void connectionClosed(Exception e);

} // end interface definition
