/*
 * Unchecked exception thrown when a reply code does not arrive within the requested time.
 */
package com.zendeno.utility.ftp.v1_0;

class ReplyCodeTimeOutException extends RuntimeException {

    public ReplyCodeTimeOutException() {
        super();
    }

    public ReplyCodeTimeOutException(final String message) {
        super(message);
    }

}
