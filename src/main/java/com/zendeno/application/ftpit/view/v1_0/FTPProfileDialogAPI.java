package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;

public interface FTPProfileDialogAPI{

    /**
     * Once the dialog has been shown, read the user's choice through getSelectedProfile.
     */
    public void show();


    /**
	Use this method to set the text appears on the dialog's

	connect button.
    */
    public void setConnectText(String text);


    /**
	Return the profile selected by the user through the dialog.
    */
    public FTPProfile getSelectedProfile();


} /* End of Interface. */
