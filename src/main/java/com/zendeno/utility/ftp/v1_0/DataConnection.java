package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;
import java.net.Socket;

/**
 * The interface which handles the data transmission connection of the TCP.
 */
public interface DataConnection {

    /**
     * Closes this connection.
     *
     * @throws IOException Some I/O error occurred.
     */
    void close() throws IOException;

    /**
     * Gets the data transmission socket.
     *
     * @return the object of the data transmission socket.
     * @throws IOException Some I/O error occurred.
     */
    Socket getDataSocket() throws IOException;

    /**
     * Gets a reply code which indicates the terminal state of an active FTP command which uses an associated data
     * transmission connection.
     *
     * @return is a three digit number defined in RFC959
     * @throws FTPProtocolException Some I/O error occurred.
     */
    int getReplyCode() throws FTPProtocolException;

    /**
     * Gets the reply code like {@link #getReplyCode()}, with a timeout.
     *
     * @throws FTPProtocolException Some I/O error occurred.
     */
    int getReplyCode(long timeout) throws FTPProtocolException;

    /**
     * Checks the reply code is ready to get which means the FTP command is finished.
     *
     * @return true if the command is finished, false otherwise.
     */
    boolean hasReplyCode();

}
