/*
 * Base registry for Swing components kept by name. _add stores each component in a name-keyed map
 * and attaches one shared mouse forwarder, so a single listener passed to setMouseListener covers
 * them all. Components are selected by group, read from a String[] GROUP client property, and the
 * group ALL selects every component. The public setters apply one property to a group by passing
 * the selected list, a JComponent setter name and its argument to Sets.invoke.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.event.v1_0.MouseEventForwarder;
import com.zendeno.utility.oneliner.v2_0.Sets;
import com.zendeno.utility.spec.v1_0.SpecConstants;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.border.Border;

public abstract class JComponentsBuilder implements SpecConstants {
	/**
	 * Maps a name to its component. Adding under an existing name replaces the map entry, but the
	 * replaced component keeps the mouse forwarder as a listener.
	 */
	protected Map compMap = new HashMap();
	protected MouseEventForwarder mouseForwarder = new MouseEventForwarder();
	
	protected void _add(String name, JComponent comp) {
		compMap.put(name, comp);
		comp.addMouseListener(mouseForwarder);
	}
	
	/**
	 * Follows HashMap iteration, so components come back in no defined order.
	 */
	protected Iterator _enum() {
		return compMap.values().iterator();
	}
	
	protected Iterator _enum(String group) {
		return _list(group).iterator();
	}

	protected JComponent _get(String name) {
		return (JComponent) compMap.get(name);
	}
	
	/**
	 * Components without a GROUP property belong only to ALL. A component whose array lists the
	 * same group twice is added twice. A null group throws from equals.
	 */
	protected List _list(String group) {
		if (group.equals("ALL"))
			return new ArrayList(compMap.values());
		else {
			List result = new ArrayList();

			Iterator it = _enum();
			while (it.hasNext()) {
				JComponent comp = (JComponent) it.next();
				
				String[] groups = (String[]) comp.getClientProperty("GROUP");
				if (groups == null) 
					continue;
				
				for (int i = 0; i < groups.length; i++) {
					if (groups[i].equals(group)) {
						result.add(comp);
					}
				}
			}
			return result;
		}
	}

	public void setBackground(String group, Color color) {
		Sets.invoke(_list(group), JComponent.class, "setBackground", new Class[] { Color.class }, new Object[]{color});
	}	

	public void setBorder(String group, Border border) {
		Sets.invoke(_list(group), JComponent.class, "setBorder", new Class[] { Border.class }, new Object[]{border});		
	}

	public void setCursor(String group, Cursor cursor) {
		Sets.invoke(_list(group), JComponent.class, "setCursor", new Class[] { Cursor.class }, new Object[]{cursor});
	}

	public void setEnabled(String group, boolean bool) {
		// Boolean setters use the Sets.invoke overload that takes the flag directly instead of
		// explicit parameter types.
		Sets.invoke(_list(group), JComponent.class, "setEnabled", bool);
	}

	public void setFont(String group, Font font) {
		Sets.invoke(_list(group), JComponent.class, "setFont", new Class[] { Font.class }, new Object[]{font});
	}	

	public void setForeground(String group, Color color) {
		Sets.invoke(_list(group), JComponent.class, "setForeground", new Class[] { Color.class }, new Object[]{color});	
	}

	public void setLocale(String group, Locale locale) {
		Sets.invoke(_list(group), JComponent.class, "setLocale", new Class[] { Locale.class }, new Object[]{locale});	
	}

	public void setMouseListener(MouseListener listener) {
		mouseForwarder.setMouseListener(listener);
	}

	public void setOpaque(String group, boolean bool) {
		Sets.invoke(_list(group), JComponent.class, "setOpaque", bool);	
	}

	public void setPreferredSize(String group, Dimension dimension) {
		Sets.invoke(_list(group), JComponent.class, "setPreferredSize", new Class[] { Dimension.class }, new Object[]{dimension});
	}

	public void setVisible(String group, boolean bool) {
		Sets.invoke(_list(group), JComponent.class, "setVisible", bool);
	}
	
	
}
