/*
 * Shows a host's files in a FileList and turns user actions into AppEvents, which go to a single
 * AppEventListener. Four popup menus are built from the class archive under names formed from the
 * prefix, and all of them share one action forwarder. That forwarder's listener splits off any
 * argument from the command and calls issueEvent. An inner controller watches selection changes
 * and mouse presses: it classifies the selection, picks the popup to show and reports double
 * clicks. Every event name the controller issues starts with the prefix, so one class can serve
 * separate panes. Mouse events on the popups go to whichever listener is set with
 * setMouseListener.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.builder.v1_0.JPopupMenuBuilder;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.event.v1_0.ActionEventForwarder;
import com.zendeno.utility.event.v1_0.MouseEventForwarder;
import com.zendeno.utility.filelist.v2_0.FileInfo;
import com.zendeno.utility.filelist.v2_0.FileList;
import com.zendeno.utility.filelist.v2_0.FileListModel;
import com.zendeno.utility.oneliner.v2_0.MouseEvents;
import com.zendeno.utility.oneliner.v2_0.Strings;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class AppFileList
        extends FileList
        implements EventNames {

    //------------------------------------------------------
    // Class-scope Fields
    //------------------------------------------------------

    private static final Class CLASS = AppFileList.class;

    /**
     * Per-class archive that supplies the item font, the expert group name and the popup specs.
     */
    private static final Archive myArchive = Archive.getArchive(CLASS);

    /**
     * The font spec string is decoded once at class load and shared by every instance.
     */
    protected static final Font ITEM_FONT = FontSpec.decode(
            myArchive.getString("ITEM_FONT", "SanSerif,PLAIN,12"));

    /**
     * Group name passed to each popup's setVisible, so that expert-only items are shown or hidden
     * together.
     */
    protected static final String EXPERT_GROUP = myArchive.getString("EXPERT_GROUP", "expert");

    //------------------------------------------------------
    // Fields
    //------------------------------------------------------

    protected String PREFIX;

    /**
     * Holds the toggle state across presses, so each list needs its own controller.
     */
    protected FileListController fileListCtr;

    // note: fileListCtr turns mouse and selection events of this list into AppEvents

    protected AppEventListener eventListener;

    protected JPopupMenuBuilder parentPopup;
    protected JPopupMenuBuilder filePopup;
    protected JPopupMenuBuilder directoryPopup;
    protected JPopupMenuBuilder emptyPopup;

    protected ActionEventForwarder actionForwarder;
    protected MouseEventForwarder mouseForwarder;

    //------------------------------------------------------
    // Constructor
    //------------------------------------------------------

    public AppFileList(String prefix, FileListModel fcm) {
        super(fcm);

        // Must be set before the popups are built, because their names derive from it. For
        // example, the prefix LOCAL_ gives LOCAL_PARENT, which matches the LOCAL_PARENT.items key
        // in the resource bundle.
        this.PREFIX = prefix;
        // The controller is only registered as a listener at the end of the constructor, after the
        // popup fields it reads have been built.
        this.fileListCtr = new FileListController(this);

        this.parentPopup = JPopupMenuBuilder.build(myArchive, PREFIX + "PARENT");
        this.filePopup = JPopupMenuBuilder.build(myArchive, PREFIX + "FILE");
        this.directoryPopup = JPopupMenuBuilder.build(myArchive, PREFIX + "DIRECTORY");
        this.emptyPopup = JPopupMenuBuilder.build(myArchive, PREFIX + "EMPTY");
        this.actionForwarder = new ActionEventForwarder();
        this.mouseForwarder = new MouseEventForwarder();
        // Until setAppEventListener is called, issueEvent drops every event.
        this.eventListener = null;

        Debug.out(CLASS).println("   parentPopup = " + parentPopup);
        Debug.out(CLASS).println("     filePopup = " + filePopup);
        Debug.out(CLASS).println("directoryPopup = " + directoryPopup);
        Debug.out(CLASS).println("    emptyPopup = " + emptyPopup);

        setFont(ITEM_FONT); // to make all items font consistent
        // Fixed row height of 18 pixels, chosen to suit the 12-point item font.
        setRowHeight(18);

        // how popup/tool items are held and forward its event

        parentPopup.setActionListener(actionForwarder);
        // All four popups share one forwarder, so every menu action in this list reaches the
        // single listener set below.
        filePopup.setActionListener(actionForwarder);
        directoryPopup.setActionListener(actionForwarder);
        emptyPopup.setActionListener(actionForwarder);

        actionForwarder.setActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {

                String command = event.getActionCommand();
                // Without an embedded argument, the firing component itself becomes the event
                // argument.
                Object argument = event.getSource();

                // A command such as X,abc becomes the name X with the string argument abc. Only
                // the first two pieces are used.
                if (command != null && command.indexOf(",") != -1) { // name includes possible argument
                    String work[] = Strings.split(command, ",");
                    command = work[0]; // updated name
                    argument = work[1]; // string arg
                }

                // Check box items send their selected state as a Boolean, which replaces any
                // argument taken from the command.
                if (event.getSource() instanceof JCheckBoxMenuItem) {
                    Boolean b =
                            ((JCheckBoxMenuItem) event.getSource()).isSelected() ?
                                    Boolean.TRUE : Boolean.FALSE;

                    issueEvent(command, b);
                } else {
                    issueEvent(command, argument);
                }
            }
        });

        // how mouse clicked on popup is forward

        parentPopup.setMouseListener(mouseForwarder);
        // Popup mouse events all go through one forwarder, whose target is set later by
        // setMouseListener.
        filePopup.setMouseListener(mouseForwarder);
        directoryPopup.setMouseListener(mouseForwarder);
        emptyPopup.setMouseListener(mouseForwarder);

        // The list's own presses and selection changes go to the controller, which turns them into
        // prefixed AppEvents.
        this.addMouseListener(fileListCtr);
        this.addListSelectionListener(fileListCtr);
    }

    //------------------------------------------------------
    // Public Methods
    //------------------------------------------------------

    public void setEventAvailable(String id, boolean bool) {
        // Enables or disables one action id in all four popups at once, whichever popup is
        // showing.
        parentPopup.setActionEnabled(id, bool);
        filePopup.setActionEnabled(id, bool);
        directoryPopup.setActionEnabled(id, bool);
        emptyPopup.setActionEnabled(id, bool);
    }

    public void setAppEventListener(AppEventListener aeListener) {
        this.eventListener = aeListener;
    }

    /**
     * Wraps the id and argument with this list as the source. With no listener set, the event is
     * discarded.
     */
    protected void issueEvent(String id, Object arg) {
        if (eventListener != null) {
            AppEvent aEvent = new AppEvent(this, id, arg);
            eventListener.execute(aEvent);
        }
    }

    public void setMouseListener(MouseListener listener) {
        // A null listener fails the assertion instead of clearing the forwarder.
        Assertion.require(listener != null);
        mouseForwarder.setMouseListener(listener);
    }

    public void setExpertMode(boolean bool) {
        // Shows or hides the expert group in all four popups at once.
        parentPopup.setVisible(EXPERT_GROUP, bool);
        filePopup.setVisible(EXPERT_GROUP, bool);
        directoryPopup.setVisible(EXPERT_GROUP, bool);
        emptyPopup.setVisible(EXPERT_GROUP, bool);
    }

    public void showEmptyPopup(int x, int y) {
        // The state moves to this pane first, so the popup's unprefixed events act on it.
        issueEvent(PREFIX + "EmptySelected", null);
        // Opens the popup at the given point, measured relative to this list.
        emptyPopup.getProduct().show(this, x, y);
        Debug.out(CLASS).println("emptyPopup-ed.");
    }

    //------------------------------------------------------
    // Private Classes
    //------------------------------------------------------

    static class FileListController
            extends MouseAdapter
            implements ListSelectionListener {

        /**
         * Row of the last plain left press, or -1 when there is none, so the next press counts as
         * a new row.
         */
        int lastIndex;
        /**
         * Whether that row counts as selected, used to toggle it on repeated presses.
         */
        boolean isSelected;
        private final AppFileList fileList;

        FileListController(AppFileList list) {
            this.fileList     = list;
            this.lastIndex    = -1;     // row in JTable
            this.isSelected   = false;  // T==selected, F==not selected
        }

        // issues a selection event by the kind of the selected items

        public void valueChanged(ListSelectionEvent ev) {
            // Row 0 is taken as the parent entry. No file entries with row 0 selected means the
            // parent row alone is chosen.
            boolean isParent = fileList.getSelectedRow() == 0;
            List fileInfos = fileList.getSelectedFileInfos();
            if (fileInfos.size() == 0) {   // no selection
                if (isParent) {
                    fileList.issueEvent(fileList.PREFIX + "ParentSelected", null);
                } else {
                    fileList.issueEvent(fileList.PREFIX + "EmptySelected", null);
                }
            } else {                       // single or multiple selections
                // The selection is non-empty, so at least one flag ends up true and exactly one of
                // the three events below fires. For example, one file plus one folder gives
                // FileDirsSelected.
                boolean hasFile = false;
                boolean hasDirectory = false;
                for (Iterator i = fileInfos.iterator(); i.hasNext(); ) {
                    FileInfo fInfo = (FileInfo) i.next();
                    if (fInfo.isDirectory()) {
                        hasDirectory = true;
                    } else {
                        hasFile = true;
                    }
                }
                if (hasFile && !hasDirectory) {
                    fileList.issueEvent(
                            fileList.PREFIX + "FilesSelected", fileInfos);
                }
                if (!hasFile && hasDirectory) {
                    fileList.issueEvent(
                            fileList.PREFIX + "DirectoriesSelected", fileInfos);
                }
                if (hasFile && hasDirectory) {
                    fileList.issueEvent(
                            fileList.PREFIX + "FileDirsSelected", fileInfos);
                }
            }
        }

        // toggles row selection, shows popups and issues double-click events

        public void mousePressed(MouseEvent ev) {

            Debug.out(CLASS).println(".mousePressed()").begin();

            boolean isButton1 = MouseEvents.isButton1(ev);
            boolean isButton3 = MouseEvents.isButton3(ev);
            // Control counts like Shift, so either one skips the toggle logic.
            boolean isShift   = ev.isControlDown() || ev.isShiftDown();
            // Only a click count of exactly 2 counts as a double click, so a third quick press is
            // treated as a single press.
            boolean isDouble  = ev.getClickCount() == 2;
            boolean isParent  = fileList.getSelectedRow() == 0;
            FileInfo fileInfo = fileList.getSelectedFileInfo();
            // rowAtPoint returns -1 when the press lands below the last row.
            int row           = fileList.rowAtPoint(ev.getPoint());
            boolean isEmpty   = (row == -1);

            // Toggle trace: pressing row 3 with lastIndex -1 stores 3 as selected. Pressing row 3
            // again clears the selection. A third press marks it selected again without selecting
            // anything itself.
            if (isButton1 && !isDouble && !isShift && !isEmpty) {
                if (lastIndex == row) {   // pressed on the same row again
                    if (isSelected) {        // so make it unselected
                        fileList.clearSelection();
                        isSelected = false;
                    } else {                 // so keep this [only] selected
                        isSelected = true;
                    }
                    // no event generation yet
                } else {                  // pressed by different row
                    lastIndex = row;
                    isSelected = true;
                    // no event generation yet
                }
            }

            // Right press picks a popup from the current selection: folder, file, parent row or
            // empty. It returns before the double-click and empty-area handling.
            if (isButton3) {  // for popup

                if (fileInfo != null) {
                    (fileInfo.isDirectory() ?
                            fileList.directoryPopup.getProduct() :
                            fileList.filePopup.getProduct()).show(
                            fileList,
                            ev.getX(),
                            ev.getY());
                    Debug.out(CLASS).println("file/directoryPopup-ed.");
                } else if (isParent) {
                    fileList.parentPopup.getProduct().show(
                            fileList,
                            ev.getX(),
                            ev.getY());
                    Debug.out(CLASS).println("parentPopup-ed.");
                } else {
                    fileList.showEmptyPopup(ev.getX(), ev.getY());
                }

                Debug.out(CLASS).end();
                return; // event-listening ends here
            }

            // A double click with neither a file entry nor the parent row selected issues nothing.
            if (!isButton3 && isDouble) {

                if (fileInfo != null) {
                    if (fileInfo.isDirectory()) {
                        fileList.issueEvent(fileList.PREFIX + "DirectoryDClicked", fileInfo);
                    } else {
                        fileList.issueEvent(fileList.PREFIX + "FileDClicked", fileInfo);
                    }
                } else if (isParent) {
                    fileList.issueEvent(fileList.PREFIX + "ParentDClicked", null);
                }

                Debug.out(CLASS).end();
                return; // event-listening ends here
            }

            // A left press below the rows clears the selection without issuing an event.
            if (!isButton3 && isEmpty) {
                Debug.out(CLASS).println("  --> .clearSelection()");
                fileList.clearSelection(); // to clear row selection
                lastIndex = -1; // the next press on a row selects it
                // no event generation here
            }

            Debug.out(CLASS).end();
        }
    } // inner class
}
