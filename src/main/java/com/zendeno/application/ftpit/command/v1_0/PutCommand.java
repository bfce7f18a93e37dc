/*
 * Uploads the files and folders selected in the local pane into the remote current directory,
 * asking for new names and overwrite confirmation along the way. execute turns each selection into
 * a PutTask, orders the tasks on one shared stack, and pops them one at a time. A directory task
 * pushes its children's tasks onto the same stack, plus a remote mkdir task on top, so the folder
 * is created before its contents. A file task calls put. put opens both streams, shows a transfer
 * dialog, and may wrap the streams for newline and character-code conversion. It then copies in
 * chunks while updating progress and the remaining time. When the stack is empty the remote pane
 * is reloaded.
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
import com.zendeno.utility.debug.v2_0.DebugWriter;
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

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Runs as an application command. A fresh stack of tasks and fresh rename and overwrite flags are
 * made on each execute call.
 */
public class PutCommand extends AbstractAppCommand {

    /**
     * CLASS must stay declared above myArchive and the message constants, because they read it
     * during class initialisation.
     */
    private static final Class CLASS = PutCommand.class;

    /**
     * Settings source keyed by this class; each getString or getint below returns the stored value
     * or the given default.
     */
    private static final Archive myArchive = Archive.getArchive( CLASS );

    /**
     * Chunk size for both copy loops in put: characters on the conversion path, bytes on the plain
     * path. The default is 10 KiB.
     */
    protected static final int    BUFFER_SIZE = myArchive.getint(    "BUFFER_SIZE", 10 * 1024 );

    /**
     * User-visible texts; each literal is the fallback used when the archive holds no entry for
     * its key.
     */
    protected static final String MESSAGE1    = myArchive.getString( "MESSAGE1", "Remote Folder Name:" );
    protected static final String MESSAGE2    = myArchive.getString( "MESSAGE2", "Remote File Name:" );
    protected static final String MESSAGE3    = myArchive.getString( "MESSAGE3", "Input File Name" );
    protected static final String MESSAGE4    = myArchive.getString( "MESSAGE4", "Uploading the following file is canceled." );
    protected static final String MESSAGE5    = myArchive.getString( "MESSAGE5", "The File exists. Overwrite it?");
    protected static final String MESSAGE6    = myArchive.getString( "MESSAGE6", "Confirm");
    protected static final String MESSAGE7    = myArchive.getString( "MESSAGE7", "Opening the file .." );
    protected static final String MESSAGE8    = myArchive.getString( "MESSAGE8", "Upload " );
    protected static final String MESSAGE9    = myArchive.getString( "MESSAGE9", "" );
    protected static final String MESSAGE10   = myArchive.getString( "MESSAGE10", "" );
    protected static final String MESSAGE11   = myArchive.getString( "MESSAGE11", "? min." );
    protected static final String MESSAGE12   = myArchive.getString( "MESSAGE12", "Failed to open the file." );
    protected static final String MESSAGE13   = myArchive.getString( "MESSAGE13", "The following file uploading is canceled." );
    protected static final String MESSAGE14   = myArchive.getString( "MESSAGE14", "Auto" );
    protected static final String MESSAGE15   = myArchive.getString( "MESSAGE15", "To " );
    protected static final String MESSAGE16   = myArchive.getString( "MESSAGE16", "" );
    protected static final String MESSAGE17   = myArchive.getString( "MESSAGE17", "No Translation" );
    protected static final String MESSAGE18   = myArchive.getString( "MESSAGE18",    "Ascii Transfer" );
    protected static final String MESSAGE19   = myArchive.getString( "MESSAGE19",    "Binary Transfer" );
    protected static final String MESSAGE20   = myArchive.getString( "MESSAGE20", "Uploading the file .." );
    protected static final String MESSAGE21   = myArchive.getString( "MESSAGE21", "Finish." );
    protected static final String MESSAGE22   = myArchive.getString( "MESSAGE22", "Failed to upload the file." );
    protected static final String MESSAGE23   = myArchive.getString( "MESSAGE23", ":" );
    protected static final String MESSAGE24   = myArchive.getString( "MESSAGE24", ":" );
    protected static final String MESSAGE25   = myArchive.getString( "MESSAGE25", "" );
    protected static final String MESSAGE26   = myArchive.getString( "MESSAGE26", "" );

    /**
     * The order of these three button labels matters: showOptionDialog returns the index of the
     * chosen button, and execute maps indexes 0, 1 and 2 to Yes, Cancel and Overwrite All.
     */
    protected static final String MESSAGE28 = myArchive.getString( "MESSAGE28", "Yes" );
    protected static final String MESSAGE29 = myArchive.getString( "MESSAGE29", "Cancel" );
    protected static final String MESSAGE30 = myArchive.getString( "MESSAGE30", "Overwrite All" );

    /**
     * Builds tasks from the local selection, then drains the task stack. Before each PutTask runs,
     * it may ask for a new remote name and for overwrite confirmation; a task skipped there never
     * runs, so a skipped folder's children are never queued.
     */
    @Override
    public void execute( FTPit ftpit, State state, AppEvent appEvent ) {
        final DebugWriter debug = Debug.out( CLASS );
        debug.println(".execute()");
        //
        // Rename & Overwrite FLAGS
        //
        debug.begin();
        boolean mode_rename = false; // rename command flag
        // Cleared by the Overwrite All button, after which no later task in this call is asked
        // about overwriting.
        boolean mode_check  = true;  // confirm overwriting existing files
        //
        // file transfer process with file transfer dialog
        //
        final Stack taskStack = new Stack();
        // Only an event argument exactly equal to "Rename" turns on the name prompt for every
        // task, including tasks for files inside uploaded folders.
        Object argument = appEvent.getArgument();
        if( argument instanceof String )
            if( ((String) argument).equals("Rename") )
                mode_rename = true;
        final NetworkFile localFile    = ftpit.getModel().getLocalHost().getCurrentDirectory(); 
        final NetworkFile remoteFolder = ftpit.getModel().getFTPHost().getCurrentDirectory();
        // A local directory with no parent is a root and already ends in a separator, so its path
        // is used as it is to avoid doubling it.
        String localSeparator = ( localFile.getParent() == null ) ? localFile.getAbsolutePath()
                                                                  : new StringBuffer().
                                                                         append(localFile.getAbsolutePath()). 
                                                                         append(File.separator).
                                                                         toString();
        // The remote root stays "/", while a folder such as "/pub" becomes "/pub/", ready for a
        // name to be appended.
        String remoteSeparator = remoteFolder.getAbsolutePath().equals("/") ? "/"
                                                                            : new StringBuffer().
                                                                                   append(remoteFolder.getAbsolutePath()). 
                                                                                   append("/").
                                                                                   toString(); 
        // Files are resolved by joining the local directory path with each selected name, so the
        // selection is read relative to the local current directory.
        Iterator fileNameIterator = ftpit.getView().getLocalHostPane().getSelectedFileInfos().iterator();
        Stack dirTaskStack = new Stack();
        Stack fileTaskStack = new Stack();
        while( fileNameIterator.hasNext() ) {
            String fileName = ((FileInfo) fileNameIterator.next()).getName();
            NetworkFile file = ftpit.getModel().getLocalHost().getFile( new StringBuffer().
                                                                            append(localSeparator).
                                                                            append(fileName).
                                                                            toString() );

            // Every task targets the remote current folder; directories and files are kept apart
            // so the order below can be set.
            Task task = makeTask( ftpit, file, remoteFolder );
            if( file.isDirectory() ) dirTaskStack.push( task );
            else                     fileTaskStack.push( task );
        }
        // Each side stack is reversed onto taskStack, directories first. For a selection of
        // folders d1, d2 and files f1, f2, taskStack holds d2, d1, f2, f1 from bottom to top, so
        // pops run f1, f2, d1, d2: files before folders, each in selection order.
        while( !dirTaskStack.empty() ) {

            taskStack.push( dirTaskStack.pop() );

        }
        while( !fileTaskStack.empty() ) {

            taskStack.push( fileTaskStack.pop() );

        }
        // Tasks pushed by folder tasks while this loop runs are popped here too, so the loop goes
        // on until the whole tree has been processed.
        while( !taskStack.empty() ) {

            Task task = (Task) taskStack.pop();
            // Only PutTask instances get the rename and overwrite prompts; any other task, such as
            // the mkdir task a folder pushes, runs directly.
            if( task instanceof PutCommand.PutTask ) {

                //execution

                PutTask putTask = (PutTask) task;
                String fileName = putTask.localFile.getName();
                String remoteFileName = putTask.remoteName;
                NetworkFile remoteDirectory = putTask.remoteDir;

                // RENAME
                if( mode_rename ) {

                    // The prompt text depends on whether a folder or a file is being renamed; the
                    // local name is offered as the default answer.
                    String message = putTask.localFile.isDirectory() ? MESSAGE1: MESSAGE2;
                    message += "\n" + fileName;
                    remoteFileName = _showInputDialog( ftpit, message, MESSAGE3, fileName );
                    // A null answer means the input was cancelled, so this task is dropped with a
                    // notice and the loop moves to the next task.
                    if( remoteFileName == null ) {
                        _showMessageDialog( ftpit, MESSAGE4 + "\n" + fileName );
                        continue;
                    }
                    // The new name is stored on the task, because PutTask.execute reads remoteName
                    // when it builds the remote path.
                    putTask.remoteName = remoteFileName;

                }

                // CHECK
                boolean overwrite = true;
                if( mode_check ) {

                    // The check looks for the name directly inside the task's own remote folder,
                    // which for a nested task is the folder created for its parent.
                    if( remoteDirectory.contains( remoteFileName ) ) {

                        JFrame frame = ftpit.getView().getApplicationFrame();
                        String message = MESSAGE5 + "\n" + remoteFileName;
                        String title = MESSAGE6;
                        int optionType = JOptionPane.YES_NO_OPTION;
                        int messageType = JOptionPane.QUESTION_MESSAGE;
                        Icon icon = null;
                        // The three custom buttons replace the default Yes and No, so the returned
                        // index follows this array, not the option type.
                        Object[] options = new Object[] { MESSAGE28, MESSAGE29, MESSAGE30 };
                        int value = JOptionPane.showOptionDialog( frame, message, title, optionType, messageType, icon, options, options[ 0 ] );
                        // Index 0 equals YES_OPTION, 1 equals NO_OPTION and 2 equals
                        // CANCEL_OPTION. So Cancel maps to NO_OPTION and Overwrite All maps to
                        // CANCEL_OPTION. Closing the dialog returns CLOSED_OPTION and counts as a
                        // refusal.
                        switch( value ) {
                            default:
                            case (JOptionPane.CLOSED_OPTION):
                            case (JOptionPane.NO_OPTION):
                                overwrite = false;
                                break;
                            case (JOptionPane.YES_OPTION):
                                overwrite = true;
                                break;
                            case (JOptionPane.CANCEL_OPTION): // "Overwrite All"
                                overwrite = true;
                                mode_check = false;
                                break;
                        }

                    }

                }
                // A refused overwrite skips the task with the same cancellation notice that a
                // cancelled rename gives.
                if( !overwrite ) {

                    _showMessageDialog( ftpit, MESSAGE4 + "\n" + fileName );
                    continue;

                }

            }
            // A file task uploads right away. A folder task only pushes more tasks, which this
            // loop then pops.
            task.execute( taskStack );

        }

        // Runs once, after every task has finished or been skipped.
        ReloadCommand.reloadRemotePane(ftpit); // control panes

    }

    /**
     * Each task made here takes its remote name from the local file's name until a rename replaces
     * it.
     */
    public static Task makeTask( FTPit ftpit, NetworkFile localFile, NetworkFile remoteFolder ) {

        return new PutTask(ftpit,localFile,remoteFolder);

    }

    /**
     * Uploads one local file as remoteFileName inside remoteFolder, reporting through a transfer
     * dialog and the main window's progress and status. Every failure is reported by a message
     * dialog and is never thrown.
     */
    public static void put( final FTPit ftpit, NetworkFile localFile, NetworkFile remoteFolder, String remoteFileName ) {

        DebugWriter debug = Debug.out( CLASS );
        // Progress and status in the main window are reset before the dialog opens.
        _showProgress( ftpit, 0 );
        _showStatus( ftpit, MESSAGE7 );
        // avoid a double slash at the remote root
        final NetworkFile remoteFile = remoteFolder.getAbsolutePath().equals("/") ? ftpit.getModel().getFTPHost().getFile( new StringBuffer().
                                                                                                            append("/").
                                                                                                            append(remoteFileName).
                                                                                                            toString() )
                                                                : ftpit.getModel().getFTPHost().getFile( new StringBuffer().
                                                                                                             append(remoteFolder.getAbsolutePath()). 
                                                                                                             append("/").
                                                                                                             append(remoteFileName).
                                                                                                             toString() );

        // The dialog is shown before the streams are opened, so it stays visible while they open.
        final FileTransferDialogAPI dialog = ftpit.getView().showFileTransferDialog();
        dialog.setTitle(MESSAGE8);
        dialog.setURL(remoteFile.getURLString()+MESSAGE9);
        dialog.setFileURL(localFile.getAbsolutePath()+MESSAGE10);
        dialog.setRestTime(MESSAGE11);
        dialog.setStatus(MESSAGE7);
        dialog.setTransMode("");
        dialog.setVisible(true);

        // Both streams are opened before either is checked, so a failure on one side is reported
        // together with the state of the other side.
        final InputStream localIn = localFile.getInputStream();
        final OutputStream remoteOut = remoteFile.getOutputStream();
        // Each side that failed to open adds a line naming its file, so the message can list one
        // failure or both.
        if( localIn == null | remoteOut == null ) {

            StringBuffer buf = new StringBuffer();
            if( localIn  == null ) buf.append(" LOCAL: " + localFile.getName() +"\n");
            if( remoteOut == null ) buf.append("REMOTE: " + remoteFileName +"\n");
            // The side that did open is closed.
            try { if( localIn != null ) localIn.close(); } catch( IOException e ) {}
            try { if( remoteOut != null ) remoteOut.close(); } catch( IOException e ) {}
            dialog.dispose();
            _showMessageDialog( ftpit, MESSAGE12 + "\n" + buf.toString() );

        }
        else {

            // The abort listener closes both streams, then closes the dialog and tells the user
            // the upload was cancelled.
            final String localName = localFile.getName();
            dialog.setAppEventListener( new AppEventListener() {
                public void execute( AppEvent appEvent ) {
                    if ( appEvent.getName().equals("Abort") ) {
                        //to finishing
                        try {
                            localIn.close();
                            remoteOut.close();
                            dialog.dispose();
                            _showMessageDialog( ftpit, MESSAGE13 + "\n" + localName );
                        }
                        catch(IOException e1){
                            // ignore self
                        }
                    }
                }
            });

            //store data from local to remote
            boolean doCCTrans = ftpit.getModel().isUploadCCTransEnabled();
            // The conversion flags come from the model, the read codes from the local host and the
            // write codes from the FTP host.
            boolean doNLTrans = ftpit.getModel().isUploadNLTransEnabled();
            String readCC = ftpit.getModel().getLocalHost().getReadCharacterCode();
            int    readNL = ftpit.getModel().getLocalHost().getReadNewLineCode();
            String writeCC = ftpit.getModel().getFTPHost().getWriteCharacterCode();
            int    writeNL = ftpit.getModel().getFTPHost().getWriteNewLineCode();
            String readCCS = "";
            String writeCCS = "";
            // Only these known codes get short labels; any other code leaves the label empty.
            if( readCC .equals("JISAutoDetect") ) readCCS = MESSAGE14;
            else if( readCC .equals("SJIS") ) readCCS = "SJIS";
            else if( readCC .equals("ISO2022JP") ) readCCS = "JIS";
            else if( readCC .equals("EUC_JP") ) readCCS = "EUC";
            if( writeCC .equals("SJIS") ) writeCCS = "SJIS";
            else if( writeCC .equals("ISO2022JP") ) writeCCS = "JIS";
            else if( writeCC .equals("EUC_JP") ) writeCCS = "EUC";
            String readNLS = "";
            String writeNLS = "";
            if( readNL == NewLineCodes.CRLF_MODE ) readNLS = "CRLF";
            else if( readNL == NewLineCodes.CR_MODE ) readNLS = "CR";
            else if( readNL == NewLineCodes.LF_MODE ) readNLS = "LF";
            else if( readNL == NewLineInputStream.AUTO_MODE ) readNLS = MESSAGE14;
            if( writeNL == NewLineCodes.CRLF_MODE ) writeNLS = "CRLF";
            else if( writeNL == NewLineCodes.CR_MODE ) writeNLS = "CR";
            else if( writeNL == NewLineCodes.LF_MODE ) writeNLS = "LF";
            // The label describes the target encoding. For example, with both conversions on, SJIS
            // and CRLF, it reads "To SJIS-CRLF" with the default texts.
            String transString = "";
            if( doCCTrans && doNLTrans ) {

                transString = MESSAGE15 + writeCCS + "-" + writeNLS + MESSAGE16;

            }
            else if( doCCTrans && !doNLTrans ) {

                transString = MESSAGE15 + writeCCS + MESSAGE16;

            }
            else if( !doCCTrans && doNLTrans ) {

                transString = MESSAGE15 + writeNLS + MESSAGE16;

            }
            else if( !doCCTrans && !doNLTrans ) {

                transString = MESSAGE17;

            }
            // in and out start as the raw streams and may be replaced by wrapping streams below;
            // the finally blocks close whichever objects sit outermost.
            InputStream in = localIn;
            OutputStream out = remoteOut;
            String transModeText = "";
            boolean isAsciiMode = false;
            // Any mode other than AUTOMATIC, ASCII or BINARY leaves binary transfer with an empty
            // mode text.
            switch( ftpit.getModel().getTransferMode() ) {
                // In automatic mode the ASCII filter judges the remote file, so the decision
                // depends on the remote name.
                case TransferModes.AUTOMATIC: // auto
                    isAsciiMode = Model.getAsciiFilter().accept( remoteFile );
                    transModeText = isAsciiMode ? MESSAGE18 + " (" + transString + ")" 
                                                : MESSAGE19;
                    break;
                case TransferModes.ASCII: // ascii
                    isAsciiMode = true;
                    transModeText = MESSAGE18 + " (" + transString + ")";
                    break;
                case TransferModes.BINARY: // binary
                    isAsciiMode = false;
                    transModeText = MESSAGE19;
                    break;
            }

            // MODE TEXT
            dialog.setTransMode(transModeText);

            try {

                // Character conversion runs only for an ASCII transfer with conversion enabled.
                // Any other case goes to the plain byte copy, which may still convert newlines.
                if( isAsciiMode && doCCTrans ) {

                    if( doNLTrans ) {

                        // Input newlines are always detected automatically, whatever readNL is set
                        // to; readNL only appears in this debug line.
                        debug.println("NEWLINE TRANSFER: "+readNL+","+writeNL);
                        in = new NewLineInputStream( in, NewLineInputStream.AUTO_MODE );
                        out = new NewLineOutputStream( out, writeNL );

                    }
                    debug.println(" CHARACTER TRANSFER: "+readCC+","+writeCC);
                    // The reader decodes with the local read code and the writer encodes with the
                    // remote write code, on top of any newline wrapping.
                    Reader reader = new InputStreamReader(in,readCC);
                    Writer writer = new OutputStreamWriter(out,writeCC);
                    try{
                        //PROGREES BAR
                        int length = (int)localFile.length();
                        // sum counts what was read since the last rate update; position counts all
                        // that has been copied so far.
                        int position = 0, sum = 0;
                        int bytes;
                        char buffer[] = new char[BUFFER_SIZE];
                        long startMillis = System.currentTimeMillis();
                        int msecSpan;
                        double bps;
                        int rest;
                        int bytesSum = 0;
                        StringBuffer restBuf = new StringBuffer();
                        dialog.setStatus(MESSAGE20);
                        // Copies until the reader reports end of input; each read may return fewer
                        // characters than the buffer holds.
                        while( (bytes = reader.read(buffer,0,buffer.length)) != -1 ) {

                            //WRITE BYTES
                            writer.write(buffer,0,bytes);

                            //CALCULATE REST TIME
                            sum += bytes;
                            // The time since the last update decides whether to refresh the rate
                            // and the remaining time, which happens at most about once a second.
                            msecSpan = (int) Math.abs(System.currentTimeMillis()-startMillis);
                            debug.println("msecSpan = "+msecSpan);
                            if( msecSpan > 1000 ){

                                // into progress dialog on every second
                                bps = sum / (msecSpan/(double)1000);
                                // Example: 2,048,000 bytes in 2000 ms gives bps 1,024,000. With
                                // 10,240,000 bytes left, rest is 10 seconds.
                                // Below one byte a second the rate counts as one, not as a
                                // division by zero.
                                rest = (length-position)/Math.max(1, (int)bps);
                                debug.println("     bps = "+bps);
                                debug.println("    rest = "+rest);
                                startMillis = System.currentTimeMillis(); // reset
                                sum = 0;                                  // reset
                                restBuf.setLength(0);
                                restBuf.append(MESSAGE26);
                                // Example: rest 3725 gives seconds 5, minutes 2 and hours 1, shown
                                // as "1:2:5" with the default separators. Exactly 60 seconds is
                                // not over 60, so it shows as 60 seconds.
                                int restSec   = (rest > 60) ? rest % 60 : rest;
                                int restMin   = (rest > 60) ? rest / 60 % 60 : 0;
                                int restHour  = (rest > 60 * 60) ? rest / 60 / 60 : 0;
                                if( restHour > 0 ) restBuf.append(restHour + MESSAGE23);
                                if( restMin > 0 ) restBuf.append(restMin + MESSAGE24);
                                restBuf.append(restSec + MESSAGE25);
                                // enhanced SizeText
                                {
                                    String sizeText = null;
                                    // Rates over 1024 bytes a second are shown in rounded kb; for
                                    // example 1,536,000 shows as 1500. The opening parenthesis
                                    // comes from the setRestTime call and the closing one from
                                    // this text.
                                    if( bps > 1024.0 )
                                        sizeText = Math.round(bps / (double) 1024) + " kb/sec)";
                                    else
                                        sizeText = ((int)bps) + " byte/sec)";
                                    dialog.setRestTime(restBuf.toString()+" (" + sizeText);
                                }

                            } // if after 1000msec

                            //FOR PROGRESS DIALOG 
                            position += bytes;
                            // Percentage of the file length reached; for example 5,120 of 20,480
                            // gives 25.
                            dialog.showProgress((int)(((float)position/length)*100));

                        } //whileloop

                    } finally {

                        // Closing the reader and writer also closes the streams they wrap,
                        // including the remote stream.
                        reader.close();
                        writer.close();

                    }

                }
                else {

                    // Without character conversion, newlines are still converted when the transfer
                    // is ASCII and newline conversion is on.
                    if( doNLTrans && isAsciiMode ){

                        debug.println("NEWLINE TRANSFER: "+readNL+","+writeNL);
                        in = new NewLineInputStream( in, NewLineInputStream.AUTO_MODE );
                        out = new NewLineOutputStream( out, writeNL );

                    }

                    try {

                        debug.println("BYTE TRANSFER ");
                        //PROGREES BAR
                        int length =(int) localFile.length();
                        int position = 0;
                        int sum = 0;
                        int bytes;
                        byte buffer[] = new byte[BUFFER_SIZE];
                        long startMillis = System.currentTimeMillis();
                        int msecSpan;
                        double bps;
                        int rest;
                        int bytesSum = 0;
                        StringBuffer restBuf = new StringBuffer();
                        dialog.setStatus(MESSAGE20);
                        // Same read, write and timing steps as the character loop, working on raw
                        // bytes.
                        while( (bytes = in.read(buffer,0,buffer.length)) != -1 ){

                            //WRITE BYTES
                            out.write(buffer,0,bytes);

                            //CALCULATE REST TIME
                            sum += bytes;
                            msecSpan = (int) Math.abs(System.currentTimeMillis()-startMillis);
                            debug.println("msecSpan = "+msecSpan);
                            if( msecSpan > 1000 ){
                                // into progress dialog on every second
                                bps = sum / (msecSpan/(double)1000);
                                // Below one byte a second the rate counts as one, not as a
                                // division by zero.
                                rest = (length-position)/Math.max(1, (int)bps);
                                debug.println("     bps = "+bps);
                                debug.println("    rest = "+rest);
                                startMillis = System.currentTimeMillis(); // reset
                                sum = 0;                                  // reset
                                restBuf.setLength(0);
                                restBuf.append(MESSAGE26);
                                // The remaining-time split works as in the character loop.
                                int restSec   = (rest > 60) ? rest % 60 : rest;
                                int restMin   = (rest > 60) ? rest / 60 % 60 : 0;
                                int restHour  = (rest > 60 * 60) ? rest / 60 / 60 : 0;
                                if( restHour > 0 ) restBuf.append(restHour + MESSAGE23);
                                if( restMin > 0 ) restBuf.append(restMin + MESSAGE24);
                                restBuf.append(restSec + MESSAGE25);
                                // bps text
                                {
                                    String sizeText = null;
                                    if( bps > 1024.0 )
                                        sizeText = Math.round(bps / (double) 1024) + " kb/sec)";
                                    else
                                        sizeText = ((int)bps) + " byte/sec)";
                                    dialog.setRestTime(restBuf.toString()+" (" + sizeText);
                                }

                            } // if after 1000msec

                            //FOR PROGRESS DIALOG 
                            position += bytes;
                            dialog.showProgress((int)(((float)position/length)*100));
                        } //while end

                    } finally {

                        // Closed in a finally block, so both streams are closed even when the copy
                        // throws.
                        in.close();
                        out.close();

                    }
                }

                // CLEAR CACHE at REMOTE PANE
                {
                    // The cached listing of the target folder is cleared, so the pane reload after
                    // execute reads the folder again.
                    String cacheFile = null;
                    cacheFile = remoteFolder.getAbsolutePath();
                    ftpit.getModel().getFTPHost().clearCache(cacheFile); 
                }

                // This point is reached only when the copy finished without an IOException.
                dialog.setStatus(MESSAGE21);
                _showProgress( ftpit, 100 );
                _showStatus( ftpit, MESSAGE21 );
                dialog.setVisible(false);
                dialog.dispose();

            } // try

            catch(IOException e1){

                // An IOException while copying or closing lands here; the streams were already
                // closed by the finally block.
                dialog.dispose();
                _showMessageDialog( ftpit, MESSAGE22 + "\n" + localFile.getName() );

            }
            // Runs after both success and failure, so the main progress bar ends at zero.
            _showProgress( ftpit, 0 );
            debug.end();
        } //if

    }

    /**
     * One unit of upload work. A file task uploads itself; a folder task expands into more tasks
     * on the shared stack.
     */
    static class PutTask implements Task {

        /**
         * The local file or folder to upload.
         */
        NetworkFile localFile;
        /**
         * The remote parent folder. A folder task replaces it with the remote folder it is about
         * to create.
         */
        NetworkFile remoteDir;
        /**
         * The target name inside remoteDir. It starts as the local name and may be changed by
         * execute's rename prompt before this task runs.
         */
        String remoteName;
        FTPit ftpit;

        public PutTask( FTPit ftpit, NetworkFile localFile, NetworkFile remoteDir ) {

            this.ftpit = ftpit;
            this.localFile = localFile;
            this.remoteDir = remoteDir;
            remoteName = localFile.getName();

        }

        /**
         * For a folder, pushes a task for each child, then pushes a remote mkdir task last so it
         * is popped first. For a file, uploads it at once.
         */
        public void execute( Stack taskStack ) {

            if( localFile.isDirectory() ){

                // make directory
                // At the remote root no second slash is appended, as in put.
                String remoteFolder = new StringBuffer().
                                          append(remoteDir.getAbsolutePath().equals("/") ? "" : remoteDir.getAbsolutePath()).
                                          append("/").
                                          append(remoteName).
                                          toString();

                // Child tasks made below get this new folder as their parent, so nested paths are
                // built one level at a time.
                remoteDir = ftpit.getModel().getFTPHost().getFile(remoteFolder);

                // Children are split into folders and files for the same ordering used in execute:
                // files run before subfolders.
                Iterator files = localFile.listFiles().iterator();
                Stack dirTaskStack = new Stack();
                Stack fileTaskStack = new Stack();
                while( files.hasNext() ){

                    NetworkFile child = (NetworkFile) files.next();
                    Task task = makeTask( ftpit, child, remoteDir );
                    if( child.isDirectory() ) dirTaskStack.push( task );
                    else                      fileTaskStack.push( task );

                }

                while( !dirTaskStack.empty() ) {

                    taskStack.push( dirTaskStack.pop() );

                }
                while( !fileTaskStack.empty() ) {

                    taskStack.push( fileTaskStack.pop() );

                }
                // Pushed after the children, so the remote folder is created before any child
                // upload is popped.
                taskStack.push( RemoteMkdirCommand.makeTask( ftpit, remoteDir ) );

            }
            else {

                // Uploads under remoteName, which includes any rename applied before this task
                // ran.
                PutCommand.put( ftpit, localFile, remoteDir, remoteName );

            }

        }

    }


    //
    // CLASS VARIABLE
    //

    protected void util( FTPit ftpit ) {


    }

}
