/*
 * Writes debug call records to a log file that is opened lazily, on the first call accepted while
 * both the global Debug switch and this reporter's own flag are on. Every public operation
 * delegates to the current state object, BEFORE (no open writer) or STARTED (writer open), and the
 * states switch by assigning the outer state field. Turning debug off or changing the file while
 * started closes the writer and returns to BEFORE, so the next accepted call reopens it. The
 * opened field makes a reopen of the same file append, while a different file is started empty.
 */
package com.zendeno.utility.debug.v2_0;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * ログファイルへの報告。
 */
class LogFileReporter
{
	File     logFile;
	boolean  isEnabled;
	Writer   out;
	State    state;
	// 一度開いたファイル。開き直すときは追記する。
	File     opened;

	/**
	 * データを報告するための新しいインスタンスの構築。
	 */
	public LogFileReporter( File logFile )
	{
		this.logFile = logFile;
		this.isEnabled = false;
		this.out = null;
		// The field initializers for BEFORE and STARTED run before this constructor body, so the
		// BEFORE object already exists here.
		this.state = BEFORE;
	}

	/**
	 * Closes a writer still open when the reporter is collected; flush or close errors are
	 * ignored.
	 */
	protected void finalize()
	{
		if( this.out != null )
		{
			try
			{
				out.flush();
				out.close();
			}
			catch( IOException e )
			{}
			this.out = null;
		}
	}

	/**
	 * ログファイルの取得。
	 */
	public File getLogFile()
	{
		return this.logFile;
	}

	/**
	 * レポートが有効かどうか。
	 */
	public boolean isEnabled()
	{
		return this.isEnabled;
	}

	/**
	 * レポートへのコールの追加。直接レポートされる。
	 *
	 * @param call 呼び出し情報。
	 */
	public void putCall( DebugCall call )
	{
		this.state._putCall(call);
	}

	/**
	 * デバッグイネーブル状態の変更。
	 *
	 * @param enabled デバッグモードの状態。
	 */
	public void setDebugEnabled( boolean enabled )
	{
		this.state._setDebugEnabled(enabled);
	}

	/**
	 * 有効な状態の変更。
	 *
	 * @param enabled レポーティングの状態
	 */
	public void setEnabled( boolean enabled )
	{
		// Only stores the flag: an open file stays open, and STARTED checks the flag on each call,
		// so turning it off just stops writing.
		this.isEnabled = enabled;
	}

	/**
	 * ログ報告先ファイルの変更。
	 *
	 * @param logFile ログ報告先のファイル
	 */
	public void setLogFile( File logFile )
	{
		this.state._setLogFile(logFile);
	}

	protected final BEFORE  BEFORE  = new BEFORE();
	protected final STARTED STARTED = new STARTED();

	/**
	 * ステートインタフェース。
	 */
	protected interface State
	{
		public void _putCall( DebugCall call );
		/**
		 * @see #setDebugEnabled
		 */
		public void _setDebugEnabled(boolean enabled);
		public void _setLogFile( File logFile );
	}

	/**
	 * 'Before START'ステート
	 * 報告開始前の状態。
	 */
	class BEFORE implements State
	{
		/**
		 * 新しいコールの追加。
		 */
		public void _putCall( DebugCall call )
		{
			if ( Debug.isEnabled() && isEnabled )
			{
				// On failure _start leaves out null and state BEFORE, so each later accepted call
				// tries to open the file again.
				_start();
				// A file that could not be opened leaves the state BEFORE: the call is dropped.
				if ( state == STARTED )
					putCall( call );
			}
		}

		/**
		 * 何もしない。
		 */
		public void _setDebugEnabled(boolean enabled)
		{}

		public void _setLogFile( File logFile )
		{
			LogFileReporter.this.logFile = logFile;
		}
		
		void _start()
		{
			try
			{
				// FileWriter appends only when this file equals the last one opened; on the first
				// open opened is null, so the file is truncated.
				out = new BufferedWriter( new FileWriter(logFile, logFile.equals(opened)) );
				opened = logFile;
				state = STARTED;
			}
			catch ( IOException e )
			{
				out   = null;
				state = BEFORE;
			}
		}
	}

	/**
	 * 'Started'ステート。
	 * 報告が有効な状態。
	 */
	class STARTED implements State
	{
		/**
		 * Flushes and closes the writer, ignoring errors, then returns to BEFORE so the next
		 * accepted call reopens the file.
		 */
		void _close()
		{
			try
			{
				out.flush();
				out.close();
			}
			catch ( IOException e )
			{}
			out   = null;
			state = BEFORE;
		}

		public void _putCall( DebugCall call )
		{
			if ( isEnabled && out != null )
			{
				try
				{
					// A record is time, class name, object ID in brackets, then message; e.g. time
					// 1200, class Foo, ID 3, message hi gives "1200 Foo[3] hi", flushed at once so
					// it reaches the file without a close.
					String className = call.getClassName();
					int    objectID  = call.getObjectID();
					long   time      = call.getTime();
					String message   = call.getMessage();
					// ログフォーマットを変えるこの部分でのみ変更が
					// 必要です。
					out.write( time+" "+className+"["+objectID+"] "+message );
					out.flush();
				}
				catch ( IOException e )
				{}
			}
			// 無効なので処理なし。
		}

		public void _setDebugEnabled(boolean debug)
		{
			// Only turning debug off acts here; turning it on while started changes nothing.
			if ( !debug )
				_close();
		}

		public void _setLogFile( File logFile )
		{
			// After _close the state is BEFORE, so the next line reaches BEFORE._setLogFile, which
			// only stores the file; it opens on the next accepted call.
			_close();
			setLogFile(logFile);
		}
	}
}
