/*
 * Sends PASV and takes the server's host-port numbers from the reply text, parsing them into a
 * HostPortInfo. An empty or unparsable result is reported as an FTPProtocolException.
 */
package com.zendeno.utility.ftp.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.io.IOException;

/**
 * <p>
 * "PASSIVE command"
 */
class Passive extends FirstGroupCommand {
    private final static Class CLASS = Passive.class;

    /**
     * Skips the first four characters, which hold the reply code and its separator, finds the
     * first digit and takes the run of digits and commas from there. For "227 Entering Passive
     * Mode (192,168,0,1,4,1)" it returns "192,168,0,1,4,1". A reply shorter than five characters
     * gives null, and one with no digit after the code gives "".
     */
    protected static String extractHostPortString(final String serverResponse) {
        Debug.out(CLASS).println(".extractHostPortString( " + serverResponse + " )");
        if (serverResponse.length() >= 5) {
            int index;
            for (index = 4; index < serverResponse.length(); ++index) {
                final char ch = serverResponse.charAt(index);
                if ('0' <= ch && ch <= '9') {
                    break;
                }
            }
            final StringBuffer buffer = new StringBuffer();
            {
                for (int i = index; i < serverResponse.length(); ++i) {
                    final char ch = serverResponse.charAt(i);
                    if (('0' <= ch && ch <= '9') || ch == ',') {
                        buffer.append(ch);
                    } else {
                        break;
                    }
                }
            }
            final String hostPortString = buffer.toString();
            Debug.out(CLASS).println(".extractHostPortString() => " + hostPortString);
            return hostPortString;
        } else {
            return null;
        }
    }

    public static HostPortInfo issue(final FTPClient client) throws IOException {
        Debug.out(CLASS).println("<Passive.issue()>");
        Debug.out(CLASS).begin();

        issueCommandCheck(client, "PASV", null, false, 0);
        final String serverResponse = client.getLastMessage();

        final HostPortInfo passing = HostPortInfo.parseHostPortString(extractHostPortString(serverResponse));
        if (passing == null) {
            // -1 stands for the reply code because the reply itself was accepted and only its text
            // failed to parse.
            throw new FTPProtocolException("PASV", -1, "PASV response is invalid.");
        }

        Debug.out(CLASS).end();
        Debug.out(CLASS).println("</Passive.issue()>: ").begin().print(passing).end();
        return passing;
    }

}
