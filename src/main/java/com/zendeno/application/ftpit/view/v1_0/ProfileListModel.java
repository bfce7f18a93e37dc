/*
 * Exposes a ProfileList to Swing as a list model whose rows are profile names. Add, replace, move
 * and remove calls edit the list, and each fires the matching interval event so views redraw.
 * Without a ProfileList the model reports zero rows; the editing methods expect one to be set.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.application.ftpit.model.v1_0.FTPProfile;
import com.zendeno.application.ftpit.model.v1_0.ProfileList;

import javax.swing.AbstractListModel;

/**
 * Dependencies<br>
 * <ul>
 * 	<li>FTPProfile</li>
 * 	<li>ProfileList</li>
 * </ul>
 */
public class ProfileListModel
extends AbstractListModel
{
	protected ProfileList list;


	public ProfileListModel(ProfileList list)
	{
		setProfileList(list);
	}




	public ProfileListModel()
	{
		list = null;
	}




	public void setProfileList(ProfileList list)
	{
		this.list = list;
	}




	public void add(FTPProfile profile)
	{
		// Read before adding, so it is the row the new profile lands on: with 2 profiles it is 2.
		int index = getSize();

		list.add(profile);

		fireIntervalAdded(this, index, index);
	}




	public void replace(int index, FTPProfile profile)
	{
		FTPProfile currentProfile = list.get(index);

		// The new profile is inserted first, pushing the old one to index + 1; removing the old
		// one then leaves the new one at index.
		list.insert(index, profile);
		list.remove(currentProfile);

		fireContentsChanged(this, index, index);
	}




	public void up(int index)
	{
		// Moving row 2 up removes it and reinserts it at 1, so rows 1 and 2 are reported changed.
		if (index > 0 && getSize() > 1) {
			FTPProfile currentProfile = list.get(index);
			list.remove(currentProfile);
			list.insert(index - 1, currentProfile);

			fireContentsChanged(this, index - 1, index);
		}
	}




	public void down(int index)
	{
		if (index < getSize() - 1 && getSize() > 1) {
			FTPProfile currentProfile = list.get(index);
			list.remove(currentProfile);
			list.insert(index + 1, currentProfile);

			fireContentsChanged(this, index, index + 1);
		}
	}




	public void remove(int index)
	{
		FTPProfile selectedProfile = list.get(index);

		list.remove(selectedProfile);

		fireIntervalRemoved(this, index, index);
	}




	public FTPProfile get(int index)
	{
		return list.get(index);
	}





	/**
	 * implements javax.swing.ListModel
	 */
	public int getSize()
	{
		return ((list != null) ? list.size() : 0);
	}




	/**
	 * implements javax.swing.ListModel
	 */
	public Object getElementAt(int index)
	{
		return ((list != null) ? list.get(index).getProfileName() : "");
	}




}	// class ProfileListModel
