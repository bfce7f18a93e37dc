/*
 * Shared property-name strings for specs, each value used as a text key.
 */
package com.zendeno.utility.spec.v1_0;

/**
 * InterfaceName:   SpecConstants
 *
 * Description:     spec用の共通プロパティ定数
 *
 * @version         1.0
 */
public interface SpecConstants {
	public static final String TEXT_PROPERTY = "TEXT";
	public static final String HELP_PROPERTY = "HELP";
	public static final String MNEMONIC_PROPERTY = "MNEMONIC";
	public static final String GROUP_PROPERTY = "GROUP";
	/**
	 * This value does not follow the others' pattern of the name without _PROPERTY, so use the
	 * constant rather than a derived string.
	 */
	public static final String BUTTON_GROUP_PROPERTY = "BUTTON_GROUP_NAME";
	public static final String NORMAL_ICON_PROPERTY = "NORMAL_ICON";
	public static final String PRESSED_ICON_PROPERTY = "PRESSED_ICON";
	public static final String SELECTED_ICON_PROPERTY = "SELECTED_ICON";
	public static final String DISABLED_ICON_PROPERTY = "DIABLED_ICON";
	public static final String ROLLOVER_ICON_PROPERTY = "ROLLOVER_ICON";
	public static final String SELECTED_DISABLED_ICON_PROPERTY = "SELECTED_DISABLED_ICON";
}
