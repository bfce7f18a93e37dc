/*
 * Stands in for a host while no connection is open. Each setter and clearCache does nothing,
 * getCurrentDirectory and getFile return null, and each code getter returns the matching FTPHost
 * constant. The host name is read once from the class's resource archive, with "Unconnected"
 * passed as the fallback.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;

/**
 * 未接続時に使用されるNullFileSystemの実装です。
 * 何もしないFileSystemです。
 */
public class NullHost implements FTPHostAPI {
    
    //==========================================================================
    // Class Loading
    
    private static final Class CLASS = NullHost.class;
    /**
     * Must stay above HOST_NAME: static fields initialize in textual order, and HOST_NAME reads
     * from myArchive.
     */
    private static final Archive myArchive
        = Archive.getArchive(CLASS);
    
    
    //==========================================================================
    // Constants
    
    protected static final String HOST_NAME = myArchive.getString("HOST_NAME", "Unconnected");
    
    
    //==========================================================================
    // NetworkHost Abstract Method Implementation
    
    public String getHostName() {
        return HOST_NAME;
    }
    
    public void clearCache(String fileName) {}
    
    public NetworkFile getCurrentDirectory() {
        // Callers get null rather than a directory object and must check for it before use.
        return null;
    }
    
    public void setCurrentDirectory(String dirPath) {}
    
    public NetworkFile getFile(String fileName) {
        // The name is ignored and no file object is built, even for a path that would be valid on
        // a live host.
        return null;
    }
    
    
    public String getReadCharacterCode() {
        return FTPHost.READ_CHARACTER_CODE;
    }
    
    public String getWriteCharacterCode() {
        return FTPHost.WRITE_CHARACTER_CODE;
    }
    
    
    /**
     * A value set here is dropped, so getReadCharacterCode keeps returning the FTPHost default.
     */
    public void setReadCharacterCode(String code) {}
    
    public void setWriteCharacterCode(String code) {}
    
    
    public int getReadNewLineCode() {
        return FTPHost.READ_NEWLINE_CODE;
    }
    
    public int getWriteNewLineCode() {
        return FTPHost.WRITE_NEWLINE_CODE;
    }
    
    
    public void setReadNewLineCode(int code) {}
    
    public void setWriteNewLineCode(int code) {}
    
    
    /**
     * Like the other setters, this is ignored, and the getter below always returns the FTPHost
     * constant.
     */
    public void setReadFileNameCode(String code) {}
    public String getReadFileNameCode() {
        return FTPHost.READ_FILENAME_CODE;
    }

    public void setWriteFileNameCode(String code) {}
    public String getWriteFileNameCode() {
        return FTPHost.WRITE_FILENAME_CODE;
    }
    
    
}
