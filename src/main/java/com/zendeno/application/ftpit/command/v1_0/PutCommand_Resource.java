/*
 * English text and settings for a file-upload command, held as key/value pairs that a
 * ListResourceBundle serves by key, with the Japanese bundle in the same package supplying its own
 * text for the message keys.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class PutCommand_Resource extends ListResourceBundle {
    /**
     * BUFFER_SIZE is stored as text, so any reader must parse it into a number. Several entries
     * are short fragments or empty strings where the Japanese bundle holds a particle or unit
     * word, so a key must keep the same role in both files.
     */
    static final Object[][] contents = {
        {"BUFFER_SIZE","10240"},
        {"MESSAGE1","Remote Folder Name:"},
        {"MESSAGE2","Remote File Name:"},
        {"MESSAGE3","Input File Name"},
        {"MESSAGE4","Uploading the following file is canceled."},
        {"MESSAGE5","The File exists. Overwrite it?"},
        {"MESSAGE6","Confirm"},
        {"MESSAGE7","Opening the file .."},
        {"MESSAGE8","Upload "},
        {"MESSAGE9",""},
        {"MESSAGE10",""},
        {"MESSAGE11","? min."},
        {"MESSAGE12","Failed to open the file."},
        {"MESSAGE13","The following file uploading is canceled."},
        {"MESSAGE14","Auto"},
        {"MESSAGE15","To "},
        {"MESSAGE16",""},
        {"MESSAGE17","No Translation"},
        {"MESSAGE18","Ascii Transfer"},
        {"MESSAGE19","Binary Transfer"},
        {"MESSAGE20","Uploading the file .."},
        {"MESSAGE21","Finish."},
        {"MESSAGE22","Failed to upload the file."},
        {"MESSAGE23",":"},
        {"MESSAGE24",":"},
        {"MESSAGE25",""},
        {"MESSAGE26",""},
        // dialog buttons
        {"MESSAGE28","Yes"},
        {"MESSAGE29","Cancel"},
        {"MESSAGE30","Overwrite All"},
    };
    /**
     * ListResourceBundle calls this to build its lookup table, and the returned static array is
     * the bundle's whole content.
     */
    public Object[][] getContents() {
        return contents;
    }
}
