package com.zendeno.application.ftpit;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.model.v1_0.Model;
import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppEvent;
import com.zendeno.application.ftpit.view.v1_0.AppFileList;
import com.zendeno.application.ftpit.view.v1_0.HostPaneAPI;
import com.zendeno.utility.options.v1_0.Options;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtpReply;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Test helper: starts the program as FTPit.main does, with user.home in a temporary folder, and
 * finds and answers its windows. Each test class runs in a JVM of its own (see pom.xml).
 */
public class AppHarness {

	public interface Action {
		void run() throws Exception;
	}

	/**
	 * Points user.home at a new temporary folder; call before any class of the program loads. The
	 * version check is switched off in the settings, as a user does, so no test reaches its host.
	 */
	public static File newHome() throws Exception {
		File home = Files.createTempDirectory("ftpit-home").toFile();
		System.setProperty("user.home", home.getAbsolutePath());
		setting(home, "application/ftpit/view/v1_0/View", "CHECK_VERSION=false");
		return home;
	}

	/** Writes lines into the settings file of a class, e.g. "utility/debug/v2_0/Debug". */
	public static void setting(File home, String classPath, String... lines) throws Exception {
		File cfg = new File(home, ".zendeno/FTPit/v1_0/com/zendeno/" + classPath + ".cfg");
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), Arrays.asList(lines));
	}

	/** Options parsed, new FTPit(), setOptions, start(), as FTPit.main does (FTPit is loaded first). */
	public static FTPit start(String... args) throws Exception {
		Class.forName(FTPit.class.getName());
		FTPit.AppOption opts = (FTPit.AppOption)Options.parse(args, new FTPit.AppOption());
		FTPit pit = new FTPit();
		pit.setOptions(opts);
		pit.start();
		return pit;
	}

	/** The quit-time save of TopMost.QuitCommand, without its System.exit. */
	public static void quitAndSave(FTPit pit) {
		pit.getModel().quit();
		pit.getView().quit();
		FTPit.saveRegistry();
	}

	/** The name of the state the window's state machine is in, e.g. "Connected". */
	public static String state(FTPit pit) throws Exception {
		Field stm = FTPit.class.getDeclaredField("state");
		stm.setAccessible(true);
		Field top = com.zendeno.utility.ctrstate.v1_0.StateMachine.class.getDeclaredField("topMost");
		top.setAccessible(true);
		return ((com.zendeno.utility.ctrstate.v1_0.State)top.get(stm.get(pit))).getCurrent().getName();
	}

	/** Issues an event as the toolbar does and waits until the commands it started have ended. */
	public static void run(FTPit pit, String name, Object argument) throws Exception {
		SwingUtilities.invokeAndWait(() -> pit.execute(new AppEvent(pit.getView(), name, argument)));
		idle();
	}

	/** Waits until no command runs on a thread of its own. */
	public static void idle() throws Exception {
		// Thread groups list a thread from its start() on, so one command starting the next leaves no gap.
		ThreadGroup root = Thread.currentThread().getThreadGroup();
		while (root.getParent() != null) root = root.getParent();
		ThreadGroup all = root;
		waitFor("the commands to end", () -> {
			Thread[] threads = new Thread[all.activeCount() + 16];
			for (int i = all.enumerate(threads, true) - 1; i >= 0; i--)
				if (threads[i] instanceof com.zendeno.application.ftpit.command.v1_0.Process) return false;
			return true;
		});
	}

	/** Selects the rows of these names in the pane, as clicks with Ctrl do. */
	public static void select(HostPaneAPI pane, String... names) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			AppFileList list = fileList(pane);
			list.clearSelection();
			for (int row = 1; row < list.getRowCount(); row++)
				if (Arrays.asList(names).contains(list.getFileInfo(row).getName())) list.addRowSelectionInterval(row, row);
		});
	}

	/** Issues an event as the menu bar and toolbar do. */
	public static void issue(FTPit pit, String name, Object argument) {
		SwingUtilities.invokeLater(() -> pit.execute(new AppEvent(pit.getView(), name, argument)));
	}

	/** The item of the window's menu bar with that action, e.g. "Sort,BySize". */
	public static JMenuItem menuItem(Window window, String action) {
		for (JMenuItem item : findAll(window, JMenuItem.class))
			if (action.equals(item.getActionCommand())) return item;
		throw new AssertionError("no menu item " + action);
	}

	/**
	 * Clicks the menu item of the window with that action and returns once the click is handled; a
	 * command on a thread of its own may still run (see idle), a dialog may still show.
	 */
	public static void menu(Window window, String action) throws Exception {
		JMenuItem item = menuItem(window, action);
		SwingUtilities.invokeLater(item::doClick);
		SwingUtilities.invokeAndWait(() -> {});
	}

	public static void menu(FTPit pit, String action) throws Exception {
		menu(pit.getView().getApplicationFrame(), action);
	}

	public static FtpServer ftpServer(File root) throws Exception {
		return ftpServer(root, new CopyOnWriteArrayList<>());
	}

	/**
	 * An FTP server on 127.0.0.1 with the user "user" (password "pass") and anonymous, both in root.
	 * It adds each command line it receives to the list, and sets the mode of a file on the disk for
	 * SITE CHMOD, as vsftpd does.
	 */
	public static FtpServer ftpServer(File root, List<String> received) throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(0);
		// Like vsftpd and pyftpdlib, refuse a PORT that names another address than the client's.
		DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
		data.setActiveIpCheck(true);
		listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
		factory.addListener("default", listener.createListener());
		factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		factory.getFtplets().put("site", new DefaultFtplet() {
			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws FtpException, IOException {
				received.add(request.getRequestLine());
				String[] site = request.getRequestLine().split(" ", 4);
				if (site.length < 4 || !(site[0] + site[1]).equalsIgnoreCase("SITECHMOD")) return FtpletResult.DEFAULT;
				Set<PosixFilePermission> mode = EnumSet.noneOf(PosixFilePermission.class);
				for (PosixFilePermission bit : PosixFilePermission.values())
					if ((Integer.parseInt(site[2], 8) & (256 >> bit.ordinal())) != 0) mode.add(bit);
				Files.setPosixFilePermissions(new File(root, site[3]).toPath(), mode);
				session.write(new DefaultFtpReply(200, "SITE CHMOD command successful."));
				return FtpletResult.SKIP;
			}
		});
		for (String name : new String[] { "user", "anonymous" }) {
			BaseUser user = new BaseUser();
			user.setName(name);
			user.setPassword(name.equals("user") ? "pass" : null);
			user.setHomeDirectory(root.getAbsolutePath());
			user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
			factory.getUserManager().save(user);
		}
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}

	public static int port(FtpServer server) {
		return ((DefaultFtpServer)server).getListener("default").getPort();
	}

	public static FTPProfile profile(String name, FtpServer server) {
		return new FTPProfile(name, "127.0.0.1", port(server), "user", "pass", "/", "");
	}

	/** File > Connect with the profile chosen, the welcome message answered; waits for Connected. */
	public static void connect(FTPit pit, FTPProfile profile) throws Exception {
		chooseProfile(pit, profile);
		answer("Service ready", "OK");
		idle();
		if (!state(pit).equals("Connected")) throw new AssertionError("not connected: " + state(pit));
	}

	/** File > Connect with the profile chosen in the dialog. */
	public static void chooseProfile(FTPit pit, FTPProfile profile) throws Exception {
		if (!Model.getProfileList().toString().contains(profile.toString())) Model.getProfileList().add(profile);
		issue(pit, "Connect", null);
		JDialog chooser = dialog("FTP Server Profile:");
		JList list = findAll(chooser, JList.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (list.getModel().getElementAt(i).toString().contains(profile.getProfileName())) list.setSelectedIndex(i);
		});
		close(chooser, "Connect");
	}

	/** Types into the text fields of a dialog, in their order, and presses its button. */
	public static void fill(JDialog dialog, String button, String... texts) throws Exception {
		List<JTextField> fields = findAll(dialog, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < texts.length; i++) if (texts[i] != null) fields.get(i).setText(texts[i]);
		});
		close(dialog, button);
	}

	public static void waitFor(String what, BooleanSupplier cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				StringBuilder shown = new StringBuilder();
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) shown.append(" [").append(text(w).trim()).append(']');
				throw new AssertionError("timed out waiting for " + what + "; dialogs:" + shown);
			}
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> {});
	}

	public static <T extends Component> List<T> findAll(Component root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container)root).getComponents()) found.addAll(findAll(c, type));
		if (root instanceof javax.swing.JMenu)
			found.addAll(findAll(((javax.swing.JMenu)root).getPopupMenu(), type));
		return found;
	}

	public static AppFileList fileList(HostPaneAPI pane) {
		return findAll((Component)pane, AppFileList.class).get(0);
	}

	/** The names the pane lists, the parent row left out. */
	public static List<String> names(HostPaneAPI pane) throws Exception {
		List<String> names = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			AppFileList list = fileList(pane);
			for (int row = 0; row < list.getRowCount(); row++)
				if (list.getFileInfo(row) != null) names.add(list.getFileInfo(row).getName());
		});
		return names;
	}

	/**
	 * Waits for a showing dialog whose text holds the given words, and, if it is modal, for its
	 * show() to reach the dialog's own event loop: a click before that can be lost, or undone by
	 * the shown event that a JOptionPane answers by clearing its value.
	 */
	public static JDialog dialog(String text) throws Exception {
		Field loop = java.awt.Dialog.class.getDeclaredField("secondaryLoop");
		loop.setAccessible(true);
		JDialog[] hit = new JDialog[1];
		waitFor("a dialog with \"" + text + "\"", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && (((JDialog)w).getTitle() + "\n" + text(w)).contains(text)) {
					try {
						if (((JDialog)w).isModal() && loop.get(w) == null) return false;
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
					hit[0] = (JDialog)w;
					return true;
				}
			return false;
		});
		return hit[0];
	}

	static String text(Component root) {
		StringBuilder b = new StringBuilder();
		if (root instanceof javax.swing.JLabel) b.append(((javax.swing.JLabel)root).getText()).append('\n');
		if (root instanceof Container)
			for (Component c : ((Container)root).getComponents()) b.append(text(c));
		return b.toString();
	}

	/** Waits for the dialog with the given words, presses its button and waits for it to close. */
	public static void answer(String text, String button) throws Exception {
		close(dialog(text), button);
	}

	public static void close(JDialog dialog, String button) throws Exception {
		click(dialog, button);
		waitFor("the dialog to close", () -> !dialog.isShowing());
	}

	/** Clicks the button of the dialog (or any container) with that text. */
	public static void click(Container root, String label) throws Exception {
		for (AbstractButton b : findAll(root, AbstractButton.class))
			if (label.equals(b.getText())) { SwingUtilities.invokeLater(b::doClick); return; }
		List<String> labels = new ArrayList<>();
		for (AbstractButton b : findAll(root, AbstractButton.class)) labels.add(b.getText());
		throw new AssertionError("no button " + label + " in " + labels);
	}
}
