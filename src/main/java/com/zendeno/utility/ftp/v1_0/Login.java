/*
 * Logs in with USER, then PASS, then ACCT, as a small state machine driven by the reply class of
 * each command. At each step a completion reply ends the login, a continue reply moves on to the
 * next command, try-again and error replies call failure(), and anything else calls error(). ACCT
 * is sent only when PASS asks to continue, and a continue after ACCT counts as an error since no
 * further step exists. failure() and error() get the name of the command that was running when the
 * login stopped.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;

class Login extends FTPCommand {
    /**
     * These values must differ from the inherited state constants, since duplicate case labels in
     * the switch below would not compile.
     */
    protected static final int USER_STATE = 200;
    protected static final int PASS_STATE = 201;
    protected static final int ACCT_STATE = 202;

    /**
     * Logs in without an account, passing null for it.
     */
    public static void issue(final FTPClient client,
                             final String identifier,
                             final String password) throws IOException {
        issue(client, identifier, password, null);
    }

    public static void issue(final FTPClient client,
                             final String identifier,
                             final String password,
                             final String account) throws IOException {
        String commandStr = null; // name of the current command, for error reports
        // Every login starts with USER; the loop runs until one of the three exit states returns.
        int machineState = USER_STATE;
        // Each state sets machineState and breaks out of the switch only, and the loop then
        // dispatches the next state. SUCCESS_STATE returns normally, FAILURE_STATE calls failure(),
        // and ERROR_STATE or any other value calls error().
        for (; ; ) {
            switch (machineState) {
                case USER_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // USER; 230, 331, 332, 421, 500, 501
                    commandStr = "USER";
                    // The reply is matched against the reply-class constants, not against single
                    // codes such as 230 or 331.
                    final int replyCode = client.issueCommand("USER " + identifier, false, 0);
                    switch (replyCode) {
                        // A preliminary reply is not expected for USER, so it is treated as a
                        // protocol error rather than a failure.
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
                            break;
                        // Completion right after USER means no password is needed, so PASS is
                        // never sent.
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        // Continue means the server wants a password next.
                        case CONTINUE:
                            machineState = PASS_STATE;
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
                case PASS_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // PASS; 230, 202, 332, 421, 500, 501, 503
                    commandStr = "PASS";
                    // Sent only after USER asked to continue.
                    final int replyCode = client.issueCommand("PASS " + password, false, 0);
                    switch (replyCode) {
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
                            break;
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        // Continue after PASS means the server also wants an account, so ACCT is
                        // sent next.
                        case CONTINUE:
                            machineState = ACCT_STATE;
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
                case ACCT_STATE:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // ACCT; 230, 202, 421, 500, 501, 503
                    commandStr = "ACCT";
                    // Reached only when PASS asked to continue.
                    final int replyCode = client.issueCommand("ACCT " + account, false, 0);
                    switch (replyCode) {
                        case PRELIMINARY:
                            machineState = ERROR_STATE;
                            break;
                        case COMPLETION:
                            machineState = SUCCESS_STATE;
                            break;
                        // Nothing can follow ACCT, so a further continue request is an error.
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
                // Reached after a try-again or error reply; commandStr names the command that got
                // it.
                case FAILURE_STATE:
                    failure(client, commandStr);
                    return; // ILLEGAL EXIT
                // Covers ERROR_STATE and any other state value.
                default:
                    error(client, commandStr);
                    return; // ERROR EXIT
            }
        }
    }

}
