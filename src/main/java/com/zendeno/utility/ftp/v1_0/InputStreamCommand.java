package com.zendeno.utility.ftp.v1_0;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class implements input stream command.
 * This class is used by GET command.
 */
class InputStreamCommand extends DataTransferCommand {

    /** issue a command on the server.
     * @param ftp <code>FTPClient</code> object.
     * @param command command.
     * @return input stream object for additional server status.
     */
    public static FTPInputStream issue(FTPClient ftp, String command)
        throws IOException {
        // open data connection
        DataConnection dconn = openDataConnection(ftp, command);

        // get stream: always data stream must be firstly opened!
        InputStream is = dconn.getDataSocket().getInputStream();
        is = new BufferedInputStream(is);
        is = ftp.isBinary() ? is : new TelnetInputStream(is);

        // create input stream
        FTPInputStream fos = new FTPInputStream(ftp, dconn, is);

        // The returned stream owns the data connection. Closing it closes the connection and
        // clears the client's active reference. In ASCII mode the bytes pass through
        // TelnetInputStream, and in binary mode they are only buffered.
        return fos;
    }

}
