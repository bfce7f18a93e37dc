package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;

/**
 * This class represents FTP exceptions except network IO exceptions.
 **/
public class FTPProtocolException extends IOException {

    /** protocol violation
     */
    public static final int PROTOCOL_VIOLATION = -100;


    /** command used for the operation.
     **/
    protected String command;
    /** last reply code.
     **/
    protected int replyCode;


    /** constructor.
     **/
    public FTPProtocolException() {
        // -1 means no reply code is known. PROTOCOL_VIOLATION uses -100, which is a separate
        // negative value.
        replyCode = -1;
    }


    /** constructor.
     **/
    public FTPProtocolException(String command, int replyCode) {
        this.command = command;
        this.replyCode = replyCode;
    }


    /** constructor.
     **/
    public FTPProtocolException(String command, int replyCode, String msg) {
        // msg becomes getMessage(). FTPCommand passes the server's last message text here and the
        // command name as command.
        super(msg);
        this.command = command;
        this.replyCode = replyCode;
    }


    /** get command.
     **/
    public String getCommand() {
        return command;
    }
    /** get reply code.
     **/
    public int getReplyCode() {
        return replyCode;
    }


    /** set command.
     **/
    public void setCommand(String cmd) {
        this.command = cmd;
    }
    /** set reply code.
     **/
    public void setReplyCode(int rcode) {
        this.replyCode = rcode;
    }

}
