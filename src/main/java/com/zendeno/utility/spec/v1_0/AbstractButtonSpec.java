/*
 * Maps between a Swing AbstractButton, the public fields here and a named group of entries in an
 * Archive. load(String, Archive) fills the fields from keys built as Name plus a suffix and turns
 * icon strings into Icon objects. initObject then pushes the fields onto a button, and
 * load(Object) pulls them back from one. save writes the fields under the same suffixes. Each
 * method calls the JComponentSpec version first, and the fields are the state all of them share.
 */
package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.Strings;
import com.zendeno.utility.oneliner.v2_0.URLs;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.SwingConstants;

public	abstract	class	AbstractButtonSpec
				extends	JComponentSpec
{
	 /**
	  * Null text, action, buttonGroup and margin mean unset: initObject leaves the button's own
	  * value in place and save writes no key for them.
	  */
	 public   String        text            = null;
	 public   String        action          = null;
	 public   String        buttonGroup     = null;
	 public   Insets        margin          = null;
	 /**
	  * A mnemonic of 0 means none; initObject and save skip it, and load(String, Archive) gives
	  * char 0 when the key is missing.
	  */
	 public   int           mnemonic        = 0;
	 public   boolean       paintBorder     = true;
	 public   boolean       paintFocus      = true;
	 public   boolean       fillContent     = true;
	 public   boolean       enableRollover  = true;
	 /**
	  * These defaults match by name the archive defaults "left", "center", "right" and "center"
	  * that load(String, Archive) uses.
	  */
	 public   int           halign          = SwingConstants.LEFT;
	 public   int           valign          = SwingConstants.CENTER;
	 public   int           htextPos        = SwingConstants.RIGHT;
	 public   int           vtextPos        = SwingConstants.CENTER;
	 /**
	  * Only the M icon of each kind becomes a live icon on the button; the S and L icons are kept
	  * only as client properties.
	  */
	 public   Icon          nIconS          = null;
	 public   Icon          nIconM          = null;
	 public   Icon          nIconL          = null;
	 public   Icon          pIconS          = null;
	 public   Icon          pIconM          = null;
	 public   Icon          pIconL          = null;
	 public   Icon          sIconS          = null;
	 public   Icon          sIconM          = null;
	 public   Icon          sIconL          = null;
	 public   Icon          dIconS          = null;
	 public   Icon          dIconM          = null;
	 public   Icon          dIconL          = null;
	 public   Icon          rIconS          = null;
	 public   Icon          rIconM          = null;
	 public   Icon          rIconL          = null;
	 public   Icon          sdIconS         = null;
	 public   Icon          sdIconM         = null;
	 public   Icon          sdIconL         = null;
	/**
	 * These hold the archive strings the Icon fields were resolved from, and save writes these
	 * strings, not the Icon objects.
	 */
	public	String	nIconSSpec	= null;
	public	String	nIconMSpec	= null;
	public	String	nIconLSpec	= null;
	public	String	pIconSSpec	= null;
	public	String	pIconMSpec	= null;
	public	String	pIconLSpec	= null;
	public	String	sIconSSpec	= null;
	public	String	sIconMSpec	= null;
	public	String	sIconLSpec	= null;
	public	String	dIconSSpec	= null;
	public	String	dIconMSpec	= null;
	public	String	dIconLSpec	= null;
	public	String	rIconSSpec	= null;
	public	String	rIconMSpec	= null;
	public	String	rIconLSpec	= null;
	public	String	sdIconSSpec	= null;
	public	String	sdIconMSpec	= null;
	public	String	sdIconLSpec	= null;

/**
 * Returns true only when super.initObject succeeds and Comp is an AbstractButton. For any other
 * object nothing below is applied and false is returned, though super.initObject has already run.
 */
public	boolean	initObject(Object Comp)
{
	boolean	superInit	= super.initObject(Comp);
	boolean	localInit	= false;

	if	(Comp instanceof AbstractButton)
	{
		AbstractButton	B	= (AbstractButton)Comp;

		// enabled is inherited from JComponentSpec.
		B.setEnabled(enabled);
		B.setBorderPainted(paintBorder);
		B.setFocusPainted(paintFocus);
		B.setContentAreaFilled(fillContent);
		B.setRolloverEnabled(enableRollover);
		B.setHorizontalAlignment(halign);
		B.setVerticalAlignment(valign);
		B.setHorizontalTextPosition(htextPos);
		B.setVerticalTextPosition(vtextPos);

		if	(text != null)		B.setText(text);

		if	(action != null)	B.setActionCommand(action);

		if	(margin != null)	B.setMargin(margin);

		// Client properties keep the raw text and every icon size on the button so load(Object)
		// can read them back; these key strings must stay identical to the ones load(Object) uses.
		if	(text != null)		B.putClientProperty("TEXT", text);
		if	(buttonGroup != null)	B.putClientProperty("BUTTON_GROUP_NAME", buttonGroup);
		if	(nIconS != null)	B.putClientProperty("NORMAL_ICON_S", nIconS);
		if	(nIconM != null)	B.putClientProperty("NORMAL_ICON_M", nIconM);
		if	(nIconL != null)	B.putClientProperty("NORMAL_ICON_L", nIconL);
		if	(pIconS != null)	B.putClientProperty("PRESSED_ICON_S", pIconS);
		if	(pIconM != null)	B.putClientProperty("PRESSED_ICON_M", pIconM);
		if	(pIconL != null)	B.putClientProperty("PRESSED_ICON_L", pIconL);
		if	(sIconS != null)	B.putClientProperty("SELECTED_ICON_S", sIconS);
		if	(sIconM != null)	B.putClientProperty("SELECTED_ICON_M", sIconM);
		if	(sIconL != null)	B.putClientProperty("SELECTED_ICON_L", sIconL);
		if	(dIconS != null)	B.putClientProperty("DIABLED_ICON_S", dIconS);
		if	(dIconM != null)	B.putClientProperty("DIABLED_ICON_M", dIconM);
		if	(dIconL != null)	B.putClientProperty("DIABLED_ICON_L", dIconL);
		if	(rIconS != null)	B.putClientProperty("ROLLOVER_ICON_S", rIconS);
		if	(rIconM != null)	B.putClientProperty("ROLLOVER_ICON_M", rIconM);
		if	(rIconL != null)	B.putClientProperty("ROLLOVER_ICON_L", rIconL);
		if	(sdIconS != null)	B.putClientProperty("SELECTED_DISABLED_ICON_S", sdIconS);
		if	(sdIconM != null)	B.putClientProperty("SELECTED_DISABLED_ICON_M", sdIconM);
		if	(sdIconL != null)	B.putClientProperty("SELECTED_DISABLED_ICON_L", sdIconL);

		// A null M icon leaves the button's current icon of that kind in place, even when the S or
		// L icon is set.
		if	(nIconM != null)	B.setIcon(nIconM);
		if	(pIconM != null)	B.setPressedIcon(pIconM);
		if	(sIconM != null)	B.setSelectedIcon(sIconM);
		if	(dIconM != null)	B.setDisabledIcon(dIconM);
		if	(rIconM != null)	B.setRolloverIcon(rIconM);
		if	(sdIconM != null)	B.setDisabledSelectedIcon(sdIconM);

		if	(mnemonic != 0)
		{
			B.setMnemonic(mnemonic);
			// The boxed MNEMONIC property is stored, but load(Object) reads the mnemonic through
			// getMnemonic instead.
			B.putClientProperty("MNEMONIC", new Integer(mnemonic));
		}

		localInit	= true;
	}

	return	(superInit && localInit);
}
/**
 * Copies the button's state into the fields and returns true only if super.load succeeds and Comp
 * is an AbstractButton. Icons come only from client properties, so a button not set up by
 * initObject yields null icons. The spec strings are not touched, so a later save writes icon keys
 * only from strings left by an earlier archive load.
 */
public	boolean	load(Object Comp)
{
	boolean	superLoad	= super.load(Comp);
	boolean	localLoad	= false;

	if	(Comp instanceof AbstractButton)
	{
		AbstractButton	B	= (AbstractButton)Comp;

		text		= B.getText();
		action		= B.getActionCommand();
		margin		= B.getMargin();
		mnemonic	= B.getMnemonic();

		paintBorder		= B.isBorderPainted();
		paintFocus		= B.isFocusPainted();
		fillContent		= B.isContentAreaFilled();
		enableRollover	= B.isRolloverEnabled();

		halign		= B.getHorizontalAlignment();
		valign		= B.getVerticalAlignment();
		htextPos	= B.getHorizontalTextPosition();
		vtextPos	= B.getVerticalTextPosition();

		// BUTTON_GROUP_NAME must hold a String or be absent, and each icon key must hold an Icon
		// or be absent, or these casts throw ClassCastException.
		buttonGroup	= (String)B.getClientProperty("BUTTON_GROUP_NAME");
		nIconS		= (Icon)B.getClientProperty("NORMAL_ICON_S"); 
		nIconM		= (Icon)B.getClientProperty("NORMAL_ICON_M"); 
		nIconL		= (Icon)B.getClientProperty("NORMAL_ICON_L");
		pIconS		= (Icon)B.getClientProperty("PRESSED_ICON_S"); 
		pIconM		= (Icon)B.getClientProperty("PRESSED_ICON_M"); 
		pIconL		= (Icon)B.getClientProperty("PRESSED_ICON_L");
		sIconS		= (Icon)B.getClientProperty("SELECTED_ICON_S"); 
		sIconM		= (Icon)B.getClientProperty("SELECTED_ICON_M"); 
		sIconL		= (Icon)B.getClientProperty("SELECTED_ICON_L");
		dIconS		= (Icon)B.getClientProperty("DIABLED_ICON_S"); 
		dIconM		= (Icon)B.getClientProperty("DIABLED_ICON_M"); 
		dIconL		= (Icon)B.getClientProperty("DIABLED_ICON_L");
		rIconS		= (Icon)B.getClientProperty("ROLLOVER_ICON_S"); 
		rIconM		= (Icon)B.getClientProperty("ROLLOVER_ICON_M"); 
		rIconL		= (Icon)B.getClientProperty("ROLLOVER_ICON_L");
		sdIconS		= (Icon)B.getClientProperty("SELECTED_DISABLED_ICON_S"); 
		sdIconM		= (Icon)B.getClientProperty("SELECTED_DISABLED_ICON_M"); 
		sdIconL		= (Icon)B.getClientProperty("SELECTED_DISABLED_ICON_L"); 

		localLoad	= true;
	}

	return	(superLoad && localLoad);
}
/**
 * Reads each field from Name plus a suffix: Name "ok" reads "ok.text", "ok.margin" and so on. A
 * missing key falls back to the given default. The result is super.load's alone; nothing read here
 * can make it false.
 */
public	boolean	load(String Name, Archive A)
{
	boolean	superLoad	= super.load(Name, A);

	text		= A.getString(Name + ".text", null);
	action		= A.getString(Name + ".action", null);
	buttonGroup	= A.getString(Name + ".buttonGroup", null);

	paintBorder	= A.getboolean(Name + ".paintBorder", true);
	paintFocus	= A.getboolean(Name + ".paintFocus", true);
	fillContent	= A.getboolean(Name + ".fillContent", true);
	enableRollover	= A.getboolean(Name + ".enableRollover", true);

	// The archive holds the mnemonic as a char, which widens to the int field; a missing key gives
	// 0, meaning none.
	mnemonic	= A.getchar(Name + ".mnemonic", (char)0);

	halign		= getSwingConstant(A.getString(Name + ".halign", "left"));
	valign		= getSwingConstant(A.getString(Name + ".valign", "center"));
	htextPos	= getSwingConstant(A.getString(Name + ".htextPos", "right"));
	vtextPos	= getSwingConstant(A.getString(Name + ".vtextPos", "center"));

	// The margin is read as "top,left,bottom,right", the order save writes and Insets takes:
	// "2,4,6,8" gives Insets(2,4,6,8). With fewer than four numbers, or none, margin keeps
	// whatever value it held before this call.
	int[]	marginInt	= Strings.toInts(A.getString(Name + ".margin", null));

	if	(marginInt != null && marginInt.length >= 4)
	{
		margin	= new Insets(marginInt[0], marginInt[1], marginInt[2], marginInt[3]);
	}

	// The raw strings are kept so save can write them back unchanged; the Icons are resolved from
	// them just below.
	nIconSSpec	= A.getString(Name + ".nIconS", null);
	nIconMSpec	= A.getString(Name + ".nIconM", null);
	nIconLSpec	= A.getString(Name + ".nIconL", null);
	pIconSSpec	= A.getString(Name + ".pIconS", null);
	pIconMSpec	= A.getString(Name + ".pIconM", null);
	pIconLSpec	= A.getString(Name + ".pIconL", null);
	sIconSSpec	= A.getString(Name + ".sIconS", null);
	sIconMSpec	= A.getString(Name + ".sIconM", null);
	sIconLSpec	= A.getString(Name + ".sIconL", null);
	dIconSSpec	= A.getString(Name + ".dIconS", null);
	dIconMSpec	= A.getString(Name + ".dIconM", null);
	dIconLSpec	= A.getString(Name + ".dIconL", null);
	rIconSSpec	= A.getString(Name + ".rIconS", null);
	rIconMSpec	= A.getString(Name + ".rIconM", null);
	rIconLSpec	= A.getString(Name + ".rIconL", null);
	sdIconSSpec	= A.getString(Name + ".sdIconS", null);
	sdIconMSpec	= A.getString(Name + ".sdIconM", null);
	sdIconLSpec	= A.getString(Name + ".sdIconL", null);

	// A missing string gives a null Icon, which replaces any icon from an earlier load.
	nIconS		= (nIconSSpec != null) ? URLs.getIcon(nIconSSpec) : null;
	nIconM		= (nIconMSpec != null) ? URLs.getIcon(nIconMSpec) : null;
	nIconL		= (nIconLSpec != null) ? URLs.getIcon(nIconLSpec) : null;
	pIconS		= (pIconSSpec != null) ? URLs.getIcon(pIconSSpec) : null;
	pIconM		= (pIconMSpec != null) ? URLs.getIcon(pIconMSpec) : null;
	pIconL		= (pIconLSpec != null) ? URLs.getIcon(pIconLSpec) : null;
	sIconS		= (sIconSSpec != null) ? URLs.getIcon(sIconSSpec) : null;
	sIconM		= (sIconMSpec != null) ? URLs.getIcon(sIconMSpec) : null;
	sIconL		= (sIconLSpec != null) ? URLs.getIcon(sIconLSpec) : null;
	dIconS		= (dIconSSpec != null) ? URLs.getIcon(dIconSSpec) : null;
	dIconM		= (dIconMSpec != null) ? URLs.getIcon(dIconMSpec) : null;
	dIconL		= (dIconLSpec != null) ? URLs.getIcon(dIconLSpec) : null;
	rIconS		= (rIconSSpec != null) ? URLs.getIcon(rIconSSpec) : null;
	rIconM		= (rIconMSpec != null) ? URLs.getIcon(rIconMSpec) : null;
	rIconL		= (rIconLSpec != null) ? URLs.getIcon(rIconLSpec) : null;
	sdIconS		= (sdIconSSpec != null) ? URLs.getIcon(sdIconSSpec) : null;
	sdIconM		= (sdIconMSpec != null) ? URLs.getIcon(sdIconMSpec) : null;
	sdIconL		= (sdIconLSpec != null) ? URLs.getIcon(sdIconLSpec) : null;

	return	superLoad;
}
/**
 * Writes under the same suffixes load(String, Archive) reads. Booleans and alignments are always
 * written. Null strings, a zero mnemonic and a null margin write no key, so a later load falls
 * back to its defaults for them.
 */
public	boolean	save(String Name, Archive A)
{
	boolean	superSave	= super.save(Name, A);

	A.setboolean(Name + ".enabled", enabled);

	A.setboolean(Name + ".paintBorder", paintBorder);
	A.setboolean(Name + ".paintFocus", paintFocus);
	A.setboolean(Name + ".fillContent", fillContent);
	A.setboolean(Name + ".enableRollover", enableRollover);

	// Alignments are stored as the string getSwingConstantName returns, which load(String,
	// Archive) passes back through getSwingConstant.
	A.setString(Name + ".halign", getSwingConstantName(halign));
	A.setString(Name + ".valign", getSwingConstantName(valign));
	A.setString(Name + ".htextPos", getSwingConstantName(htextPos));
	A.setString(Name + ".vtextPos", getSwingConstantName(vtextPos));

	if	(text != null)		A.setString(Name + ".text", text);
	if	(action != null)	A.setString(Name + ".action", action);
	if	(buttonGroup != null)	A.setString(Name + ".buttonGroup", buttonGroup);
	if	(mnemonic != 0)		A.setchar(Name + ".mnemonic", (char)mnemonic);

	if	(margin != null)
	{
		String	marginStr	= margin.top + "," + margin.left + "," + margin.bottom + "," + margin.right;

		A.setString(Name + ".margin", marginStr);
	}

	// An Icon set directly on a field, or taken from a button by load(Object), is saved only if
	// its matching spec string is also set.
	if	(nIconSSpec != null)	A.setString(Name + ".nIconS", nIconSSpec);
	if	(nIconMSpec != null)	A.setString(Name + ".nIconM", nIconMSpec);
	if	(nIconLSpec != null)	A.setString(Name + ".nIconL", nIconLSpec);
	if	(pIconSSpec != null)	A.setString(Name + ".pIconS", pIconSSpec);
	if	(pIconMSpec != null)	A.setString(Name + ".pIconM", pIconMSpec);
	if	(pIconLSpec != null)	A.setString(Name + ".pIconL", pIconLSpec);
	if	(sIconSSpec != null)	A.setString(Name + ".sIconS", sIconSSpec);
	if	(sIconMSpec != null)	A.setString(Name + ".sIconM", sIconMSpec);
	if	(sIconLSpec != null)	A.setString(Name + ".sIconL", sIconLSpec);
	if	(dIconSSpec != null)	A.setString(Name + ".dIconS", dIconSSpec);
	if	(dIconMSpec != null)	A.setString(Name + ".dIconM", dIconMSpec);
	if	(dIconLSpec != null)	A.setString(Name + ".dIconL", dIconLSpec);
	if	(rIconSSpec != null)	A.setString(Name + ".rIconS", rIconSSpec);
	if	(rIconMSpec != null)	A.setString(Name + ".rIconM", rIconMSpec);
	if	(rIconLSpec != null)	A.setString(Name + ".rIconL", rIconLSpec);
	if	(sdIconSSpec != null)	A.setString(Name + ".sdIconS", sdIconSSpec);
	if	(sdIconMSpec != null)	A.setString(Name + ".sdIconM", sdIconMSpec);
	if	(sdIconLSpec != null)	A.setString(Name + ".sdIconL", sdIconLSpec);

	return	superSave;
}
}
