/*
 * Adds to a file-list model the change notification, host name, current directory, refresh, and
 * filter and sort setters that HostPane relies on to keep its header and list current.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFileFilter;
import com.zendeno.utility.filelist.v2_0.FileListModel;

import java.util.Comparator;

import javax.swing.event.ChangeListener;

public interface HostPaneModel extends FileListModel
{
	public void addChangeListener( ChangeListener l );
	public void removeChangeListener( ChangeListener l );
	
	public String getHostName();
	public String getCurrentDirectory();
	public void update();
	public void setFileFilter( NetworkFileFilter filter );
	public void setFileSorter( Comparator sorter );
}
