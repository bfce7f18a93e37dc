/*
 * Modal dialog that lists FTP profiles, lets the user reorder, create, edit and remove them, and
 * records the profile chosen to connect with. The frame-only constructor gives connect mode, with
 * Cancel shown and Connect enabled only once a row is selected. The two-argument constructor alone
 * gives managing mode, where Connect stays enabled and Cancel is hidden. Button and mouse
 * controllers edit the shared ProfileListModel and keep the selection in step. Connect, Cancel and
 * a double-click set selectedProfile and dispose the dialog, and getSelectedProfile returns that
 * result.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.model.v1_0.ProfileList;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.border.v1_0.TkBorder;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.frame.v1_0.ISplitFrame;
import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;
import com.zendeno.utility.oneliner.v2_0.URLs;
import com.zendeno.utility.spec.v1_0.ColorSpec;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dependencies<br>
 * <ul>
 * 	<li>EditProfileDialog</li>
 * 	<li>FTPProfileDialogAPI</li>
 * 	<li>FTPProfile</li>
 * 	<li>ProfileList</li>
 * 	<li>ProfileListModel</li> 
 * </ul>
 */
class SelectProfileDialog
extends JDialog
implements FTPProfileDialogAPI
{
	private static final Class CLASS = SelectProfileDialog.class;
	private static final Archive myArchive = Archive.getArchive(CLASS);


	/**
	 * Not final: each constructor rereads them because Connect and Cancel store the last dialog
	 * size back into the archive.
	 */
	protected static int WIDTH = myArchive.getint("WIDTH", 350);
	protected static int HEIGHT = myArchive.getint("HEIGHT", 350);

	protected static final String DIALOG_TITLE = myArchive.getString("DIALOG_TITLE", "FTP Server Profile:");

	protected static final String MESSAGE_TITLE = myArchive.getString("MESSAGE_TITLE", "Select a profile to connect.");
	/**
	 * These lookups default to null or empty, and the constructor applies a font, icon or colour
	 * only when it decodes to non-null.
	 */
	protected static final Font MESSAGE_FONT = FontSpec.decode(myArchive.getString("MESSAGE_FONT", null));

	protected static final Icon PROFILE_ICON = URLs.getIcon(myArchive.getString("PROFILE_ICON", null));
	protected static final Font PROFILE_FONT = FontSpec.decode(myArchive.getString("PROFILE_FONT", null));
	protected static final String PROFILE_TITLE = myArchive.getString("PROFILE_TITLE", "FTP Profile:");

	protected static final Color CONNECT_BACKGROUND = ColorSpec.decode(myArchive.getString("CONNECT_BACKGROUND", ""));

	protected static final String CONNECT_TEXT = myArchive.getString("CONNECT_TEXT", "Connect");
	protected static final String CANCEL_TEXT = myArchive.getString("CANCEL_TEXT", "Cancel");

	protected static final String UP_TEXT = myArchive.getString("UP_TEXT", "Up");
	protected static final String DOWN_TEXT = myArchive.getString("DOWN_TEXT", "Down");

	protected static final String NEW_TEXT = myArchive.getString("NEW_TEXT", "New");
	protected static final String REMOVE_TEXT = myArchive.getString("REMOVE_TEXT", "Remove");
	protected static final String EDIT_TEXT = myArchive.getString("EDIT_TEXT", "Edit");

	protected static final String REALLY_REMOVE_MESSAGE = myArchive.getString("REALLY_REMOVE_MESSAGE", "Do you really want to remove?");
	protected static final String REALLY_REMOVE_TITLE = myArchive.getString("REALLY_REMOVE_TITLE", "Remove:");

	protected static final boolean IS_ANTIALIASED = myArchive.getboolean("IS_ANTIALIASED", true);


	/**
	 * Connect and Cancel use these to pack against the top of buttonPanel, filling horizontally
	 * with 2 pixels of padding and no expansion.
	 */
	protected static final PackerConstraints firstConstraints = new PackerConstraints();
	static {
		firstConstraints.side = PackerConstraints.TOP;
		firstConstraints.fill = PackerConstraints.X;
		firstConstraints.pady = 2;
		firstConstraints.expand = false;
	}


	/**
	 * The list buttons use these to pack against the bottom of buttonPanel, with the same fill and
	 * padding.
	 */
	protected static final PackerConstraints secondConstraints = new PackerConstraints();
	static {
		secondConstraints.side = PackerConstraints.BOTTOM;
		secondConstraints.fill = PackerConstraints.X;
		secondConstraints.pady = 2;
		secondConstraints.expand = false;
	}










	protected ISplitFrame isplitFrame;

	protected JPanel titlePanel;
	protected XLabel messageLabel;
	protected XLabel profileLabel;

	protected JScrollPane scroller;
	protected JList profileList;

	protected JPanel buttonPanel;
	protected XButton connectButton;
	protected XButton cancelButton;

	protected XButton upButton;
	protected XButton downButton;

	protected XButton newButton;
	protected XButton removeButton;
	protected XButton editButton;

	protected XLabel statusLabel;

	protected XLabelCellRenderer cellRenderer;

	/**
	 * Created empty; rows appear only after setProfileList supplies a ProfileList.
	 */
	protected ProfileListModel listModel = new ProfileListModel();


	/**
	 * Result of the dialog: set by Connect or a double-click, cleared by Cancel.
	 */
	protected FTPProfile selectedProfile;

	/**
	 * True in managing mode; lets valueChanged keep Connect enabled when nothing is selected.
	 */
	protected boolean isManaging;

	/**
	 * Monitor that releaseLock uses to wake waiting threads.
	 */
	private final Object LOCK = new Object();





	public SelectProfileDialog(JFrame frame)
	{
		this(frame, MESSAGE_TITLE);
		isManaging = false;
		// Overrides the managing-mode defaults set by the delegated constructor; Connect stays
		// disabled until valueChanged sees a selection.
		cancelButton.setVisible(true);
		connectButton.setEnabled(false);
	}




	public SelectProfileDialog(JFrame frame, String message)
	{
		super(frame, true);
		isplitFrame = new ISplitFrame();
		titlePanel = new JPanel(new BorderLayout());
		messageLabel = new XLabel(message);
		profileLabel = new XLabel(PROFILE_TITLE);
		profileList = new JList(listModel);
		scroller = new JScrollPane(profileList);
		buttonPanel = new JPanel(new PackerLayout());
		connectButton = new XButton(CONNECT_TEXT);
		cancelButton = new XButton(CANCEL_TEXT);
		upButton = new XButton(UP_TEXT);
		downButton = new XButton(DOWN_TEXT);
		newButton = new XButton(NEW_TEXT);
		removeButton = new XButton(REMOVE_TEXT);
		editButton = new XButton(EDIT_TEXT);
		statusLabel = new XLabel(" ");
		cellRenderer = new XLabelCellRenderer();

		isManaging = true;


		// Reread so the dialog opens at the size saved when the last one closed through Connect or
		// Cancel.
		WIDTH = myArchive.getint("WIDTH", 350);
		HEIGHT = myArchive.getint("HEIGHT", 350);


		// Setup
		setTitle(DIALOG_TITLE);
		setSize(WIDTH, HEIGHT);
		setLocationRelativeTo(frame);

		// buttons
		if (CONNECT_BACKGROUND != null) connectButton.setBackground(CONNECT_BACKGROUND);
		connectButton.setEnabled(true);
		connectButton.setDefaultCapable(true);
		connectButton.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.lightGray, 3),
															   BorderFactory.createCompoundBorder(new TkBorder("RAISED", 1), BorderFactory.createEmptyBorder(4, 4, 4, 4))));
		// Hidden by default; only the frame-only constructor shows it.
		cancelButton.setVisible(false);

		// listbuttons
		upButton.setEnabled(false);
		// List buttons start disabled because no row is selected; valueChanged enables them.
		downButton.setEnabled(false);
		editButton.setEnabled(false);
		removeButton.setEnabled(false);


		// font
		if (MESSAGE_FONT != null) messageLabel.setFont(MESSAGE_FONT);
		if (PROFILE_FONT != null) profileLabel.setFont(PROFILE_FONT);
		if (PROFILE_ICON != null) cellRenderer.setRenderIcon(PROFILE_ICON);

		cellRenderer.setStripeEnabled(false);

		// anti-aliasing
		messageLabel.setAntiAliased(IS_ANTIALIASED);
		profileLabel.setAntiAliased(IS_ANTIALIASED);
		connectButton.setAntiAliased(IS_ANTIALIASED);
		cancelButton.setAntiAliased(IS_ANTIALIASED);
		upButton.setAntiAliased(IS_ANTIALIASED);
		downButton.setAntiAliased(IS_ANTIALIASED);
		newButton.setAntiAliased(IS_ANTIALIASED);
		removeButton.setAntiAliased(IS_ANTIALIASED);
		editButton.setAntiAliased(IS_ANTIALIASED);
		statusLabel.setAntiAliased(IS_ANTIALIASED);
		cellRenderer.setAntiAliased(IS_ANTIALIASED);


		// profileList
		profileList.setCellRenderer(cellRenderer);
		profileList.clearSelection();
		// The scroller's preferred size is half the width and 35 pixels short of the height; for
		// example, 350 x 350 gives 175 x 315. The list keeps its own height, so every row scrolls.
		scroller.setPreferredSize(new Dimension((int) (WIDTH * 0.50), HEIGHT - 35));
		// With single selection, getSelectedIndex names the only selected row, which every
		// controller relies on.
		profileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


		// JPanels
		messageLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 20, 0));
		profileLabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 2, 0));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 5));
		scroller.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 0, 0), scroller.getBorder()));


		// Construction
		getContentPane().add(isplitFrame, BorderLayout.CENTER);
		// top has message
		isplitFrame.setTopComponent(titlePanel);
		titlePanel.add(BorderLayout.NORTH, messageLabel);
		// left has profileList
		isplitFrame.setLeftComponent(scroller);
		// buttonPanel has connect/cancel/remove/edit/new/down/up
		isplitFrame.setRightComponent(buttonPanel);
		buttonPanel.add(connectButton, firstConstraints);
		buttonPanel.add(cancelButton, firstConstraints);

		buttonPanel.add(removeButton, secondConstraints);
		buttonPanel.add(editButton, secondConstraints);
		buttonPanel.add(newButton, secondConstraints);
		// The 10-pixel strut separates the New, Edit and Remove group from Down and Up.
		buttonPanel.add(Box.createVerticalStrut(10), secondConstraints);

		buttonPanel.add(downButton, secondConstraints);
		buttonPanel.add(upButton, secondConstraints);

		// bottom has statusLabel
		isplitFrame.setBottomComponent(statusLabel);


		isplitFrame.layoutFrame();


		// Listeners
		ProfileListController listController = new ProfileListController(this);

		// One ProfileListController handles both double-clicks and selection changes; being a
		// static nested class, it holds this dialog explicitly.
		connectButton.addActionListener(new ConnectButtonController());
		cancelButton.addActionListener(new CancelButtonController());

		upButton.addActionListener(new UpButtonController());
		downButton.addActionListener(new DownButtonController());

		newButton.addActionListener(new NewButtonController());
		removeButton.addActionListener(new RemoveButtonController());
		editButton.addActionListener(new EditButtonController());

		profileList.addMouseListener(listController);
		profileList.addListSelectionListener(listController);
	}












	/**
	 * Wakes every thread waiting on LOCK, holding the monitor as notifyAll requires, then yields
	 * so they can run.
	 */
	protected void releaseLock()
	{
		try {
			synchronized (LOCK) {
				LOCK.notifyAll();
			}
		}
		catch (IllegalMonitorStateException ex) {
			ex.printStackTrace();
		}
		Thread.yield();									// let waiting threads move
		Debug.out(CLASS).println("SelectProfileDialog.releaseLock()");
	}




	public void setConnectText(String text)
	{
		connectButton.setText(text);
	}




	public FTPProfile getSelectedProfile()
	{
Debug.out(CLASS).println(".getSelectedProfile(): "+selectedProfile);
		return selectedProfile;
	}




	public void setProfileList(com.zendeno.application.ftpit.model.v1_0.ProfileList profileList)
	{
		listModel.setProfileList(profileList);
	}




	static class ProfileListController
	extends MouseAdapter
	implements ListSelectionListener
	{
		private final SelectProfileDialog dialog;



		ProfileListController(SelectProfileDialog dialog)
		{
			this.dialog = dialog;
		}



		/**
		 * implements javax.swing.event.ListSelectionListener
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			// With 3 rows and row 0 selected, Up is off and Down on; with row 2, Up is on and Down
			// off; with none, all list buttons are off.
			int lastIndex = dialog.profileList.getSelectedIndex();
			int finalIndex = dialog.profileList.getModel().getSize() - 1;

			dialog.connectButton.setEnabled((lastIndex != -1) ? true : dialog.isManaging);
			dialog.upButton.setEnabled((lastIndex != -1) ? (lastIndex > 0) : false);
			dialog.downButton.setEnabled((lastIndex != -1) ? (lastIndex < finalIndex) : false);
			dialog.editButton.setEnabled(lastIndex != -1);
			dialog.removeButton.setEnabled(lastIndex != -1);
		}




		public void mouseClicked(MouseEvent e)
		{
			// A double-click selects the row under the pointer and closes with that profile,
			// without the size save Connect does; an index of -1 is ignored.
			if (e.getClickCount() == 2) {
				int index = dialog.profileList.locationToIndex(e.getPoint());

				if (index != -1) {
					dialog.profileList.setSelectedIndex(index);
					dialog.selectedProfile = dialog.listModel.get(index);
					dialog.dispose();
				}
			}
		}


	}	// class ProfileListController




	class EditButtonController
	extends RunnableAction
	{
		public void run()
		{
			int index = profileList.getSelectedIndex();

			// A null result from the edit dialog, read after show returns, leaves the list
			// unchanged; otherwise the edited profile replaces the row.
			if (index != -1) {
				FTPProfile currentProfile = listModel.get(index);

				EditProfileDialog dialog = new EditProfileDialog(SelectProfileDialog.this, currentProfile);
				dialog.show();

				FTPProfile newProfile = dialog.getFTPProfile();

				if (newProfile != null) listModel.replace(index, newProfile);
			}
		}
	}	// class EditButtonController




	class RemoveButtonController
	extends RunnableAction
	{
		public void run()
		{
			int index = profileList.getSelectedIndex();

			if (index != -1) {
				// Only a Yes answer removes; No or closing the prompt keeps the profile.
				int answer = JOptionPane.showConfirmDialog(SelectProfileDialog.this, REALLY_REMOVE_MESSAGE, REALLY_REMOVE_TITLE, JOptionPane.YES_NO_OPTION);

				if (answer == JOptionPane.YES_OPTION) listModel.remove(index);
			}
		}
	}	// class RemoveButtonController




	class NewButtonController
	extends RunnableAction
	{
		public void run()
		{
			NewProfileDialog dialog = new NewProfileDialog(SelectProfileDialog.this);
			dialog.show();

			FTPProfile newProfile = dialog.getFTPProfile();

			if (newProfile != null) listModel.add(newProfile);
		}
	}	// class NewButtonController




	/**
	 * Base for controllers whose work is in run(): actionPerformed calls run, and the default run
	 * does nothing.
	 */
	class RunnableAction
	implements ActionListener, Runnable
	{
		public void actionPerformed(ActionEvent e)
		{
			run();
		}




		public void run()
		{
		}




	}	// class RunnableAction




	class DownButtonController
	implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int index = profileList.getSelectedIndex();
			int finalIndex = profileList.getModel().getSize() - 1;

			// The guard matches the button state, so row index + 1 exists; with 3 rows, moving row
			// 1 down reselects row 2, and valueChanged then disables Down.
			if (index != -1 && index < finalIndex) {
				listModel.down(index);
				profileList.setSelectedIndex(index + 1);
			}
		}
	}	// class DownButtonController




	class UpButtonController
	implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int index = profileList.getSelectedIndex();

			// Reselecting index - 1 keeps the moved profile selected and refreshes Up and Down
			// through valueChanged.
			if (index != -1 && index > 0) {
				listModel.up(index);
				profileList.setSelectedIndex(index - 1);
			}
		}
	}	// class UpButtonController




	class CancelButtonController
	implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Cancel always yields no profile, even if a row is selected.
			selectedProfile = null;

			Dimension dims = getSize();

			// The saved size is what the next constructor reads into WIDTH and HEIGHT.
			myArchive.setint("WIDTH", dims.width);
			myArchive.setint("HEIGHT", dims.height);

			setVisible(false);
			dispose();
		}

	}	// class CancelButtonController




	class ConnectButtonController
	implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int index = profileList.getSelectedIndex();

			// In managing mode Connect can be pressed with nothing selected, which yields null
			// just as Cancel does.
			selectedProfile = (index != -1) ? listModel.get(index) : null;

			Dimension dims = getSize();

			myArchive.setint("WIDTH", dims.width);
			myArchive.setint("HEIGHT", dims.height);

			setVisible(false);
			dispose();
		}

	}	// class ConnectButtonController




}	// class SelectProfileDialog












































// End of file.
