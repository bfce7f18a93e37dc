/*
 * Composite state used while there is no connection. It turns on Connect and the local-pane
 * actions, turns off transfer and remote events, and holds five leaf states that follow the
 * local-pane selection. A static Structure maps UI event names to command names and names
 * UncLocalEmpty as the initial leaf. A static dictionary maps the five selection commands to
 * TransitionCommands that name those leaves. Entering sets the event flags and then enters the
 * current leaf. Exiting leaves that leaf and resets the current leaf to UncLocalEmpty.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.TransitionCommand;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;

class Unconnected extends AppCompositeState {
    private static final Class CLASS = Unconnected.class;

    /**
     * All instances share these two objects, and the static block fills them once before any
     * constructor runs.
     */
    static Structure structure = new Structure();
    static CommandDictionary localCmdDic = new CommandDictionary();
    static {
	initStructure(structure);
	initLocalCommandDictionary(localCmdDic);
    }

    /**
     * Each leaf is registered under its own name string. That string must match the name used by
     * setInitial and by the TransitionCommands in localCmdDic.
     */
    public Unconnected(State parent, CommandDictionary cmdDic) {
	super(structure, parent, cmdDic, localCmdDic);

	addState(new UncLocalEmpty(this));
	addState(new UncLocalFiles(this));
	addState(new UncLocalFileDirs(this));
	addState(new UncLocalDirectories(this));
	addState(new UncLocalParent(this));
    }

    protected static void initStructure(Structure structure) {
	structure.setName("Unconnected");
	// Nothing is selected at first, so the first entry starts in this leaf.
	structure.setInitial("UncLocalEmpty");
	structure.bind("Delete", "LOCAL_Delete");
	structure.bind("Rename", "LOCAL_Rename");
	structure.bind("Mkdir", "LOCAL_Mkdir");
	structure.bind("SelectAll", "LOCAL_SelectAll");
	structure.bind("LOCAL_Reload", "LOCAL_Reload");
	structure.bind("ShowDotFiles", "ShowDotFiles");
	structure.bind("Sort", "Sort");
	structure.bind("LOCAL_Location", "LOCAL_Location");
	structure.bind("GotoParent", "LOCAL_GotoParent");
	structure.bind("GotoDirectory", "LOCAL_GotoDirectory");
	structure.bind("LOCAL_EmptySelected", "LOCAL_EmptySelected");
	structure.bind("LOCAL_ParentSelected", "LOCAL_ParentSelected");
	structure.bind("LOCAL_FilesSelected", "LOCAL_FilesSelected");
	structure.bind("LOCAL_FileDirsSelected", "LOCAL_FileDirsSelected");
	structure.bind("LOCAL_DirectoriesSelected",
		"LOCAL_DirectoriesSelected");
	// A double-click maps to the same command as the matching GotoParent or GotoDirectory event.
	structure.bind("LOCAL_ParentDClicked", "LOCAL_GotoParent");
	structure.bind("LOCAL_DirectoryDClicked", "LOCAL_GotoDirectory");
    }

    protected static void initLocalCommandDictionary(CommandDictionary dic) {
	// Each selection command switches the current leaf to the state whose name string it carries.
	dic.add("LOCAL_EmptySelected", new TransitionCommand("UncLocalEmpty"));
	dic.add("LOCAL_ParentSelected",
		new TransitionCommand("UncLocalParent"));
	dic.add("LOCAL_FilesSelected", new TransitionCommand("UncLocalFiles"));
	dic.add("LOCAL_FileDirsSelected", new TransitionCommand(
		"UncLocalFileDirs"));
	dic.add("LOCAL_DirectoriesSelected", new TransitionCommand(
		"UncLocalDirectories"));
    }

    protected void _enter(FTPit ftpit) {
	Debug.out(CLASS).println(".enter()").begin();

	// set available events
	_setEventAvailable(ftpit, "Connect", true);
	_setEventAvailable(ftpit, "Disconnect", false);
	_setEventAvailable(ftpit, "Get", false);
	_setEventAvailable(ftpit, "Put", false);
	_setEventAvailable(ftpit, "TransMode", false);
	_setEventAvailable(ftpit, "Abort", false);
	_setEventAvailable(ftpit, "LOCAL_Reload", true);
	_setEventAvailable(ftpit, "REMOTE_Reload", false);
	_setEventAvailable(ftpit, "ShowDotFiles", true);
	_setEventAvailable(ftpit, "Sort", true);
	_setEventAvailable(ftpit, "DownCC", false);
	_setEventAvailable(ftpit, "DownNL", false);
	_setEventAvailable(ftpit, "UpCC", false);
	_setEventAvailable(ftpit, "UpNL", false);
	_setEventAvailable(ftpit, "FileNameCode", false);
	_setEventAvailable(ftpit, "LOCAL_GotoParent", true);

	// set editability
	ftpit.getView().getLocalHostPane().setActive(true);

	ftpit.getView().updateEncodingMenus();

	// enter my current state.
	getCurrent().enter(ftpit);

	Debug.out(CLASS).end();
    }

    protected void _exit(FTPit ftpit) {
	Debug.out(CLASS).println(".exit()").begin();

	// The leaf is exited first and then reset, so the next entry begins in UncLocalEmpty whatever
	// the earlier selection was.
	getCurrent().exit(ftpit);
	setCurrent("UncLocalEmpty");

	Debug.out(CLASS).end();
    }

}

// //// EOF /////////////////////////////////////////////////
