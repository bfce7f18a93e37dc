/*
 * Opens a listening socket on a free port and announces it with PORT, using the control
 * connection's local address, so the server can connect back for the transfer. On success the
 * caller owns the returned socket.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;

class Port extends FirstGroupCommand {

    public static ServerSocket issue(final FTPClient client) throws UnknownHostException,
            IOException {
        // The address the server already reaches this client at: that of the control connection.
        final InetAddress localAddress = client.conn.ctrSocket.getLocalAddress();
        // Port 0 lets the system choose a free port, and the backlog of 1 allows one pending
        // connection.
        final ServerSocket serverSock = new ServerSocket(0, 1);

        try {
            issueCommandCheck(client,
                    "PORT",
                    HostPortInfo.makeHostPortString(localAddress.getAddress(), serverSock.getLocalPort()),
                    false,
                    0);
        } catch (IOException e) {
            // Closed here so a rejected PORT does not leave the listening socket open.
            serverSock.close();
            throw e;
        }
        return serverSock;
    }

}
