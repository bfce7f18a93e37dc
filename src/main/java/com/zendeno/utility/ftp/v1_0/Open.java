/*
 * Waits for the server's opening reply without sending a command. A preliminary reply loops back
 * to wait for the next one, and a completion reply returns the text of the last message. A
 * try-again reply calls failure() and any other class calls error(), and both of these paths
 * return null.
 */
package com.zendeno.utility.ftp.v1_0;

class Open extends FTPCommand {

    public static String issue(final FTPClient client) throws FTPProtocolException {
        String commandStr = null; // name of the current command, for error reports
        int machineState = WAIT_STATE;
        for (; ; ) {
            switch (machineState) {
                case WAIT_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 220
                    commandStr = "OPEN";
                    // Reads the next reply without issuing a command, as nothing has been sent on
                    // a fresh connection.
                    final int replyCode = client.waitReply();
                    switch (replyCode) {
                        // A preliminary greeting, such as 120, is followed by another reply, so
                        // the loop waits again.
                        case PRELIMINARY:
                            machineState = WAIT_STATE;
                            break;
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        case CONTINUE:
                            machineState = ERROR_STATE;
                            break;
                        case TRY_AGAIN:
                            machineState = FAILURE_STATE;
                            break;
                        // Unlike the command state machines, an error-class reply here goes to
                        // error(), not failure().
                        case ERROR:
                            machineState = ERROR_STATE;
                            break;
                        default:
                            machineState = ERROR_STATE;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case SUCCESS_STATE:
                    return client.getLastMessage(); // LEGAL EXIT
                case FAILURE_STATE:
                    failure(client, commandStr);
                    return null; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return null; // ERROR EXIT
            }
        }
    }

}
