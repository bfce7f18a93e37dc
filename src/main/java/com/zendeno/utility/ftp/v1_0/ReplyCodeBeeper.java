/*
 * A reply code that can arrive later, read with or without a wait limit.
 */
package com.zendeno.utility.ftp.v1_0;

interface ReplyCodeBeeper {

    public int getReplyCode();

    public int getReplyCode(long timeout);

    public boolean hasReplyCode();

}
