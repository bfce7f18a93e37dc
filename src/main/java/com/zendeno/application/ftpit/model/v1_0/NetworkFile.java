/*
 * Common file interface for local and FTP hosts: naming, type and size queries, streams, create,
 * delete, rename and directory listing.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface NetworkFile {
  public String getName();

  public String getAbsolutePath();

  public String getURLString();

  public NetworkFile getParent();

  public boolean isFile();

  public boolean isDirectory();

  public boolean isLink();

  public long length();

  public boolean exists();

  public String getLastModified();

  public InputStream getInputStream();

  public OutputStream getOutputStream();

  public String getPermission();

  public boolean create();

  public boolean chmod(String perm);

  public boolean delete();

  public boolean mkdir();

  public boolean rename(final NetworkFile file);

  public boolean contains(final String name);

  public NetworkFile getFile(final String name);

  public List listFiles();

  public List listFiles(NetworkFileFilter filter);

  /**
   * LocalFile implements this as identity.
   */
  public boolean equals(Object obj);

  public String toString();
}
