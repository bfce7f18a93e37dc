package com.zendeno.utility.options.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.io.File;

/**
 *
 * Handles the following debug options.
 *
 *  * File and address parameters are passed as names and numbers.
 *
 * -debug
 * -debug [boolean]
 * -log
 * -log [boolean]
 * -log [file]
 * -passive [port]
 * -active  [host] [port]
 * -help
 *
 */
public class DebugOptionHandler implements OptionHandler {

    /**
     * Set by error(); end() reads it only after all options are parsed, so every error is printed
     * before help is shown.
     */
    protected boolean hasError = false;

    /**
     * Sets an active report to the specified destination.
     *
     *
     * @param   host        the host to report to
     * @param   port        the port to report to
     */
    public void _active(String host, int port) {
        // Each option that turns an output on also calls setEnabled(true). Only _debug(false) ever
        // calls it with false.
        Debug.setEnabled(true);
        Debug.setActiveReportAddress(host, port);
        Debug.setActiveReportEnabled(true);
    }

    /**
     * Sets the debug mode on.
     */
    public void _debug() {
        _debug(true);
    }

    /**
     * Sets the debug mode.
     *
     * @param   isEnabled       the flag which holds whether debug output is enabled
     */
    public void _debug(boolean isEnabled) {
        // _debug(false) passes false to setEnabled as well, unlike _log(false).
        Debug.setEnabled(isEnabled);
        Debug.setStdOutEnabled(isEnabled);
    }

    /**
     * Shows operation information.
     */
    public void _help() {
        System.out.println("-debug                ");
        System.out.println("-debug [boolean]      ");
        System.out.println("-log                  ");
        System.out.println("-log [boolean]        ");
        System.out.println("-log [file]           ");
        System.out.println("-passive [port]       ");
        System.out.println("-active [host] [port] ");
        System.out.println("-help                 ");
    }

    /**
     * Sets the log mode on.
     */
    public void _log() {
        _log(true);
    }

    /**
     * Sets a log to the specified filename.
     *
     *
     * @param   filename        the name of the log file
     */
    public void _log(String filename) {
        Debug.setEnabled(true);
        Debug.setLogFile(new File(filename));
        Debug.setLogFileEnabled(true);
    }

    /**
     * Sets the log mode.
     *
     * @param   isEnabled       the flag which holds whether log save is enabled
     */
    public void _log(boolean isEnabled) {
        // Disabling only turns off the log file and leaves the overall Debug switch as it is.
        if (isEnabled) {
            Debug.setEnabled(true);
        }
        Debug.setLogFileEnabled(isEnabled);
    }

    /**
     * Sets a passive report to the specified port.
     *
     *
     * @param   port      the port for passive reports
     */
    public void _passive(int port) {
        Debug.setEnabled(true);
        Debug.setPassiveReportAddress(port);
        Debug.setPassiveReportEnabled(true);
    }

    /**
     * Execute begin.
     */
    public void begin(Options option) {

        return;

    }

    /**
     * Execute end. Shows the help and exits if an error occurred.
     */
    public void end(Options option, int index) {

        if (hasError) {
            _help();
            // Ends the process before control returns to the caller of parse(). Options that
            // parsed before or after the error have already been applied.
            System.exit(1);
        }

    }

    /**
     * Shows the error and remembers that one occurred.
     */
    public void error(String message) {
        hasError = true;
        System.err.println(message);
    }

}
