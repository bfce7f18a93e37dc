/*
 * Default resource table for AppFileList. It gives the item font, the popup item texts and help,
 * and the ordered item lists for each popup name. Popup names join the list prefix to PARENT,
 * FILE, DIRECTORY or EMPTY, so the LOCAL_ and REMOTE_ prefixes each get their own menus. Several
 * values start with '> ' followed by a key that is also defined in this table, such as ITEM_FONT.
 * The items lists use SEP between entries, apparently as a separator.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

/**
 * The ITEM_FONT value here equals the default that AppFileList passes to its archive.
 */
public class AppFileList_Resource
        extends ListResourceBundle {

    //------------------------------------------------------
    // Class-scope Fields
    //------------------------------------------------------

    static final Object[][] contents = {

        { "IMPORT",       "com.zendeno.application.ftpit.view.v1_0.AppMenuBar" },

        // item font

        { "ITEM_FONT", "SanSerif,PLAIN,12" },

        // popup menu item texts

        { "GOTO_DIR_TEXT", "Move To .." },
        { "GOTO_DIR_HELP", "Move to the folder." },
        { "GOTO_PAR_TEXT", "Move To .." },
        { "GOTO_PAR_HELP", "Move to the folder." },

        // assign what menu item in what order

        { "LOCAL_PARENT.items", "GOTO_PAR" },
        { "LOCAL_FILE.items", "PUT,RENAME_PUT,SEP,RENAME,DELETE,MKDIR,SEP,SELECT_ALL" },
        { "LOCAL_DIRECTORY.items", "GOTO_DIR,SEP,PUT,RENAME_PUT,SEP,RENAME,DELETE,MKDIR,SEP,SELECT_ALL" },
        { "LOCAL_EMPTY.items", "MKDIR,SEP,SELECT_ALL" },

        { "REMOTE_PARENT.items", "GOTO_PAR" },
        { "REMOTE_FILE.items", "GET,RENAME_GET,SEP,RENAME,CHMOD,DELETE,MKDIR,SEP,SELECT_ALL" },
        { "REMOTE_DIRECTORY.items", "GOTO_DIR,SEP,GET,RENAME_GET,SEP,RENAME,CHMOD,DELETE,MKDIR,SEP,SELECT_ALL" },
        { "REMOTE_EMPTY.items", "MKDIR,SELECT_ALL" },

        // menu item definitions

        { "JMENUITEM_SPEC", "com.zendeno.utility.spec.v1_0.JMenuItemSpec" },

        { "GOTO_DIR.type", "> JMENUITEM_SPEC" },
        { "GOTO_DIR.text", "> GOTO_DIR_TEXT" },
        { "GOTO_DIR.font", "> ITEM_FONT" },
        { "GOTO_DIR.mnemonic", "g" },
        { "GOTO_DIR.action", "GotoDirectory" },
        { "GOTO_DIR.help", "> GOTO_DIR_HELP" },

        { "GOTO_PAR.type", "> JMENUITEM_SPEC" },
        { "GOTO_PAR.text", "> GOTO_PAR_TEXT" },
        { "GOTO_PAR.font", "> ITEM_FONT" },
        { "GOTO_PAR.mnemonic", "g" },
        { "GOTO_PAR.action", "GotoParent" },
        { "GOTO_PAR.help", "> GOTO_PAR_HELP" },

    };

    //------------------------------------------------------
    // Public Method
    //------------------------------------------------------

    public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy.
        return contents;
    }
}
