/*
 * Extends the component registry with button handling. Each registered button is hooked to one
 * shared action forwarder, so a single listener passed to setActionListener receives every
 * button's actions. Each button is also joined to the ButtonGroup named by its BUTTON_GROUP_NAME
 * client property. The remaining methods walk the registered buttons to enable them by action
 * command, or to show or hide their text and mnemonics using values kept in client properties.
 */
package com.zendeno.utility.builder.v1_0;

import com.zendeno.utility.event.v1_0.ActionEventForwarder;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public abstract class AbstractButtonsBuilder extends JComponentsBuilder {
	public static final String SEPARATOR_NAME = "SEP";
	/**
	 * Maps a group name to its ButtonGroup; getButtonGroup fills it lazily, so buttons naming the
	 * same group share one.
	 */
	protected Map buttonGroupMap = new HashMap();
	protected ActionEventForwarder actionForwarder = new ActionEventForwarder();
	
	protected void _add(String name, AbstractButton button) {
		super._add(name, button);

		String buttonGroupName = (String) button.getClientProperty("BUTTON_GROUP_NAME");
		if (buttonGroupName != null)
			getButtonGroup(buttonGroupName).add(button);

		button.addActionListener(actionForwarder);
	}
	
	protected ButtonGroup getButtonGroup(String groupName) {
		ButtonGroup result = (ButtonGroup) buttonGroupMap.get(groupName);
		if (result == null) {
			result = new ButtonGroup();
			buttonGroupMap.put(groupName, result);
		}
		return result;
	}
	
	/**
	 * Walks every registered component, ignoring groups. When a command contains a comma, only the
	 * first element Strings.split returns for it is compared, so a command of "open,recent" is
	 * meant to match "open".
	 */
	public void setActionEnabled(String actionCommand, boolean enabled) {
		Iterator it = _enum();
		while (it.hasNext()) {
			JComponent comp = (JComponent) it.next();
		
			if (comp instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) comp;
				String command = button.getActionCommand();
				if (command.indexOf(",") != -1) {
					String[] commands = Strings.split(command, ",");
					command = commands[0];					
				}
				if (command.equals(actionCommand))
					button.setEnabled(enabled);
			}
		}
	}	

	public void setActionListener(ActionListener listener) {
		actionForwarder.setActionListener(listener);
	}
	
	/**
	 * Showing restores the text from the TEXT client property; hiding, or a button without that
	 * property, leaves the text empty.
	 */
	public void setTextVisible(final String group, boolean visible) {
		Iterator it = _enum(group);
		while (it.hasNext()) {
			JComponent comp = (JComponent) it.next();

			if (comp instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) comp;
				String text = (String) button.getClientProperty("TEXT");

				if (visible && (text != null)) 
					button.setText(text);
				else 
					button.setText("");
			}
		}
	}
	
	/**
	 * Turning mnemonics on reapplies the MNEMONIC client property and leaves buttons without one
	 * unchanged; turning them off sets VK_UNDEFINED.
	 */
	public void showMnemonic(final String group, boolean bool) {
		Iterator it = _enum(group);
		while (it.hasNext()) {
			JComponent comp = (JComponent) it.next();

			if (comp instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) comp;
				if (bool) {
					Integer mnemonic = (Integer) button.getClientProperty("MNEMONIC");
					if (mnemonic != null)
						button.setMnemonic(mnemonic.intValue());
				} else {
					button.setMnemonic(KeyEvent.VK_UNDEFINED);
				}
			}
		}		
	}
}
