/*
 * Japanese-locale seed for the DEFAULT list; only the profile name differs, so both locales start
 * with the same host, port, user and paths.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 * Profile List リソース (default profile)
 */
public class ProfileList_Resource_ja extends ListResourceBundle {
    
    static final Object[][] contents = {
        { "DEFAULT_PROFILE_LIST_NUM", "1" },
        //=== University of Aizu ===
        { "PROFILE_0.NAME", "会津大学" },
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
