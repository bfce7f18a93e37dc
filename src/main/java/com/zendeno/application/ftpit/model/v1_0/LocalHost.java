/*
 * Represents the local machine as a NetworkHost. Defaults for the host name, initial path and
 * read/write character and newline codes come from an Archive when the class loads. Each instance
 * holds a current directory and working codes. open loads those codes from the model's current
 * profile, falling back to the defaults. close writes them back to that profile, so open and close
 * must run while the model has a profile. quit stores the current directory as the initial path
 * for a later load.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.io.v1_0.NewLineCodes;
import com.zendeno.utility.oneliner.v2_0.Files;

import java.io.File;

public class LocalHost implements NetworkHost {
  private static final Class CLASS = LocalHost.class;
  /**
   * Archive keyed on this class; every static default below is read from it once, at class
   * initialization.
   */
  private static final Archive myArchive = Archive.getArchive(CLASS);

  protected static final String HOST_NAME
                               = myArchive.getString("HOST_NAME", "My Computer");
  /**
   * Computed once when the class loads, so a path written by saveInitialPath is seen only on a
   * later load.
   */
  protected static final String INIT_PATH                  = getInitialPath();
  protected static final String READ_CHARACTER_CODE        = myArchive.getString("READ_CHARACTER_CODE", "JISAutoDetect");
  protected static final int    READ_NEWLINE_CODE          = myArchive.getint("READ_NEWLINE_CODE", NewLineCodes.CRLF_MODE);
  protected static final String WRITE_CHARACTER_CODE       = myArchive.getString("WRITE_CHARACTER_CODE", "SJIS");
  protected static final int    WRITE_NEWLINE_CODE         = myArchive.getint("WRITE_NEWLINE_CODE", NewLineCodes.CRLF_MODE);
  protected Model       model;
  protected String current;
  protected String readCharacterCode;
  protected int readNewLineCode;
  protected String writeCharacterCode;
  protected int writeNewLineCode;

  /**
   * Tries the archive's INIT_LOCAL_PATH first, then the user's home directory, and returns null if
   * both give nothing.
   */
  public static String getInitialPath() {
    Debug.out(CLASS).begin().println("初期ローカルパスをロードします...");
    String initPath = myArchive.getString("INIT_LOCAL_PATH", null);
    if (initPath != null) Debug.out(CLASS).println("初期ローカルパス: " +  initPath);
    if (initPath == null) {
      Debug.out(CLASS).println("リソースの取得に失敗。").
                       println("ユーザのホームディレクトリで代用します...");
      final File home = Files.getUserHome();
      initPath = (home != null) ? home.getAbsolutePath() : null;
      Debug.out(CLASS).println("initPath: " +  initPath);
    }
    if (initPath == null) {
      Debug.out(CLASS).println("初期ローカルパスのロードに失敗しました。").
                       println("initPath: " +  initPath);
    }
    Debug.out(CLASS).println("終了。").end();
    return initPath;
  }

  public static void saveInitialPath(final String path) {
    myArchive.setString("INIT_LOCAL_PATH", path);
  }

  public LocalHost(final Model model) {
    this.model                   = model;
    this.current                 = INIT_PATH;
    this.readCharacterCode       = READ_CHARACTER_CODE;
    this.readNewLineCode         = READ_NEWLINE_CODE;
    this.writeCharacterCode      = WRITE_CHARACTER_CODE;
    this.writeNewLineCode        = WRITE_NEWLINE_CODE;
  }

  public void start() {
    // do nothing
  }

  /**
   * Exceptions while saving are logged and not rethrown, so the caller's shutdown continues.
   */
  public void quit() {
    try {
      saveInitialPath(current);
    } catch (Exception e) {
      Debug.out(CLASS).println("During quit(): " + e);
    }
  }

  public FTPProfile getProfile() {
    return model.getProfile();
  }

  public void open() {
    String localPath = getProfile().getLocalPath();
    // A null or empty profile path falls back to the initial path resolved at class load.
    if (localPath == null || localPath.equals("")) {
      localPath = INIT_PATH;
    }
    setCurrentDirectory(localPath);
    this.readCharacterCode   = getProfile().getLocalReadCharCode();
    this.readNewLineCode     = getProfile().getLocalReadNewLine();
    this.writeCharacterCode  = getProfile().getLocalWriteCharCode();
    this.writeNewLineCode    = getProfile().getLocalWriteNewLine();
    // A null code or a newline code of -1 from the profile marks an unset value and is replaced by
    // the archive default.
    if (readCharacterCode == null)       readCharacterCode       = READ_CHARACTER_CODE;
    if (readNewLineCode   == -1)         readNewLineCode         = READ_NEWLINE_CODE;
    if (writeCharacterCode == null)      writeCharacterCode      = WRITE_CHARACTER_CODE;
    if (writeNewLineCode  == -1)         writeNewLineCode        = WRITE_NEWLINE_CODE;
  }

  public void close() {
    // Copies the current directory and all four codes into the profile so the next open restores
    // them.
    getProfile().setFinalLocalPath(current);
    getProfile().setLocalReadCharCode(readCharacterCode);
    getProfile().setLocalReadNewLine(readNewLineCode);
    getProfile().setLocalWriteCharCode(writeCharacterCode);
    getProfile().setLocalWriteNewLine(writeNewLineCode);
  }

  public String getHostName() {
    return HOST_NAME;
  }

  /**
   * The path is stored as given, without checking that it exists.
   */
  public void setCurrentDirectory(final String path) {
    current = path;
  }

  /**
   * Builds a new LocalFile on each call; since LocalFile.equals is identity, two results never
   * compare equal.
   */
  public NetworkFile getCurrentDirectory() {
    return getFile(current);
  }

  public NetworkFile getFile(final String path) {
    return new LocalFile(path);
  }

  public void setReadCharacterCode(final String charCode) {
    readCharacterCode = charCode;
  }

  public void setWriteCharacterCode(final String charCode) {
    writeCharacterCode = charCode;
  }

  public String getReadCharacterCode() {
    return readCharacterCode;
  }

  public String getWriteCharacterCode() {
    return writeCharacterCode;
  }

  public void setReadNewLineCode(final int curCode) {
    readNewLineCode = curCode;
  }

  public void setWriteNewLineCode(final int curCode) {
    writeNewLineCode = curCode;
  }

  public int getReadNewLineCode() {
    return readNewLineCode;
  }

  public int getWriteNewLineCode() {
    return writeNewLineCode;
  }

}// End of class LocalHost
