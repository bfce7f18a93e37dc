package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * This is an implementation of FTP client.
 * Some of the commands are interpreted and/or tuned
 * for convenience.
 */
public class FTPClient implements FTPConstants {

    /** default port.
     */
    public static final int FTP_PORT = 21;

    /** this class.
     */
    private static final Class THIS_CLASS = FTPClient.class;

    /** host name.
     */
    protected String host = null;
    /** port number.
     */
    protected int port = -1;

    /** user name.
     */
    protected String user = null;
    /** password.
     */
    protected String pass = null;

    /** transfer type.
     */
    protected boolean isBinary = false;

    /** transfer mode.
     */
    protected boolean isPassive = true;

    /** read encoding.
     */
    protected String readEnc = null;
    /** write encoding.
     */
    protected String writeEnc = null;

    /** welcome message.
     */
    protected String welcome = null;


    /** control connection.
     */
    protected QueuedControlConnection conn = null;

    /** listener.
     */
    protected ControlConnectionListener listener = null;

    /** active <code>DataConnection</code>.
     */
    protected DataConnection activeDataConnection = null;


    /** constructor
     */
    public FTPClient() {}

    /** constructor
     */
    public FTPClient(String host)
        throws UnknownHostException, IOException {
        // Delegates with the default port 21, so this constructor already opens the control
        // connection and can throw on network failure.
        this(host, FTP_PORT);
    }

    /** constructor
     */
    public FTPClient(String host, int port)
        throws UnknownHostException, IOException {
        this();
        // The connection is still null here, so open() cannot hit its "Quit is needed." check.
        // A failed open closes the connection before it throws out of the constructor.
        try {
            open(host, port);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    /** constructor
     */
    public FTPClient(String host, int port, String user, String pass)
        throws UnknownHostException, IOException {
        this(host, port);
        // Login runs only after open() has returned. A failed login closes the connection before
        // it throws out of the constructor, as no client reference reaches the caller.
        try {
            login(user, pass);
        } catch (IOException e) {
            close();
            throw e;
        }
    }


    /**
     * abort active data transfer command.
     */
    public boolean abort()
        throws IOException {
        // The default aborts, waits for the server's reply, and gives up after 3000 ms.
        return abort(true, 3000);
    }

    /**
     * abort active data transfer command.
     */
    public boolean abort(boolean waitForReply, long timeout)
        throws IOException {
        try {
            // If the reply is not a 2yz completion, the FTPProtocolException propagates. Only a
            // timeout is handled below.
            FirstGroupCommand.issueCommandCheck(this,
                                                "ABOR",
                                                null,
                                                waitForReply,
                                                timeout);
        } catch (ReplyCodeTimeOutException ex) {
            // A timeout with no active data connection is swallowed, and the method still returns
            // true.
            if (getActiveDataConnection() != null) {
                try {
                    Debug.out(THIS_CLASS).println(
                        "---FORCED DATA CONNECTION CLOSE---");
                    // If close() throws, the reference is not cleared and the client still holds
                    // the data connection. False is returned either way.
                    getActiveDataConnection().close();
                    setActiveDataConnection(null);
                } catch (IOException e) {
                    Debug.out(THIS_CLASS).println(e.getMessage());
                }
                return false;
            }
        }
        return true;
    }


    /** get <code>FTPOutputStream</code>.
     */
    public FTPOutputStream append(String fileName)
        throws IOException {
        String cmd = "APPE " + fileName;
        return OutputStreamCommand.issue(this, cmd);
    }


    /** set data type.
     */
    public String ascii()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "TYPE", "A");
        // The flag changes only after the server accepts TYPE. A rejected command throws and
        // leaves isBinary unchanged. InputStreamCommand reads this flag to choose raw or
        // Telnet-filtered input.
        isBinary = false;
        return getLastMessage();
    }

    /** set data type.
     */
    public String binary()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "TYPE", "I");
        isBinary = true;
        return getLastMessage();
    }


    /** change working directory.
     */
    public String cd(String dirname)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "CWD", dirname);
        return getLastMessage();
    }

    /** change working directory to parent.
     */
    public String cdup()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "CDUP");
        return getLastMessage();
    }

    /** close the connection.
     */
    public void close() {
        try {
            // The listener is cleared first so that closing here is not reported to the user's
            // listener.
            listener = null;
            QueuedControlConnection canClose = conn;
            // conn is nulled before close() is called. hasOpened() is then false and open() is
            // allowed again, even when close() throws.
            conn = null;
            if (canClose != null) {
                canClose.close();
            }
        } catch (Exception e) {
            Debug.out(THIS_CLASS).println(e.getMessage());
        }
    }


    /** delete a file.
     */
    public String delete(String path)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "DELE", path);
        return getLastMessage();
    }


    /** get <code>FTPInputStream</code>.
     */
    public FTPInputStream get(String fileName)
        throws IOException {
        String cmd = "RETR " + fileName;
        return InputStreamCommand.issue(this, cmd);
    }


    /** get active data connection.
     */
    public DataConnection getActiveDataConnection() {
        return activeDataConnection;
    }


    /** get last message.
     */
    public String getLastMessage() {
        // Requires an open connection. Before open() or after close(), conn is null and this
        // throws NullPointerException. getLastReplyCode() behaves the same way.
        return conn.getLastServerResponse().getMessage();
    }

    /** get last reply code.
     */
    public int getLastReplyCode() {
        return conn.getLastServerResponse().getReplyCode();
    }

    /** get read encoding.
     */
    public String getReadEncoding() {
        // Before open() this returns the stored value. Afterwards it returns what the connection
        // reports.
        return conn != null ? conn.getReadEncoding() : readEnc;
    }

    /** get welcome message.
     */
    public String getWelcomeMessage() {
        return welcome;
    }

    /** get write encoding.
     */
    public String getWriteEncoding() {
        return conn != null ? conn.getWriteEncoding() : writeEnc;
    }


    /** is opened.
     */
    public boolean hasOpened() {
        return (conn != null);
    }


    /** help.
     */
    public String help()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "HELP");
        return getLastMessage();
    }

    /** help.
     */
    public String help(String topic)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "HELP", topic);
        return getLastMessage();
    }


    /** is binary mode?
     */
    public boolean isBinary() {
        return isBinary;
    }

    /** is passive mode?
     */
    public boolean isPassive() {
        return isPassive;
    }


    /** issue command.
     */
    protected int issueCommand(String cmd,
                               boolean waitForReply,
                               long timeout)
        throws IOException {
        // FirstGroupCommand compares the returned value with the reply categories 1 to 5 in
        // FTPConstants.
        return conn.issueCommand(cmd, waitForReply, timeout);
    }


    /** list files.
     */
    public ListData list()
        throws IOException {
        return List.issue(this, getReadEncoding());
    }

    /** login.
     */
    public String login(String user, String pass)
        throws IOException {

        // The credentials are stored before the attempt, so they are kept even when login fails.
        this.user = user;
        this.pass = pass;

        Login.issue(this, user, pass);
        return getLastMessage();
    }


    /** create a directory.
     */
    public String mkdir(String dirname)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "MKD", dirname);
        return getLastMessage();
    }


    /** do nothing.
     */
    public String noop()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "NOOP");
        return getLastMessage();
    }


    /** open the connection.
     */
    public String open(String host, int port)
        throws UnknownHostException, IOException {

        // A client opens only once. quit() or close() must run before it can be reopened.
        if (conn != null) {
            throw new IllegalStateException("Quit is needed.");
        }

        this.host = host;
        this.port = port;

        // initialize connection
        conn = new QueuedControlConnection(host, port);
        // When the connection reports that it closed, the client first drops conn, so hasOpened()
        // turns false. It then forwards the event to the user's listener, if one is set.
        conn.setControlConnectionListener(new ControlConnectionListener() {
            public void connectionClosed(Exception e) {
                // close the client connection privately.
                FTPClient.this.conn = null;
                if (FTPClient.this.listener != null) {
                    FTPClient.this.listener.connectionClosed(e);
                }
            }
        });

        // Encodings set while disconnected are stored and applied to each new connection here.
        setReadEncoding(readEnc);
        setWriteEncoding(writeEnc);

        // issue open command
        welcome = Open.issue(this);
        return welcome;
    }


    /** parsing the response for PWD command.
     */
    protected String parsePWDReply(String msg) {
        Debug.out(THIS_CLASS).println("==> .parsePWDReply( "+msg+" )");
        String ret = null;
        // The directory is the text between the first two double quotes. For example, '257
        // "/home/x" is current' gives /home/x.
        int index1 = msg.indexOf('\"');
        int index2 = msg.indexOf('\"', index1+1);
        if (index1 != -1 && index2 != -1) {
            try {
                Debug.out(THIS_CLASS).println("indexes: "+index1+","+index2);
                ret = msg.substring(index1+1, index2);
                Debug.out(THIS_CLASS).println("<== .parsePWDReply(): "+ret);
            } catch (IndexOutOfBoundsException ex) {
                Debug.out(THIS_CLASS).println(ex.getMessage());
            }
        }
        // With fewer than two quotes, the whole message is returned unchanged.
        if (ret == null) {
            ret = msg;
            Debug.out(THIS_CLASS).println("<== .parsePWDReply() failed: "+ret);
        }
        return ret;
    }


    /** get <code>FTPOutputStream</code>.
     */
    public FTPOutputStream put(String fileName)
        throws IOException {
        String cmd = "STOR " + fileName;
        return OutputStreamCommand.issue(this, cmd);
    }

    /** get <code>FTPOutputStream</code>.
     */
    public FTPOutputStream putUnique()
        throws IOException {
        String cmd = "STOU";
        return OutputStreamCommand.issue(this, cmd);
    }


    /** get present working directory.
     */
    public String pwd()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "PWD");
        String msg = getLastMessage();
        return parsePWDReply(msg);
    }

    /** quit the connection.
     */
    public String quit(long timeout) {
        String ret = "";
        try {
            // The listener is cleared before QUIT, so the server closing the connection in
            // response is not forwarded.
            listener = null;
            // QUIT is sent without waiting for a reply. Any failure is only logged, close() always
            // runs, and "" is returned when no message was read.
            FirstGroupCommand.issueCommandCheck(this, "QUIT", null, false, timeout);
            ret = getLastMessage();
        } catch (Exception e) {
            Debug.out(THIS_CLASS).println(e.getMessage());
        } finally {
            close();
        }
        return ret;
    }


    /** rename file.
     */
    public String rename(String fromName, String toName)
        throws IOException {
        Rename.issue(this, fromName, toName);
        return getLastMessage();
    }

    /** reserve a reply message.
     */
    protected ReplyCodeBeeper reserveReply() {
        return conn.reserveReply();
    }

    /** remove a directory.
     */
    public String rmdir(String dirname)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "RMD", dirname);
        return getLastMessage();
    }

    /** send command.
     */
    protected void sendCommand(String cmd, boolean b)
        throws IOException {
        conn.sendCommand(cmd, b);
    }


    /** set active data connection.
     */
    protected void setActiveDataConnection(DataConnection dconn) {
        // FTPInputStream and FTPOutputStream set this back to null when they are closed.
        this.activeDataConnection = dconn;
    }


    /** set control connection listener.
     */
    public void setControlConnectionListener(ControlConnectionListener listener) {
        this.listener = listener;
    }


    /** set passive transfer mode.
     */
    public void setPassive(boolean b)
        throws IOException {
        // set passive mode
        isPassive = b;
    }


    /** set read encoding.
     */
    public void setReadEncoding(String enc) {
        // The value is kept even when disconnected, so open() can apply it later.
        readEnc = enc;
        if (conn != null) {
            conn.setReadEncoding(enc);
        }
    }
    /** set write encoding.
     */
    public void setWriteEncoding(String enc) {
        writeEnc = enc;
        if (conn != null) {
            conn.setWriteEncoding(enc);
        }
    }


    /** site command.
     */
    public String site(String cmd)
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "SITE", cmd);
        return getLastMessage();
    }


    /** status.
     */
    public String status()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "STAT");
        return getLastMessage();
    }


    /** system type.
     */
    public String system()
        throws IOException {
        FirstGroupCommand.issueCommandCheck(this, "SYST");
        return getLastMessage();
    }


    /** wait for the reply.
     */
    protected int waitReply() {
        return conn.waitReply(0);
    }

    /** wait for the reply.
     */
    protected int waitReply(long timeout) {
        return conn.waitReply(timeout);
    }

}
