/*
 * Runs a LIST over a data connection and turns the listing text into FileInfo entries. issue opens
 * the data connection, then the MyListData constructor reads the whole listing through a
 * TelnetInputStream, parses it line by line with parseLine, waits for the control reply and closes
 * the connection, so all of this is done before issue returns. readFully collects the raw bytes
 * before any decoding, and lines that are not UNIX-style entries are dropped.
 */
package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

class List extends DataTransferCommand {
    private final static Class CLASS = List.class;

    /**
     * Reads the stream to its end, splits on "\n" and keeps, in listing order, each line parseLine
     * accepts, so an empty or entry-less listing gives an empty Vector.
     */
    protected static Vector _getFileInfoList(final InputStream dataInput,
                                             final String encoding) throws IOException {
        // The whole listing is read at once and then split into lines.
        final String list = readFully(dataInput, encoding);
        final String[] lines = Strings.split(list, "\n");

        Debug.out(CLASS).begin().println("=====list()=====").begin();
        {
            for (int i = 0; i < lines.length; ++i) {
                Debug.out(CLASS).println(lines[i]);
            }
        }
        Debug.out(CLASS).end().println("================").end();

        final Vector infoList = new Vector();
        for (int i = 0; i < lines.length; ++i) {
            final FileInfo fileInfo = parseLine(lines[i]);
            if (fileInfo != null) {
                infoList.add(fileInfo);
            }
        }
        return infoList;
    }

    /**
     * The listing is read, the reply waited for and the data connection closed inside the
     * MyListData constructor, so a failure there surfaces here as an IOException.
     */
    public static ListData issue(final FTPClient client,
                                 final String encoding) throws IOException {
        Debug.out(CLASS).println("==> .issue()").begin();

        final DataConnection dataConnection = DataTransferCommand.openDataConnection(client, "LIST");
        final ListData listData = new MyListData(dataConnection, encoding);

        Debug.out(CLASS).end().println("<== .issue()");
        return listData;
    }

    /**
     * Returns null for a "total" line, an empty line or a line that is no file entry. The first
     * eight space-separated fields are taken in order and everything after them is the name. For
     * "-rw-rw----   1 someuser users 524288 May 27 22:11 lower.bin" the size is 524288,
     * last-modified is "May,27,22:11" and the name is "lower.bin".
     */
    protected static FileInfo parseLine(final String line) {
        // ex.
        // -rw-rw----   1 someuser users     524288 May 27 22:11 lower.bin
        if (line.startsWith("total") || line.equals("")) {
            return null;
        }

        // For UNIX
        final StringTokenizer tokenizer = new StringTokenizer(line, " ", true);

        // With delimiters returned as tokens, each space comes back as its own " " token; the loop
        // skips them one by one, and the same tokenizer later hands over the name with its spaces
        // intact.
        final Vector splittedStrings = new Vector();
        int tokenCount = 0;
        // Stops after the eighth field; on a shorter line the tokenizer runs dry first and the
        // size check below rejects it.
        while (tokenCount < 8 && tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            if (!token.equals(" ")) {
                ++tokenCount;
                splittedStrings.add(token);
            }
        }

        // the rest of the line is the file name, spaces included
        final StringBuffer buffer = new StringBuffer();
        // Skips the spaces between the eighth field and the name and appends the name's first
        // token, so the name starts at its first non-space character.
        while (tokenizer.hasMoreTokens()) {
            final String token = tokenizer.nextToken();
            if (!token.equals(" ")) {
                buffer.append(token);
                break;
            }
        }
        // Everything after that is appended as is, so "my  file.txt" keeps its double space and
        // trailing spaces are kept too.
        while (tokenizer.hasMoreTokens()) {
            buffer.append(tokenizer.nextToken());
        }
        final String name = buffer.toString();

        // A line with fewer than eight fields, or with a size that is no number (a device's
        // "major, minor"), is skipped like a "total" line.
        if (splittedStrings.size() < 8) {
            return null;
        }
        final String permission = (String) splittedStrings.get(0);
        // Fields follow the ls -l layout: 0 is the permission string, 4 the size, 5 to 7 the
        // month, day and time or year; fields 1 to 3 are not used.
        final String sizeString = (String) splittedStrings.get(4);
        final String strMonth = (String) splittedStrings.get(5);
        final String strDay = (String) splittedStrings.get(6);
        final String strTime = (String) splittedStrings.get(7);

        final long fileSize;
        try {
            fileSize = Long.parseLong(sizeString);
        } catch (final NumberFormatException e) {
            return null;
        }

        // 'd' gives DIRECTORY and 'l' gives LINK. '-' and any other first character give FILE.
        int fileType = FileInfo.FILE;
        // charAt(0) cannot fail: a token from the tokenizer is never empty.
        char permissionChar = permission.charAt(0);
        switch (permissionChar) {
            case '-':
                fileType = FileInfo.FILE;
                break;
            case 'd':
                fileType = FileInfo.DIRECTORY;
                break;
            case 'l':
                fileType = FileInfo.LINK;
                break;
            default:
                fileType = FileInfo.FILE;
        }

        final FileInfo fileInfo = new FileInfo(fileType, name, fileSize);
        fileInfo.setPermission(permission);
        // Whatever the eighth field holds goes into the third place unchanged, so an entry showing
        // a year gives, for example, "Jan,5,2020".
        fileInfo.setLastModified(strMonth + "," + strDay + "," + strTime);

        return fileInfo;
    }

    /**
     * Bytes are collected in 4096-byte chunks until read returns -1 and decoded in one go, so a
     * multi-byte character split across two chunks is still decoded whole; a null encoding uses
     * the platform default charset and an unknown encoding name throws an IOException.
     */
    protected static String readFully(final InputStream dataInput,
                                      final String encoding) throws IOException {
        Debug.out(CLASS).println("==> .readFully()");
        Debug.out(CLASS).begin();

        final ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
        final byte buffer[] = new byte[4096];
        int len;
        while (0 <= (len = dataInput.read(buffer, 0, buffer.length))) {
            byteArrayOut.write(buffer, 0, len);
        }
        byteArrayOut.close();
        final String result = (encoding == null) ? byteArrayOut.toString() : byteArrayOut.toString(encoding);

        Debug.out(CLASS).end();
        Debug.out(CLASS).println("<== .readFully(): length=" + result.length());
        return result;
    }

    /**
     * Built fully by its constructor; after that its methods only read infoList and replyCode.
     */
    static class MyListData implements ListData {
        Vector infoList;
        DataConnection dataConn;
        String encoding;
        int replyCode;

        MyListData(final DataConnection dataConn,
                   final String encoding) throws IOException {
            replyCode = -1;
            this.dataConn = dataConn;
            this.encoding = encoding;
            // Construction blocks until the server ends the data stream and the control reply has
            // arrived.
            this.infoList = getFileInfoList();
        }

        public FileInfo getFileInfo(final int index) {
            // An index outside 0 to getSize()-1 throws ArrayIndexOutOfBoundsException.
            return (FileInfo) infoList.elementAt(index);
        }

        /**
         * Linear, case-sensitive search; with duplicate names the first entry in listing order
         * wins, and null means no match.
         */
        public FileInfo getFileInfo(final String name) {
            for (int i = 0; i < infoList.size(); ++i) {
                final FileInfo fileInfo = (FileInfo) infoList.elementAt(i);
                if (fileInfo.getName().equals(name)) {
                    return fileInfo;
                }
            }
            return null;
        }

        protected Vector getFileInfoList() throws IOException {
            InputStream dataInput = null;
            FilterInputStream dataIN = null;
            try {
                dataInput = dataConn.getDataSocket().getInputStream();
                // In the TelnetInputStream, CR LF arrives as a bare LF, so splitting on "\n"
                // leaves no CR at the end of names.
                dataIN = new TelnetInputStream(dataInput);
                final Vector vector = List._getFileInfoList(dataIN, encoding);

                // The reply code is waited for only after the listing has been read to end of
                // stream.
                Debug.out(CLASS).println("==> WAIT for reply...");
                replyCode = dataConn.getReplyCode();
                Debug.out(CLASS).println("<== WAIT for reply: " + replyCode);
                return vector;
            } catch (final IOException ioe) {
                throw ioe;
            } finally {
                // Runs on success and on failure: the filter stream closes the socket stream
                // beneath it, and the data connection is always closed.
                if (dataIN != null) {
                    dataIN.close();
                }
                dataConn.close();
            }
        }

        public int getReplyCode() throws IOException {
            // Returns the code stored during construction and never blocks.
            return replyCode;
        }

        public int getSize() {
            return infoList.size();
        }
    }

}
