/*
 * Downloads the entries selected in the remote pane into the local current directory, recursing
 * into directories. execute turns each selection into a GetTask on one shared Stack, then pops
 * tasks one at a time; each pop can ask for a new local name and confirm an overwrite. A directory
 * task pushes tasks for its listing onto that same stack, plus a local mkdir task on top, so a
 * tree is copied depth-first. A file task calls get, which opens both streams, shows a transfer
 * dialog with progress, rate and remaining time, and copies either raw bytes or decoded text with
 * optional newline translation.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.application.ftpit.state.v1_0.Task;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.AppEventListener;
import com.zendeno.application.ftpit.view.v1_0.FileTransferDialogAPI;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;
import com.zendeno.utility.io.v1_0.NewLineCodes;
import com.zendeno.utility.io.v1_0.NewLineInputStream;
import com.zendeno.utility.io.v1_0.NewLineOutputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Stack;

import javax.swing.JOptionPane;

/** GetCommand downloads the files selected in the remote host pane into the local current directory. */
public class GetCommand extends AbstractAppCommand {
  
  /**
   * Key under which the Archive looks up this class's configurable values; each constant below
   * falls back to the default given in its call.
   */
  private static final Class CLASS = GetCommand.class;
  private static final Archive myArchive = Archive.getArchive(CLASS);
  
  /**
   * Buffer length for the copy loops: a count of chars in the text path and a count of bytes in
   * the byte path.
   */
  protected static final int BUFFER_SIZE = myArchive.getint("BUFFER_SIZE", 10240);
  protected static final String MESSAGE1 = myArchive.getString("MESSAGE1", "Local Folder Name:");
  protected static final String MESSAGE2 = myArchive.getString("MESSAGE2", "Local File Name:");
  protected static final String MESSAGE3 = myArchive.getString("MESSAGE3", "Input File Name");
  protected static final String MESSAGE4 = myArchive.getString("MESSAGE4", "Downloading the following file is canceled.");
  protected static final String MESSAGE5 = myArchive.getString("MESSAGE5", "The File exists. Overwrite it?");
  protected static final String MESSAGE6 = myArchive.getString("MESSAGE6", "Confirm");
  protected static final String MESSAGE7 = myArchive.getString("MESSAGE7", "Opening the file ..");
  protected static final String MESSAGE8 = myArchive.getString("MESSAGE8", "Failed to create local file.");
  protected static final String MESSAGE9 = myArchive.getString("MESSAGE9", "Download ");
  protected static final String MESSAGE10 = myArchive.getString("MESSAGE10", "");
  protected static final String MESSAGE11 = myArchive.getString("MESSAGE11", "");
  protected static final String MESSAGE12 = myArchive.getString("MESSAGE12", "? min.");
  protected static final String MESSAGE13 = myArchive.getString("MESSAGE13", "Failed to open the file.");
  protected static final String MESSAGE14 = myArchive.getString("MESSAGE14", "The following file downloading is canceled.");
  protected static final String MESSAGE15 = myArchive.getString("MESSAGE15", "Auto");
  protected static final String MESSAGE16 = myArchive.getString("MESSAGE16", "To ");
  protected static final String MESSAGE17 = myArchive.getString("MESSAGE17", "");
  protected static final String MESSAGE18 = myArchive.getString("MESSAGE18", "No Translation");
  protected static final String MESSAGE19 = myArchive.getString("MESSAGE19", "Ascii Transfer");
  protected static final String MESSAGE20 = myArchive.getString("MESSAGE20", "Binary Transfer");
  protected static final String MESSAGE21 = myArchive.getString("MESSAGE21", "Downloading the file ..");
  protected static final String MESSAGE22 = myArchive.getString("MESSAGE22", "Finish.");
  protected static final String MESSAGE23 = myArchive.getString("MESSAGE23", "Failed to download the file.");
  protected static final String MESSAGE24 = myArchive.getString("MESSAGE24", ":"); // after hours
  protected static final String MESSAGE25 = myArchive.getString("MESSAGE25", ":"); // after minutes
  protected static final String MESSAGE26 = myArchive.getString("MESSAGE26", ""); // after seconds
  protected static final String MESSAGE27 = myArchive.getString("MESSAGE27", ""); // before the remaining time
  /**
   * The three option labels are passed in this order, so showOptionDialog returns index 0, 1 or 2
   * for Yes, Cancel and Overwrite All; execute's switch depends on that order.
   */
  protected static final String MESSAGE28 = myArchive.getString("MESSAGE28", "Yes");
  protected static final String MESSAGE29 = myArchive.getString("MESSAGE29", "Cancel");
  protected static final String MESSAGE30 = myArchive.getString("MESSAGE30", "Overwrite All");
  
  
/**
 * An event argument equal to "Rename" turns on a name prompt for every task, including nested
 * ones; any other argument keeps remote names unchanged.
 */
public void execute(FTPit ftpit, State state, AppEvent event) {
  Debug.out(CLASS).println(".execute()").begin();
  // confirm stays true until the user picks Overwrite All; after that, no existing local name
  // prompts again during this call.
  boolean getAndRename = false;
  boolean confirm = true;
  Stack tasks = new Stack();
  Object argument = event.getArgument();
  if (argument instanceof String) {
    if (((String)argument).equals("Rename"))
      getAndRename = true;
  }
  NetworkFile ftpCurrentDirectory = ftpit.getModel().getFTPHost().getCurrentDirectory();
  NetworkFile localCurrentDirectory = ftpit.getModel().getLocalHost().getCurrentDirectory();
  // Builds the prefix for selected names so that the root does not become "//", for example "/pub"
  // gives "/pub/" and "/" stays "/".
  String ftpCurrentDirectoryName = (ftpCurrentDirectory.getAbsolutePath().equals("/"))? "/" : ftpCurrentDirectory.getAbsolutePath() + "/";
  String localCurrentDirectoryName = (localCurrentDirectory.getParent() == null)? localCurrentDirectory.getAbsolutePath() : localCurrentDirectory.getAbsolutePath() + File.separator;
  // The selected entries are read once here; later changes to the selection do not affect this
  // run.
  Iterator iterator = ftpit.getView().getRemoteHostPane().getSelectedFileInfos().iterator();
  
  // tasks must keep the order of directory parsing.
  // Otherwise, mkdir() is called before making the parent directory.
  Stack dirTasks = new Stack();
  Stack fileTasks = new Stack();
  // Sorts each selection into directory or file, resolving its name against the remote current
  // directory, for example "/pub/" plus "a.txt".
  while (iterator.hasNext()) {
    String name = ((FileInfo)iterator.next()).getName();
    NetworkFile file = ftpit.getModel().getFTPHost().getFile(ftpCurrentDirectoryName + name);
    Task task = makeTask(ftpit, file, localCurrentDirectory);
    if (file.isDirectory())
      dirTasks.push(task);
    else
      fileTasks.push(task);
  } // while (parsing ftpSelectedFiles)
  // Two stack reversals restore selection order on top, for example directories d1, d2 and files
  // f1, f2 pop as f1, f2, d1, d2, so all selected files come before any selected directory.
  while (!dirTasks.empty())
    tasks.push(dirTasks.pop());
  while (!fileTasks.empty())
    tasks.push(fileTasks.pop());
  // Tasks a directory pushes during execute land on top of this stack, so a directory's whole
  // subtree is finished before the next remaining selection is popped.
  while (!tasks.empty()) {
    Task task = (Task)tasks.pop();
    if (task instanceof GetTask) {
      GetTask getTask = (GetTask)task;
      String name = getTask.remoteFile.getName();
      String localName = getTask.localName;
      NetworkFile localDir = getTask.localDir;
      if (getAndRename) {
        // The prompt is prefilled with the remote name; for a directory the answer becomes the
        // local folder name used by GetTask.execute.
        String input = _showInputDialog(ftpit, ((getTask.remoteFile.isDirectory())? (MESSAGE1 + "\n" + name) : (MESSAGE2 + "\n" + name)), MESSAGE3, name);
        // A cancelled prompt skips the task; for a directory, its contents are never listed or
        // pushed.
        if (input == null) {
          _showMessageDialog(ftpit, MESSAGE4 + "\n" + name);
          continue;
        }
        localName = input;
        getTask.localName = localName;
      }
      // Applies to directories too: an existing local folder of that name also raises the
      // overwrite question.
      if (confirm && localDir.contains(localName)) {
        Object[] options = new Object[] { MESSAGE28, MESSAGE29, MESSAGE30 };
        int pressed = JOptionPane.showOptionDialog(ftpit.getView().getApplicationFrame(),
                                                   MESSAGE5 + "\n" + localName,
                                                   MESSAGE6,
                                                   JOptionPane.YES_NO_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE,
                                                   null,
                                                   options,
                                                   options[0]);
        boolean proceed = false;
        // Return values map to button indexes: 0 is Yes, 1 is the Cancel button, 2 is Overwrite
        // All, and -1 means the window was closed.
        switch (pressed) {
          case JOptionPane.YES_OPTION:
            proceed = true;
            break;
          case JOptionPane.NO_OPTION:
          case JOptionPane.CLOSED_OPTION:
            proceed = false;
            break;
          case JOptionPane.CANCEL_OPTION:
            proceed = true;
            confirm = false; // Overwrite all remaining files.
            break;
        }
        // A declined overwrite skips only this entry; the loop goes on with the next task.
        if (!proceed) {
          _showMessageDialog(ftpit, MESSAGE4 + "\n" + name);
          continue;
        }
      } // if
    } // if instanceOf GetTask
    // Tasks that are not GetTask objects, such as the pushed mkdir task, run here with no prompts.
    task.execute(tasks);
  } // while
  // The local pane is reloaded once after all tasks finish, whether or not some were skipped.
  ReloadCommand.updateLocalPane(ftpit);
} // execute(FTPit, State, AppEvent)

/**
 * Every download task is created here, both for the user's selections and for directory children.
 */
public static Task makeTask(FTPit ftpit, NetworkFile remoteFile, NetworkFile localDir) {
  return new GetTask(ftpit, remoteFile, localDir);
}

/**
 * Downloads one remote file to localDir/localName. A missing local file is created first; if it
 * cannot be created, the method returns before any dialog opens.
 */
public static void get(FTPit ftpit, NetworkFile networkFile, NetworkFile localDir, String localName) {
  _showProgress(ftpit, 0);
  _showStatus(ftpit, MESSAGE7);
  // A root directory path already ends with a separator, so the name is appended directly in that
  // case, for example "/" plus "a.txt".
  String localFileName = localDir.getAbsolutePath() + File.separator + localName;
  if (localDir.getParent() == null)
    localFileName = localDir.getAbsolutePath() + localName;
  NetworkFile localFile = ftpit.getModel().getLocalHost().getFile(localFileName);
  if (!localFile.exists()) {
    if (!localFile.create()) {
      _showMessageDialog(ftpit, MESSAGE8 + "\n" + localFile.getName());
      return;
    }
  }
  // The dialog is filled in before the streams open, so its status shows the opening message while
  // the connections are made.
  FileTransferDialogAPI dialog = ftpit.getView().showFileTransferDialog();
  dialog.setTitle(MESSAGE9);
  dialog.setURL(networkFile.getURLString() + MESSAGE10);
  dialog.setFileURL(localFile.getAbsolutePath() + MESSAGE11);
  dialog.setRestTime(MESSAGE12);
  dialog.setStatus(MESSAGE7);
  dialog.setTransMode("");
  dialog.setVisible(true);
  InputStream remoteIn = networkFile.getInputStream();
  OutputStream localOut = localFile.getOutputStream();
  // Both streams must have opened; otherwise control skips the copy and goes to the error report
  // below.
  if (remoteIn != null && localOut != null) {
    final String remoteName = networkFile.getName();
    // Abort closes both streams and the dialog from the dialog's listener, then reports the
    // cancelled file name.
    dialog.setAppEventListener(new AppEventListener() {
      public void execute(AppEvent event) {
        if (event.getName().equals("Abort")) {
          try {
            remoteIn.close();
            localOut.close();
            dialog.dispose();
            _showMessageDialog(ftpit, MESSAGE14 + "\n" + remoteName);
          } catch (IOException e) {
          }
        }
      }
    });
    // The translation switches and code settings are read for each file, so a change between files
    // applies to the next download.
    boolean downloadCCTransEnabled = ftpit.getModel().isDownloadCCTransEnabled();
    boolean downloadNLTransEnabled = ftpit.getModel().isDownloadNLTransEnabled();
    String remoteCharacterCode = ftpit.getModel().getFTPHost().getReadCharacterCode();
    int remoteNewLineCode = ftpit.getModel().getFTPHost().getReadNewLineCode();
    String localCharacterCode = ftpit.getModel().getLocalHost().getWriteCharacterCode();
    int localNewLineCode = ftpit.getModel().getLocalHost().getWriteNewLineCode();
    String remoteCharset = "";
    String localCharset = "";
    if (remoteCharacterCode.equals("JISAutoDetect"))
      remoteCharset = MESSAGE15;
    else if (remoteCharacterCode.equals("SJIS"))
      remoteCharset = "SJIS";
    else if (remoteCharacterCode.equals("ISO2022JP"))
      remoteCharset = "JIS";
    else if (remoteCharacterCode.equals("EUC_JP"))
      remoteCharset = "EUC";
    // Short labels for the dialog text; a local code outside these three leaves the label empty.
    if (localCharacterCode.equals("SJIS"))
      localCharset = "SJIS";
    else if (localCharacterCode.equals("ISO2022JP"))
      localCharset = "JIS";
    else if (localCharacterCode.equals("EUC_JP"))
      localCharset = "EUC";
    String remoteNlText = "";
    String localNlText = "";
    // Remote newline labels include the automatic mode; the remote code is used only in this label
    // and the debug output, because the input stream below always uses AUTO_MODE.
    if (remoteNewLineCode == NewLineCodes.CRLF_MODE)
      remoteNlText = "CRLF";
    else if (remoteNewLineCode == NewLineCodes.CR_MODE)
      remoteNlText =  "CR";
    else if (remoteNewLineCode == NewLineCodes.LF_MODE)
      remoteNlText = "LF";
    else if (remoteNewLineCode == NewLineInputStream.AUTO_MODE)
      remoteNlText = MESSAGE15;
    if (localNewLineCode == NewLineCodes.CRLF_MODE)
      localNlText = "CRLF";
    else if (localNewLineCode == NewLineCodes.CR_MODE)
      localNlText =  "CR";
    else if (localNewLineCode == NewLineCodes.LF_MODE)
      localNlText = "LF";
    String entry = "";
    // Builds the translation label, for example with both switches on, SJIS and CRLF, and the
    // default messages, it gives "To SJIS-CRLF"; with both switches off it gives the
    // no-translation message.
    if (downloadCCTransEnabled && downloadNLTransEnabled)
      entry = MESSAGE16+ localCharset + "-" + localNlText + MESSAGE17;
    else if (downloadCCTransEnabled && !downloadNLTransEnabled)
      entry = MESSAGE16 + localCharset + MESSAGE17;
    else if (!downloadCCTransEnabled && downloadNLTransEnabled)
      entry = MESSAGE16 + localNlText + MESSAGE17;
    else if (!downloadCCTransEnabled && !downloadNLTransEnabled)
      entry = MESSAGE18;
    String transferMode = "";
    boolean ascii = false;
    // In automatic mode the model's ASCII filter decides per file; a mode other than these three
    // leaves ascii false and the mode label empty.
    switch (ftpit.getModel().getTransferMode()) {
      case TransferModes.AUTOMATIC: // automatic
        ascii = Model.getAsciiFilter().accept(networkFile);
        transferMode = (ascii)? (MESSAGE19 + " (" + entry + ")") : MESSAGE20;
        break;
      case TransferModes.ASCII: // text
        ascii = true;
        transferMode = MESSAGE19 + " (" + entry + ")";
        break;
      case TransferModes.BINARY: // binary
        ascii = false;
        transferMode = MESSAGE20;
        break;
    } // switch
    dialog.setTransMode(transferMode);
    InputStream in = remoteIn;
    OutputStream out = localOut;
    try { // Download Operation
      // Character conversion happens only for ASCII transfers with code translation on. The
      // newline streams sit beneath the reader and writer, so newline bytes are rewritten before
      // decoding and after encoding.
      if (ascii && downloadCCTransEnabled) {
        if (downloadNLTransEnabled) {
          Debug.out(CLASS).println("NEWLINE TRANSFER: " + remoteNewLineCode + "," + localNewLineCode);
          in = new NewLineInputStream(in, NewLineInputStream.AUTO_MODE);
          out = new NewLineOutputStream(out, localNewLineCode);
        }
        Debug.out(CLASS).println(" CHARACTER TRANSFER: " + remoteCharacterCode + "," + localCharacterCode);
        // The stored code strings are used directly as Java charset names for decoding the remote
        // data and encoding the local file.
        Reader reader = new InputStreamReader(in, remoteCharacterCode);
        Writer writer = new OutputStreamWriter(out, localCharacterCode);
        try {
          // In this text path the counters below count decoded chars, while the total is the
          // remote length in bytes.
          int totalLength = (int)networkFile.length();
          int bytesRead = 0;
          int bytesReadTotal = 0;
          int bytesReadSpan = 0;
          char[] buffer = new char[BUFFER_SIZE];
          long newTime = 0; // initial value for 1st loop
          long oldTime = System.currentTimeMillis();
          int msecSpan = 0;
          double bps = 0.0;
          int rest = 0;
          StringBuffer status = new StringBuffer();
          dialog.setStatus(MESSAGE21);
          // Each chunk is written before the timing check, so a slow UI update never holds back
          // data already read.
          while ((bytesRead = reader.read(buffer, 0, buffer.length)) != -1) {
            writer.write(buffer, 0, bytesRead);
            bytesReadSpan += bytesRead;
            // The labelled loop always runs exactly once; the estimate is refreshed only when more
            // than one second has passed since the last update.
            one_sec_check : while (true) {
              newTime = System.currentTimeMillis();
              // Math.abs keeps the span non-negative if the system clock moves backwards.
              msecSpan = (int)Math.abs(newTime - oldTime);
              Debug.out(CLASS).println("msecSpan = " + msecSpan);
              if (msecSpan > 1000) {
                // The rate covers only the last window, for example 20480 units over 2000 ms gives
                // 10240 per second.
                bps = (double)bytesReadSpan / (msecSpan / 1000.0);
                // Below one byte a second the rate counts as one, not as a division by zero.
                rest = (totalLength - bytesReadTotal)/Math.max(1, (int)bps);
                Debug.out(CLASS).println("     bps = " + bps);
                Debug.out(CLASS).println("    rest = " + rest);
                // The window start and its counter are reset so the next estimate measures only
                // new data.
                oldTime = System.currentTimeMillis();
                bytesReadSpan = 0;
                status.setLength(0);
                status.append(MESSAGE27);
                int sec = 0;
                int min = 0;
                int hour = 0;
                // Splits the remaining seconds, for example 3725 gives hour 1, min 2, sec 5, shown
                // with the default separators as "1:2:5".
                sec = (rest > 60)? (rest % 60) : rest;
                min = (rest > 60)? (rest / 60 % 60) : 0;
                hour = (rest > 3600)? ((rest / 60)/60) : 0;
                if (hour > 0) {
                  status.append(hour + MESSAGE24);
                }
                if (min > 0) {
                  status.append(min + MESSAGE25);
                }
                status.append(sec + MESSAGE26);
                // Above 1024 the rate is shown rounded in kb, for example 10240 gives "10
                // kb/sec)"; the closing parenthesis matches the one added on the next line.
                String bpsStr = (bps > 1024)? 
                                (Math.round(bps/1024) + " kb/sec)") : (((int)bps) + " byte/sec)");
                dialog.setRestTime(status.toString() + " (" + bpsStr);
                break one_sec_check;
              }
              break one_sec_check;
            } // One_sec_check
            // The total is updated after the estimate, so the remaining amount above does not yet
            // include the current chunk.
            bytesReadTotal += bytesRead;
            dialog.showProgress((int)(100f * ((float)bytesReadTotal / (float)totalLength)));
          } // while
        } finally {
          // Closing the reader and writer also closes the wrapped streams, including the newline
          // wrappers and the raw remote and local streams.
          reader.close();
          writer.close();
        }
      } else { // Byte transfer, with optional newline translation
        // Newline translation without charset conversion works directly on bytes, again reading in
        // AUTO_MODE and writing the local newline code.
        if (ascii && downloadNLTransEnabled) {
          Debug.out(CLASS).println("NEWLINE TRANSFER: " + remoteNewLineCode + "," + localNewLineCode);
          in = new NewLineInputStream(in, NewLineInputStream.AUTO_MODE);
          out = new NewLineOutputStream(out, localNewLineCode);
        }
        try {
          Debug.out(CLASS).println("BYTE TRANSFER ");
          int totalLength = (int)networkFile.length();
          int bytesRead = 0;
          int bytesReadTotal = 0;
          int bytesReadSpan = 0;
          byte[] buffer = new byte[BUFFER_SIZE];
          long newTime = 0; // initial value for 1st loop
          long oldTime = System.currentTimeMillis();
          int msecSpan = 0;
          double bps = 0.0;
          int rest = 0;
          StringBuffer status = new StringBuffer();
          dialog.setStatus(MESSAGE21);
          // Same timing and progress logic as the text path, but counting bytes, so progress is a
          // true share of the remote length.
          while ((bytesRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, bytesRead);
            bytesReadSpan += bytesRead;
            one_sec_check : while (true) {
              newTime = System.currentTimeMillis();
              msecSpan = (int)Math.abs(newTime - oldTime);
              Debug.out(CLASS).println("msecSpan = " + msecSpan);
              if (msecSpan > 1000) {
                bps = (double)bytesReadSpan / (msecSpan / 1000.0);
                // Below one byte a second the rate counts as one, not as a division by zero.
                rest = (totalLength - bytesReadTotal)/Math.max(1, (int)bps);
                Debug.out(CLASS).println("     bps = " + bps);
                Debug.out(CLASS).println("    rest = " + rest);
                oldTime = System.currentTimeMillis();
                bytesReadSpan = 0;
                status.setLength(0);
                status.append(MESSAGE27);
                int sec = 0;
                int min = 0;
                int hour = 0;
                sec = (rest > 60)? (rest % 60) : rest;
                min = (rest > 60)? (rest / 60 % 60) : 0;
                hour = (rest > 3600)? ((rest / 60)/60) : 0;
                if (hour > 0) {
                  status.append(hour + MESSAGE24);
                }
                if (min > 0) {
                  status.append(min + MESSAGE25);
                }
                status.append(sec + MESSAGE26);
                String bpsStr = (bps > 1024)? 
                                (Math.round(bps/1024) + " kb/sec)") : (((int)bps) + " byte/sec)");
                dialog.setRestTime(status.toString() + " (" + bpsStr);
                break one_sec_check;
              }
              break one_sec_check;
            } // One_sec_check
            bytesReadTotal += bytesRead;
            dialog.showProgress((int)(100f * ((float)bytesReadTotal / (float)totalLength)));
          } // while
        } finally {
          in.close();
          out.close();
        } // finally
      } // if
      // Success path: the dialog and main window show the finished status, and the dialog closes.
      dialog.setStatus(MESSAGE22);
      _showProgress(ftpit, 100);
      _showStatus(ftpit, MESSAGE22);
      dialog.setVisible(false);
      dialog.dispose();
    } catch (IOException e) {
      dialog.dispose();
      _showMessageDialog(ftpit, MESSAGE23 + "\n" + networkFile.getName());
    } // try
    // The main window's progress bar is reset after success or failure.
    _showProgress(ftpit, 0);
    Debug.out(CLASS).end();
    return;
  } // if
  // Lists which side failed to open, for example a missing remote stream adds "REMOTE: " plus the
  // file name.
  StringBuffer buffer = new StringBuffer();
  if (remoteIn == null)
    buffer.append("REMOTE: " + networkFile.getName() + "\n");
  if (localOut == null)
    buffer.append(" LOCAL: " + localName + "\n");
  // The side that did open is closed.
  try { if (remoteIn != null) remoteIn.close(); } catch (IOException e) {}
  try { if (localOut != null) localOut.close(); } catch (IOException e) {}
  dialog.dispose();
  _showMessageDialog(ftpit, MESSAGE13 + "\n" + buffer.toString());
} // get(ftpit, )

protected void util(FTPit ftpit) {
}

/**
 * One pending download of a remote file or directory into localDir. The execute loop may replace
 * localName with the user's choice before calling execute.
 */
static class GetTask implements Task {
  FTPit ftpit;
  NetworkFile remoteFile;
  NetworkFile localDir;
  /**
   * Starts as the remote name; the rename prompt in the command's loop may overwrite it.
   */
  String localName;
  
  public GetTask(FTPit ftpit, NetworkFile remoteFile, NetworkFile localDir) {
    this.ftpit = ftpit;
    this.remoteFile = remoteFile;
    this.localDir = localDir;
    this.localName = remoteFile.getName();
  }

  /**
   * A file is passed straight to get. A directory is never copied itself: its listing is pushed
   * onto the shared stack, with a mkdir task on top.
   */
  public void execute(Stack tasks) {
    boolean hasTask = false;
    // Only names kept unchanged from the server are checked; an empty name, ".", "..", or a name
    // containing a slash or the local separator is refused with the cancel message.
    if (localName.equals(remoteFile.getName()) && !isPlainName(localName)) {
      _showMessageDialog(ftpit, MESSAGE4 + "\n" + localName);
      return;
    }
    if (remoteFile.isDirectory()) {
      String localFileName = localDir.getAbsolutePath() + File.separator + localName;
      // From here localDir points at the new child directory, and each child task is created with
      // that directory as its target.
      localDir = ftpit.getModel().getLocalHost().getFile(localFileName);
      Iterator iterator = remoteFile.listFiles().iterator();
      Stack dirTasks = new Stack();
      Stack fileTasks = new Stack();
      while (iterator.hasNext()) {
        NetworkFile file = (NetworkFile)iterator.next();
        Task task = makeTask(ftpit, file, localDir);
        if (file.isDirectory())
          dirTasks.push(task);
        else
          fileTasks.push(task);
      }
      // Same order as in the command: after the mkdir, files are handled first, then
      // subdirectories, each in listing order.
      while (!dirTasks.empty())
        tasks.push(dirTasks.pop());
      while (!fileTasks.empty())
        tasks.push(fileTasks.pop());
      // Pushed last so the local directory is created before its children are downloaded.
      tasks.push(LocalMkdirCommand.makeTask(ftpit, localDir));
      hasTask = true;
    } // if
    if (!hasTask)
      get(ftpit, remoteFile, localDir, localName);
  } // .execute(Stack)

  /**
   * True only for a non-null, non-empty name that is not "." or ".." and contains neither "/" nor
   * the local separator character.
   */
  private static boolean isPlainName(String name) {
    return name != null && name.length() > 0
        && !name.equals(".") && !name.equals("..")
        && name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0;
  }
} // GetTask

}
