package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;

/**
 * Control connection command class.
 */
class FirstGroupCommand extends FTPCommand {

    /** issue a command on the server.
     * @param ftp <code>FTPClient</code> object.
     * @param cmd command.
     */
    public static void issueCommandCheck(FTPClient ftp,
                                         String cmd)
        throws IOException {
        // A null parameter sends the command alone, for example "PWD". Otherwise a single space
        // joins them, as in "TYPE A". The default is no waiting and timeout 0.
        issueCommandCheck(ftp, cmd, null, false, 0);
    }

    /** issue a command on the server.
     * @param ftp <code>FTPClient</code> object.
     * @param cmd command.
     * @param param parameter of command.
     */
    public static void issueCommandCheck(FTPClient ftp,
                                         String cmd,
                                         String param)
        throws IOException {
        issueCommandCheck(ftp, cmd, param, false, 0);
    }

    /** issue a command on the server.
     * @param ftp <code>FTPClient</code> object.
     * @param cmd command.
     * @param param parameter of command.
     */
    public static void issueCommandCheck(FTPClient ftp,
                                         String cmd,
                                         String param,
                                         boolean waitForReply)
        throws IOException {
        issueCommandCheck(ftp, cmd, param, waitForReply, 0);
    }

    /**
     * Issue command.
     * @param ftp <code>FTPClient</code> object.
     * @param cmd command.
     * @param param parameter of command.
     */
    public static void issueCommandCheck(FTPClient ftp,
                                         String cmd,
                                         String param,
                                         boolean waitForReply,
                                         long timeout)
        throws IOException {

        // format command string
        String comm = cmd + (param == null ? "" : " " + param);

        // waits for a reply
        int rcode = ftp.issueCommand(comm, waitForReply, timeout);

        // reply check state
        int state = WAIT_STATE;

        // check the reply code, then issue exception if necessary.
        do {
            // The loop runs twice at most. The first pass maps the reply category to a state, and
            // the second pass returns or throws.
            switch (state) {
                case WAIT_STATE:
                    switch (rcode) {
                        // These commands expect a final reply. 1yz and 3yz are treated as errors,
                        // and only 2yz counts as success.
                        case PRELIMINARY:
                            state = ERROR_STATE;
                            break;
                        case COMPLETION:
                            state = SUCCESS_STATE;
                            break;
                        case CONTINUE:
                            state = ERROR_STATE;
                            break;
                        // 4yz and 5yz count as failures. The exception names only cmd, not its
                        // parameter.
                        case TRY_AGAIN:
                            state = FAILURE_STATE;
                            break;
                        case ERROR:
                            state = FAILURE_STATE;
                            break;
                        // Any value outside 1 to 5 is treated as an error.
                        default:
                            state = ERROR_STATE;
                    }
                    break;
                case SUCCESS_STATE:
                    return;
                case FAILURE_STATE:
                    // failure() always throws, so this return is never reached. The same holds for
                    // error() below.
                    failure(ftp, cmd);
                    return;
                default:
                    error(ftp, cmd);
                    return;
            }
        } while (true);
    }

}
