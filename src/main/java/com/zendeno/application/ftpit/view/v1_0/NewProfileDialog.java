/*
 * Profile dialog set up for creating a new FTP profile, applying its own title, message, inherited
 * icon and OK label to the shared AbsProfileDialog.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;

import java.awt.Dialog;

/**
 * Dependencies<br>
 * <ul>
 * 	<li>AbsProfileDialog</li>
 * </ul>
 */
class NewProfileDialog
extends AbsProfileDialog
{
	private static final Class CLASS = NewProfileDialog.class;
	private static final Archive myArchive = Archive.getArchive(CLASS);


	public NewProfileDialog(Dialog parent)
	{
		super(parent);
		setDialogTitle(DIALOG_TITLE);
		setDialogMessage(MESSAGE_TITLE);
		setDialogMessageIcon(MESSAGE_ICON);
		setOkButtonText(OK_TEXT);
	}




	/**
	 * Each label comes from this class's archive, falling back to the given text when no entry
	 * exists.
	 */
	protected static final String OK_TEXT = myArchive.getString("OK_TEXT", "Update");

	protected static final String DIALOG_TITLE = myArchive.getString("DIALOG_TITLE", "Create:");

	protected static final String MESSAGE_TITLE = myArchive.getString("MESSAGE_TITLE", "Edit a new FTP profile.");


}	// class NewProfileDialog
