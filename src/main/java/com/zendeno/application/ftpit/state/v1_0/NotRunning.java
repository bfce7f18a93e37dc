/*
 * Composite controller state whose two children, LocalSelection and RemoteSelection, track which
 * file list holds the selection, with LocalSelection as the initial child. A static block builds
 * one Structure and one command dictionary that all instances share. The Structure maps incoming
 * event names to command names, and the dictionary holds the commands defined here: transfer mode
 * and file-name encoding handlers, plus transitions that move the selection from one side to the
 * other. On entry the state sets its menu events, disabling Abort, and then enters its current
 * child; on exit it leaves the child and resets to LocalSelection.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.AbstractAppCommand;
import com.zendeno.application.ftpit.command.v1_0.ReloadCommand;
import com.zendeno.application.ftpit.command.v1_0.TransitionCommand;
import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;

// NotRunning

class NotRunning
        extends AppCompositeState {
    private static final Class CLASS = NotRunning.class;
    /**
     * Shared by every NotRunning instance, filled once in the static block and handed to the
     * superclass by the constructor.
     */
    static Structure structure;
    static CommandDictionary localCmdDic;

    static {
        // Both objects must exist before the init methods run, because those methods only fill
        // what they are given.
        structure = new Structure();
        localCmdDic = new CommandDictionary();
        initStructure(structure);
        initLocalCommandDictionary(localCmdDic);
    }

    /**
     * The two-argument bind maps an event name to a command name; the three-argument form takes a
     * child state name first, as in the two selection groups below.
     */
    protected static void initStructure(final Structure structure) {
        structure.setName("NotRunning");
        structure.setInitial("LocalSelection");
        // event bindings
        structure.bind("TransMode", "TransMode");
        structure.bind("LOCAL_Reload", "LOCAL_Reload");
        structure.bind("REMOTE_Reload", "REMOTE_Reload");
        structure.bind("ShowDotFiles", "ShowDotFiles");
        structure.bind("Sort", "Sort");
        structure.bind("FileNameCode", "FileNameCode");
        structure.bind("LOCAL_Location", "LOCAL_Location");
        structure.bind("REMOTE_Location", "REMOTE_Location");
        // JList(remote) outer states
        structure.bind("LocalSelection",
            "REMOTE_EmptySelected", "REMOTE_EmptySelected");
        // Remote-list selection events are bound under the LocalSelection child and lead to the
        // two-step transitions in the dictionary, which move into RemoteSelection; RemoteSelection
        // binds the same names itself for moves between its own leaves.
        structure.bind("LocalSelection",
            "REMOTE_ParentSelected", "REMOTE_ParentSelected");
        structure.bind("LocalSelection",
            "REMOTE_FilesSelected", "REMOTE_FilesSelected");
        structure.bind("LocalSelection",
            "REMOTE_FileDirsSelected", "REMOTE_FileDirsSelected");
        structure.bind("LocalSelection",
            "REMOTE_DirectoriesSelected", "REMOTE_DirectoriesSelected");
        // JList(local) outer states
        structure.bind("RemoteSelection",
            "LOCAL_EmptySelected", "LOCAL_EmptySelected");
        // Mirror of the remote group: local-list selection events bound under RemoteSelection lead
        // to the transitions into LocalSelection.
        structure.bind("RemoteSelection",
            "LOCAL_ParentSelected", "LOCAL_ParentSelected");
        structure.bind("RemoteSelection",
            "LOCAL_FilesSelected", "LOCAL_FilesSelected");
        structure.bind("RemoteSelection",
            "LOCAL_FileDirsSelected", "LOCAL_FileDirsSelected");
        structure.bind("RemoteSelection",
            "LOCAL_DirectoriesSelected", "LOCAL_DirectoriesSelected");
        // double click
        structure.bind("LOCAL_FileDClicked", "Put"); // Put -> UPLOAD
        // A double-clicked file runs a transfer command, Put on the local side and Get on the
        // remote side, while parent and directory entries run the navigation command of their own
        // side.
        structure.bind("LOCAL_ParentDClicked", "LOCAL_GotoParent");
        structure.bind("LOCAL_DirectoryDClicked", "LOCAL_GotoDirectory");
        structure.bind("REMOTE_FileDClicked", "Get");
        structure.bind("REMOTE_ParentDClicked", "REMOTE_GotoParent");
        structure.bind("REMOTE_DirectoryDClicked", "REMOTE_GotoDirectory");
    }

    /**
     * Registers the commands that the bindings above name. Each selection transition is a two-step
     * path: first the sibling composite, then its leaf, e.g. LOCAL_FilesSelected leads to
     * LocalSelection and then LocalFiles.
     */
    protected static void initLocalCommandDictionary(final CommandDictionary cmdDic) {

        // transfer mode: 101 = ascii, 102 = binary, 100 = automatic

        cmdDic.add(
            "TransMode",
            new AbstractAppCommand() {
                // Model and view always get the same code, e.g. "Binary" gives BINARY in both. Any
                // other label, or an argument that is not a String, changes nothing.
                public void execute(final FTPit app, final State ctx, final AppEvent e) {
                    final Object arg = e.getArgument();
                    if (arg instanceof String) {
                        final String transMode = (String) arg;
                        if (transMode.equals("Ascii")) {
                            app.getModel().setTransferMode(TransferModes.ASCII);
                            app.getView().setTransferMode(TransferModes.ASCII);
                        } else if (transMode.equals("Binary")) {
                            app.getModel().setTransferMode(TransferModes.BINARY);
                            app.getView().setTransferMode(TransferModes.BINARY);
                        } else if (transMode.equals("Automatic")) {
                            app.getModel().setTransferMode(TransferModes.AUTOMATIC);
                            app.getView().setTransferMode(TransferModes.AUTOMATIC);
                        }
                    }
                }
            }
        );

        // RadioButton encoding

        cmdDic.add(
            "FileNameCode",
            new AbstractAppCommand() {
                // Maps the radio button label to a Java charset name and sets it for both reading
                // and writing file names, e.g. "JIS" sets both to "ISO2022JP". An unknown label
                // leaves the codes unchanged but still updates the encoding menus.
                public void execute(final FTPit app, final State ctx, final AppEvent e) {
                    Object arg = e.getArgument();
                    if (arg instanceof String) {
                        final String readFileNameCode = (String) arg;
                        if (readFileNameCode.equals("SJIS")) {
                            app.getModel().getFTPHost().setReadFileNameCode("SJIS");
                            app.getModel().getFTPHost().setWriteFileNameCode("SJIS");
                        } else if (readFileNameCode.equals("JIS")) {
                            app.getModel().getFTPHost().setReadFileNameCode("ISO2022JP");
                            app.getModel().getFTPHost().setWriteFileNameCode("ISO2022JP");
                        } else if (readFileNameCode.equals("EUC")) {
                            app.getModel().getFTPHost().setReadFileNameCode("EUC_JP");
                            app.getModel().getFTPHost().setWriteFileNameCode("EUC_JP");
                        }
                        app.getView().updateEncodingMenus();
                    }
                    // Sits outside the String check, so every FileNameCode event reloads the
                    // remote pane, including one whose argument is not a String or whose label
                    // matched nothing.
                    ReloadCommand.reloadRemotePane(app);
                }
            }
        );

        // JList(remote) outer states, JList(local) outer states

        cmdDic.add(
            "REMOTE_EmptySelected",
            new TransitionCommand(
                new String[] { "RemoteSelection", "RemoteEmpty" }
            )
        );
        cmdDic.add(
            "REMOTE_ParentSelected",
            new TransitionCommand(
                new String[] { "RemoteSelection", "RemoteParent" }
            )
        );
        cmdDic.add(
            "REMOTE_FilesSelected",
            new TransitionCommand(
                new String[] { "RemoteSelection", "RemoteFiles" }
            )
        );
        cmdDic.add(
            "REMOTE_FileDirsSelected",
            new TransitionCommand(
                new String[] { "RemoteSelection", "RemoteFileDirs" }
            )
        );
        cmdDic.add(
            "REMOTE_DirectoriesSelected",
            new TransitionCommand(
                new String[] { "RemoteSelection", "RemoteDirectories" }
            )
        );
        // Local counterparts: each enters LocalSelection and then its matching leaf.
        cmdDic.add(
            "LOCAL_EmptySelected",
            new TransitionCommand(
                new String[] { "LocalSelection", "LocalEmpty" }
            )
        );
        cmdDic.add(
            "LOCAL_ParentSelected",
            new TransitionCommand(
                new String[] { "LocalSelection", "LocalParent" }
            )
        );
        cmdDic.add(
            "LOCAL_FilesSelected",
            new TransitionCommand(
                new String[] { "LocalSelection", "LocalFiles" }
            )
        );
        cmdDic.add(
            "LOCAL_FileDirsSelected",
            new TransitionCommand(
                new String[] { "LocalSelection", "LocalFileDirs" }
            )
        );
        cmdDic.add(
            "LOCAL_DirectoriesSelected",
            new TransitionCommand(
                new String[] { "LocalSelection", "LocalDirectories" }
            )
        );
    }

    /**
     * The children are added here, before any entry. The setInitial call in initStructure makes
     * LocalSelection the first current child, and both children receive the same application
     * dictionary.
     */
    public NotRunning(final State parent, final CommandDictionary appCmdDic) {
        super(structure, parent, appCmdDic, localCmdDic);
        addState(new RemoteSelection(this, appCmdDic));
        addState(new LocalSelection(this, appCmdDic));
    }

    /**
     * Sets the menu events that hold for both children before entering the current child, so any
     * settings the child makes on its own entry come after these.
     */
    protected void _enter(final FTPit app) {
        Debug.out(CLASS).println(".enter()").begin();
        _setEventAvailable(app, "TransMode", true);
        _setEventAvailable(app, "Abort", false);
        _setEventAvailable(app, "LOCAL_Reload", true);
        _setEventAvailable(app, "REMOTE_Reload", true);
        _setEventAvailable(app, "ShowDotFiles", true);
        _setEventAvailable(app, "Sort", true);
        _setEventAvailable(app, "FileNameCode", true);
        _setEventAvailable(app, "LOCAL_GotoParent", true);
        _setEventAvailable(app, "REMOTE_GotoParent", true);
        getCurrent().enter(app);
        Debug.out(CLASS).end();
    }

    /**
     * Leaves the child first, then resets the current child to LocalSelection, so the next entry
     * starts there whichever side was active at exit.
     */
    protected void _exit(final FTPit app) {
        Debug.out(CLASS).println(".exit()").begin();
        getCurrent().exit(app);
        setCurrent("LocalSelection");
        Debug.out(CLASS).end();
    }
}
