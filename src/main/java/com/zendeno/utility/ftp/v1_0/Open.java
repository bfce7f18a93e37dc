package com.zendeno.utility.ftp.v1_0;

/**
 * Waits for the server's first reply after connecting and returns its message text.
 */
class Open extends FTPCommand {

    public static String issue(final FTPClient client) throws FTPProtocolException {
        String commandStr = null; // name of the current command, for error reports
        int machineState = 100;
        for (; ; ) {
            switch (machineState) {
                case 100:
///////////////////////////////////////////////////////////////////////////////////////////////////
                {
                    // <some command>; 220
                    commandStr = "OPEN";
                    final int replyCode = client.waitReply();
                    switch (replyCode) {
                        // Reply 1 loops back to wait for another reply and 2 returns the last
                        // message. 4 calls failure(), while 3, 5 and anything else call error().
                        case 1:
                            machineState = 100;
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
                            machineState = 103;
                            break;
                        default:
                            machineState = 103;
                            break;
                    }
                    break;
                }
///////////////////////////////////////////////////////////////////////////////////////////////////
                case 101:
                    return client.getLastMessage(); // LEGAL EXIT
                case 102:
                    failure(client, commandStr);
                    return null; // ILLEGAL EXIT
                default:
                    error(client, commandStr);
                    return null; // ERROR EXIT
            }
        }
    }

}
