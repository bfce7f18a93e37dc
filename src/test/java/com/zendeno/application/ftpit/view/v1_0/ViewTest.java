/*
 * Drives one FTPit that the class setup starts and connects to a local FTP server whose root holds
 * remote.txt, then checks the two host panes, their popups, the menu bar and extra windows. Every
 * test shares that running app, the server, the temporary local home and the server root. Steps
 * that touch Swing go through invokeAndWait or invokeLater. Results that arrive later are awaited
 * with AppHarness.idle or waitFor before they are asserted.
 */
package com.zendeno.application.ftpit.view.v1_0;

import static org.junit.Assert.*;

import com.zendeno.application.ftpit.AppHarness;
import com.zendeno.application.ftpit.v1_0.FTPit;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.apache.ftpserver.FtpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The panes, their popups, the view options and the windows, through a started FTPit connected to a server. */
public class ViewTest {

	/**
	 * home is the folder the local pane lists, since files written there appear after a local
	 * reload; root is the folder the server serves.
	 */
	static File home, root;
	static FtpServer server;
	static FTPit pit;
	static HostPane local, remote;

	/**
	 * The reload buttons are checked before connecting: the local pane can reload at once, and the
	 * remote one stays disabled until a connection exists.
	 */
	@BeforeClass
	public static void connect() throws Exception {
		home = AppHarness.newHome();
		root = Files.createTempDirectory("ftp-root").toFile();
		Files.writeString(new File(root, "remote.txt").toPath(), "r");
		server = AppHarness.ftpServer(root);
		pit = AppHarness.start();
		local = (HostPane)pit.getView().getLocalHostPane();
		remote = (HostPane)pit.getView().getRemoteHostPane();
		assertTrue(local.reloadButton.isEnabled());
		assertFalse(remote.reloadButton.isEnabled());
		AppHarness.connect(pit, AppHarness.profile("server", server));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Event names carry a LOCAL_ or REMOTE_ prefix, and setEventAvailable must change only the
	 * pane with that prefix. Disabling REMOTE_Reload greys the remote button but not the local
	 * one, and LOCAL_GotoParent greys only the local parent popup. Both are turned back on at the
	 * end because every other test uses this same view.
	 */
	@Test
	public void eachPaneFollowsTheNamesWithItsOwnPrefix() throws Exception {
		assertTrue(local.reloadButton.isEnabled());
		assertTrue(remote.reloadButton.isEnabled());
		// invokeAndWait makes the change finish on the event thread before the assertions below
		// read the buttons.
		SwingUtilities.invokeAndWait(() -> {
			pit.getView().setEventAvailable("REMOTE_Reload", false);
			pit.getView().setEventAvailable("LOCAL_GotoParent", false);
		});
		assertTrue(local.reloadButton.isEnabled());
		assertFalse(remote.reloadButton.isEnabled());
		// The first JMenuItem of each parent popup is the one the GotoParent event controls.
		assertFalse(AppHarness.findAll(local.fileList.parentPopup.getProduct(), JMenuItem.class).get(0).isEnabled());
		assertTrue(AppHarness.findAll(remote.fileList.parentPopup.getProduct(), JMenuItem.class).get(0).isEnabled());
		SwingUtilities.invokeAndWait(() -> {
			pit.getView().setEventAvailable("REMOTE_Reload", true);
			pit.getView().setEventAvailable("LOCAL_GotoParent", true);
		});
	}

	/**
	 * Selecting a remote file makes the remote pane active. A right-click in the local pane's
	 * empty area must still create the new folder in the local home and not on the server.
	 */
	@Test
	public void localEmptyPopupMakesALocalFolderWhileTheRemotePaneIsActive() throws Exception {
		AppHarness.select(remote, "remote.txt");
		Component viewport = local.scroller.getViewport();
		// A pressed BUTTON3 event with popupTrigger true, five pixels above the bottom edge of the
		// viewport, opens the empty-area popup.
		SwingUtilities.invokeAndWait(() -> viewport.dispatchEvent(new MouseEvent(viewport, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, viewport.getHeight() - 5, 1, true, MouseEvent.BUTTON3)));
		// doClick is posted with invokeLater so that this thread stays free to fill in the name
		// dialog that the click opens.
		for (JMenuItem item : AppHarness.findAll(local.fileList.emptyPopup.getProduct(), JMenuItem.class))
			if (item.getText().equals("Make New Folder")) SwingUtilities.invokeLater(item::doClick);
		AppHarness.fill(AppHarness.dialog("Local Folder Name:"), "OK", "popup-made");
		AppHarness.idle();
		assertTrue(new File(home, "popup-made").isDirectory());
		assertFalse(new File(root, "popup-made").exists());
	}

	/**
	 * Moving to a missing remote folder must show the failure message and leave the remote current
	 * directory at "/".
	 */
	@Test
	public void badRemoteLocationKeepsTheFolder() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			remote.locationBar.setText("/missing");
			remote.locationBar.postActionEvent();
		});
		AppHarness.answer("Failed to move to the folder.", "OK");
		AppHarness.idle();
		assertEquals("/", pit.getModel().getFTPHost().getCurrentDirectory().getAbsolutePath());
	}

	/**
	 * Every menu item whose action command starts with DownCC, DownNL, UpCC or UpNL followed by a
	 * comma must carry non-empty HELP text. Sixteen such items are expected in total.
	 */
	@Test
	public void encodingItemsHaveHelpInEnglish() throws Exception {
		List<JMenuItem> items = AppHarness.findAll(pit.getView().menubar.getProduct(), JMenuItem.class);
		int found = 0;
		for (JMenuItem item : items) {
			String action = item.getActionCommand();
			if (action != null && action.matches("(Down|Up)(CC|NL),.*")) {
				found++;
				String help = (String)item.getClientProperty("HELP");
				assertTrue(action, help != null && !help.isEmpty());
			}
		}
		assertEquals(16, found);
	}

	/**
	 * A second FTPit is started so that quitting it leaves pit running. After ShowButtonName is
	 * turned off and saved on quit, a fresh View built on that model must read the option back as
	 * false.
	 */
	@Test
	public void showButtonNameSurvivesQuitAndANewView() throws Exception {
		FTPit other = AppHarness.start();
		AppHarness.issue(other, "ShowButtonName", Boolean.FALSE);
		AppHarness.waitFor("the option", () -> !other.getView().showButtonName);
		AppHarness.quitAndSave(other);
		assertFalse(new View(other.getModel()).showButtonName);
	}

	@Test
	public void selectAllInTheLocalPaneEnablesPutDeleteAndRenameButNotGet() throws Exception {
		String[] actions = { "Put", "Delete", "Rename", "Get" };
		// LOCAL_EmptySelected puts the actions into their nothing-selected state, so all four
		// items start out disabled.
		AppHarness.run(pit, "LOCAL_EmptySelected", null);
		for (String action : actions) assertFalse(action, AppHarness.menuItem(pit.getView().getApplicationFrame(), action).isEnabled());
		AppHarness.menu(pit, "SelectAll");
		for (String action : actions)
			assertEquals(action, !action.equals("Get"), AppHarness.menuItem(pit.getView().getApplicationFrame(), action).isEnabled());
	}

	/**
	 * Files of 1000, 2000 and 3000 bytes are written along with .dot, which shows after a reload
	 * until ShowDotFiles is toggled. With the sort set to size, descending, size3.txt must come
	 * before size2.txt, which must come before size1.txt.
	 */
	@Test
	public void dotFilesOffHidesThemAndSortBySizeDescendingOrdersTheFiles() throws Exception {
		for (int size = 1; size <= 3; size++) Files.write(new File(home, "size" + size + ".txt").toPath(), new byte[size * 1000]);
		Files.writeString(new File(home, ".dot").toPath(), "d");
		AppHarness.run(pit, "LOCAL_Reload", "LOCAL_");
		assertTrue(AppHarness.names(local).contains(".dot"));
		AppHarness.menu(pit, "ShowDotFiles");
		AppHarness.menu(pit, "Sort,BySize");
		AppHarness.menu(pit, "Sort,Descending");
		List<String> names = AppHarness.names(local);
		assertFalse(names.contains(".dot"));
		assertTrue(names.toString(), names.indexOf("size3.txt") < names.indexOf("size2.txt") && names.indexOf("size2.txt") < names.indexOf("size1.txt"));
	}

	/**
	 * same1.txt and same2.txt are both 7 bytes, so the ascending size sorter must return 0 for
	 * them. Comparing a file with itself by name, descending, must also return 0.
	 */
	@Test
	public void filesOfEqualSizeOrNameSortAsEqual() throws Exception {
		Files.write(new File(home, "same1.txt").toPath(), new byte[7]);
		Files.write(new File(home, "same2.txt").toPath(), new byte[7]);
		AppHarness.run(pit, "LOCAL_Reload", "LOCAL_");
		AppFileList list = AppHarness.fileList(local);
		com.zendeno.utility.filelist.v2_0.FileInfo a = null, b = null;
		for (int row = 1; row < list.getRowCount(); row++) {
			if (list.getFileInfo(row).getName().equals("same1.txt")) a = list.getFileInfo(row);
			if (list.getFileInfo(row).getName().equals("same2.txt")) b = list.getFileInfo(row);
		}
		assertEquals(0, new DefaultFileInfoSorter(DefaultFileInfoSorter.SIZE, DefaultFileInfoSorter.ASCENT).compare(a, b));
		assertEquals(0, new DefaultFileInfoSorter(DefaultFileInfoSorter.NAME, DefaultFileInfoSorter.DESCENT).compare(a, a));
	}

	/**
	 * The renderer is given a null value for an enabled table and then a disabled one; the test
	 * passes if neither call throws.
	 */
	@Test
	public void anEmptyCellRendersEnabledOrNot() {
		javax.swing.JTable table = new javax.swing.JTable();
		for (boolean enabled : new boolean[] { true, false }) {
			table.setEnabled(enabled);
			new XLabelCellRenderer().getTableCellRendererComponent(table, null, false, false, 0, 0);
		}
	}

	/**
	 * Close is enabled while two windows are open and disabled again once the second one closes.
	 * The first window must still reload its remote pane and list remote.txt afterwards.
	 */
	@Test
	public void newWindowEnablesCloseAndClosingItLeavesThisWindowWorking() throws Exception {
		// The windows that exist before NewWindow are recorded, so the new frame is the showing
		// JFrame that is not in this list.
		List<Window> before = Arrays.asList(Window.getWindows());
		AppHarness.menu(pit, "NewWindow");
		// A one-element array lets the waiting lambda hand the found frame back to the test.
		JFrame[] second = new JFrame[1];
		AppHarness.waitFor("a new window", () -> {
			for (Window w : Window.getWindows()) if (w instanceof JFrame && w.isShowing() && !before.contains(w)) second[0] = (JFrame)w;
			return second[0] != null;
		});
		AppHarness.idle();
		assertTrue(AppHarness.menuItem(pit.getView().getApplicationFrame(), "Close").isEnabled());
		AppHarness.menu(second[0], "Close");
		AppHarness.waitFor("the new window to close", () -> !second[0].isShowing());
		assertFalse(AppHarness.menuItem(pit.getView().getApplicationFrame(), "Close").isEnabled());
		AppHarness.run(pit, "REMOTE_Reload", "REMOTE_");
		assertTrue(AppHarness.names(remote).contains("remote.txt"));
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		AppHarness.menu(pit, "About");
		AppHarness.answer("FTPit! ver 1.01", "OK");
	}
}
