/*
 * Builds a Swing Metal theme whose colors and fonts come from archive strings looked up under the
 * theme name, decoded by ColorSpec and FontSpec once in the constructor. The six palette colors
 * and four fonts always get a hardcoded default, so they are never null; every other color field
 * stays null when its entry decodes to null. Each public color getter returns the configured value
 * when present, otherwise a color derived from the palette, from MetalTheme's black or white, or
 * from another getter. Fields are read only at construction, so later archive changes take effect
 * only in a new instance.
 */
package com.zendeno.utility.lookandfeel.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.spec.v1_0.ColorSpec;
import com.zendeno.utility.spec.v1_0.FontSpec;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalTheme;

/*
 * Metal theme whose colors and fonts are read from the Archive,
 * keyed by "<theme name>.<ENTRY>"
 */
public class MutableMetalTheme extends MetalTheme {
    /**
     * Class handle passed to Archive.getArchive to select this class's archive.
     */
    private static final Class CLASS = MutableMetalTheme.class;
    /**
     * Shared by every theme instance; the static getColor and getFont helpers read all entries
     * from it.
     */
    private static final Archive myArchive = Archive.getArchive(CLASS);
    
    /**
     * Palette colors; each is built with a non-null default, so these six are never null and most
     * getter fallbacks end at one of them.
     */
    ColorUIResource primary1;
    ColorUIResource primary2;
    ColorUIResource primary3;
    ColorUIResource secondary1;
    ColorUIResource secondary2;
    ColorUIResource secondary3;
    
    /**
     * Optional colors: null when the archive value decoded to null, in which case the matching
     * getter substitutes a derived color.
     */
    ColorUIResource focus;
    ColorUIResource desktop;
    
    ColorUIResource control;
    ColorUIResource controlShadow;
    ColorUIResource controlDarkShadow;
    ColorUIResource controlInfo;
    ColorUIResource controlHighlight;
    ColorUIResource controlDisabled;
    ColorUIResource primaryControl;
    ColorUIResource primaryControlShadow;
    ColorUIResource primaryControlDarkShadow;
    ColorUIResource primaryControlInfo;
    ColorUIResource primaryControlHighlight;
    
    ColorUIResource systemText;
    ColorUIResource controlText;
    ColorUIResource inactiveControlText;
    ColorUIResource inactiveSystemText;
    ColorUIResource userText;
    ColorUIResource textHighlight;
    ColorUIResource highlightedText;
    
    ColorUIResource windowBackground;
    ColorUIResource windowTitleBackground;
    ColorUIResource windowTitleForeground;
    ColorUIResource windowTitleInactiveBackground;
    ColorUIResource windowTitleInactiveForeground;
    
    ColorUIResource menuBackground;
    ColorUIResource menuForeground;
    ColorUIResource menuSelectedBackground;
    ColorUIResource menuSelectedForeground;
    ColorUIResource menuDisabledForeground;
    ColorUIResource separatorBackground;
    ColorUIResource separatorForeground;
    ColorUIResource acceleratorForeground;
    ColorUIResource acceleratorSelectedForeground;
    
    /**
     * Always set, because each font lookup in the constructor supplies a default Dialog font.
     */
    FontUIResource controlFont;
    FontUIResource systemFont;
    FontUIResource userFont;
    FontUIResource smallFont;
    
    /**
     * Returned by getName and used as the prefix of every archive key.
     */
    String name;
    
    public MutableMetalTheme(String name)
    {
        this.name = name;
        // For a theme named Night the key is "Night.PRIMARY1", and with no decodable entry the
        // color is 0xccccff; a null name makes the prefix the string "null".
        primary1 = new ColorUIResource (getColor (name+"."+"PRIMARY1", new Color (0xccccff)));
        primary2 = new ColorUIResource (getColor (name+"."+"PRIMARY2", new Color (0x9999cc)));
        primary3 = new ColorUIResource (getColor (name+"."+"PRIMARY3", new Color (0x666699)));
        
        // Secondary defaults are the greys 0xcccccc, 0x999999 and 0x666666, which back the
        // control, menu and inactive-text fallbacks.
        secondary1 = new ColorUIResource (getColor (name+"."+"SECONDARY1", new Color (0xcccccc)));
        secondary2 = new ColorUIResource (getColor (name+"."+"SECONDARY2", new Color (0x999999)));
        secondary3 = new ColorUIResource (getColor (name+"."+"SECONDARY3", new Color (0x666666)));

        // No default is passed here, so a missing value stays null through makeColorUIResource and
        // the getter can tell that the entry is unset.
        focus = makeColorUIResource (getColor (name+"."+"FOCUS"));
        desktop = makeColorUIResource (getColor (name+"."+"DESKTOP"));
        
        control = makeColorUIResource (getColor (name+"."+"CONTROL"));
        controlShadow = makeColorUIResource (getColor (name+"."+"CONTROL_SHADOW"));
        controlDarkShadow = makeColorUIResource (getColor (name+"."+"CONTROL_DARK_SHADOW"));
        controlInfo = makeColorUIResource (getColor (name+"."+"CONTROL_INFO"));
        controlHighlight = makeColorUIResource (getColor (name+"."+"CONTROL_HIGHLIGHT"));
        controlDisabled = makeColorUIResource (getColor (name+"."+"CONTROL_DISABLED"));
        primaryControl = makeColorUIResource (getColor (name+"."+"PRIMARY_CONTROL"));
        primaryControlShadow = makeColorUIResource (getColor (name+"."+"PRIMARY_CONTROL_SHADOW"));
        primaryControlDarkShadow = makeColorUIResource (getColor (name+"."+"PRIMARY_CONTROL_DARK_SHADOW"));
        primaryControlInfo = makeColorUIResource (getColor (name+"."+"PRIMARY_CONTROL_INFO"));
        primaryControlHighlight = makeColorUIResource (getColor (name+"."+"PRIMARY_CONTROL_HIGHLIGHT"));
        
        systemText = makeColorUIResource (getColor (name+"."+"SYSTEM_TEXT"));
        controlText = makeColorUIResource (getColor (name+"."+"CONTROL_TEXT"));
        inactiveControlText = makeColorUIResource (getColor (name+"."+"INACTIVE_CONTROL_TEXT"));
        inactiveSystemText = makeColorUIResource (getColor (name+"."+"INACTIVE_SYSTEM_TEXT"));
        userText = makeColorUIResource (getColor (name+"."+"USER_TEXT"));
        textHighlight = makeColorUIResource (getColor (name+"."+"TEXT_HIGHLIGHT"));
        highlightedText = makeColorUIResource (getColor (name+"."+"HIGHLIGHTED_TEXT"));
        
        windowBackground = makeColorUIResource (getColor (name+"."+"WINDOW_BACKGROUND"));
        windowTitleBackground = makeColorUIResource (getColor (name+"."+"WINDOW_TITLE_BACKGROUND"));
        windowTitleForeground = makeColorUIResource (getColor (name+"."+"WINDOW_TITLE_FOREGROUND"));
        windowTitleInactiveBackground = makeColorUIResource (getColor (name+"."+"WINDOW_TITLE_INACTIVE_BACKGROUND"));
        windowTitleInactiveForeground = makeColorUIResource (getColor (name+"."+"WINDOW_TITLE_INACTIVE_FOREGROUND"));
        menuBackground = makeColorUIResource (getColor (name+"."+"MENU_BACKGROUND"));
        
        menuForeground = makeColorUIResource (getColor (name+"."+"MENU_FOREGROUND"));
        menuSelectedBackground = makeColorUIResource (getColor (name+"."+"MENU_SELECTED_BACKGROUND"));
        menuSelectedForeground = makeColorUIResource (getColor (name+"."+"MENU_SELECTED_FOREGROUND"));
        menuDisabledForeground = makeColorUIResource (getColor (name+"."+"MENU_DISABLED_FOREGROUND"));
        separatorBackground = makeColorUIResource (getColor (name+"."+"SEPARATOR_BACKGROUND"));
        separatorForeground = makeColorUIResource (getColor (name+"."+"SEPARATOR_FOREGROUND"));
        acceleratorForeground = makeColorUIResource (getColor (name+"."+"ACCELERATOR_FOREGROUND"));
        acceleratorSelectedForeground = makeColorUIResource (getColor (name+"."+"ACCELERATOR_SELECTED_FOREGROUND"));
        
        // Control font defaults to bold 12 point Dialog; getMenuTextFont and getWindowTitleFont
        // return this same font, so one CONTROL_FONT entry sets all three.
        controlFont = new FontUIResource (getFont (name+"."+"CONTROL_FONT", new Font ("Dialog", Font.BOLD, 12)));
        systemFont = new FontUIResource (getFont (name+"."+"SYSTEM_FONT", new Font ("Dialog", Font.PLAIN, 12)));
        userFont = new FontUIResource (getFont (name+"."+"USER_FONT", new Font ("Dialog", Font.PLAIN, 12)));
        // Small font defaults to 10 point plain Dialog and is what getSubTextFont returns.
        smallFont =new FontUIResource (getFont (name+"."+"SMALL_FONT", new Font ("Dialog", Font.PLAIN, 10)));
    }
    
    /**
     * Adds no entries of its own to the UIDefaults table.
     */
    public void addCustomEntriesToTable(UIDefaults table)
    {
    }
    
    /**
     * Without an ACCELERATOR_FOREGROUND entry the result is primary3, 0x666699 unless PRIMARY3 is
     * configured.
     */
    public ColorUIResource getAcceleratorForeground()
    {
        if (acceleratorForeground != null)
            return acceleratorForeground;
        else
            return getPrimary3();
    }
    
    /**
     * Without an ACCELERATOR_SELECTED_FOREGROUND entry the result is MetalTheme's black.
     */
    public ColorUIResource getAcceleratorSelectedForeground()
    {
        if (acceleratorSelectedForeground != null)
            return acceleratorSelectedForeground;
        else
            return getBlack();    
    }
    
    /*
     * Retrieve color by archive key, falling back to the given default
     */
    protected static Color getColor(String key)
    {
        // Using null as the default makes the result null when nothing decodes, which the
        // constructor relies on to mark optional entries as unset.
        return getColor(key, null);
    }
    protected static Color getColor(String key, Color returnValue)
    {
        // The archive lookup itself defaults to null; only a non-null decode result replaces
        // returnValue.
        Color tmp = ColorSpec.decode(myArchive.getString(key, null));
        if (tmp != null)
        {
            return tmp;
        }else
        {
            return returnValue;
        }
    }
    
    /**
     * Without a CONTROL entry this returns secondary1, which is 0xcccccc unless SECONDARY1 is
     * configured.
     */
    public ColorUIResource getControl()
    {
        if(control != null)
        {
            return control;
        }else
        {
            return getSecondary1();
        }
    }
    /**
     * Falls back to secondary3, the darkest secondary grey by default.
     */
    public ColorUIResource getControlDarkShadow()
    {
        if(controlDarkShadow != null)
        {
            return controlDarkShadow;
        }else
        {
            return getSecondary3();
        }
    }
    /**
     * Falls back to secondary2; getInactiveControlTextColor calls this method, so CONTROL_DISABLED
     * also sets inactive control text when that has no entry of its own.
     */
    public ColorUIResource getControlDisabled()
    {
        if(controlDisabled != null)
        {
            return controlDisabled ;
        }else
        {
            return getSecondary2();
        }
    }
    /**
     * Falls back to MetalTheme's white.
     */
    public ColorUIResource getControlHighlight()
    {
        if(controlHighlight != null)
        {
            return controlHighlight;
        }else
        {
            return getWhite();
        }
    }
    /**
     * Falls back to MetalTheme's black.
     */
    public ColorUIResource getControlInfo()
    {
        if(controlInfo != null)
        {
            return controlInfo;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Falls back to secondary2, 0x999999 by default.
     */
    public ColorUIResource getControlShadow()
    {
        if(controlShadow != null)
        {
            return controlShadow;
        }else
        {
            return getSecondary2();
        }
    }
    /**
     * Falls back to black; getHighlightedTextColor also routes through this method.
     */
    public ColorUIResource getControlTextColor()
    {
        if(controlText != null)
        {
            return controlText;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Never null, since the constructor always supplies a default font.
     */
    public FontUIResource getControlTextFont()
    {
        return controlFont;
    }
    /**
     * Falls back to primary1, 0xccccff by default.
     */
    public ColorUIResource getDesktopColor()
    {
        if(desktop != null)
        {
            return desktop;
        }else
        {
            return getPrimary1();
        }
    }
    /**
     * Falls back to primary2, 0x9999cc by default.
     */
    public ColorUIResource getFocusColor()
    {
        if(focus != null)
        {
            return focus;
        }else
        {
            return getPrimary2();
        }
    }
    /*
     * Retrieve font by archive key, falling back to the given default
     */
    protected static Font getFont(String key, Font returnValue)
    {
        // Same lookup pattern as getColor, with FontSpec decoding the archive string; the
        // constructor always passes a non-null default font.
        Font tmp = FontSpec.decode(myArchive.getString(key, null));
        if (tmp != null)
        {
            return tmp;
        }else
        {
            return returnValue;
        }
    }
    /**
     * Falls back through getControlTextColor rather than straight to black, so a configured
     * CONTROL_TEXT also colors highlighted text; with neither entry set the result is black.
     */
    public ColorUIResource getHighlightedTextColor()
    {
        if(highlightedText != null)
        {
            return highlightedText;
        }else
        {
            return getControlTextColor();
        }
    }
    /**
     * Resolution order is INACTIVE_CONTROL_TEXT, then CONTROL_DISABLED, then secondary2, which is
     * 0x999999 when nothing is configured.
     */
    public ColorUIResource getInactiveControlTextColor()
    {
        if (inactiveControlText != null)
        {
            return inactiveControlText;
        }else
        {
            return getControlDisabled();
        }
    }
    /**
     * Goes straight to secondary2, not through getControlDisabled, so CONTROL_DISABLED does not
     * affect inactive system text.
     */
    public ColorUIResource getInactiveSystemTextColor()
    {
        if (inactiveSystemText != null)
        {
            return inactiveSystemText;
        }else
        {
            return getSecondary2();
        }
    }
    /**
     * Falls back to secondary1, the same color getControl uses by default.
     */
    public ColorUIResource getMenuBackground()
    {
        if (menuBackground != null)
        {
            return menuBackground;
        }else
        {
            return getSecondary1();
        }
    }
    /**
     * Falls back to secondary2.
     */
    public ColorUIResource getMenuDisabledForeground()
    {
        if (menuDisabledForeground != null)
        {
            return menuDisabledForeground;
        }else
        {
            return getSecondary2();
        }
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getMenuForeground()
    {
        if (menuForeground != null)
        {
            return menuForeground;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Falls back to primary1, matching the default text highlight color.
     */
    public ColorUIResource getMenuSelectedBackground()
    {
        if (menuSelectedBackground != null)
        {
            return menuSelectedBackground;
        }else
        {
            return getPrimary1();
        }
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getMenuSelectedForeground()
    {
        if (menuSelectedForeground != null)
        {
            return menuSelectedForeground;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Returns the control font; there is no separate menu font key.
     */
    public FontUIResource getMenuTextFont()
    {
        return controlFont;
    }
    /**
     * Returns the name given to the constructor, which is also the key prefix.
     */
    public String getName()
    {
        return name;
    }
    /**
     * Palette accessors implement MetalTheme's abstract primary and secondary methods and return
     * the constructor's values, which are never null.
     */
    protected ColorUIResource getPrimary1()
    {
        return primary1;
    }
    protected ColorUIResource getPrimary2()
    {
        return primary2;
    }
    protected ColorUIResource getPrimary3()
    {
        return primary3;
    }
    /**
     * Falls back to primary1.
     */
    public ColorUIResource getPrimaryControl()
    {
        if (primaryControl != null)
        {
            return primaryControl;
        }else
        {
            return getPrimary1();
        }
    }
    /**
     * Falls back to primary3.
     */
    public ColorUIResource getPrimaryControlDarkShadow()
    {
        if (primaryControlDarkShadow != null)
        {
            return primaryControlDarkShadow;
        }else
        {
            return getPrimary3();
        }
    }
    /**
     * Falls back to white.
     */
    public ColorUIResource getPrimaryControlHighlight()
    {
        if (primaryControlHighlight != null)
        {
            return primaryControlHighlight;
        }else
        {
            return getWhite();
        }
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getPrimaryControlInfo()
    {
        if (primaryControlInfo != null)
        {
            return primaryControlInfo;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Falls back to primary2.
     */
    public ColorUIResource getPrimaryControlShadow()
    {
        if (primaryControlShadow != null)
        {
            return primaryControlShadow;
        }else
        {
            return getPrimary2();
        }
    }
    protected ColorUIResource getSecondary1()
    {
        return secondary1;
    }
    protected ColorUIResource getSecondary2()
    {
        return secondary2;
    }
    protected ColorUIResource getSecondary3()
    {
        return secondary3;
    }
    
    /**
     * Falls back to white.
     */
    public ColorUIResource getSeparatorBackground()
    {
        if(separatorBackground != null)
        {
            return separatorBackground;
        }else
        {
            return getWhite();
        }
    }
    /**
     * Falls back to primary3, the same default as the accelerator foreground.
     */
    public ColorUIResource getSeparatorForeground()
    {
        if(separatorForeground != null)
        {
            return separatorForeground;
        }else
        {
            return getPrimary3();
        }
    }
    /**
     * Returns the small font, 10 point Dialog unless SMALL_FONT is configured.
     */
    public FontUIResource getSubTextFont()
    {
        return smallFont;
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getSystemTextColor()
    {
        if(systemText != null)
        {
            return systemText;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Returns the system font, plain 12 point Dialog unless SYSTEM_FONT is configured.
     */
    public FontUIResource getSystemTextFont()
    {
        return systemFont;
    }
    /**
     * Falls back to primary1.
     */
    public ColorUIResource getTextHighlightColor()
    {
        if(textHighlight != null)
        {
            return textHighlight;
        }else
        {
            return getPrimary1();
        }
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getUserTextColor()
    {
        if(userText != null)
        {
            return userText;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Returns the user font, plain 12 point Dialog unless USER_FONT is configured.
     */
    public FontUIResource getUserTextFont()
    {
        return userFont;
    }
    /**
     * Falls back to white.
     */
    public ColorUIResource getWindowBackground()
    {
        if(windowBackground != null)
        {
            return windowBackground;
        }else
        {
            return getWhite();
        }
    }
    /**
     * Falls back to primary1.
     */
    public ColorUIResource getWindowTitleBackground()
    {
        if(windowTitleBackground != null)
        {
            return windowTitleBackground;
        }else
        {
            return getPrimary1();
        }
    }
    /**
     * Returns the control font; window titles have no font key of their own.
     */
    public FontUIResource getWindowTitleFont()
    {
        return controlFont;
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getWindowTitleForeground()
    {
        if(windowTitleForeground != null)
        {
            return windowTitleForeground;
        }else
        {
            return getBlack();
        }
    }
    /**
     * Falls back to secondary1.
     */
    public ColorUIResource getWindowTitleInactiveBackground()
    {
        if(windowTitleInactiveBackground != null)
        {
            return windowTitleInactiveBackground;
        }else
        {
            return getSecondary1();
        }
    }
    /**
     * Falls back to black.
     */
    public ColorUIResource getWindowTitleInactiveForeground()
    {
        if(windowTitleInactiveForeground != null)
        {
            return windowTitleInactiveForeground;
        }else
        {
            return getBlack();
        }
    }
    
    /*
     * Convert color to ColorUIResource, or null when no color is given
     */
    protected static ColorUIResource makeColorUIResource(Color arg)
    {
        // Keeping null instead of wrapping it is what lets each getter's null check choose its
        // fallback.
        if (arg != null)
            return new ColorUIResource(arg);
        else
            return null;
    }
}
