package com.zendeno.utility.ftp.v1_0;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is the base output stream for file transfer.
 * This class interacts with data connection classes.
 */
public class FTPOutputStream extends FilterOutputStream {

    /** active <code>FTPClient</code> object.
     */
    protected FTPClient ftp;

    /** base data connection.
     */
    protected DataConnection dataConn;


    /** constructor.
     * @param dataConn <code>DataConnection</code> object.
     * @param os <code>OutputStream</code> object.
     */
    FTPOutputStream(FTPClient ftp, DataConnection dataConn, OutputStream os) {
        super(os);
        this.ftp = ftp;
        this.dataConn = dataConn;
    }


    /** close stream.
     */
    public void close()
        throws IOException {
        // FilterOutputStream.close() flushes buffered bytes before the data connection is closed
        // beneath it. If a step throws, the remaining steps are skipped, and the client keeps its
        // active-connection reference.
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
        // Reply codes come from the data connection this stream wraps.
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
