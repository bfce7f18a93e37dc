/*
 * Base list model for a host pane: it adds a ChangeListener list, a file filter and a sort
 * comparator on top of Swing's AbstractListModel. Setting the filter calls update() and setting
 * the sorter calls sortFiles(). Both do nothing here, so a subclass that holds real entries
 * overrides them to refresh or reorder its data, and it can then call fireChangedEvent() to notify
 * listeners. The host name and current directory stay fixed until a subclass overrides them.
 * getFileInfo maps each list index to its entry.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFileFilter;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class AbstractHostPaneModel
        extends AbstractListModel
        implements HostPaneModel {

//----------------------------------------------------------
// Fields
//----------------------------------------------------------

    public static final Comparator DEFAULT_SORTER = new DefaultFileInfoSorter(
            1,
            0);
    /**
     * Two-dot name for the parent-directory entry, for use by subclasses.
     */
    protected static final String PARENT = "..";

//----------------------------------------------------------
// Protected Fields
//----------------------------------------------------------

    protected List listeners;
    protected NetworkFileFilter filter;
    protected Comparator sorter;

//----------------------------------------------------------
// Constructor
//----------------------------------------------------------

    public AbstractHostPaneModel() {
        super();
        this.listeners = new ArrayList();
        // A new model starts with no filter set.
        this.filter = null;
        this.sorter = DEFAULT_SORTER;
    }

//----------------------------------------------------------
// Protected Methods to Implement Listener (Event Source)
//----------------------------------------------------------

    public void addChangeListener(ChangeListener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        // ArrayList.remove(Object) drops only the first matching occurrence.
        listeners.remove(listener);
    }

    /**
     * Notifies listeners in the order they were added, building a fresh ChangeEvent with this
     * model as its source for each one.
     */
    protected void fireChangedEvent() {
        for (Iterator i = listeners.iterator(); i.hasNext(); ) {
            ChangeListener listener = (ChangeListener) i.next();
            listener.stateChanged(new ChangeEvent(this));
        }
    }

//----------------------------------------------------------
// Public Methods
//----------------------------------------------------------

    public String getHostName() {
        return "My Computer";
    }

    public String getCurrentDirectory() {
        return "/";
    }

    public void update() {
        // do nothing at default implementation.
    }

    public void setFileFilter(NetworkFileFilter filter) {
        this.filter = filter;
        // The new filter has no effect here unless a subclass's update() reads it.
        update();
    }

    public NetworkFileFilter getFileFilter() {
        return filter;
    }

    public void setFileSorter(Comparator sorter) {
        this.sorter = sorter;
        // The default sortFiles() does nothing, so the new comparator is only stored until a
        // subclass overrides that method.
        sortFiles();
    }

    public Comparator getFileSorter() {
        return sorter;
    }

    public void sortFiles() {
        // do nothing at default implementation.
    }

//----------------------------------------------------------
// Abstract Methods to Implement ListModel
//----------------------------------------------------------

    public abstract FileInfo getFileInfo(int index);

} // class
