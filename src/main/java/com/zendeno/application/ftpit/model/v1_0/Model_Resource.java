package com.zendeno.application.ftpit.model.v1_0;

import java.util.ListResourceBundle;

/**
 * Base defaults for the keys Model reads through its Archive.
 */
public class Model_Resource extends ListResourceBundle {

  /**
   * The extensions that Automatic mode transfers as ASCII, separated by commas.
   */
  final static Object[][] contents =  {
    { "ASCII_EXTENSIONS",        "TXT,HTM,HTML" },
  };

  public Object[][] getContents() {
    return contents;
  }

}
