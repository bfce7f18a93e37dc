/*
 * Composite state for the local host pane, with five leaf children keyed to kinds of selection and
 * starting at LocalEmpty. Selection events are bound to TransitionCommands that switch the current
 * child, and that child's entry then sets which file actions are available. Entering activates the
 * pane and disables Get before entering the child. Leaving deactivates the pane, clears its
 * selection, exits the child and rewinds to LocalEmpty.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.TransitionCommand;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;

class LocalSelection extends AppCompositeState {
  private static final Class CLASS = LocalSelection.class;

  static Structure structure =
          new Structure();
  static CommandDictionary localCmdDic =
          new CommandDictionary();

  static {
    initStructure(structure);
    initLocalCommandDictionary(localCmdDic);
  }

  public LocalSelection(State container, CommandDictionary parentCmdDic) {
    super(structure, container, parentCmdDic, localCmdDic);
    addState(new LocalEmpty(this));
    addState(new LocalParent(this));
    addState(new LocalFiles(this));
    addState(new LocalFileDirs(this));
    addState(new LocalDirectories(this));
  }

  // 初期化
  protected static void initStructure(Structure structure) {
    structure.setName("LocalSelection");
    structure.setInitial("LocalEmpty");

    // マッピング方式
    structure.bind("Delete", "LOCAL_Delete");
    // File actions map to local command names, while Put keeps its own name.
    structure.bind("Rename", "LOCAL_Rename");
    structure.bind("Mkdir", "LOCAL_Mkdir");
    structure.bind("SelectAll", "LOCAL_SelectAll");
    structure.bind("Put", "Put");
    structure.bind("GotoParent", "LOCAL_GotoParent");
    // Bound only under LocalDirectories, the one leaf whose entry can enable GotoDirectory.
    structure.bind("LocalDirectories", "GotoDirectory", "LOCAL_GotoDirectory");

    // local command 起動マッピング
    structure.bind("LOCAL_EmptySelected", "LOCAL_EmptySelected");
    // Each selection event maps to the same-named transition in localCmdDic.
    structure.bind("LOCAL_ParentSelected", "LOCAL_ParentSelected");
    structure.bind("LOCAL_FilesSelected", "LOCAL_FilesSelected");
    structure.bind("LOCAL_FileDirsSelected", "LOCAL_FileDirsSelected");
    structure.bind("LOCAL_DirectoriesSelected", "LOCAL_DirectoriesSelected");

  }

  protected static void initLocalCommandDictionary(CommandDictionary localCmdDic) {

    // Each TransitionCommand holds the child to switch to, so LOCAL_FilesSelected moves to
    // LocalFiles.
    localCmdDic.add("LOCAL_EmptySelected", new TransitionCommand("LocalEmpty"));

    localCmdDic.add("LOCAL_ParentSelected", new TransitionCommand("LocalParent"));

    localCmdDic.add("LOCAL_FilesSelected", new TransitionCommand("LocalFiles"));

    localCmdDic.add("LOCAL_FileDirsSelected", new TransitionCommand("LocalFileDirs"));

    localCmdDic.add("LOCAL_DirectoriesSelected", new TransitionCommand("LocalDirectories"));
  }

  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();
    app.getView().getLocalHostPane().setActive(true);
    _setEventAvailable(app, "Get", false);
    // Get is set here and no child touches it, so it stays off for every selection.
    getCurrent().enter(app);
    Debug.out(CLASS).end();
  }

  protected void _exit(FTPit app) {
    Debug.out(CLASS).println(".exit()").begin();
    app.getView().getLocalHostPane().setActive(false);
    app.getView().getLocalHostPane().clearSelection();
    getCurrent().exit(app);
    // Together with clearing the selection, rewinding to LocalEmpty makes the next entry start
    // from a state matching an empty selection.
    setCurrent("LocalEmpty");
    Debug.out(CLASS).end();
  }
}
