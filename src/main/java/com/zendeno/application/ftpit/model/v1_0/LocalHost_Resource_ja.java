/*
 * Japanese bundle for LocalHost, overriding only the host name.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

public class LocalHost_Resource_ja extends ListResourceBundle {

  final static Object[][] contents = {
    // #0
    { "HOST_NAME",               "マイコンピュータ" }
  };

  public Object[][] getContents() {
    return contents;
  }

}
