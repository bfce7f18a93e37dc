/*
 * Builds the application's tool bar from archive definitions. The constructor reads display flags
 * and a logo, creates buttons by key, and packs them into three panels and a logo label inside a
 * JToolBar laid out with PackerLayout. One action listener installed by the constructor turns each
 * button command into an action and target and hands them to issueEvent, which passes an AppEvent
 * to the single AppEventListener or drops it while none is set. setTransferMode selects the button
 * whose command matches a mode, and setActionEnabled folds Connect and Disconnect into the one
 * CONNECT button, whose look depends on both flags together.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.TransferModes;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.archive.v1_0.Spec;
import com.zendeno.utility.builder.v1_0.JToolBarBuilder;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;
import com.zendeno.utility.oneliner.v2_0.Strings;
import com.zendeno.utility.oneliner.v2_0.URLs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * Tool bar of the application, built from archive definitions,
 * which forwards its button actions as <CODE>AppEvent</CODE>s.
 */

public class AppToolBar extends JToolBarBuilder implements EventNames {
	private static final Class CLASS = AppToolBar.class;
	private static final Archive myArchive = Archive.getArchive(CLASS);

	/**
	 * Group names passed to setTextVisible to show or hide button text per group; "big" and
	 * "small" are used when the archive has no entry.
	 */
	protected static final String BIG_TOOL_GROUP      = myArchive.getString("BIG_TOOL_GROUP",   "big");
	protected static final String SMALL_TOOL_GROUP    = myArchive.getString("SMALL_TOOL_GROUP", "small");

	/**
	 * Reapplied to the shared CONNECT button by setActionEnabled to switch it between its connect
	 * and disconnect appearance.
	 */
	protected static final Spec CONNECT_SPEC     = myArchive.getSpec("CONNECT");
	protected static final Spec DISCONN_SPEC     = myArchive.getSpec("DISCONNECT");

	/**
	 * Bottom margins applied by setBigToolNameVisible only while big tool names are hidden; both
	 * default to 15.
	 */
	protected static final int UP_MARGIN  = myArchive.getint("UP_MARGIN",  15);
	protected static final int UP_MARGIN2 = myArchive.getint("UP_MARGIN2", 15);

	protected static final PackerConstraints bigToolPanelConst
		= new PackerConstraints();
	static{
		bigToolPanelConst.side	   = PackerConstraints.LEFT;
		bigToolPanelConst.anchor   = PackerConstraints.SOUTH;
		bigToolPanelConst.fill	   = PackerConstraints.BOTH;
		bigToolPanelConst.padx	   = 0;
		bigToolPanelConst.pady	   = 0;
		bigToolPanelConst.expand   = false;
	}

	/**
	 * The only constraint in this class with expand set to true.
	 */
	protected static final PackerConstraints logoLabelConst
		= new PackerConstraints();
	static{
		logoLabelConst.side	   = PackerConstraints.RIGHT;
		logoLabelConst.fill	   = PackerConstraints.BOTH;
		logoLabelConst.padx	   = 0;
		logoLabelConst.pady	   = 0;
		logoLabelConst.expand   = true;
	}

	protected static final PackerConstraints asciiBinaryPanelConst
		= new PackerConstraints();
	static{
		asciiBinaryPanelConst.side	   = PackerConstraints.BOTTOM;
		asciiBinaryPanelConst.anchor   = PackerConstraints.NORTH;
		asciiBinaryPanelConst.fill	   = PackerConstraints.BOTH;
		asciiBinaryPanelConst.padx	   = 0;
		asciiBinaryPanelConst.pady	   = 0;
		asciiBinaryPanelConst.expand   = false;
	}

	protected static final PackerConstraints smallToolPanelConst
		= new PackerConstraints();
	static{
		smallToolPanelConst.side	   = PackerConstraints.BOTTOM;
		smallToolPanelConst.anchor   = PackerConstraints.SOUTH;
		smallToolPanelConst.fill	   = PackerConstraints.BOTH;
		smallToolPanelConst.padx	   = 0;
		smallToolPanelConst.pady	   = 0;
		smallToolPanelConst.expand   = false;
	}

	protected static final PackerConstraints bigToolConst = new PackerConstraints();
	static{
		bigToolConst.side	= PackerConstraints.LEFT;
		bigToolConst.anchor	= PackerConstraints.SOUTH;
		bigToolConst.fill	= PackerConstraints.NONE;
		bigToolConst.padx	= 0;
		bigToolConst.expand	= false;
	}

	protected static final PackerConstraints smallToolConst = new PackerConstraints();
	static{
		smallToolConst.side = PackerConstraints.LEFT;
		smallToolConst.anchor = PackerConstraints.SOUTH;
		smallToolConst.fill = PackerConstraints.NONE;
		smallToolConst.padx = 0;
		smallToolConst.pady = 0;
		smallToolConst.expand = false;
	}

	protected static final PackerConstraints asciiBinaryToolConst = new PackerConstraints();
	static{
		asciiBinaryToolConst.side = PackerConstraints.LEFT;
		asciiBinaryToolConst.anchor = PackerConstraints.NORTH;
		asciiBinaryToolConst.fill = PackerConstraints.NONE;
		asciiBinaryToolConst.padx = 0;
		asciiBinaryToolConst.expand = false;
	}

	// layout management

	protected JToolBar toolbar;
	protected JPanel bigToolPanel;
	protected JPanel smallToolPanel;
	protected JPanel asciiBinaryPanel;
	protected JLabel logoLabel;

	/**
	 * Connect and Disconnect share one button, so each enable state is remembered separately and
	 * the button is derived from both.
	 */
	protected boolean isConnectEnabled;
	protected boolean isDisconnectEnabled;

	/**
	 * Single receiver of AppEvents; while null, issueEvent discards every action.
	 */
	protected AppEventListener listener;

	public AppToolBar(){
		super();

		boolean bigNameVisible   = myArchive.getboolean("BIG_TOOL_NAME_VISIBLE",   true);
		boolean smallNameVisible = myArchive.getboolean("SMALL_TOOL_NAME_VISIBLE", false);
		Icon icon = URLs.getIcon(myArchive.getString("LOCAL_LOGO", null));

		// initialization

		toolbar = (JToolBar) myArchive.makeObject("TOOLBAR");
		// The archive may define no TOOLBAR object, in which case a plain JToolBar is used.
		toolbar = ((toolbar == null) ?
				   (new JToolBar()) : toolbar);

		bigToolPanel   = new JPanel(new PackerLayout());
		smallToolPanel = new JPanel(new PackerLayout());
		asciiBinaryPanel = new JPanel(new PackerLayout());

		logoLabel = new JLabel(icon, JLabel.RIGHT);

		// Until setActionEnabled is called for Connect or Disconnect, the CONNECT button keeps the
		// appearance it got from the archive.
		isConnectEnabled = false;
		isDisconnectEnabled = false;

		listener = null;

		// initialize this
		setProduct(toolbar);

		// create buttons from definitions

		addButton  ("CONNECT", (JButton)        myArchive.makeObject("CONNECT"));
		// Each key registers its button under the name later passed to getButton; addButton
		// ignores a null object, so a key the archive cannot build registers nothing.
		addButton  ("PUT",     (JButton)        myArchive.makeObject("PUT"));
		addButton  ("GET",     (JButton)        myArchive.makeObject("GET"));
		addButton  ("MKDIR",   (JButton)        myArchive.makeObject("MKDIR"));
		addButton  ("RENAME",  (JButton)        myArchive.makeObject("RENAME"));
		addButton  ("DELETE",  (JButton)        myArchive.makeObject("DELETE"));
		addButton  ("ASCII",   (JToggleButton)  myArchive.makeObject("ASCII"));
		addButton  ("AUTO",    (JToggleButton)  myArchive.makeObject("AUTO"));
		addButton  ("BINARY",  (JToggleButton)  myArchive.makeObject("BINARY"));
		addButton  ("ABORT",   (JButton)        myArchive.makeObject("ABORT"));

		smallToolPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 2, 10));
		asciiBinaryPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 15, 10));

		// set the appearance (may change appearance later)
		setBigToolNameVisible(bigNameVisible);
		setSmallToolNameVisible(smallNameVisible);

		// layout the components
		toolbar.setLayout(new PackerLayout());

		toolbar.add(bigToolPanel,    bigToolPanelConst);
		toolbar.add(logoLabel,       logoLabelConst);
    	toolbar.add(asciiBinaryPanel, asciiBinaryPanelConst);
		toolbar.add(smallToolPanel,  smallToolPanelConst);

		// Buttons are grouped by panel: CONNECT, PUT and GET in the big panel, the directory
		// operations in the small panel, and the mode toggles with ABORT in the ascii/binary
		// panel.
		bigToolPanel.add(getButton("CONNECT"), bigToolConst);
		bigToolPanel.add(getButton("PUT"),     bigToolConst);
		bigToolPanel.add(getButton("GET"),     bigToolConst);

		smallToolPanel.add(getButton("MKDIR"),    smallToolConst);
		smallToolPanel.add(getButton("RENAME"),  smallToolConst);
		smallToolPanel.add(getButton("DELETE"),  smallToolConst);

		asciiBinaryPanel.add(getButton("ASCII"),   asciiBinaryToolConst);
		asciiBinaryPanel.add(getButton("AUTO"),    asciiBinaryToolConst);
		asciiBinaryPanel.add(getButton("BINARY"),  asciiBinaryToolConst);
		asciiBinaryPanel.add(getButton("ABORT"),   asciiBinaryToolConst);

		// install action listeners 
		setActionListener
		(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// By default the target is the component that fired the event.
				String  action = e.getActionCommand();
				Object  target = e.getSource();
				// a command of the form "action,target" carries its own target
				if(
 				  action!=null
				  &&
				  action.indexOf(",") != -1
				) {
					// For example the command "TransMode,Binary" yields action "TransMode" and
					// target the string "Binary" in place of the source button.
					String[] result = Strings.split(action, ",");
					action = result[0];
					target = result[1];
				}
				issueEvent(action, target);
			}
		});
	}

    /**
     * Null buttons are skipped.
     */
    public void addButton(String key, AbstractButton t) {
		if(t != null)
			_add(key, t);
	}

	public void setAppEventListener(AppEventListener l) {
		listener = l;
	}

	protected void issueEvent(String action, Object target) {
		if(listener != null) {
			// The event names this tool bar as its source.
			AppEvent e = new AppEvent
				(this, action, target);
			listener.execute(e);
		}
	}

    public void setVisible(boolean visible) {
		// Visibility is applied to the built JToolBar rather than to this builder.
		getProduct().setVisible(visible);
    }

	public void setBigToolNameVisible(boolean visible) {
		setTextVisible(BIG_TOOL_GROUP,   visible);
		
		// With names visible the big panel gets no border and the ascii/binary panel 15 pixels at
		// the bottom; with names hidden they get UP_MARGIN and UP_MARGIN2 bottom margins instead,
		// so with the default values the ascii/binary panel border is the same either way.
		bigToolPanel.setBorder(visible ? BorderFactory.createEmptyBorder(0,0,0,0) : BorderFactory.createEmptyBorder(0,0,UP_MARGIN,0));
		asciiBinaryPanel.setBorder(visible ? BorderFactory.createEmptyBorder(0,10,15,10) : BorderFactory.createEmptyBorder(0,10,UP_MARGIN2,10));

		Debug.out(CLASS).println("bigToolPanel.insets = " + bigToolPanel.getInsets());
	}

	public void setSmallToolNameVisible(boolean visible) {
		setTextVisible(SMALL_TOOL_GROUP, visible);
	}

	/**
	 * Maps the mode to a button command, e.g. TransferModes.BINARY gives "TransMode,Binary"; an
	 * unknown mode leaves action null, which matches no command, so nothing is selected.
	 */
	public void setTransferMode(int transMode) {
		// change state for show only
		String  action = null;
        switch(transMode) {
		case TransferModes.AUTOMATIC:
			action = "TransMode,Automatic";
			break;
		case TransferModes.ASCII:
			action = "TransMode,Ascii";
            break;
		case TransferModes.BINARY:
			action = "TransMode,Binary";
			break;
		}

		// Scans all registered components, and only buttons are compared against the command.
		for(
			Iterator i = _enum();
			i.hasNext();
			)
		{
			JComponent t = (JComponent) i.next();
			if(t instanceof AbstractButton) {
				AbstractButton b = (AbstractButton) t;
				// setSelected changes only the shown state and fires no action event, so no
				// AppEvent is issued.
				if(b.getActionCommand().equals(action))
					b.setSelected(true);
			}
		}
	}

	public void setActionEnabled(String action, boolean enable) {
		// Both names are matched exactly and case-sensitively.
		boolean connect    = action.equals("Connect");
		boolean disconnect = action.equals("Disconnect");
		if(connect || disconnect)
		{
			if(connect)
				isConnectEnabled = enable;
			if(disconnect)
				isDisconnectEnabled = enable;
			
			// The look follows the Disconnect flag and the enabled state follows either flag:
			// neither set gives a disabled connect look, Connect alone an enabled connect look,
			// Disconnect alone or both an enabled disconnect look.
			AbstractButton b = getButton("CONNECT");
			if(!isConnectEnabled && !isDisconnectEnabled)
			{
				CONNECT_SPEC.initObject(b);
				b.setEnabled(false);
			}
			else if(!isConnectEnabled &&  isDisconnectEnabled)
			{
				DISCONN_SPEC.initObject(b);
				b.setEnabled(true);
			}
			else if( isConnectEnabled && !isDisconnectEnabled)
			{
				CONNECT_SPEC.initObject(b);
				b.setEnabled(true);
			}
			else if( isConnectEnabled &&  isDisconnectEnabled)
			{
				DISCONN_SPEC.initObject(b);
				b.setEnabled(true);
			}
		}
		else
			super.setActionEnabled(action, enable);
	}
}
