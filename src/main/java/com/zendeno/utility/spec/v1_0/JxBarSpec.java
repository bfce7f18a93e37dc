/*
 * Adds an optional margin to bar specs and stores it in the archive as one string under
 * key+".margin", in the order top, left, bottom, right.
 */
package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.awt.Insets;

/**
 * ClassName:   JxBarSpec
 *
 * Description: setter定義
 *
 * @version     1.0
 */
public abstract class JxBarSpec extends JComponentSpec {

	/* stored as "top,left,bottom,right" */
	public Insets	margin = null;

	// --- implemented in JxBarSpec ---

	public boolean load(String key, Archive archive) {
		boolean retVal = super.load(key, archive);
		int[] mrgn = Strings.toInts(archive.getString(key+".margin", null));

		// A missing entry or fewer than four numbers leaves margin as it was, and extra numbers
		// are ignored, so "2,4,2,4" gives Insets(2,4,2,4).
		if ((mrgn != null) && (mrgn.length >= 4)) {
			margin = new Insets(mrgn[0], mrgn[1], mrgn[2], mrgn[3]);
		}
		return retVal;
	}

	public boolean save(String key, Archive archive) {
		boolean retVal = super.save(key, archive);

		// A null margin writes no entry at all.
		if (margin != null) {
			String str = new StringBuffer()
					.append(margin.top).append(",")
					.append(margin.left).append(",")
					.append(margin.bottom).append(",")
					.append(margin.right).toString();

			archive.setString(key+".margin", str);
		}

		return retVal;
	}
}
