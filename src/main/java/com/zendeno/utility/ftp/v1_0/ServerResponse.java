/*
 * Holds the lines of one server reply together with its reply code, which is -1 until it is set.
 * getMessage gives the text, and toString gives a framed dump for debugging.
 */
package com.zendeno.utility.ftp.v1_0;

import java.util.ArrayList;
import java.util.Iterator;

class ServerResponse {
    protected java.util.List lines;
    protected int replyCode;

    public ServerResponse() {
        // Most replies have a single line, hence the initial capacity of 1.
        lines = new ArrayList(1);
        replyCode = -1;
    }

    public void addLine(final String line) {
        lines.add(line);
    }

    public java.util.List getLines() {
        // Returns the live list, so changes made by the caller show up in this response.
        return lines;
    }

    public String getMessage() {
        String message = "";
        final java.util.List lines = getLines();
        // With no lines at all, isOneLine is false and the loop adds nothing, so the message is
        // "".
        if (isOneLine()) {
            final String oneLine = (String) lines.get(0);
            // Only a one-line reply loses its last character; for "200 OK\n" the message is "200
            // OK".
            message = oneLine.substring(0, oneLine.length() - 1); // drop the trailing line break
        } else {
            // Multi-line replies are joined exactly as stored, line breaks included.
            for (final Iterator iter = lines.iterator(); iter.hasNext(); ) {
                final String line = (String) iter.next();
                message += line;
            }
        }
        return message;
    }

    public int getReplyCode() {
        return replyCode;
    }

    public boolean isOneLine() {
        return (getLines().size() == 1);
    }

    public void setReplyCode(final int replyCode) {
        this.replyCode = replyCode;
    }

    public String toString() {
        final int replyCode = getReplyCode();
        final java.util.List lines = getLines();

        String output = "";
        {
            {
                output += "----------ServerResponse----------\n";
            }
            {
                output += "replyCode: ";
                {
                    output += replyCode;
                    output += "\n\n";
                }
            }
            {
                // The lines are appended as stored, so their own line breaks lay out the dump.
                for (final Iterator iter = lines.iterator(); iter.hasNext(); ) {
                    final String line = (String) iter.next();
                    output += line;
                }
            }
            {
                output += "----------------------------------\n\n";
            }
        }

        return output;
    }

}
