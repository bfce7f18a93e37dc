package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A class provides methods which are necessary to establish a data transmission connection of the FTP commands that
 * requires to establish a data transmission TCP connection.
 */
class DataTransferCommand extends SecondGroupCommand {

    /**
     * Used for debug output.
     */
    private static final Class CLASS = DataTransferCommand.class;

    /**
     * Opens a data transmission connection on the server.
     *
     * @param ftp is a FTP client which is requesting to establish the data transmission connection.
     * @return object of the data transmission connection.
     * @throws IOException Some I/O error occurred.
     */
    protected static DataConnection openDataConnection(FTPClient ftp, String command) throws IOException {
        DataConnection conn = null;
        Debug.out(CLASS).println("==> .openDataConnection()").begin();
        // Passive mode is tried first, and only when enabled. Any failure there falls through to
        // the PORT style, and a PORT failure propagates to the caller.
        if (ftp.isPassive()) {
            try {
                conn = openDataConnectionByPassive(ftp, command);
                // Every opened connection, passive or active, is registered as the client's active
                // one.
                ftp.setActiveDataConnection(conn);
                return conn;
            } catch (FTPProtocolException e) {
                Debug.out(CLASS).println("PASV failed: FTPProtocolException").println("    ReplyCode = " + e
                        .getReplyCode()).println("    Command   = " + e.getCommand()).println("    Message   = " + e
                        .getMessage());
                if (conn != null) {
                    conn.close();
                }
            } catch (IOException e) {
                Debug.out(CLASS).println("PASV failed: IOException ").println("    " + e.getMessage());
                if (conn != null) {
                    conn.close();
                }
            }
        }
        // Fall back to the active (PORT) style.
        conn = openDataConnectionByPort(ftp, command);
        ftp.setActiveDataConnection(conn);
        Debug.out(CLASS).end().println("<== .openDataConnection()");
        return conn;
    }

    /**
     * Establishes a data transmission connection on the passive FTP style.
     *
     * @param ftp is a FTP client which is requesting to establish the data transmission connection.
     * @return object of the data transmission connection.
     * @throws IOException Some I/O error occurred.
     */
    protected static DataConnection openDataConnectionByPassive(FTPClient ftp, String command) throws IOException {
        DataConnection conn = null;
        Debug.out(CLASS).println("==> .openDataConnectionByPassive()").begin();
        Socket dataSocket = null;

        // Data connection opened by connecting to the host and port announced by the server.
        class PassiveConnection implements DataConnection {
            FTPClient ftp;
            ReplyCodeBeeper beeper;
            Socket dataSocket;
            String command;

            PassiveConnection(FTPClient ftp, ReplyCodeBeeper beeper, Socket dataSocket, String command) {
                this.ftp = ftp;
                this.beeper = beeper;
                this.dataSocket = dataSocket;
                this.command = command;
            }

            /**
             * Clears the client's active connection only if it is still this one, so closing an
             * older connection leaves a newer one registered.
             */
            public void close() throws IOException {
                dataSocket.close();
                if (ftp.getActiveDataConnection() == this) {
                    ftp.setActiveDataConnection(null);
                }
            }

            public Socket getDataSocket() {
                return dataSocket;
            }

            public int getReplyCode() throws FTPProtocolException {
                return getReplyCode(0L);
            }

            public int getReplyCode(long timeout) throws FTPProtocolException {
                int replyCode = beeper.getReplyCode(timeout);
                SecondGroupCommand.checkSecondReplyCode(ftp, command, replyCode);
                return replyCode;
            }

            public boolean hasReplyCode() {
                return beeper.hasReplyCode();
            }
        }

        try {
            HostPortInfo hostPort = Passive.issue(ftp);
            String host = hostPort.getHostName();
            int port = hostPort.getPortNumber();
            // サーバーが非対応の場合の例外処理は上層で行う
            dataSocket = new Socket(host, port);
            // The command goes out only after the data socket is connected to the host and port
            // the server announced.
            ftp.sendCommand(command, false);
            // Two replies are reserved in order. The first is checked right away; the second is
            // kept for the end of the transfer.
            checkFirstReplyCode(ftp, command, ftp.reserveReply().getReplyCode());
            // 別のコマンドを再びつなげるので今回使う分を確保、予約してくる
            ReplyCodeBeeper secondReplyCodeBeeper = ftp.reserveReply();
            conn = new PassiveConnection(ftp, secondReplyCodeBeeper, dataSocket, command);
        } catch (IOException e) {
            // On any failure here the socket is closed before rethrowing, so no data connection
            // stays open.
            if (dataSocket != null) {
                dataSocket.close();
            }
            throw e;
        }
        Debug.out(CLASS).end().println("<== .openDataConnectionByPassive()");
        return conn;
    } // end openDataConnectionByPassive()

    /**
     * Establishes a data transmission connection on the active FTP style.
     *
     * @param ftp is a FTP client which is requesting to establish the data transmission connection.
     * @return object of the data transmission connection.
     * @throws IOException Some I/O error occurred.
     */
    protected static DataConnection openDataConnectionByPort(FTPClient ftp, String command) throws IOException {
        DataConnection conn = null;
        Debug.out(CLASS).println("==> .openDataConnectionByPort()").begin();
        ServerSocket waitSock = null;
        // The local server socket is opened and announced before the command is sent.
        waitSock = Port.issue(ftp);
        try {
            ftp.sendCommand(command, false);
            checkFirstReplyCode(ftp, command, ftp.reserveReply().getReplyCode());
        } catch (IOException e) {
            // The local server socket is closed before rethrowing, as in passive mode.
            waitSock.close();
            throw e;
        }
        // 別のコマンドを再びつなげるので今回使う分を確保、予約してくる
        ReplyCodeBeeper secondReplyCodeBeeper = ftp.reserveReply();

        // Data connection accepted on a local socket that the server connects to.
        class PortConnection implements DataConnection {
            FTPClient ftp;
            ReplyCodeBeeper beeper;
            ServerSocket waitSocket;
            Socket dataSocket;
            String command;

            PortConnection(FTPClient ftp, ReplyCodeBeeper beeper, ServerSocket waitSocket, String command) {
                this.ftp = ftp;
                this.beeper = beeper;
                this.waitSocket = waitSocket;
                // Stays null until getDataSocket accepts the server's connection.
                dataSocket = null;
                this.command = command;
            }

            /**
             * Clears the client's active connection only if it is still this one, so closing an
             * older connection leaves a newer one registered.
             */
            public void close() throws IOException {
                // dataSocket is null when no server connection was accepted.
                if (dataSocket != null) {
                    dataSocket.close();
                }
                waitSocket.close();
                if (ftp.getActiveDataConnection() == this) {
                    ftp.setActiveDataConnection(null);
                }
            }

            /**
             * Accepts the server's connection only when asked, after the command and its first
             * reply. Each call accepts again and replaces dataSocket, so call it once per
             * transfer.
             */
            public Socket getDataSocket() throws IOException {
                dataSocket = waitSocket.accept();
                return dataSocket;
            }

            public int getReplyCode() throws FTPProtocolException {
                return getReplyCode(0L);
            }

            public int getReplyCode(long timeout) throws FTPProtocolException {
                int replyCode = beeper.getReplyCode(timeout);
                SecondGroupCommand.checkSecondReplyCode(ftp, command, replyCode);
                return replyCode;
            }

            public boolean hasReplyCode() {
                return beeper.hasReplyCode();
            }
        }

        conn = new PortConnection(ftp, secondReplyCodeBeeper, waitSock, command);
        Debug.out(CLASS).end().println("<== .openDataConnectionByPort()");
        return conn;
    } // end openDataConnectionByPort()

} // end class definition
