/*
 * Default-locale bundle supplying the HOST_NAME text that NullHost reads through its archive.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 * Null Host リソース
 */
public class NullHost_Resource extends ListResourceBundle {
    
    /**
     * The key must match the one NullHost passes to getString.
     */
    static final Object[][] contents = {
        //=== NullHost ===
        { "HOST_NAME", "Connection Closed" },
    };
    
    
    public Object[][] getContents() {
        return contents;
    }
    
}
