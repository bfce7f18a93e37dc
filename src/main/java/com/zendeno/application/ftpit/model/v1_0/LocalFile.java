/*
 * Implements NetworkFile for the local file system by wrapping a java.io.File and delegating to
 * it. Directory listings wrap each child in a new LocalFile, and getFile and contains scan that
 * listing by name. Links, permissions and chmod are not supported, so isLink is always false,
 * getPermission is always empty and chmod always fails. Stream and create failures are absorbed:
 * the streams come back null and create returns false.
 */
package com.zendeno.application.ftpit.model.v1_0;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

class LocalFile implements NetworkFile {
  protected File file;

  public LocalFile(final String path) {
    this.file = new File(path);
  }

  public LocalFile(final File file) {
    this.file = file;
  }

  public String getName() {
    return file.getName();
  }

  public String getAbsolutePath() {
    return file.getAbsolutePath();
  }

  /**
   * If toURL throws, the URL is built by prefixing "file:/" to the absolute path.
   */
  public String getURLString() {
    try {
      return file.toURL().toString();
    } catch (MalformedURLException urlException) {
      // Fall back to building the file URL by hand.
      return "file:/" + getAbsolutePath();
    }
  }

  public NetworkFile getParent() {
    return new LocalFile(file.getParentFile());
  }

  public boolean isFile() {
    return file.isFile();
  }

  public boolean isDirectory() {
    return file.isDirectory();
  }

  public boolean isLink() {
    return false;
  }

  public long length() {
    return file.length();
  }

  /**
   * Formats the modification time in the default calendar as two-digit yy/MM/dd HH:mm.
   */
  public String getLastModified() {
    final Date time = new Date(file.lastModified());
    final Calendar calendar = new GregorianCalendar();
    calendar.setTime(time);
    final int year  = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so 1 is added; the value 2 becomes month "03" after padding.
    final int month = calendar.get(Calendar.MONTH) + 1;
    final int date  = calendar.get(Calendar.DATE);
    final int hour  = calendar.get(Calendar.HOUR_OF_DAY);
    final int minute= calendar.get(Calendar.MINUTE);
    // Keeps only the last two digits of the year, and a remainder of 7 is padded to "07"; each
    // field below gets the same one-zero padding.
    String y = Integer.toString(year%100);
    if (y.length() < 2) y = "0" + y;
    String m = Integer.toString(month);
    if (m.length() < 2) m = "0" + m;
    String d = Integer.toString(date);
    if (d.length() < 2) d = "0" + d;
    String h = Integer.toString(hour);
    if (h.length() < 2) h = "0" + h;
    String mi = Integer.toString(minute);
    if (mi.length() < 2) mi = "0" + mi;
    return y + "/" + m + "/" + d + " " + h + ":" + mi;
  }

  public String getPermission() {
    return "";
  }

  public boolean exists() {
    return file.exists();
  }

  /**
   * Returns null when the file cannot be opened, so callers must check before reading.
   */
  public InputStream getInputStream() {
    InputStream istream = null;
    try {
      istream = new FileInputStream(file);
    } catch (IOException ioException) {
      // Do nothing
    }
    return istream;
  }

  /**
   * FileOutputStream creates or truncates the file, and this returns null if that fails.
   */
  public OutputStream getOutputStream() {
    OutputStream ostream = null;
    try {
      ostream = new FileOutputStream(file);
    } catch (IOException ioException) {
      // Do nothing
    }
    return ostream;
  }

  /**
   * createNewFile returns false when the file already exists; an IOException also yields false.
   */
  public boolean create() {
    boolean success = false;
    try {
      success = file.createNewFile();
    } catch (IOException e) {
      // success stays false
    }
    return success;
  }

  public boolean delete() {
    return file.delete();
  }

  public boolean mkdir() {
    // mkdirs also creates any missing parent directories.
    return file.mkdirs();
  }

  public boolean chmod(final String perm) {
    return false;
  }

  /**
   * Only the target's absolute path is used, so the target may be any NetworkFile implementation.
   */
  public boolean rename(final NetworkFile file) {
    final File newFile = new File(file.getAbsolutePath());
    return this.file.renameTo(newFile);
  }

  public boolean contains(final String name) {
    return (getFile(name) != null);
  }

  /**
   * Scans a fresh listing in order and returns the first exact, case-sensitive name match. It
   * returns null when nothing matches or this is not a directory.
   */
  public NetworkFile getFile(final String name) {
    final Iterator iterator = listFiles().iterator();
    while (iterator.hasNext()) {
      final NetworkFile file = (NetworkFile)iterator.next();
      if (file.getName().equals(name))
        return file;
    }
    return null;
  }

  public List listFiles() {
    final List fileList = new ArrayList();
    // File.listFiles returns null when this is not a directory or cannot be read, and both
    // branches then return an empty list.
    final File[] files = file.listFiles();
    if (files != null) {
      for (int i=0; i < files.length; i++)
        fileList.add(new LocalFile(files[i]));
      return fileList;
    } else {
      return fileList;
    }
  }

  public List listFiles(final NetworkFileFilter filter) {
    final List fileList = new ArrayList();
    final File[] files = this.file.listFiles();
    if (files != null) {
      for (int i=0; i < files.length; i++) {
        // The filter sees the wrapped LocalFile, not the raw File.
        final LocalFile file = new LocalFile(files[i]);
        if (filter.accept(file))
          fileList.add(file);
      }
    return fileList;
    } else {
      return fileList;
    }
  }

  /**
   * True only against itself, so equals-based collection lookups find the same LocalFile.
   */
  public boolean equals(final Object obj) {
    return obj == this;
  }

  public String toString() {
    return "LocalFile[ " + getAbsolutePath() + " ]";
  }
}
