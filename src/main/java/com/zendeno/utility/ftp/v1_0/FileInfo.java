package com.zendeno.utility.ftp.v1_0;

/**
 * This class can store file information.
 */
public class FileInfo {

    /** means type of object.
     */
    public static final int FILE = 100;
    /**
     * Type codes are 100 to 102. The constructor does not check type, so a different value makes
     * isDirectory(), isFile() and isLink() all return false.
     */
    public static final int DIRECTORY = 101;
    public static final int LINK = 102;


    /** type of object.
     */
    protected int type;


    /** name of object.
     */
    protected String name;


    /** file length.
     */
    protected long length;


    /** permission string.
     */
    protected String permission;


    /** last modified date String.
     */
    protected String lastModified;


    /** constructor.
     */
    public FileInfo() {
        // Fields start as empty strings rather than null. Only the name given to a constructor, or
        // a value passed to a setter, can make a getter return null.
        type = FILE;
        name = "";
        length = 0;
        permission = "";
        lastModified = "";
    }

    /** constructor.
     */
    public FileInfo(int type, String name, long length) {
        // The length is stored as given, with no check for negative values.
        this.type = type;
        this.name = name;
        this.length = length;
        permission = "";
        lastModified = "";
    }

    /** constructor.
     */
    public FileInfo(String name) {
        type = FILE;
        this.name = name;
        this.length = 0;
        permission = "";
        lastModified = "";
    }


    /** get last modified.
     */
    public String getLastModified() {
        return lastModified;
    }

    /** get name.
     * @return this file's name.
     */
    public String getName() {
        return name;
    }

    /** get permission.
     */
    public String getPermission() {
        return permission;
    }


    /** is this directory?
     * @return true if this object is directory.
     */
    public boolean isDirectory() {
        return type == DIRECTORY;
    }
    /** is this file?
     * @return true if this object is file.
     */
    public boolean isFile() {
        return type == FILE;
    }
    /** is this link?
     * @return true if this object is link.
     */
    public boolean isLink() {
        return type == LINK;
    }

    /** get length.
     */
    public long length() {
        return length;
    }


    /** set last modified.
     */
    public void setLastModified(String s) {
        lastModified = s;
    }

    /** set permission.
     */
    public void setPermission(String s) {
        permission = s;
    }

}
