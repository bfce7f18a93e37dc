package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.AbstractSpec;
import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Abstract  JComponentSpec..
 *
 * <caption>Table: Archive properties used by JComponentSpec</caption>
 * <tr><th> property key  </th> <th> Data Type </th> <th> default </th> <th> Description             </th></tr>
 * <tr><td> (id).insets    </td> <td> int. int. int. int </td> <td> null   </td> <td> top, left, bottom, right</td></tr>
 * <tr><td> (id).enabled   </td> <td> boolean </td> <td> true   </td> <td> enabled     </td></tr>
 * <tr><td> (id).opaque    </td> <td> boolean </td> <td> true   </td> <td> opaque      </td></tr>
 * <tr><td> (id).visible   </td> <td> boolean </td> <td> true   </td> <td> visible     </td></tr>
 * <tr><td> (id).help      </td> <td> String  </td> <td> null   </td> <td> Help link   </td></tr>
 * <tr><td> (id).group     </td> <td> String[]  </td>  <td> null  </td> <td> Button goup belonging to</td></tr>
 * <tr><td> (id).tooltip   </td> <td> String  </td> <td> null   </td> <td> Tool tip     </td></tr>
 * <tr><td> (id).foreground</td> <td> String  </td> <td> null   </td> <td> Foreground      </td></tr>
 * <tr><td> (id).background</td> <td> String  </td> <td> null   </td> <td> Background      </td></tr>
 *
 * Constant for Swing Component placement calculation.
 *        {@link javax.swing.SwingConstants}
 * <pre>
 *     SwingConstants.LEFT       "left"
 *     SwingConstants.TOP        "top"
 *
 * Direction filed:
 *       SwingConstants.
 *         NORTH         "north"
 *         NORTH_EAST    "north_east"
 *         EAST          "east"
 *         SOUTH_EAST    "south_east"
 *         SOUTH         "south"
 *         SOUTH_WEST    "south_west"
 *         WEST          "west"
 *         NORTH_WEST    "north_west"
 *
 * Orientation: HORIZONTAL "horizontal" VERTICAL "vertical"
 * Text placement: LEADING  "leading" TRAILING  "trailing"
 * </pre>
 */
public abstract class JComponentSpec extends AbstractSpec implements SpecConstants
{
	// Archive Parameters
	public Insets   insets     = null;
	public boolean  enabled    = true;
	public boolean  opaque     = true;
	public boolean  visible    = true;
	public String   help       = null;
	public String   tooltip    = null;
	public String[] group      = null;
	public Font     font       = null;
	public Color    foreground = null;
	public Color    background = null;

	/**
	 * Constant mapping for placements. 
	 * <pre>
	 * left, top, bottom, right, center, north, south, east, west,
	 * north_east, north_west, south_east, south_west,
	 * horizontal, vertical, leading, trailing
	 * </pre>
	 */
	public static int getSwingConstant(String __name) {
		// Matching is case-sensitive. Any unrecognised name falls back to CENTER, and a null name
		// throws NullPointerException.
		if (__name.equals("top")) {
			return SwingConstants.TOP;
		}
		else if (__name.equals("bottom")) {
			return SwingConstants.BOTTOM;
		}
		else if (__name.equals("left")) {
			return SwingConstants.LEFT;
		}
		else if (__name.equals("right")) {
			return SwingConstants.RIGHT;
		}
		else if (__name.equals("center")) {
			return SwingConstants.CENTER;
		}
		else if (__name.equals("north")) {
			return SwingConstants.NORTH;
		}
		else if (__name.equals("south")) {
			return SwingConstants.SOUTH;
		}
		else if (__name.equals("east")) {
			return SwingConstants.EAST;
		}
		else if (__name.equals("west")) {
			return SwingConstants.WEST;
		}
		else if (__name.equals("north_east")) {
			return SwingConstants.NORTH_EAST;
		}
		else if (__name.equals("north_west")) {
			return SwingConstants.NORTH_WEST;
		}
		else if (__name.equals("south_east")) {
			return SwingConstants.SOUTH_EAST;
		}
		else if (__name.equals("south_west")) {
			return SwingConstants.SOUTH_WEST;
		}
		else if (__name.equals("horizontal")) {
			return SwingConstants.HORIZONTAL;
		}
		else if (__name.equals("vertical")) {
			return SwingConstants.VERTICAL;
		}
		else if (__name.equals("leading")) {
			return SwingConstants.LEADING;
		}
		else if (__name.equals("trailing")) {
			return SwingConstants.TRAILING;
		}
		else {
			return SwingConstants.CENTER;
		}
	}
	
	/**
	 * Constant mapping for placements.
	 * <pre>
	 * left, top, bottom, right, center, north, south, east, west,
	 * north_east, north_west, south_east, south_west,
	 * horizontal, vertical, leading, trailing
	 * </pre>
	 */
	public static String getSwingConstantName(int __value) {
		// Several SwingConstants share a value: TOP, NORTH and VERTICAL are all 1, LEFT and
		// NORTH_EAST are 2, BOTTOM and EAST are 3, RIGHT and SOUTH_EAST are 4, and CENTER and
		// HORIZONTAL are 0. The first matching branch decides the name, so 2 always comes back as
		// "left", and this order must be kept.
		if (__value == SwingConstants.TOP) {
			return "top";
		}
		else if (__value == SwingConstants.BOTTOM) {
			return "bottom";
		}
		else if (__value == SwingConstants.LEFT) {
			return "left";
		}
		else if (__value == SwingConstants.RIGHT) {
			return "right";
		}
		else if (__value == SwingConstants.CENTER) {
			return "center";
		}
		else if (__value == SwingConstants.NORTH) {
			return "north";
		}
		else if (__value == SwingConstants.SOUTH) {
			return "south";
		}
		else if (__value == SwingConstants.EAST) {
			return "east";
		}
		else if (__value == SwingConstants.WEST) {
			return "west";
		}
		else if (__value == SwingConstants.NORTH_EAST) {
			return "north_east";
		}
		else if (__value == SwingConstants.NORTH_WEST) {
			return "north_west";
		}
		else if (__value == SwingConstants.SOUTH_EAST) {
			return "south_east";
		}
		else if (__value == SwingConstants.SOUTH_WEST) {
			return "south_west";
		}
		else if (__value == SwingConstants.HORIZONTAL) {
			return "horizontal";
		}
		else if (__value == SwingConstants.VERTICAL) {
			return "vertical";
		}
		else if (__value == SwingConstants.LEADING) {
			return "leading";
		}
		else if (__value == SwingConstants.TRAILING) {
			return "trailing";
		}
		else {
			// An unknown value is written as "center", which getSwingConstant reads back as
			// CENTER.
			return "center";
		}
	}

	/**
	 * Apply current settings to the given component.
	 */
	public boolean initObject(Object __obj) {
		// Returns true only when the superclass succeeds and the object is a JComponent.
		boolean not_null_exist = super.initObject(__obj);
		boolean load_success   = false;

		if (__obj instanceof JComponent) {
			JComponent jc = (JComponent)__obj;
			// These three flags are always applied. The settings below are applied only when
			// non-null, so the component keeps its own value for them.
			jc.setEnabled(enabled);
			jc.setOpaque(opaque);
			jc.setVisible(visible);
			if (font!=null)
				jc.setFont(font);
			if (help!=null)
				jc.putClientProperty("HELP", help);
			if (group!=null)
				jc.putClientProperty("GROUP", group); // String array in property automatically shared
			if (tooltip!=null)
				jc.setToolTipText(tooltip);
			if (foreground!=null)
				jc.setForeground(foreground);
			if (background!=null)
				jc.setBackground(background);
			if (insets!=null)
				jc.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));

			load_success = true;
		}
		return not_null_exist && load_success;
	}

	/**
	 * Load Object information directly.
	 */
	public boolean load(Object __obj) {
		boolean not_null_exist = super.load(__obj);
		boolean load_success   = false;

		if (__obj instanceof JComponent) {
			JComponent jc = (JComponent)__obj;
			// Insets are taken from the component's current border, so a later initObject turns
			// them into an empty border.
			insets     = jc.getInsets();
			enabled    = jc.isEnabled();
			opaque     = jc.isOpaque();
			visible    = jc.isVisible();
			font       = jc.getFont();
			// Each client property is cast directly. A value of another type under "HELP" or
			// "GROUP" throws ClassCastException.
			help       = (String)jc.getClientProperty("HELP");
			group      = (String[])jc.getClientProperty("GROUP");
			tooltip    = jc.getToolTipText();
			foreground = jc.getForeground();
			background = jc.getBackground();

			load_success = true;
		}
		return not_null_exist && load_success;
	}

	/**
	 * Load Object information from Archive with given id.
	 */
	public boolean load(String __id, Archive __archive) {
		boolean not_null_exist = super.load(__id, __archive);

		int[]  spec_insets = Strings.toInts(__archive.getString(__id+".insets", null));
		String spec_fg     = __archive.getString( __id+".foreground", null);
		String spec_bg     = __archive.getString( __id+".background", null);


		// Insets are replaced only when at least four ints are present, in the order top, left,
		// bottom, right; otherwise the previous value stays. For example, "2,4,6,8" gives top 2,
		// left 4, bottom 6, right 8.
		if (spec_insets != null  && spec_insets.length >= 4)
			this.insets = new Insets(spec_insets[0], spec_insets[1], spec_insets[2], spec_insets[3]);
		this.enabled    =               __archive.getboolean(__id+".enabled",  true);
		this.opaque     =               __archive.getboolean(__id+".opaque",   true);
		this.visible    =               __archive.getboolean(__id+".visible",  true);
		// Absent keys reset these fields to null or true rather than keeping earlier values.
		this.help       =               __archive.getString( __id+".help",     null);
		this.tooltip    =               __archive.getString( __id+".tooltip",  null);
		this.group      =               Strings.split(__archive.getString( __id+".group", null), ",");
		// A malformed font string decodes to null, which leaves the component's font unchanged in
		// initObject.
		this.font       =               FontSpec.decode(__archive.getString( __id+".font", null));
		this.foreground =               (spec_fg != null)? ColorSpec.decode(spec_fg) : null;
		this.background =               (spec_bg != null)? ColorSpec.decode(spec_bg) : null;

		// Only the superclass result is returned. Parsing problems here never make load report
		// failure.
		return not_null_exist;
	}

	/**
	 * Save current settings as properties with key.<br>
	 */
	public boolean save(String __id, Archive __archive) {
		boolean not_null_exist = super.save(__id, __archive);

		if (insets != null) {
			// This is written in the same top, left, bottom, right order that load reads.
			String spec_insets = new StringBuffer().append(insets.top).append(",").append(insets.left).append(",")
					.append(insets.bottom).append(",").append(insets.right).toString();
			__archive.setString( __id + ".insets",     spec_insets);
		}

		__archive.setboolean(__id + ".enabled", enabled);
		__archive.setboolean(__id + ".opaque",  opaque);
		__archive.setboolean(__id + ".visible", visible);

		if (help != null)
			__archive.setString( __id + ".help",     help);
		if (tooltip != null)
			__archive.setString( __id + ".tooltip",  tooltip);
		// An empty group array is not written, so a later load leaves the group unset.
		if (group != null && group.length != 0)
			__archive.setString( __id + ".group", Strings.concat(group, ","));
		// Null fields are left out of the archive, and load reads an absent key back as null.
		if (font != null)
			__archive.setString( __id + ".font",  FontSpec.encode(font));
		if (foreground != null)
			__archive.setString( __id + ".foreground", ColorSpec.encode(foreground));
		if (background != null)
			__archive.setString( __id + ".background", ColorSpec.encode(background));

		return not_null_exist;
	}
}
