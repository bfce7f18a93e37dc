/*
 * Seeds the list named DEFAULT with one profile. ProfileList("DEFAULT") reads
 * DEFAULT_PROFILE_LIST_NUM as 1 and loads only index 0. Code keys without a dot, such as
 * PROFILE_0RRCC, are absent, so load uses its own fallbacks for them.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 * Profile List リソース (default profile)
 */
public class ProfileList_Resource extends ListResourceBundle {
    
    /**
     * Values are strings even for the count and port; they are turned into ints when the archive
     * reads them with getint.
     */
    static final Object[][] contents = {
        { "DEFAULT_PROFILE_LIST_NUM", "1" },
        //=== University of Aizu ===
        { "PROFILE_0.NAME", "University of Aizu" },
        { "PROFILE_0.HOST", "ftp.u-aizu.ac.jp" },
        { "PROFILE_0.PORT", "21" },
        { "PROFILE_0.USER", "anonymous" },
        { "PROFILE_0.PASS", "anonymous" },
        { "PROFILE_0.REMO", "/pub" },
        { "PROFILE_0.LOCA", "" },
    };
    
    
    public Object[][] getContents() {
        return contents;
    }
    
}
