/*
 * Application controller and entry point. Static setup installs a shared AppConfigLoader globally,
 * then fetches this class's archive and hands that archive's configuration back to the loader as
 * its override. main parses the command line into an AppOption, builds the controller and starts
 * the AppSTM. init creates the Model and View and routes the view's events and the model's
 * connection-closed notice into execute. start, quit and execute each pass this controller to the
 * state machine, which decides what an event does.
 */
package com.zendeno.application.ftpit.v1_0;

import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.state.v1_0.AppSTM;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.AppEventListener;
import com.zendeno.application.ftpit.view.v1_0.EventNames;
import com.zendeno.application.ftpit.view.v1_0.View;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.ctrstate.v1_0.Controller;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.ControlConnectionListener;
import com.zendeno.utility.options.v1_0.DebugOptionHandler;
import com.zendeno.utility.options.v1_0.Options;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.ConfigurationService;

import java.util.Locale;

public class FTPit implements Controller , AppEventListener, EventNames
{
	private static final Class CLASS;
	private static final Archive myArchive;
	protected static final String VERSION = "v1_0";
	
	/**
	 * Declared above the static block because static initialisers run in source order, so the
	 * loader already exists when the block installs it.
	 */
	protected static AppConfigLoader appConfigLoader =
			new AppConfigLoader( ".zendeno/FTPit/"+VERSION );
	
	// the configuration loader must be installed before the archive is fetched
	static {
		ConfigurationService.setConfigurationLoader( appConfigLoader );
		// Debug read its switches before this loader was installed: read them again from it.
		Debug.loadConfiguration();
		CLASS = FTPit.class;
		myArchive = Archive.getArchive( CLASS );
		Configuration oc = myArchive.getConfiguration();
		appConfigLoader.setOverrideConfiguration( oc );
	}
	
	protected View  view;
	protected Model model =null;
	protected AppSTM state;
	protected AppOption options;
	
	//
	// entry point
	public static void main( String[] args )
	{
		AppOption opts = (AppOption)Options.parse( args , new AppOption() );
		FTPit  ftpit = new FTPit();
		ftpit.setOptions( opts );
		ftpit.start();
	}
	
	public static void saveRegistry()
	{
		appConfigLoader.saveAll();
	}
	
	//!!!
	//!!! non-static part
	//
	public FTPit( )
	{
		// Model and view stay null until init runs, so getModel and getView return null before
		// then.
		view = null;
		state  = new AppSTM( );
		options = null;
	}
	
	public void init()
	{
		model = new Model();
		view = new View( model );
		getView().setAppEventListener( this );
		getModel().setControlConnectionListener( new ControlConnectionListener() {
			public void connectionClosed( Exception e )
			{
				// Inside the anonymous listener, this is the listener and not the controller; the
				// closing exception travels with a Kill event through the normal execute path.
				AppEvent  ev = new AppEvent( this , "Kill" , e );
				FTPit.this.execute( ev );
			}
		});
	}
	
	public void start()
	{
		state.start( this );
	}

	public void quit()
	{
		state.quit( this );
	}
	
	public void setOptions( AppOption opts )
	{
		this.options = opts;
	}

	public AppOption getOptions()
	{
		return options;
	}
	
	public View getView()
	{
		return view;
	}
	
	public Model getModel()
	{
		return model;
	}
	
	public void execute( AppEvent ev )
	{
		// Every event, whether it comes from the view or from a closed connection, is logged and
		// then handed to the state machine with this controller.
		Debug.out(CLASS).println( "FTPit.execute( "+ev+" )" );
		state.execute( this , ev );
	}
	
	public static class AppOption extends DebugOptionHandler
	{
		String locale;
		public String profName;
		public String getURL;
		boolean noSplash;
		
		public void _nosplash() { noSplash =true; }
		public void _get( String s ) { getURL = s; }
		
		/**
		 * Changes the JVM-wide default locale: ja and en map to the built-in constants, and any
		 * other code, such as fr, becomes a language-only Locale. If a security manager refuses,
		 * the exception is logged and the default stays as it was.
		 */
		public void _locale( String lang )
		{
			Locale def = Locale.getDefault();
			
			try {
				if ( lang.equals( "ja" ) )
				{
					Locale.setDefault( Locale.JAPANESE );
				}
				else
				if ( lang.equals( "en" ) )
				{
					Locale.setDefault( Locale.ENGLISH );
				}
				else
				{
					Locale.setDefault( new Locale( lang , "" ) );
				}
			} catch ( java.lang.SecurityException e ) {
				Debug.out( CLASS ).println( e );
			}
		}
	
		public void _open( String prof )
		{
			profName = prof;
		}
	}
}
