/*
 * Names the events that the menu bar and the two file browsers send to their listeners, grouped by
 * menu. A browser event name is built by putting LOCAL or REMOTE in front of one of the browser
 * names, for example LOCAL + RELOAD_EVENT gives "LOCAL_Reload", so the same suffix serves both
 * panes. As interface fields, all of these are implicitly public static final constants that
 * implementers can use unqualified.
 */
package com.zendeno.application.ftpit.view.v1_0;

/**
	<p>Constants. Each represents a set of event. The component sends the event to

	it's Listener component by invoking the listener method. (if implemented)</p>
*/
public interface EventNames{

    //AppMenuBar	| 	FileMenu.
    public final static String KILL_EVENT   =	"Kill";
    public final static String NEWWIN_EVENT =	"NewWindow";
    public final static String CONNECT_EVENT =	"Connect";
    public final static String DISCONNECT_EVENT =	"Disconnect";
    public final static String PROFILES_EVENT =	"Profiles";
    public final static String CLOSE_EVENT   =	"Close";
    /**
     * Every value in this interface differs from every other, so each name string maps back to
     * exactly one constant.
     */
    public final static String QUIT_EVENT	 =	"Quit";

    //AppMenuBar	|	Edit Menu.
    public final static String CUT_EVENT =	"Cut";
    public final static String COPY_EVENT	=	"Copy";
    public final static String PASTE_EVENT =	"Paste";
    public final static String DELETE_EVENT =	"Delete";
    public final static String RENAME_EVENT =	"Rename";
    public final static String CHMOD_EVENT =	"Chmod";
    public final static String MKDIR_EVENT	=	"Mkdir";
    public final static String SELECT_ALL_EVENT =	"SelectAll";

    //AppMenuBar 	|	Go Menu.
    public final static String GET_EVENT =	"Get";
    public final static String PUT_EVENT =	"Put";
    public final static String TRANSMODE_EVENT	 =	"TransMode";
    public final static String ABORT_EVENT =	"Abort";

    //AppMenuBar	|	View Menu.
    public final static String SHOW_DOTFILES_EVENT =	"ShowDotFiles";
    public final static String SORT_EVENT =	"Sort";
    public final static String SHOW_TOOLBAR_EVENT	=	"ShowToolBar";
    public final static String SHOW_STATUSBAR_EVENT =	"ShowStatusBar";
    public final static String SHOW_BUTTON_NAME_EVENT =	"ShowButtonName";

    //AppMenuBar	|	Options Menu.
    public final static String SYNC_MOVE_EVENT	=	"SyncMove";
    public final static String EXPERT_EVENT	=	"Expert";
    public final static String EXTENSIONS_EVENT	=	"Extensions";
    public final static String OPTIONS_EVENT	=	"Options";
    /**
     * These four names each stand alone, unlike the browser names below, which need a prefix.
     */
    public final static String DOWN_CC_EVENT =	"DownCC";
    public final static String DOWN_NL_EVENT =	"DownNL";
    public final static String UP_CC_EVENT	=	"UpCC";
    public final static String UP_NL_EVENT	=	"UpNL";
    public final static String FILENAME_CODE_EVENT	=	"FileNameCode";

    //AppMenuBar	|	Help Menu.
    public final static String HOWTO_EVENT	 =	"HowTo";
    public final static String CHECK_EVENT =	"CheckVersion";
    public final static String REGIST_EVENT	=	"Regist";
    public final static String ABOUT_EVENT =	"About";

    //Both FileBrowsers.
    public final static String LOCAL	=	"LOCAL_";
    /**
     * The prefixes end in an underscore, so a joined name such as "REMOTE_GotoParent" keeps both
     * parts readable; the prefixes are not events by themselves.
     */
    public final static String REMOTE =	"REMOTE_";

    /*
	"LOCAL_" 	is prepended to the event name
	if the FileBrowser instance is FileChooser, and

	"REMOTE_"	is prepended if FTPBrowser.
    */

    public final static String RELOAD_EVENT	=	"Reload";
    /**
     * Every name from here to the end is a suffix meant to follow LOCAL or REMOTE.
     */
    public final static String LOCATION_EVENT	=	"Location";
    public final static String GOTO_PARENT_EVENT	=	"GotoParent";
    public final static String GOTO_DIRECTORY_EVENT =	"GotoDirectory";
    /**
     * The selection names and the double-click names below form parallel groups. Parent, file and
     * directory entries each get one name in both groups, so a selection and a double-click on the
     * same entry produce different strings.
     */
    public final static String EMPTY_SELECTED_EVENT	=	"EmptySelected";
    public final static String PARENT_SELECTED_EVENT	=	"ParentSelected";
    public final static String FILES_SELECTED_EVENT =	"FilesSelected";
    public final static String FILEDIRS_SELECTED_EVENT	=	"FileDirsSelected";
    public final static String DIRECTORIES_SELECTED_EVENT	=	"DirectoriesSelected";
    public final static String FILE_DCLICKED_EVENT	=	"FileDClicked";
    public final static String PARENT_DCLICKED_EVENT	=	"ParentDClicked";
    public final static String DIRECTORY_DCLICKED_EVENT =	"DirectoryDClicked";

} /* End of Interface. */
