package com.zendeno.utility.ftp.v1_0;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Undoes Telnet line endings on read unless binary: CR LF becomes LF and CR NUL becomes CR.
 */
class TelnetInputStream extends FilterInputStream implements CarriageReturnConstants {
    protected boolean isBinary;

    /**
     * The byte read after a lone CR, returned by the next read(); -2 when there is none.
     */
    protected int pending = -2;

    public TelnetInputStream(final InputStream in) {
        this(in, false);
    }

    public TelnetInputStream(final InputStream in,
                             final boolean isBinary) {
        super(in);
        this.isBinary = isBinary;
    }

    public boolean isBinary() {
        return isBinary;
    }

    public int read() throws IOException {
        if (isBinary) {
            return super.read();
        }

        int octet = (pending != -2) ? pending : in.read();
        pending = -2;
        // A CR before any other byte, or at end of stream, is kept, and the byte after it is
        // returned by the next read.
        if (octet == '\r') {
            octet = in.read();
            switch (octet) {
                case '\0':
                    return '\r';
                case '\n':
                    return '\n';
            }
            pending = octet;
            return '\r';
        }
        return octet;
    }

    public int read(final byte b[],
                    final int off,
                    final int len) throws IOException {
        if (isBinary) {
            return super.read(b, off, len);
        }

        // Fills the buffer byte by byte through read(), returning -1 only if no byte was read.
        int count = 0;
        for (int i = off; i < off + len; ++i) {
            final int octet = read();
            if (octet == -1) {
                break;
            }
            b[i] = (byte) octet;
            ++count;
        }
        return (count == 0) ? -1 : count;
    }

    public void setBinary(final boolean isBinary) {
        this.isBinary = isBinary;
    }

}
