package com.zendeno.utility.ftp.v1_0;

/**
 * This class is the base class of first group, second group command classes.
 * <p>
 * 1st group is control connection command class,
 * and the second group is data transfer command.
 */
abstract class FTPCommand implements FTPConstants {

    /** states of command.
     */
    protected static final int WAIT_STATE = 100;
    /**
     * These are states of the reply-check loop in FirstGroupCommand. The values only need to
     * differ from each other.
     */
    protected static final int SUCCESS_STATE = 101;
    protected static final int FAILURE_STATE = 102;
    protected static final int ERROR_STATE = 103;


    /** throw error
     * @param msg exception message
     */
    protected static void error(FTPClient ftp, String msg)
        throws FTPProtocolException {
        // This always throws. It carries the command name, the last reply code and the server's
        // last message. failure() builds the same exception, and only the call site tells them
        // apart.
        int code = ftp.getLastReplyCode();
        String message = ftp.getLastMessage();
        throw new FTPProtocolException(msg, code, message);
    }

    /** throw failure
     * @param msg exception message.
     */
    protected static void failure(FTPClient ftp, String msg)
        throws FTPProtocolException {
        int code = ftp.getLastReplyCode();
        String message = ftp.getLastMessage();
        throw new FTPProtocolException(msg, code, message);
    }

}
