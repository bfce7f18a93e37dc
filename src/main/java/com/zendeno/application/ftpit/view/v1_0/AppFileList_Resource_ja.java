/*
 * Japanese variant that overrides only the item font and the four popup texts. Loaded through
 * ResourceBundle, any key not defined here is looked up in the base AppFileList_Resource bundle.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class AppFileList_Resource_ja
        extends ListResourceBundle {

    //------------------------------------------------------
    // Class-scope Fields
    //------------------------------------------------------

    static final Object[][] contents = {

        // item font

        { "ITEM_FONT", "Dialog,PLAIN,12" },

        // popup menu item texts

        { "GOTO_DIR_TEXT", "移動 .." },
        { "GOTO_DIR_HELP", "選択中のフォルダに移動します。" },
        { "GOTO_PAR_TEXT", "移動 .." },
        { "GOTO_PAR_HELP", "１つ上のフォルダに移動します。" },

    };

    //------------------------------------------------------
    // Public Method
    //------------------------------------------------------

    public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy.
        return contents;
    }
}
