/*
 * Refreshes the local file list, the remote file list or both, as the event argument chooses, and
 * reports progress and status along the way. Each refresh method moves the progress bar through 0,
 * 50 and 100 around its update, then shows a finish message and sets progress back to 0. Other
 * commands call the static methods directly, as the permission command does after changing modes.
 */
package com.zendeno.application.ftpit.command.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPFile;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.State;
import com.zendeno.utility.debug.v2_0.Debug;

//---------------------------------------------------
//	すべてペインのFileListを更新
//---------------------------------------------------
public class ReloadCommand extends AbstractAppCommand
{
	private final static Class CLASS			= ReloadCommand.class;
	private final static Archive myArchive		= Archive.getArchive( CLASS );
	/**
	 * Each message is read by key from this class's archive, and the literal second argument
	 * repeats the text in the English bundle.
	 */
	protected final static String MESSAGE1		= myArchive.getString( "MESSAGE1", "Updating the local folder .." );
	protected final static String MESSAGE2		= myArchive.getString( "MESSAGE2", "Finish." );
	protected final static String MESSAGE3		= myArchive.getString( "MESSAGE3", "Updating the remote folder .." );
	protected final static String MESSAGE4		= myArchive.getString( "MESSAGE4", "Failed to update the remote folder." );
	//------------------------------------------------
	//	メインの実行処理
	//------------------------------------------------
	public void execute( FTPit pit, State state, AppEvent e )
	{
		Debug.out( CLASS ).println( ".execute()" ).begin();
		//---- 引数で両ペインか片ペインかによるので判定
		Object obj = e.getArgument();
		// "LOCAL_" refreshes only the local pane, and "REMOTE_" re-reads the remote directory
		// before refreshing its pane. Any other string does nothing, while an argument that is not
		// a String, null included, refreshes both panes.
		if( obj instanceof String ){
			String s = (String)obj;
			if( s.equals("LOCAL_") )
				updateLocalPane( pit );
			else if( s.equals("REMOTE_") )
				reloadRemotePane( pit );
		}else
			updateBothPanes( pit );
		Debug.out( CLASS ).end();
	}
	//------------------------------------------------
	//	両ペイン
	//------------------------------------------------
	public static void updateBothPanes( FTPit pit )
	{
		// The local pane is refreshed before the remote one, and the remote step goes through
		// updateRemotePane, which never calls reload on the current directory.
		updateLocalPane( pit );
		updateRemotePane( pit );
	}
	//------------------------------------------------
	//	ローカルホストのファイルリストを再読み込み
	//------------------------------------------------
	public static void updateLocalPane( FTPit pit )
	{
		_showProgress( pit, 0 );
		_wait( 100 );
		_showStatus(pit, MESSAGE1 );
		_showProgress( pit, 50 );
		pit.getView().getLocalHostPane().updateModel();
		_showProgress( pit, 100 );
		_wait( 100 );
		_showStatus(pit, MESSAGE2 );
		_showProgress( pit, 0 );
	}
	//------------------------------------------------
	//	リモートホストのファイルリストを再読み込み
	//------------------------------------------------
	public static void updateRemotePane( FTPit pit )
	{
		_showProgress( pit, 0 );
		_wait( 100 );
		_showStatus(pit, MESSAGE3 );
		_showProgress( pit, 50 );
		// Unlike reloadRemotePane, this does not reload the current directory first.
		pit.getView().getRemoteHostPane().updateModel();
		_showProgress( pit, 100 );
		_wait( 100 );
		_showStatus(pit, MESSAGE2 );
		_showProgress( pit, 0 );
	}
	//------------------------------------------------
	//	リモートホストのファイルリストを再読み込み
	//------------------------------------------------
	public static void reloadRemotePane( FTPit pit )
	{
		_showProgress( pit, 0 );
		_wait( 100 );
		_showStatus(pit, MESSAGE3 );
		_showProgress( pit, 50 );
		//---- 現在のディレクトリでリロード実行
		FTPFile curDir = (FTPFile)pit.getModel().getFTPHost().getCurrentDirectory();
		if(!curDir.reload() )
			_showMessageDialog( pit, MESSAGE4 );
		pit.getView().getRemoteHostPane().updateModel();
		_showProgress( pit, 100 );
		_wait( 100 );
		_showStatus(pit, MESSAGE2 );
		_showProgress( pit, 0 );
	}
	//------------------------------------------------
	//	サブコマンド
	//------------------------------------------------
	protected void util( FTPit pit )
	{
	}
}
