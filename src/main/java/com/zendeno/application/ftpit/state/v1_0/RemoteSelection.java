/*
 * Composite state that is current while the remote file list holds the selection; its five leaves
 * track what is selected and set which remote actions are enabled. Its Structure maps generic
 * event names such as Delete or Mkdir to remote commands, and maps remote selection events to
 * one-step transitions between its own leaves. Entry activates the remote pane, disables Put and
 * then enters the current leaf. Exit deactivates and clears the pane, leaves the leaf and resets
 * to RemoteEmpty, the initial leaf.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.TransitionCommand;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;

// RemoteSelection

class RemoteSelection
        extends AppCompositeState {
    private static final Class CLASS = RemoteSelection.class;
    static Structure structure;
    static CommandDictionary localCmdDic;

    static {
        structure = new Structure();
        localCmdDic = new CommandDictionary();
        initStructure(structure);
        initLocalCommandDictionary(localCmdDic);
    }

    protected static void initStructure(final Structure structure) {
        structure.setName("RemoteSelection");
        structure.setInitial("RemoteEmpty");
        // event bindings
        structure.bind("Delete", "REMOTE_Delete");
        structure.bind("Rename", "REMOTE_Rename");
        structure.bind("Chmod", "Chmod");
        structure.bind("Mkdir", "REMOTE_Mkdir");
        structure.bind("SelectAll", "REMOTE_SelectAll");
        structure.bind("Get", "Get");
        structure.bind("GotoParent", "REMOTE_GotoParent");
        // Bound only under the RemoteDirectories leaf, which itself enables the event only when
        // exactly one entry is selected.
        structure.bind("RemoteDirectories", "GotoDirectory", "REMOTE_GotoDirectory");
        // JListCtrs notification
        structure.bind("REMOTE_EmptySelected", "REMOTE_EmptySelected");
        structure.bind("REMOTE_ParentSelected", "REMOTE_ParentSelected");
        structure.bind("REMOTE_FilesSelected", "REMOTE_FilesSelected");
        structure.bind("REMOTE_FileDirsSelected", "REMOTE_FileDirsSelected");
        structure.bind("REMOTE_DirectoriesSelected", "REMOTE_DirectoriesSelected");
    }

    protected static void initLocalCommandDictionary(final CommandDictionary cmdDic) {
        // These single-name transitions stay inside this composite, unlike the two-step paths
        // NotRunning uses to arrive here from the local side.
        cmdDic.add(
            "REMOTE_EmptySelected",
            new TransitionCommand("RemoteEmpty")
        );
        cmdDic.add(
            "REMOTE_ParentSelected",
            new TransitionCommand("RemoteParent")
        );
        cmdDic.add(
            "REMOTE_FilesSelected",
            new TransitionCommand("RemoteFiles")
        );
        cmdDic.add(
            "REMOTE_FileDirsSelected",
            new TransitionCommand("RemoteFileDirs")
        );
        cmdDic.add(
            "REMOTE_DirectoriesSelected",
            new TransitionCommand("RemoteDirectories")
        );
    }

    public RemoteSelection(final State parent, final CommandDictionary appCmdDic) {
        super(structure, parent, appCmdDic, localCmdDic);
        addState(new RemoteEmpty(this));
        addState(new RemoteParent(this));
        addState(new RemoteFiles(this));
        addState(new RemoteFileDirs(this));
        addState(new RemoteDirectories(this));
    }

    protected void _enter(final FTPit app) {
        Debug.out(CLASS).println(".enter()").begin();
        app.getView().getRemoteHostPane().setActive(true);
        // Put is disabled on this side; NotRunning binds it to double clicks in the local list.
        _setEventAvailable(app, "Put", false);
        getCurrent().enter(app);
        Debug.out(CLASS).end();
    }

    protected void _exit(final FTPit app) {
        Debug.out(CLASS).println(".exit()").begin();
        app.getView().getRemoteHostPane().setActive(false);
        app.getView().getRemoteHostPane().clearSelection();
        getCurrent().exit(app);
        setCurrent("RemoteEmpty");
        Debug.out(CLASS).end();
    }
}
