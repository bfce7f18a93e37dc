package com.zendeno.application.ftpit;

import com.zendeno.application.ftpit.v1_0.FTPit;
import com.zendeno.application.ftpit.view.v1_0.AppFileList;
import com.zendeno.application.ftpit.view.v1_0.HostPaneAPI;
import com.zendeno.utility.options.v1_0.Options;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program as FTPit.main does, with user.home in a temporary folder, and
 * finds and answers its windows. Each test class runs in a JVM of its own (see pom.xml).
 */
public class AppHarness {

	/** Points user.home at a new temporary folder; call before any class of the program loads. */
	public static File newHome() throws Exception {
		File home = Files.createTempDirectory("ftpit-home").toFile();
		System.setProperty("user.home", home.getAbsolutePath());
		return home;
	}

	/** Options parsed, new FTPit(), setOptions, start(), as FTPit.main does. */
	public static FTPit start(String... args) {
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

	public static void waitFor(String what, BooleanSupplier cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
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

	/** Waits for a showing dialog whose text holds the given words. */
	public static JDialog dialog(String text) throws Exception {
		JDialog[] hit = new JDialog[1];
		waitFor("a dialog with \"" + text + "\"", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && text(w).contains(text)) { hit[0] = (JDialog)w; return true; }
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

	/** Clicks the button of the dialog (or any container) with that text. */
	public static void click(Container root, String label) throws Exception {
		for (AbstractButton b : findAll(root, AbstractButton.class))
			if (label.equals(b.getText())) { SwingUtilities.invokeLater(b::doClick); return; }
		throw new AssertionError("no button " + label);
	}
}
