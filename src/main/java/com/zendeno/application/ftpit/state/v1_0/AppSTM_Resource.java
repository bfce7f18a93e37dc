/*
 * Default ListResourceBundle holding the English texts under the keys MESSAGE1 and MESSAGE2, the
 * same keys AppSTM requests.
 */
package com.zendeno.application.ftpit.state.v1_0;

import java.util.ListResourceBundle;

public class AppSTM_Resource
    extends ListResourceBundle
{

    static final Object[][] contents = {
	{ "MESSAGE1", "The given folder does not exists." },
	{ "MESSAGE2", "Failed to move to the folder.\nThe folder does not exists or \ndoes not have access permission." }
    };

    public Object[][] getContents() {
	return contents;
    }

}
