/*
 * Adapts a NetworkHost's current remote directory into a list model for a file pane. The
 * constructor and update() both read the host's current directory, wrap each listed NetworkFile in
 * a NetworkFileInfo, and sort the result with the inherited sorter. update() then fires list and
 * pane change events. Row 0 is always the parent entry "..", so list row n maps to infoList entry
 * n - 1.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.NetworkFile;
import com.zendeno.application.ftpit.model.v1_0.NetworkHost;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.filelist.v2_0.FileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Dependencies<br>
 * <ul>
 * 	<li>NetworkHost</li>
 * 	<li>NetworkFile</li> 
 * </ul>
 */
public class NetworkHostModel
extends AbstractHostPaneModel
{
	/**
	 * CLASS serves as the key for Debug output.
	 */
	private static final Class CLASS = NetworkHostModel.class;



	/**
	 * Shared empty list returned when there is no current directory; sortFiles sorts it without
	 * effect.
	 */
	protected static final List NULL_LIST = new ArrayList(0);


	protected NetworkHost host;


	protected NetworkFile current;


	/**
	 * Wrapped, sorted listing of current; its size plus one is the model size.
	 */
	protected List infoList;




	/**
	 * Adapter that forwards every FileInfo call to the wrapped NetworkFile, so remote entries can
	 * be sorted and shown through FileInfo.
	 */
	public static class NetworkFileInfo
	implements FileInfo
	{
		public NetworkFile file;



		public NetworkFileInfo(NetworkFile file)
		{
			this.file = file;
		}



		public NetworkFile getFile()
		{
			return file;
		}


		/**
		 * @return implements FileInfo
		 */
		public String getName()
		{
			return file.getName();
		}


		/**
		 * @return implements FileInfo
		 */
		public long length()
		{
			return file.length();
		}


		/**
		 * @return implements FileInfo
		 */
		public String getLastModified()
		{
			return file.getLastModified();
		}


		/**
		 * @return implements FileInfo
		 */
		public String getPermission()
		{
			return file.getPermission();
		}


		/**
		 * @return implements FileInfo
		 */
		public boolean isFile()
		{
			return file.isFile();
		}


		/**
		 * @return implements FileInfo
		 */
		public boolean isLink()
		{
			return file.isLink();
		}


		/**
		 * @return implements FileInfo
		 */
		public boolean isDirectory()
		{
			return file.isDirectory();
		}
	}	// class NetworkFileInfo




	/**
	 * The directory is read once here; later changes on the host show only after update() runs.
	 */
	public NetworkHostModel(NetworkHost host)
	{
		this.host = host;
		current = host.getCurrentDirectory();
		infoList = makeInfoList(current);

		sortFiles();
	}




	public void update()
	{
Debug.out(CLASS).println(".update()");
		current = host.getCurrentDirectory();
		infoList = makeInfoList(current);

		sortFiles();

		fireContentsChanged(this, 0, getSize());
Debug.out(CLASS).println(".update(): fire fileList. 0," + getSize());

		fireChangedEvent();
Debug.out(CLASS).println(".update(): fire hostPane.");
	}




	protected List makeInfoList(NetworkFile current)
	{
Debug.out(CLASS).println(".makeInfoList( "+current+" )");
		if (current == null) {
Debug.out(CLASS).println("current is null.");
			return NULL_LIST;	// singleton
		}

		List result = null;

		if (getFileFilter() != null) {
			// When a filter is set the listing call applies it; otherwise every entry is listed.
			result = current.listFiles(getFileFilter());
		}
		else {
			result = current.listFiles();
		}

		List wrappedResult = new ArrayList(result.size());
		Iterator iter = result.iterator();

		while (iter.hasNext()) {
			// The cast expects listFiles to return only NetworkFile elements.
			wrappedResult.add(new NetworkFileInfo( (NetworkFile) iter.next() ));
		}

		return wrappedResult;
	}




	public void sortFiles()
	{
		Collections.sort(infoList, getFileSorter());
	}




	public String getHostName()
	{
		return host.getHostName();
	}




	public String getCurrentDirectory()
	{
		return (current != null) ? current.getAbsolutePath() : "";
	}




	public FileInfo getFileInfo(int index)
	{
		// Row 0 holds the ".." String rather than a FileInfo, so it yields null instead of a
		// failed cast.
		return (index == 0) ? null : (FileInfo) getElementAt(index);
	}




	/**
	 * implements javax.swing.ListModel
	 */
	public int getSize()
	{
		// With 3 files the size is 4: row 0 is "..", and rows 1 to 3 are the files.
		return infoList.size() + 1;	// plus one for subDirLabel at 0.
	}




	/**
	 * implements javax.swing.ListModel
	 */
	public Object getElementAt(int index)
	{
		// Out-of-range indexes fail here before infoList is read; with 3 files, valid indexes are
		// 0 to 3 and index 2 returns infoList.get(1).
		Assertion.require(index >= 0 && index < getSize(), "size=" + getSize() + ",index=" + index);

		return (index == 0) ? "..": infoList.get(index - 1);	// minus 1 for subDirLabel at 0
	}




}	// class NetworkHostModel
