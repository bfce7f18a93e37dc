package com.zendeno.utility.ftp.v1_0;

/**
 * <p>
 * Commands which may be responded by two server responses.
 */
class SecondGroupCommand extends FTPCommand {

    /**
     * Checks the first reply of a two-reply command. Reply 1 or 2 is accepted and 4 or 5 calls
     * failure(). 3 and anything else call error().
     */
    public static void checkFirstReplyCode(final FTPClient client,
                                           final String commandStr,
                                           final int replyCode) throws FTPProtocolException {
        int machineState = 100;
        // replyCode never changes, so state 100 runs once and the next pass always leaves through
        // one of the exits.
        for (; ; ) {
            switch (machineState) {
                case 100:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 125, 150
                    switch (replyCode) {
                        case 1:
                            machineState = 101;
                            break;
                        case 2:
                            machineState = 101;
                            break;
                        case 3:
                            machineState = 103;
                            break;
                        case 4:
                            machineState = 102;
                            break;
                        case 5:
                            machineState = 102;
                            break;
                        default:
                            machineState = 103;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case 101:
                    return; // LEGAL EXIT
                case 102:
                    failure(client, commandStr);
                    return; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return; // ERROR EXIT
            }
        }
    }

    /**
     * Checks the final reply. Only 2 is accepted and 4 or 5 calls failure(). 1, 3 and anything
     * else call error().
     */
    public static void checkSecondReplyCode(final FTPClient client,
                                            final String commandStr,
                                            final int replyCode) throws FTPProtocolException {
        int machineState = 100;
        for (; ; ) {
            switch (machineState) {
                case 100:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 250, 450, 451, 552
                    switch (replyCode) {
                        case 1:
                            machineState = 103;
                            break;
                        case 2:
                            machineState = 101;
                            break;
                        case 3:
                            machineState = 103;
                            break;
                        case 4:
                            machineState = 102;
                            break;
                        case 5:
                            machineState = 102;
                            break;
                        default:
                            machineState = 103;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case 101:
                    return; // LEGAL EXIT
                case 102:
                    failure(client, commandStr);
                    return; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return; // ERROR EXIT
            }
        }
    }

}
