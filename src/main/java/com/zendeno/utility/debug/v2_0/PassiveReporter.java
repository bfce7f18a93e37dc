/*
 * Sends debug call records as serialized objects to every client connected to a TCP port. The
 * first call accepted while Debug and this reporter are both enabled switches to STARTED and
 * starts a thread running run(), which listens on the port and adds an ObjectOutputStream per
 * accepted client to a shared list. Later calls in STARTED write each record to every stream in
 * that list. Turning debug off or changing the port closes the listener and all client connections
 * and returns to BEFORE. The thread and waitSocket fields are shared between callers and the
 * listener thread, and run() clears them only while they still belong to it.
 */
package com.zendeno.utility.debug.v2_0;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 接続してきたクライアントへ呼び出し情報を送る報告。
 */
class PassiveReporter implements Runnable
{
	int           port;
	boolean       isEnabled;
	Thread        thread;
	ServerSocket  waitSocket;
	List          streams;
	State         state;

	/**
	 * データを報告するための新しいインスタンスの構築。
	 */
	public PassiveReporter( int port )
	{
		this.port            = port;
		this.isEnabled       = false;
		this.thread          = null;
		this.waitSocket      = null;
		// 受付スレッドが追加する間も送信側が走査できるリスト。
		this.streams         = new CopyOnWriteArrayList();
		this.state           = BEFORE;
	}

	protected void finalize()
	{
		// STARTED._close tolerates a null thread and socket and an empty list, so this works
		// whichever state is current.
		STARTED._close();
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
	 * スレッド形式
	 */
	public void run()
	{
		// このスレッドのソケット。終了時に閉じるのはこれだけ。
		ServerSocket server = null;
		try
		{
			// If the port cannot be bound, the catch below ends the thread at once and the finally
			// clears thread.
			server = new ServerSocket( this.port );
			this.waitSocket = server;
			while( !Thread.currentThread().isInterrupted() )
			{
				// Blocks until a client connects; when _close closes this socket, accept throws
				// IOException and the loop ends through the catch below.
				Socket socket = server.accept();
				// The ObjectOutputStream constructor writes the serialization header straight
				// away, so the client can build its ObjectInputStream before any record is sent.
				ObjectOutputStream stream =
					new ObjectOutputStream( socket.getOutputStream() );
				this.streams.add( new SockOut( socket, stream ) );
			}
		}
		catch( IOException e )
		{
			; // through
		}
		catch( SecurityException e )
		{
			; // through
		}
		finally
		{
			try
			{
				if( server != null )
					server.close();
			}
			catch( IOException e )
			{
				; // through
			}
			// 後から起動したスレッドのものは残す。
			if( this.thread == Thread.currentThread() )
				this.thread     = null;
			if( this.waitSocket == server )
				this.waitSocket = null;
		}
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
		this.isEnabled = enabled;
	}

	/**
	 * ログ報告先ポートの変更。
	 *
	 * @param port ログ報告先のポート
	 */
	public void setPort( int port )
	{
		this.state._setPort(port);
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
		public void _setPort( int port );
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
			if ( Debug.isEnabled() && PassiveReporter.this.isEnabled )
			{
				_open();
				// This call now goes to STARTED._putCall, which reaches only clients already in
				// the list; right after starting the listener that list is normally empty.
				putCall( call );
			}
		}

		/**
		 * 何もしない。
		 */
		public void _setDebugEnabled(boolean enabled)
		{}

		public void _setPort( int port )
		{
			PassiveReporter.this.port = port;
		}
		
		void _open()
		{
			// 次の呼び出しが別のスレッドを起動しないよう、起動前に STARTED にする。
			PassiveReporter.this.state = STARTED;
			// The thread runs this reporter's run method, the accept loop.
			PassiveReporter.this.thread = new Thread( PassiveReporter.this );
			PassiveReporter.this.thread.start();
		}
	}

	protected class SockOut
	{
		Socket           socket;
		ObjectOutputStream out;

		public SockOut( Socket socket, ObjectOutputStream out )
		{
			this.socket = socket;
			this.out    = out;
		}
	}

	/**
	 * 'Started'ステート。
	 * 報告が有効な状態。
	 */
	class STARTED implements State
	{
		void _close()
		{
			try
			{
				if( PassiveReporter.this.thread != null )
					PassiveReporter.this.thread.interrupt();
				// 割り込みでは accept が終わらないので、ソケットを閉じてポートを空ける。
				if( PassiveReporter.this.waitSocket != null )
					PassiveReporter.this.waitSocket.close();
			}
			catch( SecurityException e )
			{
				; // Through
			}
			catch( IOException e )
			{
				; // Through
			}
			// Each client is flushed and closed on its own, with errors ignored per client so one
			// broken connection does not stop the rest; the list is then emptied.
			Iterator it = PassiveReporter.this.streams.iterator();
			while( it.hasNext() )
			{
				SockOut s = (SockOut)it.next();
				try
				{
					s.out.flush();
					s.out.close();
					s.socket.close();
				}
				catch( IOException e )
				{
					;
				}
				finally
				{
					s.out    = null;
					s.socket = null;
				}
			}
			PassiveReporter.this.streams.clear();
			PassiveReporter.this.state = BEFORE;
		}

		public void _putCall( DebugCall call )
		{
			// The flag is read on every call, so turning reporting off only stops sending; the
			// listener and client connections stay open.
			if( !isEnabled )
				return;

			// A failed write to one client is ignored and that client stays in the list, so the
			// remaining clients still get the record.
			Iterator streamIt = PassiveReporter.this.streams.iterator();
			while( streamIt.hasNext() )
			{
				SockOut s = (SockOut)streamIt.next();
				try
				{
					s.out.writeObject( call );
					s.out.flush();
					// 送った呼び出しを忘れる。
					s.out.reset();
				}
				catch( IOException e )
				{
					; // Through
				}
			}
		}

		public void _setDebugEnabled(boolean debug)
		{
			// Only turning debug off acts; turning it on while started changes nothing.
			if ( !debug )
				_close();
		}

		public void _setPort( int port )
		{
			_close();
			// _close has set BEFORE, so this reaches BEFORE._setPort, which only stores the port;
			// the listener restarts on the next accepted call.
			setPort(port);
		}
	}
}
