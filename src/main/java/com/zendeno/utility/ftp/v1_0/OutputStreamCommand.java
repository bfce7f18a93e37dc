/*
 * Opens a data connection for the given command and returns an FTPOutputStream for sending data
 * over it. Output is always buffered and, when the client is not in binary mode, also passes
 * through a TelnetOutputStream.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class OutputStreamCommand extends DataTransferCommand {

    public static FTPOutputStream issue(final FTPClient client,
                                        final String type) throws IOException {
        // type is the command sent to open the transfer; the returned stream owns the data
        // connection it is given.
        final DataConnection dataConnection = DataTransferCommand.openDataConnection(client, type);

        final OutputStream dataOutput = dataConnection.getDataSocket().getOutputStream();
        final BufferedOutputStream bufferedOutput = new BufferedOutputStream(dataOutput);
        final FilterOutputStream dataOut = (client.isBinary()) ? bufferedOutput
                : new TelnetOutputStream(bufferedOutput);
        return new FTPOutputStream(client, dataConnection, dataOut);
    }

}
