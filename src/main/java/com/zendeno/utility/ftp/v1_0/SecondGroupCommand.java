/*
 * Checks both replies of commands that are answered twice, once when a transfer starts and again
 * when it ends. The first reply passes on a preliminary or completion class, and the second passes
 * only on completion. In both checks try-again and error replies call failure(), and any other
 * class calls error(). Each check returns normally only when the reply passes.
 */
package com.zendeno.utility.ftp.v1_0;

/**
 * <p>
 * Commands which may be responded by two server responses.
 */
class SecondGroupCommand extends FTPCommand {

    /**
     * Accepts a preliminary first reply, as when a transfer starts, or a completion reply, as when
     * the server answers at once.
     */
    public static void checkFirstReplyCode(final FTPClient client,
                                           final String commandStr,
                                           final int replyCode) throws FTPProtocolException {
        int machineState = WAIT_STATE;
        // replyCode never changes, so WAIT_STATE runs once and the next pass always leaves through
        // one of the exits.
        for (; ; ) {
            switch (machineState) {
                case WAIT_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 125, 150
                    switch (replyCode) {
                        case PRELIMINARY:
                            machineState = SUCCESS_STATE;
                            break;
                        // A completion reply is also accepted as the first reply.
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        // A continue request makes no sense as the start of a transfer, so it is
                        // an error.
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
                case FAILURE_STATE:
                    failure(client, commandStr);
                    return; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return; // ERROR EXIT
            }
        }
    }

    /**
     * Called with the reply that ends the transfer, where only completion counts as success.
     */
    public static void checkSecondReplyCode(final FTPClient client,
                                            final String commandStr,
                                            final int replyCode) throws FTPProtocolException {
        int machineState = WAIT_STATE;
        // As in the first check, replyCode is fixed, so the loop runs at most two passes.
        for (; ; ) {
            switch (machineState) {
                case WAIT_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 250, 450, 451, 552
                    switch (replyCode) {
                        // A preliminary reply cannot end a transfer, so it is an error here.
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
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
