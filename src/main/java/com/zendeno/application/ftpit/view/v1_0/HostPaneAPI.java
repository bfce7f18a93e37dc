/*
 * Lists what a controller uses on a host pane: normal and active icons, enabling, reading the
 * directory and selection, selecting, refreshing, and filter and sort settings.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFileFilter;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;

public interface HostPaneAPI
{
	public void setHostIcon( Icon icon );
	public void setActiveHostIcon( Icon icon );
	/**
	 * Switches the host label between the two icons set above.
	 */
	public void setActive( boolean active );
	
	public void setEnabled( boolean b );
	public String getCurrentDirectory();
	public FileInfo getSelectedFileInfo();
	public List getSelectedFileInfos();
	public void selectFileInfo( String fileName );
	public void updateModel();
	public void selectAll();
	public void clearSelection();
	public void setFileFilter( NetworkFileFilter filter );
	public void setFileSorter( int col, int order );
	public void setFileSorter( Comparator sorter );
}
