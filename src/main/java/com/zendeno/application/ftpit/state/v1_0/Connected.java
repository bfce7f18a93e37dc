/*
 * Composite state with NotRunning and CmdRunning children that starts in NotRunning. A shared
 * Structure maps events to command names, and a shared local CommandDictionary supplies four
 * encoding commands. Each encoding command changes one transfer setting on the model, then
 * refreshes the encoding menus. Entering turns Connect off and Disconnect and the encoding events
 * on, then enters the current child. Leaving exits that child and rewinds to NotRunning.
 */
package com.zendeno.application.ftpit.state.v1_0;

import com.zendeno.application.ftpit.command.v1_0.AbstractAppCommand;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.ctrstate.v1_0.CommandDictionary;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.ctrstate.v1_0.Structure;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.io.v1_0.NewLineCodes;

class Connected extends AppCompositeState {
  private final static Class CLASS = Connected.class;

  /**
   * Name, initial child and event bindings; static, so one copy serves every Connected object.
   */
  static Structure structure =
          new Structure();

  static CommandDictionary localCmdDic =
          new CommandDictionary();

  static {
    // Both tables are filled once at class load, before any constructor hands them to the
    // superclass.
    initStructure(structure);
    initLocalCommandDictionary(localCmdDic);
  }

  public Connected(State container, CommandDictionary parentCmdDic) {
    super(structure, container, parentCmdDic, localCmdDic);
    // NotRunning also receives the parent dictionary, while CmdRunning gets only this container.
    addState(new NotRunning(this, parentCmdDic));
    addState(new CmdRunning(this));
  }

  protected static void initStructure(Structure structure) {
    structure.setName("Connected");
    structure.setInitial("NotRunning");

    // The three-argument form names a child state first, here CmdRunning; the two-argument binds
    // below name no child.
    structure.bind("CmdRunning", "Abort", "Abort");

    structure.bind("CmdRunning", "LOCAL_Reload", "LOCAL_Reload");

    structure.bind("DownCC", "DownCC");
    structure.bind("DownNL", "DownNL");
    structure.bind("UpCC", "UpCC");
    structure.bind("UpNL", "UpNL");

    structure.bind("CmdRunning", "LOCAL_Location", "LOCAL_Location");
    structure.bind("CmdRunning", "GotoParent", "LOCAL_GotoParent");
  }

  protected static void initLocalCommandDictionary(CommandDictionary localCmdDic) {
    localCmdDic.add("Abort", new AbstractAppCommand() {
      public void execute(FTPit app, State consumedIn, AppEvent event) {
      }
    });

    localCmdDic.add("DownCC",
      new AbstractAppCommand() {
        public void execute(FTPit app, State consumedIn, AppEvent event) {
          // A Boolean argument sets download character conversion to the opposite of its value, so
          // TRUE disables it. A String picks the local host's write charset, and unknown names
          // change nothing. Any other argument, null included, only refreshes the menus.
          Object arg = event.getArgument();
          if (arg instanceof Boolean) {
            boolean checked = ((Boolean) arg).booleanValue();
            app.getModel().setDownloadCCTransEnabled(!checked);
          }
          if (arg instanceof String) {
            String name = (String) arg;
            if (name.equals("ToSJIS")) {
              app.getModel().getLocalHost().setWriteCharacterCode("SJIS");
            } else if (name.equals("ToJIS")) {
              app.getModel().getLocalHost().setWriteCharacterCode("ISO2022JP");
            } else if (name.equals("ToEUC")) {
              app.getModel().getLocalHost().setWriteCharacterCode("EUC_JP");
            }
          }
          app.getView().updateEncodingMenus();
        }
      });

    // new line codes: 0 = CRLF, 1 = CR, 2 = LF
    localCmdDic.add("DownNL",
      new AbstractAppCommand() {
        public void execute(FTPit app, State consumedIn, AppEvent event) {
          // A String is tested against two independent chains. From names set how the FTP host's
          // text is read, and To names set how the local host's text is written. For example,
          // "FromCR" sets the read code to CR_MODE and matches nothing in the second chain.
          Object arg = event.getArgument();
          if (arg instanceof Boolean) {
            boolean checked = ((Boolean) arg).booleanValue();
            app.getModel().setDownloadNLTransEnabled(!checked);
          }
          if (arg instanceof String) {
            String name = (String) arg;
            if (name.equals("FromCRLF")) {
              app.getModel().getFTPHost().setReadNewLineCode(NewLineCodes.CRLF_MODE);
            } else if (name.equals("FromCR")) {
              app.getModel().getFTPHost().setReadNewLineCode(NewLineCodes.CR_MODE);
            } else if (name.equals("FromLF")) {
              app.getModel().getFTPHost().setReadNewLineCode(NewLineCodes.LF_MODE);
            }

            if (name.equals("ToCRLF")) {
              app.getModel().getLocalHost().setWriteNewLineCode(NewLineCodes.CRLF_MODE);
            } else if (name.equals("ToCR")) {
              app.getModel().getLocalHost().setWriteNewLineCode(NewLineCodes.CR_MODE);
            } else if (name.equals("ToLF")) {
              app.getModel().getLocalHost().setWriteNewLineCode(NewLineCodes.LF_MODE);
            }
          }
          app.getView().updateEncodingMenus();
        }
      });

    localCmdDic.add("UpCC",
      new AbstractAppCommand() {
        public void execute(FTPit app, State consumedIn, AppEvent event) {
          // Mirrors DownCC but writes the FTP host's charset, so "ToEUC" sets it to EUC_JP, and
          // the Boolean toggles upload conversion.
          Object arg = event.getArgument();
          if (arg instanceof Boolean) {
            boolean checked = ((Boolean) arg).booleanValue();
            app.getModel().setUploadCCTransEnabled(!checked);
          }
          if (arg instanceof String) {
            String name = (String) arg;
            if (name.equals("ToSJIS")) {
              app.getModel().getFTPHost().setWriteCharacterCode("SJIS");
            } else if (name.equals("ToJIS")) {
              app.getModel().getFTPHost().setWriteCharacterCode("ISO2022JP");
            } else if (name.equals("ToEUC")) {
              app.getModel().getFTPHost().setWriteCharacterCode("EUC_JP");
            }
          }
          app.getView().updateEncodingMenus();
        }
      });

    localCmdDic.add("UpNL",
      new AbstractAppCommand() {
        public void execute(FTPit app, State consumedIn, AppEvent event) {
          // Reverses DownNL's hosts: From names set the local host's read code and To names set
          // the FTP host's write code.
          Object arg = event.getArgument();
          if (arg instanceof Boolean) {
            boolean checked = ((Boolean) arg).booleanValue();
            app.getModel().setUploadNLTransEnabled(!checked);
          }
          if (arg instanceof String) {
            String name = (String) arg;
            if (name.equals("FromCRLF")) {
              app.getModel().getLocalHost().setReadNewLineCode(NewLineCodes.CRLF_MODE);
            } else if (name.equals("FromCR")) {
              app.getModel().getLocalHost().setReadNewLineCode(NewLineCodes.CR_MODE);
            } else if (name.equals("FromLF")) {
              app.getModel().getLocalHost().setReadNewLineCode(NewLineCodes.LF_MODE);
            }

            if (name.equals("ToCRLF")) {
              app.getModel().getFTPHost().setWriteNewLineCode(NewLineCodes.CRLF_MODE);
            } else if (name.equals("ToCR")) {
              app.getModel().getFTPHost().setWriteNewLineCode(NewLineCodes.CR_MODE);
            } else if (name.equals("ToLF")) {
              app.getModel().getFTPHost().setWriteNewLineCode(NewLineCodes.LF_MODE);
            }
          }
          app.getView().updateEncodingMenus();
        }
      });
  }

  protected void _enter(FTPit app) {
    Debug.out(CLASS).println(".enter()").begin();

    // While this state is active Connect is off and Disconnect is on.
    _setEventAvailable(app, "Connect", false);
    _setEventAvailable(app, "Disconnect", true);

    _setEventAvailable(app, "DownCC", true);
    _setEventAvailable(app, "DownNL", true);
    _setEventAvailable(app, "UpCC", true);
    _setEventAvailable(app, "UpNL", true);

    // The child is entered after these flags are set, so its own settings are applied after them.
    getCurrent().enter(app);
    Debug.out(CLASS).end();
  }

  protected void _exit(FTPit app) {
    Debug.out(CLASS).println(".exit()").begin();
    // The active child runs its exit before the rewind. Resetting to NotRunning makes the next
    // entry start from the initial child rather than wherever the last visit ended.
    getCurrent().exit(app);
    setCurrent("NotRunning");
    Debug.out(CLASS).end();
  }
}
