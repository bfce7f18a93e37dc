/*
 * Changes the permission mode of each file selected in the remote pane, then re-reads the remote
 * directory so the list shows the result. execute turns the event's label into a mode string and
 * builds each file's full path from the current remote directory. It then hands each file to
 * chmod, which reports progress and the outcome for that file.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.Iterator;

//---------------------------------------------------
//	リモートファイルのアクセス権を変更
//---------------------------------------------------
public class RemoteChmodCommand extends AbstractAppCommand
{
	private final static Class CLASS			= RemoteChmodCommand.class;
	private final static Archive myArchive		= Archive.getArchive( CLASS );
	protected final static String MESSAGE1		= myArchive.getString( "MESSAGE1", "Changing the permission .." );
	protected final static String MESSAGE2		= myArchive.getString( "MESSAGE2", "Failed." );
	protected final static String MESSAGE3		= myArchive.getString( "MESSAGE3", "Success." );
	//------------------------------------------------
	//	メインの実行処理
	//------------------------------------------------
	public void execute( FTPit pit, State state, AppEvent e )
	{
		Debug.out( CLASS ).println( ".execute()" ).begin();
		_showProgress( pit, 0 );
		//---- イベントのアーギュメントからコマンド情報を読み込み
		String permission = "";
		Object object = e.getArgument();
		// Each of the four named labels maps to a fixed mode string, and that same string is
		// passed to every selected file.
		if( object instanceof String ){
			String s = (String)object;
			if( s.equals("Public") )
				permission = "644";
			else if( s.equals("Private") )
				permission = "600";
			else if( s.equals("Group") )
				permission = "664";
			else if( s.equals("Executable") )
				permission = "755";
			else if( s.equals("Other") )
				Assertion.notImplemented();
		}
		NetworkFile dir = pit.getModel().getFTPHost().getCurrentDirectory();
		// Joins directory and name with exactly one slash. "/home/u" gives "/home/u/", so the file
		// "a.txt" becomes "/home/u/a.txt". The root "/" stays "/", giving "/a.txt" rather than
		// "//a.txt".
		String path = dir.getAbsolutePath() + "/";
		if( dir.getAbsolutePath().equals("/") )
			path = "/";
		//---- 選択ファイルを取得
		Iterator iterator = pit.getView().getRemoteHostPane().getSelectedFileInfos().iterator();
		while( iterator.hasNext() ){
			FileInfo info = (FileInfo)iterator.next();
			String name = info.getName();
			// A failure on one file shows its own dialog, and the loop goes on to the next file.
			chmod( pit, pit.getModel().getFTPHost().getFile( path + name ), permission );
		}
		//---- 変更が終わったら即更新
		ReloadCommand.reloadRemotePane( pit );
		_showProgress( pit, 0 );
		Debug.out( CLASS ).end();
	}
	//------------------------------------------------
	//	ファイルのパーミッションを変更する
	//------------------------------------------------
	public static void chmod( FTPit pit, NetworkFile file, String permission )
	{
		// Progress restarts at 0 for each call, so with several files selected the bar runs its
		// full cycle once per file.
		_showProgress( pit, 0 );
		_showStatus( pit, MESSAGE1 );
		_showProgress( pit, 50 );
		boolean result = file.chmod( permission );
		_showProgress( pit, 100 );
		_wait( 100 );
		// On failure the dialog names the file on a second line, while on success only the status
		// bar changes.
		if(!result )
			_showMessageDialog( pit, MESSAGE2 + '\n' + file.getName() );
		else
			_showStatus( pit, MESSAGE3 );
		_wait( 100 );
		_showProgress( pit, 0 );
	}
	//------------------------------------------------
	//	サブコマンド
	//------------------------------------------------
	protected void util( FTPit pit )
	{
	}
}
