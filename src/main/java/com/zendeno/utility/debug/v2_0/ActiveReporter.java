/*
 * Sends debug calls through a two-state object. While disconnected, a call that passes both the
 * global switch and this reporter's own switch first opens the connection and, if that works, is
 * written at once. While connected, calls are written until a write fails, the global switch goes
 * off, or the address changes; each of these closes the socket and returns to disconnected. A
 * failed connect drops the call, and the next call tries again. A new address is stored and used
 * on the next connect.
 */
package com.zendeno.utility.debug.v2_0;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;

class ActiveReporter {
    //
    // Active Reporter sends debug calls as serialized objects
    // over a socket connection to the configured host and port
    //

    protected final BEFORE  BEFORE  = new BEFORE();
    protected final STARTED STARTED = new STARTED();
    /**
     * Only a successful _open switches this to STARTED, and only _close or a failed open switches
     * it back to BEFORE.
     */
    State state = BEFORE;

    protected interface State {
        void _putCall(DebugCall call);
        void _setDebugEnabled(boolean enabled);
		void _setHostPort(String host, int port);
    }

    class BEFORE implements State {

        BEFORE() {}

        void _open()
        {
            try {
                socket = new Socket(host, port);
                out = new ObjectOutputStream(socket.getOutputStream());
                state   = STARTED;
            }
            catch(IOException e) {
                try { if (socket != null) socket.close(); } catch(IOException x) {}
                socket = null;
                out    = null;
                state  = BEFORE;
            }
        }

        public void _putCall(DebugCall call)
        {
            // This state also checks the global switch; the connected state relies on
            // _setDebugEnabled closing the socket when that switch goes off.
            if(Debug.isEnabled() && isEnabled) {
                _open();
                if(state==STARTED)
                    putCall(call);
            }
        }

        public void _setDebugEnabled(boolean enabled)
        {}

  		public void _setHostPort(String newHost, int newPort)
		{
			host = newHost; port = newPort;
		}

    }

    class STARTED implements State {

        STARTED() {}

        void _close()
        {
            try {
                out.flush();
                out.close();
                socket.close();
            } catch(IOException e) { /*ignored*/; }
            socket  = null;
            out     = null;
            state   = BEFORE;
        }

        public void _putCall(DebugCall call)
        {
            if(isEnabled && out!=null) {
                // A failed write loses this call and closes, so the next call connects again.
                try {
                    out.writeObject(call);
                    out.flush();
                    // Forgets the calls sent, which the stream would keep otherwise.
                    out.reset();
                }
                catch(IOException e) { _close(); }
            }
        }

        public void _setDebugEnabled(boolean enabled)
        {
            if(!enabled) _close();
        }

  		public void _setHostPort(String newHost, int newPort)
		{
			_close();
			// _close has already set state to BEFORE, so this call dispatches to
			// BEFORE._setHostPort, which stores the address for the next connect.
			setHostPort(newHost, newPort);
		}

   }

    String             host;
    int                port;
    boolean            isEnabled;
    /**
     * _open sets socket and out together, and close or a failed open clears them together, so both
     * are non-null only while connected.
     */
    Socket             socket;
    ObjectOutputStream out;

    public
    ActiveReporter(String host, int port)
    {
        this.host      = host;
        this.port      = port;
        this.isEnabled = false;
        this.socket    = null;
        this.out       = null;
    }

    protected void
    finalize()
    { STARTED._close(); }

    public boolean
    isEnabled()
    { return isEnabled; }

    public void
    putCall(DebugCall call)
    { state._putCall(call); }

    public void
    setDebugEnabled(boolean enabled)
    { state._setDebugEnabled(enabled); }

    public void
    setEnabled(boolean value)
    { isEnabled = value; }

   	public void
	setHostPort(String newHost, int newPort)
   	{ state._setHostPort(newHost, newPort); }

}
