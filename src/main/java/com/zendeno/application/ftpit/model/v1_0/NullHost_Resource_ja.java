/*
 * Japanese-locale counterpart of NullHost_Resource, with the same single HOST_NAME key.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 * Null Host リソース
 */
public class NullHost_Resource_ja extends ListResourceBundle {
    
    static final Object[][] contents = {
        //=== NullHost ===
        { "HOST_NAME", "接続していません" },
        
    };
    
    
    public Object[][] getContents() {
        return contents;
    }
}
