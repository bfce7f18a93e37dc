/*
 * Sets up the shared profile dialog for editing an existing FTP profile: the constructor loads the
 * given profile, then sets the title, message, icon and OK-button text. Each text is looked up
 * once through an Archive by key, paired with an English string.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.utility.archive.v1_0.Archive;

import java.awt.Dialog;

class EditProfileDialog extends AbsProfileDialog{

    /* Constants. */
    private static final Class CLASS = EditProfileDialog.class;
    private static final Archive myArchive = Archive.getArchive(CLASS);

    //Displays.
    protected static final String DIALOG_TITLE = myArchive.getString("DIALOG_TITLE",	"Edit:");
    protected static final String MESSAGE_TITLE = myArchive.getString("MESSAGE_TITLE",
						"Edit a FTP profile.");

    //A button to update the fields content with the profiles.
    protected static final String OK_TEXT = myArchive.getString("OK_TEXT", "Update");


    public EditProfileDialog(Dialog owner, FTPProfile profile){
	super(owner);

	// The profile is set before the texts; MESSAGE_ICON is inherited, not declared here.
	setFTPProfile(profile);
	setDialogTitle(DIALOG_TITLE);
	setDialogMessage(MESSAGE_TITLE);
	setDialogMessageIcon(MESSAGE_ICON);
	setOkButtonText(OK_TEXT);
    } /* End of Constructor. */


} /* End of Class. */
