/*
 * Central application model that ties together the local host, the current FTP host, the active
 * profile and the transfer settings. The profile list and the ASCII-extension filter are static,
 * so every Model shares them. openFTPHost closes any previous host, copies the profile's
 * conversion flags, builds and starts an FTPHost, points the proxy at it, and opens the local
 * host, then the FTP host. closeFTPHost reverses this, writing the flags back to the profile and
 * returning the proxy to a null host. start must run before quit.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.ControlConnectionListener;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.io.IOException;

public class Model implements TransferModes {
  private static final Class CLASS = Model.class;
  private static final Archive myArchive = Archive.getArchive(CLASS);

  /**
   * Placeholder the proxy holds whenever no FTP host is open.
   */
  protected static final FTPHostAPI NULL_HOST = new NullHost();
  /**
   * Stays null until the first start creates it.
   */
  protected static ProfileList PROFILE_LIST = null;
  protected static String[] ASCII_EXTENSIONS = null;
  static {
    // Comma-separated extension list read from the archive when the class loads.
    ASCII_EXTENSIONS = Strings.split(myArchive.getString("ASCII_EXTENSIONS", null), ",");
  }
  protected static NetworkFileFilter ASCII_FILTER = null;
  static {
    // Relies on ASCII_EXTENSIONS from the static block above, which runs first because it comes
    // earlier in the source.
    FileExtensionFilter filter = new FileExtensionFilter();
    for (int i = 0; i < ASCII_EXTENSIONS.length; i++)
      filter.addExtension(ASCII_EXTENSIONS[i]);
    ASCII_FILTER = filter;
  }
  public static ProfileList getProfileList() {
    return PROFILE_LIST;
  }
  /**
   * Replaces the shared filter with a new one; quit saves its list back to the archive through
   * getFileExtensions.
   */
  public static void setFileExtensions(final String[] extensions) {
    FileExtensionFilter filter = new FileExtensionFilter();
    for (int i = 0; i < extensions.length; i++)
      filter.addExtension(extensions[i]);
    ASCII_FILTER = filter;
  }
  public static String getFileExtensions() {
    // The cast requires the current filter to be a FileExtensionFilter; after setAsciiFilter with
    // another type this throws ClassCastException.
    return ((FileExtensionFilter)ASCII_FILTER).getExtensions();
  }
  public static void setAsciiFilter(final NetworkFileFilter filter) {
    ASCII_FILTER = filter;
  }
  public static NetworkFileFilter getAsciiFilter() {
    return ASCII_FILTER;
  }

  protected FTPProfile           profile = null;
  /**
   * The same proxy object for the model's whole life, so a reference from getFTPHost stays valid
   * across host changes.
   */
  protected FTPHostProxy         hostProxy = new FTPHostProxy(NULL_HOST);
  protected FTPHost              ftpHost = null;
  /**
   * Reads its profile through this model, so its open and close see whatever profile is current.
   */
  protected LocalHost            localHost = new LocalHost(this);
  /**
   * Must be AUTOMATIC, ASCII or BINARY, the values setTransferMode accepts.
   */
  protected int                  transMode = AUTOMATIC;
  /**
   * Archive defaults until openFTPHost overwrites all four conversion flags from the profile.
   */
  protected boolean              isDownCCTransEnabled
                      = myArchive.getboolean("DOWN_CC_ENABLED", false);
  protected boolean              isDownNLTransEnabled
                      = myArchive.getboolean("DOWN_NL_ENABLED", false);
  protected boolean              isUpCCTransEnabled
                      = myArchive.getboolean("UP_CC_ENABLED", false);
  protected boolean              isUpNLTransEnabled
                     = myArchive.getboolean("UP_NL_ENABLED", false);
  protected ControlConnectionListener connListener = null;

  public void start() {
    Debug.out(CLASS).begin().println(".start()");
    if (PROFILE_LIST == null) PROFILE_LIST = new ProfileList();
    localHost.start();
    Debug.out(CLASS).end();
  }

  public void quit() {
    Debug.out(CLASS).begin().println(".quit()");
    // The local host saves its path first, then the FTP host quits, and then the profile list and
    // the extensions are saved.
    localHost.quit();
    if (ftpHost != null) ftpHost.quit();
    try {
      PROFILE_LIST.save();
      myArchive.setString("ASCII_EXTENSIONS", getFileExtensions());
    } catch (Exception e) {
      Debug.out(CLASS).println("During quit(): " + e);
    }
    Debug.out(CLASS).end();
  }

  public void openFTPHost(final FTPProfile newProfile) throws IOException {
    Assertion.require(newProfile != null);
    // Closing first writes the old host's flags into the old profile before it is replaced.
    closeFTPHost();
    this.profile = newProfile;
    isDownCCTransEnabled = profile.isDownCCTransEnabled();
    isDownNLTransEnabled = profile.isDownNLTransEnabled();
    isUpCCTransEnabled = profile.isUpCCTransEnabled();
    isUpNLTransEnabled = profile.isUpNLTransEnabled();

    this.ftpHost   = new FTPHost(this);
    ftpHost.start();
    // Uses whatever listener was set earlier, which is still null if setControlConnectionListener
    // was never called.
    ftpHost.setControlConnectionListener(connListener);
    hostProxy.setHost(ftpHost);
    // The local host opens before the FTP host, so local codes and path are loaded even if
    // ftpHost.open throws.
    localHost.open();
    ftpHost.open();
  }

  public String getWelcome() {
    // Needs an open host; ftpHost is null before openFTPHost and after closeFTPHost.
    return ftpHost.getWelcome();
  }

  public FTPProfile getProfile() {
    return profile;
  }

  public void closeFTPHost() {
    if (ftpHost != null) {
      // The profile is non-null here because openFTPHost sets it before creating ftpHost.
      getProfile().setDownCCTransEnabled(isDownCCTransEnabled);
      getProfile().setDownNLTransEnabled(isDownNLTransEnabled);
      getProfile().setUpCCTransEnabled(isUpCCTransEnabled);
      getProfile().setUpNLTransEnabled(isUpNLTransEnabled);
      localHost.close();
      ftpHost.close();
      ftpHost = null;
      // From here the proxy forwards to the null host until the next openFTPHost.
      hostProxy.setHost(NULL_HOST);
    }
    Assertion.ensure(ftpHost == null);
  }

  public NetworkHost getLocalHost() {
    return localHost;
  }

  public FTPHostAPI getFTPHost() {
    return hostProxy;
  }

  public void setControlConnectionListener(final ControlConnectionListener listener) {
    Assertion.require(listener != null);
    this.connListener = listener;
  }

  public void setTransferMode(final int type) {
    Assertion.require(type == AUTOMATIC ||
                      type == ASCII ||
                      type == BINARY);
    this.transMode = type;
  }

  public int getTransferMode() {
    return transMode;
  }

  /**
   * Held in the model only; closeFTPHost copies these flags into the profile.
   */
  public void setDownloadCCTransEnabled(final boolean yesOrNo) {
    this.isDownCCTransEnabled = yesOrNo;
  }

  public void setUploadCCTransEnabled(final boolean yesOrNo) {
    this.isUpCCTransEnabled = yesOrNo;
  }

  public boolean isDownloadCCTransEnabled() {
    return isDownCCTransEnabled;
  }

  public boolean isUploadCCTransEnabled() {
    return isUpCCTransEnabled;
  }

  public void setDownloadNLTransEnabled(final boolean yesOrNo) {
    this.isDownNLTransEnabled = yesOrNo;
  }

  public void setUploadNLTransEnabled(final boolean yesOrNo) {
    this.isUpNLTransEnabled = yesOrNo;
  }

  public boolean isDownloadNLTransEnabled() {
    return isDownNLTransEnabled;
  }

  public boolean isUploadNLTransEnabled() {
    return isUpNLTransEnabled;
  }

}// End of class Model
