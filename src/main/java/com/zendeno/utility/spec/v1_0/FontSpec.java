package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.AbstractSpec;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.Strings;
import com.zendeno.utility.resource.v2_0.ResourceNotFoundException;

import java.awt.Font;

/**
 * Spec for Font.
 *
 * <caption>Table: Archive properties used by FontSpec</caption>
 * <tr><th> property key </th> <th> Data Type </th> <th> default    </th> <th> Description </th></tr>
 * <tr><td> (id).name    </td> <td> String    </td> <td> MonoSpaced </td> <td> Name</td></tr>
 * <tr><td> (id).style   </td> <td> style     </td> <td> PLAIN      </td> <td> Style</td></tr>
 * <tr><td> (id).size    </td> <td> int       </td> <td> 12         </td> <td> Size</td></tr>
 */
public class FontSpec extends AbstractSpec
{
	public String face  = "MonoSpaced";
	public int    style = Font.PLAIN;
	public int    size  = 12;

	/**
	 * Create Font accepting string "name,style(name),size"
	 */
	public static Font decode(String __value) {
		Font font = null;

		// Fewer than three comma-separated items gives null. Items after the third are ignored.
		String[] items = Strings.split(__value, ",");
		if (items.length >= 3) {
			try {
				String name  = items[0];
				// An unrecognised style name becomes PLAIN and does not fail the decode.
				int    style = getStyleNumber(items[1]);
				// A non-numeric size is caught below, and the whole result becomes null.
				int    size  = Integer.parseInt(items[2]);

				font = new Font(name, style, size);
			}
			catch (NumberFormatException __e) {
				font = null;
			}
		}

		return font;
	}

	/**
	 * Create String "name,style(name),size" from Font, as decode reads it
	 */
	public static String encode(Font __value) {
		String name  = __value.getFontName();
		int    style = __value.getStyle();
		int    size  = __value.getSize();

		return new StringBuffer(String.valueOf(name)).append(",").append(getStyleName(style)).append(",").append(size).toString();
	}

	/**
	 * Get style name.<br>
	 */
	public static String getStyleName(int __style) {
		switch(__style) {
		case Font.PLAIN:
			return "PLAIN";
		case Font.BOLD:
			return "BOLD";
		case Font.ITALIC:
			return "ITALIC";
		// BOLD + ITALIC is the combined style 3 (1 + 2). Any other value, such as a negative one,
		// is written as "PLAIN".
		case Font.BOLD + Font.ITALIC:
			return "BOLD+ITALIC";
		default:
			return "PLAIN";
		}
	}

	/**
	 * Get style number.<br>
	 */
	public static int getStyleNumber(String __style) {
		// Matching is case-sensitive, so "bold" is read as PLAIN, and a null name throws
		// NullPointerException.
		if (__style.equals("PLAIN")) {
			return Font.PLAIN;
		}
		else if (__style.equals("BOLD")) {
			return Font.BOLD;
		}
		else if (__style.equals("ITALIC")) {
			return Font.ITALIC;
		}
		else if (__style.equals("BOLD+ITALIC")) {
			return Font.BOLD + Font.ITALIC;
		}
		else if (__style.equals("ITALIC+BOLD")) {
			return Font.BOLD + Font.ITALIC;
		}
		return Font.PLAIN;
	}

	/**
	 * Does nothing; always returns false.
	 */
	public boolean initObject(Object __obj) {
	    return false;
	}

	/**
	 * Load Object information directly.
	 */
	public boolean load(Object __obj) {
		// Returns true only when the superclass load succeeds and the object is a Font.
		boolean not_null_exist = super.load(__obj);
		boolean load_success   = false;

		if (__obj instanceof Font) {
			Font font = (Font)__obj;
			this.face  = font.getFontName();
			this.style = font.getStyle();
			this.size  = font.getSize();

			load_success = true;
		}
		return not_null_exist && load_success;
	}

	/**
	 * Load Object information from Archive with given id.
	 */
	public boolean load(String __id, Archive __archive) {
		boolean not_null_exist = super.load(__id, __archive);
		boolean load_success   = false;

		try {
			// Each key has no default, so a missing key throws. Fields assigned before that key
			// keep their new values, e.g. a missing size leaves face and style already replaced.
			this.face  =               __archive.getString(__id + ".name");
			this.style = getStyleNumber(__archive.getString(__id + ".style"));
			this.size  =                __archive.getint(__id + ".size");

			load_success = true;
		}
		catch (ResourceNotFoundException __e) {
			// ATTENTION: load_success remains false
		}

		return not_null_exist && load_success;
	}

	public Object makeObject()
	{
		// With no load, this gives MonoSpaced, PLAIN, 12.
		return new Font(face, style, size);
	}

	/**
	 * Save current settings as properties with key.<br>
	 */
	public boolean save(String __id, Archive __archive) {
		// All three keys are always written. The style is written by name so that load can read it
		// back through getStyleNumber.
		boolean not_null_exist = super.save(__id, __archive);

		__archive.setString( __id + ".name",  face);
		__archive.setString( __id + ".style", getStyleName(style));
		__archive.setint(    __id + ".size",  size);

		return not_null_exist;
	}
}
