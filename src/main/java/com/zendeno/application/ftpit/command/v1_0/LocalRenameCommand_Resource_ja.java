/*
 * Holds the Japanese-locale texts for the local rename command, written as Unicode escapes. The
 * _ja suffix on the base bundle name makes ResourceBundle choose this class for a Japanese locale.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class LocalRenameCommand_Resource_ja extends ListResourceBundle {
    /**
     * This array has the same five keys as the default bundle; a key missing here would be looked
     * up in that parent bundle.
     */
    static final Object[][] contents = {
        { "MESSAGE1", "\u65b0\u898f\u30ed\u30fc\u30ab\u30eb\u30d5\u30a1\u30a4\u30eb\u540d\uff1a"},
        { "MESSAGE2", "\u30ad\u30e3\u30f3\u30bb\u30eb\u3055\u308c\u307e\u3057\u305f\u3002" },
        { "MESSAGE3", "\u30d5\u30a1\u30a4\u30eb\u540d\u3092\u5909\u66f4\u3057\u3066\u3044\u307e\u3059\u2026"},
        { "MESSAGE4", "\u540d\u524d\u306e\u5909\u66f4\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" },
        { "MESSAGE5", "\u6210\u529f" }
    };
    public Object[][] getContents() {
        return contents;
    }
}
