/*
 * English text for the get (download) command, served as a ListResourceBundle keyed by strings.
 * When loaded through ResourceBundle.getBundle, this base bundle is the parent of
 * GetCommand_Resource_ja, so any key missing there, such as BUFFER_SIZE, is answered from here.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

public class GetCommand_Resource extends ListResourceBundle{

    /**
     * BUFFER_SIZE holds a number written as a string, not a message, so whoever reads it must
     * parse it. Several entries are empty or just a colon here but carry words in the Japanese
     * bundle, because the two languages place words at different points around the file names and
     * times.
     */
    static final Object[][] contents = {
        {"BUFFER_SIZE","10240"},
        {"MESSAGE1","Local Folder Name:"},
        {"MESSAGE2","Local File Name:"},
        {"MESSAGE3","Input File Name"},
        {"MESSAGE4","Downloading the following file is canceled."},
        {"MESSAGE5","The File exists. Overwrite it?"},
        {"MESSAGE6","Confirm"},
        {"MESSAGE7","Opening the file .."},
        {"MESSAGE8","Failed to create local file."},
        {"MESSAGE9","Download"},
        {"MESSAGE10",""},
        {"MESSAGE11",""},
        {"MESSAGE12","? min."},
        {"MESSAGE13","Failed to open the file."},
        {"MESSAGE14","The following file downloading is canceled."},
        {"MESSAGE15","Auto"},
        {"MESSAGE16","To "},
        {"MESSAGE17",""},
        {"MESSAGE18","No Translation"},
        {"MESSAGE19","Ascii Transfer"},
        {"MESSAGE20","Binary Transfer"},
        {"MESSAGE21","Downloading the file .."},
        {"MESSAGE22","Finish."},
        {"MESSAGE23","Failed to download the file."},
        {"MESSAGE24",":"},
        {"MESSAGE25",":"},
        {"MESSAGE26",""},
        {"MESSAGE27",""},
        {"MESSAGE28","Yes"},
        {"MESSAGE29","Cancel"},
        {"MESSAGE30","Overwrite All"},
    };


    /**
     * Hands back the shared static array itself, not a copy, so changing it in place would change
     * what every lookup returns.
     */
    public Object[][] getContents() {
        return contents;
    }
}
