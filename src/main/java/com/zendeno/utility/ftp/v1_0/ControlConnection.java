package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * The class represents a control connection of the TCP. This connection handles with all of a FTP control
 * transmission.
 */
class ControlConnection implements CarriageReturnConstants, FTPConstants {

    private static final Class CLASS = ControlConnection.class;

    /**
     * Telnet command bytes, written ahead of a command when writeLine is asked to sync.
     */
    static final int IAC = 0xff; // "Interpret as Command"
    static final int IP = 0xf4;  // "Interrupt Process"
    static final int DM = 0xf2;  // "Data Mark"

    /**
     * control connection socket
     */
    protected Socket ctrSocket;
    /**
     * Input stream used for reading the control connection.
     */
    protected TelnetInputStream in;
    /**
     * Output stream used for writing to the control connection.
     */
    protected TelnetOutputStream out;
    /**
     * Most recent server response text.
     */
    protected ServerResponse lastResponse;
    /**
     * Encoding used to read server responses; null means the system default.
     */
    protected String readEncoding;
    /**
     * Encoding used to write commands; null means the system default.
     */
    protected String writeEncoding;

    /**
     * Creates a new instance and establishes a control connection.
     *
     * @param host is a host name or IP address of destination.
     * @param port is a port number of destination.
     * @throws IOException Some I/O error occurred.
     */
    public ControlConnection(String host, int port) throws UnknownHostException, IOException {
        // Connects in the constructor; an unreachable host fails here and no instance is created.
        ctrSocket = new Socket(host, port);
        in = new TelnetInputStream(ctrSocket.getInputStream());
        // Output is buffered, so every write must be flushed to reach the server.
        out = new TelnetOutputStream(new BufferedOutputStream(ctrSocket.getOutputStream()));
        lastResponse = null;
        readEncoding = null;
        writeEncoding = null;
    } // end constructor

    /**
     * Categorizes a specified reply code.
     *
     * @param replyCode a three digit number defined in RFC959.
     * @return the category code of the reply.
     */
    protected int categorize(int replyCode) throws IOException {
        // Keeps only the first digit: 226 gives 2 and 550 gives 5. Out-of-range codes, including
        // -1 from an unparsable line, are treated as ERROR.
        int category = replyCode / 100;
        switch (category) {
            case PRELIMINARY:
            case COMPLETION:
            case CONTINUE:
            case TRY_AGAIN:
            case ERROR:
                return category;
            default:
                return ERROR;
        }
    }

    /**
     * Closes this connection.
     *
     * @throws IOException Some I/O error occurred.
     */
    public void close() throws IOException {
        // After close every field is null, so this instance cannot be reused.
        in.close();
        out.close();
        ctrSocket.close();
        ctrSocket = null;
        in = null;
        out = null;
    }

    /**
     * Returns the last server response text.
     *
     * @return The latest server response.
     */
    public ServerResponse getLastServerResponse() {
        return lastResponse;
    }

    /**
     * Get the encoding used to reading message from this connection.
     *
     * @return read encoding. If this encoding is null, the system default encoding is used.
     */
    public String getReadEncoding() {
        return readEncoding;
    }

    /**
     * Get the encoding used to writing command to this connection.
     *
     * @return write encoding. If this encoding is null, the system default encoding is used.
     */
    public String getWriteEncoding() {
        return writeEncoding;
    }

    /**
     * Reads a server response line from the control connection.
     *
     * @return a line of text from the control connection.
     * @throws IOException Some I/O error occurred.
     */
    protected String readLine() throws IOException {
        String text;
        Debug.out(CLASS).println("==> .readLine()");
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int c;
        // Bytes are collected first and decoded once, so a multibyte character is never split. The
        // LF stays in the result, and so does any CR before it: "220 Ready\r\n" comes back
        // unchanged.
        while ((c = in.read()) != -1) {
            byteBuffer.write(c);
            if (c == LF) {
                break;
            }
        }
        // End of stream before an LF discards the partial line and raises IOException.
        if (c == -1) {
            IOException ex = new IOException("Control connection closed.");
            throw ex;
        }
        byteBuffer.close();
        // エンコーディングが未設定ならシステムデフォルトを使う
        text = (getReadEncoding() == null) ? byteBuffer.toString() : byteBuffer.toString(getReadEncoding());
        Debug.out(CLASS).print("<== .readLine(): ").print(text);
        // Return the server response line.
        return text;
    }

    /**
     * Reads a reply code from the control connection.
     *
     * @see #readServerResponse()
     */
    public int readReply() throws IOException {
        int replyCode,
                category;
        // Only the category is returned; the full code and text stay in lastResponse.
        replyCode = readServerResponse().getReplyCode();
        category = categorize(replyCode);
        return category;
    }

    /**
     * Reads a server response from the control connection.
     *
     * @return The latest server response message.
     * @throws IOException Some I/O error occurred.
     */
    protected ServerResponse readServerResponse() throws IOException {
        // A server response is one or more lines of text.
        // The first three characters form a reply code.
        ServerResponse response = new ServerResponse();
        String line;
        // Read from the control connection
        // until we receive the ending line.
        int firstLineCode = -1;
        while (true) {
            line = readLine();
            int replyCode = -1;
            try {
                // Stays -1 when the line is shorter than three characters or does not start with a
                // number.
                replyCode = Integer.parseInt(line.substring(0, 3));
            } catch (NumberFormatException e) {
                // Line may not begin with a three-digit number.
            } catch (StringIndexOutOfBoundsException e) {
                // Line may not begin with a three-digit number.
            }
            response.addLine(line);
            // Multiline example: "230-Welcome" opens the reply. Lines such as "230-more", or text
            // without a code, are only collected. "230 Done" closes it with code 230.
            if (firstLineCode != -1) {
                // We'll skip the multiline response until the reply code returns.
                if (replyCode == firstLineCode && line.length() >= 4 && line.charAt(3) == SP) {
                    // The ending line for a multiline server response must begin with the same reply code and a space.
                    response.setReplyCode(replyCode);
                    break;
                }
            } else if (line.length() >= 4) {
                if (line.charAt(3) == '-') {
                    // The three-digit number at the beginning of this line may be the first line of a multi-line server response.
                    firstLineCode = replyCode;
                } else {
                    // The three-digit number at the beginning of this line should be
                    // the only line of a single-line response.
                    // we finish here.
                    response.setReplyCode(replyCode);
                    break;
                }
            } else {
                // The three-digit number at the beginning of this line should be
                // the only line of a single-line response.
                // we finish here.
                response.setReplyCode(replyCode);
                break;
            }
        }
        // Updated only once a reply is complete. If a read fails midway, the previous response
        // remains.
        lastResponse = response;
        return response;
    }

    /**
     * Sends the specified client command to the server.
     *
     * @param command The FTP command.
     * @throws IOException Some I/O error occurred.
     */
    public void sendCommand(String command) throws IOException {
        writeLine(command, false);
    }

    /**
     * Sends the specified client command to the server.
     *
     * @param command The FTP command.
     * @param sync whether to send the Telnet interrupt sequence before the command.
     * @throws IOException Some I/O error occurred.
     */
    public void sendCommand(String command, boolean sync) throws IOException {
        writeLine(command, sync);
    }

    /**
     * Set the encoding used to reading message from this connection.
     *
     * @param readEncoding read encoding. If this encoding is null, the system default encoding is used.
     */
    public void setReadEncoding(String readEncoding) {
        this.readEncoding = readEncoding;
    }

    /**
     * Set the encoding used to writing command to this connection.
     *
     * @param writeEncoding write encoding. If this encoding is null, the system default encoding is used.
     */
    public void setWriteEncoding(String writeEncoding) {
        this.writeEncoding = writeEncoding;
    }

    /**
     * Writes a text line to the control connection. A line feed is appended to the end of the command text line.
     *
     * @param command the command text line.
     * @param sync whether to send the Telnet interrupt sequence before the line.
     * @throws IOException Some I/O error occurred.
     */
    protected void writeLine(String command, boolean sync) throws IOException {
        // The password is not shown in the debug lines.
        String shown = command.startsWith("PASS ") ? "PASS ****" : command;
        Debug.out(CLASS).println(".writeLine( " + shown + " )");
        // Commands end with a bare LF, not CR LF.
        String line = command + "\n";
        // An unsupported encoding name throws UnsupportedEncodingException, an IOException, before
        // anything is written.
        byte byteBuffer[] = (getWriteEncoding() == null) ? line.getBytes() : line.getBytes(getWriteEncoding());
        // The interrupt sequence goes out ahead of the command in the same flush: IAC IP, then IAC
        // DM.
        if (sync) {
            out.write(IAC); // Send an IAC sequence.
            out.write(IP);
            out.write(IAC);
            out.write(DM);
        }
        out.write(byteBuffer, 0, byteBuffer.length);
        out.flush();
        Debug.out(CLASS).println(".writeLine( " + shown + " ) done.");
    }

}
