package com.zendeno.utility.frame.v1_0;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * A component that defines a typical application window. An application window is a frame with a menu bar,
 * tool bar, and status bar.
 */
public class ApplicationFrame extends JFrame {

    public Container content;
    public JPanel borderPanel;
    public JMenuBar menubar;
    public JComponent toolbar;
    public JSplitPane splitter;
    public JComponent leftPane;
    public JComponent rightPane;
    public JComponent statusbar;

    /**
     * Only creates the containers. The parts stay null until their setters are called, and nothing
     * is shown until layoutFrame runs.
     */
    public ApplicationFrame() {
        content = getContentPane();
        borderPanel = new JPanel(new BorderLayout());
        menubar = null;
        toolbar = null;
        splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        leftPane = null;
        rightPane = null;
        statusbar = null;
        // The divider gets arrows to collapse either side, and the panes resize only when a drag
        // ends, not during it.
        splitter.setOneTouchExpandable(true);
        splitter.setContinuousLayout(false);
    }

    /**
     * Moves the specified components into the pane containers and adds the pane containers in the frame.
     */
    public void layoutFrame() {
        // Call after all setters. A null menu bar is accepted, but toolbar and statusbar must be
        // set, since Container.add rejects null.
        setJMenuBar(menubar);
        content.setLayout(new BorderLayout());
        content.add(borderPanel, BorderLayout.CENTER);
        borderPanel.add(toolbar, BorderLayout.NORTH);
        borderPanel.add(splitter, BorderLayout.CENTER);
        // Either pane may be null; the splitter then leaves that side empty.
        splitter.setLeftComponent(leftPane);
        splitter.setRightComponent(rightPane);
        content.add(statusbar, BorderLayout.SOUTH);
    }

    /**
     * Sets the specified component in the left pane container.
     *
     * @param leftPane the component for the left pane.
     */
    public void setLeftPane(JComponent leftPane) {
        this.leftPane = leftPane;
    }

    /**
     * Sets the specified menu bar in the frame.
     *
     * @param menubar the menu bar for the application.
     */
    public void setMenuBar(JMenuBar menubar) {
        this.menubar = menubar;
    }

    /**
     * Sets the specified component in the right pane container.
     *
     * @param rightPane the component for the right pane.
     */
    public void setRightPane(JComponent rightPane) {
        this.rightPane = rightPane;
    }

    /**
     * Sets the specified status bar in the frame.
     *
     * @param statusbar the status bar for the application.
     */
    public void setStatusBar(JComponent statusbar) {
        this.statusbar = statusbar;
    }

    /**
     * Sets the specified tool bar in the frame.
     *
     * @param toolbar the tool bar for the application.
     */
    public void setToolBar(JComponent toolbar) {
        this.toolbar = toolbar;
    }

}
