/*
 * A parsed directory listing, looked up by position or name, plus the reply code that ended it.
 */
package com.zendeno.utility.ftp.v1_0;

import java.io.IOException;

public interface ListData {

    public FileInfo getFileInfo(int index);

    public FileInfo getFileInfo(String name);

    public int getReplyCode() throws IOException;

    public int getSize();

}
