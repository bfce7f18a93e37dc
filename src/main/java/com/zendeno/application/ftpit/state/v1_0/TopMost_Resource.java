/*
 * Supplies the default TopMost texts as a ListResourceBundle: each row pairs a key with its value,
 * and getContents hands that array to the bundle lookup. The MESSAGE keys match those TopMost
 * reads.
 */
package com.zendeno.application.ftpit.state.v1_0;

import java.util.ListResourceBundle;

/**
 * TopMost default resource.
 */
public class TopMost_Resource extends ListResourceBundle {
    /**
     * MESSAGE8 ends with blank lines because TopMost appends the extension list right after it.
     */
    static final Object[][] contents =
    {
      {"IMPORT", "com.zendeno.application.ftpit.v1_0.FTPit"},
      {"MESSAGE1", "Connection closed by the server."},
      {"MESSAGE2", "Connect again?"},
      {"MESSAGE3", "Connection Closed"},
      {"MESSAGE4", "Not implemented."},
      {"MESSAGE5", "Manage Profiles."},
      {"MESSAGE6", "Input file extensions separeted with commas\nfor files transfered in ascii mode.\n\n  ex). TXT,HTM,HTML \nThis ignores case."},
      {"MESSAGE7", "Automatic Mode Configuration"},
      {"MESSAGE8", "Canceled.\nCurrent file extensions automatically \ntransfered in Ascii mode are ..\n\n"},
      {"MESSAGE9", "FTPit! ver "},
      {"MESSAGE10", "(C) 2001 by Taro.EX\n\nPlease sends comments to:\nsupport@mail.example"},
    };

    public Object[][] getContents()
    {
      return contents;
    }
}
