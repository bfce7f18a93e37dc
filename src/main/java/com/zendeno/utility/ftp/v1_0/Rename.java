/*
 * Renames a file on the server with RNFR followed by RNTO, as a two-step state machine. RNFR must
 * get a continue-class reply before RNTO is sent, and only a completion reply to RNTO ends in
 * success. Try-again and error replies call failure(), and every other outcome calls error(). Both
 * report the command that was running when the rename stopped.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;

class Rename extends FTPCommand {
    /**
     * These values must differ from the inherited state constants, since duplicate case labels
     * would not compile.
     */
    protected static final int RNFR_STATE = 200;
    protected static final int RNTO_STATE = 201;

    public static void issue(final FTPClient client,
                             final String src,
                             final String dst) throws IOException {
        String commandStr = null; // name of the current command, for error reports
        int machineState = RNFR_STATE;
        // Each case sets the next state and breaks out of the switch only. SUCCESS_STATE returns,
        // FAILURE_STATE calls failure(), and anything else calls error(). commandStr tells them which step failed.
        for (; ; ) {
            switch (machineState) {
                case RNFR_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // RNFR; 450, 550, 502, 350, 421, 530
                    commandStr = "RNFR";
                    // src is sent unchanged after the command word, so a name with spaces goes out
                    // as one argument.
                    final int replyCode = client.issueCommand("RNFR " + src, false, 0);
                    switch (replyCode) {
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
                            break;
                        // Completion here is an error, since the rename needs the continue step to
                        // send RNTO.
                        case COMPLETION:
                            machineState = ERROR_STATE;
                            break;
                        // Continue means the server holds the source name and waits for RNTO.
                        case CONTINUE:
                            machineState = RNTO_STATE;
                            break;
                        case TRY_AGAIN:
                            machineState = FAILURE_STATE;
                            break;
                        case ERROR:
                            machineState = FAILURE_STATE;
                            break;
                        default:
                            machineState = ERROR_STATE;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case RNTO_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // RNTO; 250, 532, 553, 502, 421, 530
                    commandStr = "RNTO";
                    // Reached only after RNFR asked to continue.
                    final int replyCode = client.issueCommand("RNTO " + dst, false, 0);
                    switch (replyCode) {
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
                            break;
                        // Only a completion reply to RNTO finishes the rename.
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        case CONTINUE:
                            machineState = ERROR_STATE;
                            break;
                        case TRY_AGAIN:
                            machineState = FAILURE_STATE;
                            break;
                        case ERROR:
                            machineState = FAILURE_STATE;
                            break;
                        default:
                            machineState = ERROR_STATE;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case SUCCESS_STATE:
                    return; // LEGAL EXIT
                // commandStr tells failure() whether the RNFR step or the RNTO step was rejected.
                case FAILURE_STATE:
                    failure(client, commandStr);
                    return; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return; // ERROR EXIT
            }
        }
    }

}
