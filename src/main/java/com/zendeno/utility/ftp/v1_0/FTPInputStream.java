package com.zendeno.utility.ftp.v1_0;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is the base input stream for file transfer.
 * This class interacts with data connection classes.
 */
public class FTPInputStream extends FilterInputStream {

    /** active <code>FTPClient</code> object.
     */
    protected FTPClient ftp;

    /** base data connection.
     */
    protected DataConnection dataConn;


    /** constructor.
     * @param is <code>InputStream</code> object.
     */
    protected FTPInputStream(FTPClient ftp, DataConnection dataConn,
                             InputStream is) {
        super(is);
        this.ftp = ftp;
        this.dataConn = dataConn;
    }


    /** close stream.
     */
    public void close()
        throws IOException {
        // The steps run in order: wrapped stream, then data connection, then the client's
        // reference. If an earlier step throws, later ones are skipped, and the client keeps a
        // reference to the half-closed connection.
        super.close();

        // CLOSE: data connection
        dataConn.close();

        // remove reference from the client object.
        ftp.setActiveDataConnection(null);
    }


    /** get reply code.
     */
    public int getReplyCode()
        throws FTPProtocolException {
        // Reply codes come from the data connection, which stays open until this stream is closed.
        return dataConn.getReplyCode();
    }

    /** get reply code.
     */
    public int getReplyCode(long timeout)
        throws FTPProtocolException {
        return dataConn.getReplyCode(timeout);
    }


    /** has reply code.
     */
    public boolean hasReplyCode() {
        return dataConn.hasReplyCode();
    }

}
