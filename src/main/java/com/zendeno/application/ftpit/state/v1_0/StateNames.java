/*
 * Constants holding the names of the controller states. Their values must stay equal to the names
 * the state classes pass to setName or to their superclass constructor, such as "RemoteSelection"
 * or "RemoteEmpty". The classes shown use the literal strings, so renaming a state there also
 * needs the matching constant changed here.
 */
package com.zendeno.application.ftpit.state.v1_0;

// StateNames

public interface StateNames {
    public static final String TOPMOST = "TopMost";
    public static final String UNCONNECTED = "Unconnected";
    public static final String UNC_LOCAL_EMPTY = "UncLocalEmpty";
    public static final String UNC_LOCAL_FILES = "UncLocalFiles";
    public static final String UNC_LOCAL_FILEDIRS = "UncLocalFileDirs";
    public static final String UNC_LOCAL_DIRECTORIES = "UncLocalDirectories";
    public static final String UNC_LOCAL_PARENT = "UncLocalParent";
    public static final String CONNECTED = "Connected";
    public static final String NOT_RUNNING = "NotRunning";
    public static final String LOCAL_SELECTION = "LocalSelection";
    public static final String LOCAL_EMPTY = "LocalEmpty";
    public static final String LOCAL_FILES = "LocalFiles";
    public static final String LOCAL_FILEDIRS = "LocalFileDirs";
    public static final String LOCAL_DIRECTORIES = "LocalDirectories";
    public static final String LOCAL_PARENT = "LocalParent";
    public static final String REMOTE_SELECTION = "RemoteSelection";
    public static final String REMOTE_EMPTY = "RemoteEmpty";
    public static final String REMOTE_FILES = "RemoteFiles";
    public static final String REMOTE_FILEDIRS = "RemoteFileDirs";
    public static final String REMOTE_DIRECTORIES = "RemoteDirectories";
    public static final String REMOTE_PARENT = "RemoteParent";
    public static final String CMD_RUNNING = "CmdRunning";
}
