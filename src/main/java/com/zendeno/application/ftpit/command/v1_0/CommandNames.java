/*
 * Gathers the string names of the application's commands, grouped as menu, popup and auto-event
 * commands. Since this is an interface of constants, an implementing class can use the names
 * unqualified. A constant's name does not always match its value; CHECK_COMMAND, for example,
 * holds "CheckVersion".
 */
package com.zendeno.application.ftpit.command.v1_0;

/**
 *	Command names.
 */
public interface CommandNames 
{

	// Dummy Command
	String KILL_COMMAND  		 					= "KillCommand";

	// Menu
	String NEWWIN_COMMAND  		 					= "NewWindow";
	/**
	 * Commands for windows, connections, profiles and leaving the application.
	 */
	String CONNECT_COMMAND 		 					= "Connect";
	String DISCONNECT_COMMAND	 						= "Disconnect";
	String PROFILES_COMMAND							= "Profiles";
	String CLOSE_COMMAND 	 	 	 							= "Close";
	String QUIT_COMMAND 	 	 	 							= "Quit";

	/**
	 * Editing commands for the selected entries in a pane.
	 */
	String CUT_COMMAND 	 	 	 	 							= "Cut";
	String COPY_COMMAND 	 	 	 							= "Copy";
	String PASTE_COMMAND 	 	 	 							= "Paste";
	String DELETE_COMMAND 	 	 	 							= "Delete";
	String RENAME_COMMAND 	 	 	 							= "Rename";
	String CHMOD_COMMAND 	 	 	 							= "Chmod";
	String MKDIR_COMMAND 	 	 	 							= "Mkdir";
	String SELECT_ALL_COMMAND 	 	 	 					= "SelectAll";

	/**
	 * Transfer commands, together with the hidden-file and sorting options for listings.
	 */
	String GET_COMMAND 	 	 	 	 	 					= "Get";
	String PUT_COMMAND 	 	 	 	 	 					= "Put";
	String TRANSMODE_COMMAND 	 	 	 					= "TransMode";
	String ABORT_COMMAND 	 	 	 	 					= "Abort";
	String SHOW_DOTFILES_COMMAND 	 	 			= "ShowDotFiles";
	String SORT_COMMAND 	 	 	 							= "Sort";

	/**
	 * Toggles for which parts of the window are shown, and SyncMove.
	 */
	String SHOW_TOOLBAR_COMMAND 	 	 				= "ShowToolBar";
	String SHOW_STATUSBAR_COMMAND 	 				= "ShowStatusBar";
	String SHOW_BUTTON_NAME_COMMAND 	 			= "ShowButtonName";
	String SYNC_MOVE_COMMAND 	 							= "SyncMove";

	/**
	 * Settings commands, including the up/down and file name code choices.
	 */
	String EXPERT_COMMAND 	 	 	 					= "Expert";
	String EXTENSIONS_COMMAND 	 	 					= "Extensions";
	String OPTIONS_COMMAND 	 	 	 					= "Options";
	String DOWN_CC_COMMAND 	 	 	 					= "DownCC";
	String DOWN_NL_COMMAND 	 	 	 					= "DownNL";
	String UP_CC_COMMAND 	 	 	 	 					= "UpCC";
	String UP_NL_COMMAND 	 	 	 	 					= "UpNL";
	String FILENAME_CODE_COMMAND 	 					= "FileNameCode";

	/**
	 * CHECK_COMMAND is the name under which the version check is known.
	 */
	String HOWTO_COMMAND 	 	 	 	 					= "HowTo";
	String CHECK_COMMAND 	 	 	 	 					= "CheckVersion";
	String REGIST_COMMAND 	 	 	 					= "Regist";
	String ABOUT_COMMAND 	 	 	 	 					= "About";


	// Popup
	String RELOAD_COMMAND  				  				= "Reload";
	/**
	 * Navigation commands offered in a pane's popup menu.
	 */
	String LOCATION_COMMAND	  							= "Location";
	String GOTO_PARENT_COMMAND							= "GotoParent";
	String GOTO_DIRECTORY_COMMAND						= "GotoDirectory";

	// Auto-Event
	String EMPTY_SELECTED_COMMAND  		  			= "EmptySelected";
	/**
	 * Names the commands sent for selection and double-click changes, by what was selected or
	 * clicked.
	 */
	String PARENT_SELECTED_COMMAND 		  			= "ParentSelected";
	String FILES_SELECTED_COMMAND 		  				= "FilesSelected";
	String FILEDIRS_SELECTED_COMMAND 				 	= "FileDirsSelected"; 
	String DIRECTORIES_SELECTED_COMMAND 		 	= "DirectoriesSelected";
	String FILE_DCLICKED_COMMAND 		  				= "FileDClicked";
	String PARENT_DCLICKED_COMMAND 		  			= "ParentDClicked";
	String DIRECTORY_DCLICKED_COMMAND 		 		 = "DirectoryDClicked";

}//EOF
