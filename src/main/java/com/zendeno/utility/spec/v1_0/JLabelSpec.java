package com.zendeno.utility.spec.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.oneliner.v2_0.URLs;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Spec for JLabel.
 *
 * <caption>Table: Archive properties used by JLabelSpec</caption>
 * <tr><th> property key  </th> <th> Data Type </th> <th> default      </th> <th> Description           </th></tr>
 * <tr><td> (id).text      </td> <td> String  </td> <td> null         </td> <td> Label text            </td></tr>
 * <tr><td> (id).opaque    </td> <td> boolean </td> <td> false        </td> <td> Opaque/Transparent    </td></tr>
 * <tr><td> (id).gap       </td> <td> int     </td> <td> 4            </td> <td> Gap between Icon/Text </td></tr>
 * <tr><td> (id).mnemonic  </td> <td> char    </td> <td> (Null char)  </td> <td> mnemonic              </td></tr>
 * <tr><td> (id).halign    </td> <td> String  </td> <td> "left"       </td> <td> Horizontal Alignment  </td></tr>
 * <tr><td> (id).valign    </td> <td> String  </td> <td> "center"     </td> <td> Vertical Alignment    </td></tr>
 * <tr><td> (id).htextPos  </td> <td> String  </td> <td> "right"      </td> <td> Horizontal text position</td></tr>
 * <tr><td> (id).vtextPos  </td> <td> String  </td> <td> "center"     </td> <td> Vertical text position</td></tr>
 * <tr><td> (id).nIconS    </td> <td> String  </td> <td> null         </td> <td> Normal icon for small button</td></tr>
 * <tr><td> (id).nIconM    </td> <td> String  </td> <td> null         </td> <td> Normal icon for medium button </td></tr>
 * <tr><td> (id).nIconL    </td> <td> String  </td> <td> null         </td> <td> Normal icon for large button </td></tr>
 * <tr><td> (id).dIconS    </td> <td> String  </td> <td> null         </td> <td> Diabled icon for small button </td></tr>
 * <tr><td> (id).dIconM    </td> <td> String  </td> <td> null         </td> <td> Diabled icon for medium button   </td></tr>
 * <tr><td> (id).dIconL    </td> <td> String  </td> <td> null         </td> <td> Diabled icon for large button </td></tr>
 */
public class JLabelSpec extends JComponentSpec
{
	public String text      = null;
	/**
	 * A gap of 4 acts as "not set": initObject and save both skip it, so an explicit 4 is never
	 * applied or written.
	 */
	public int    gap       = 4;
	/**
	 * A mnemonic of 0 means no mnemonic. The archive default '\0' maps to it.
	 */
	public int    mnemonic  = 0;
	public int    halign    = SwingConstants.LEFT;
	public int    valign    = SwingConstants.CENTER;
	public int    htextPos  = SwingConstants.RIGHT;
	public int    vtextPos  = SwingConstants.CENTER;
	public Icon   nIconS    = null;
	public Icon   nIconM    = null;
	public Icon   nIconL    = null;
	public Icon   dIconS    = null;
	public Icon   dIconM    = null;
	public Icon   dIconL    = null;
	/**
	 * The icon source strings are kept so that save can write them back; the Icon objects
	 * themselves are never saved.
	 */
	public String nIconSSpec = null;
	public String nIconMSpec = null;
	public String nIconLSpec = null;
	public String dIconSSpec = null;
	public String dIconMSpec = null;
	public String dIconLSpec = null;


	protected Object _newObject()
	{
		return new JLabel();
	}

	/**
	 * Apply current settings to the given label.
	 */
	public boolean initObject(Object __obj) {
		boolean not_null_exist = super.initObject(__obj);
		boolean load_success   = false;

		if (__obj instanceof JLabel) {
			JLabel jb = (JLabel)__obj;
			jb.setHorizontalAlignment(halign);
			jb.setVerticalAlignment(valign);
			jb.setHorizontalTextPosition(htextPos);
			jb.setVerticalTextPosition(vtextPos);
			// setting overriding original settings
			if (text != null)
				jb.setText(text);
			// When the gap is 4, the label keeps whatever icon-text gap it already has.
			if (gap != 4)
				jb.setIconTextGap(gap);
			if (text != null)
				jb.putClientProperty("TEXT", text);
			if (nIconS != null)
				jb.putClientProperty("NORMAL_ICON_S", nIconS);
			if (nIconM != null)
				jb.putClientProperty("NORMAL_ICON_M", nIconM);
			if (nIconL != null)
				jb.putClientProperty("NORMAL_ICON_L", nIconL);
			if (dIconS != null)
				jb.putClientProperty("DIABLED_ICON_S", dIconS);
			if (dIconM != null)
				jb.putClientProperty("DIABLED_ICON_M", dIconM);
			if (dIconL != null)
				jb.putClientProperty("DIABLED_ICON_L", dIconL);
			// Only the medium icons are installed on the label. The small and large icons are
			// stored only as client properties.
			if (nIconM != null)
				jb.setIcon(nIconM);
			if (dIconM != null)
				jb.setDisabledIcon(dIconM);
			// The mnemonic is also stored as an Integer client property alongside the displayed
			// mnemonic.
			if (mnemonic != 0) {
				jb.setDisplayedMnemonic(mnemonic);
				jb.putClientProperty("MNEMONIC", new Integer(mnemonic));
			}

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

		if (__obj instanceof JLabel) {
			JLabel jb = (JLabel)__obj;
			// Text, gap and mnemonic come from the label itself, not from the client properties
			// written by initObject.
			this.text     = jb.getText();
			this.gap      = jb.getIconTextGap();
			this.mnemonic = jb.getDisplayedMnemonic();
			this.halign   = jb.getHorizontalAlignment();
			this.valign   = jb.getVerticalAlignment();
			this.htextPos = jb.getHorizontalTextPosition();
	        this.vtextPos = jb.getVerticalTextPosition();

			// The icon source strings are not touched here, so a save after this call writes
			// whatever sources were last loaded from an archive.
			nIconS        = (Icon)jb.getClientProperty("NORMAL_ICON_S");
			nIconM        = (Icon)jb.getClientProperty("NORMAL_ICON_M");
			nIconL        = (Icon)jb.getClientProperty("NORMAL_ICON_L");
			dIconS        = (Icon)jb.getClientProperty("DIABLED_ICON_S");
			dIconM        = (Icon)jb.getClientProperty("DIABLED_ICON_M");
			dIconL        = (Icon)jb.getClientProperty("DIABLED_ICON_L");

			load_success = true;
		}
		return not_null_exist && load_success;
	}

	/**
	 * Load Object information from Archive with given id.
	 */
	public boolean load(String __id, Archive __archive) {
		boolean not_null_exist = super.load(__id, __archive);

		// This must run after super.load, which reads opaque with a default of true; labels
		// default to false instead.
		this.opaque       = __archive.getboolean(__id+".opaque",   false);
		this.text         = __archive.getString(__id+".text",      null);
		this.gap          = __archive.getint(__id+".gap",          4);
		this.mnemonic     = __archive.getchar(__id+".mnemonic",    '\0');
		// The defaults match the field initialisers. Unknown names become CENTER.
		this.halign       = JLabelSpec.getSwingConstant(__archive.getString( __id+".halign"    , "left"));
		this.valign       = JLabelSpec.getSwingConstant(__archive.getString( __id+".valign"    , "center"));
		this.htextPos     = JLabelSpec.getSwingConstant(__archive.getString( __id+".htextPos"  , "right"));
		this.vtextPos     = JLabelSpec.getSwingConstant(__archive.getString( __id+".vtextPos"  , "center"));
		this.nIconSSpec   = __archive.getString( __id+".nIconS"      , null);
		this.nIconMSpec   = __archive.getString( __id+".nIconM"      , null);
		this.nIconLSpec   = __archive.getString( __id+".nIconL"      , null);
		this.dIconSSpec   = __archive.getString( __id+".dIconS"      , null);
		this.dIconMSpec   = __archive.getString( __id+".dIconM"      , null);
		this.dIconLSpec   = __archive.getString( __id+".dIconL"      , null);

		// An icon is resolved only when its source string is present; otherwise it is reset to
		// null.
		this.nIconS       = (nIconSSpec != null)? URLs.getIcon(nIconSSpec) : null;
		this.nIconM       = (nIconMSpec != null)? URLs.getIcon(nIconMSpec) : null;
		this.nIconL       = (nIconLSpec != null)? URLs.getIcon(nIconLSpec) : null;
		this.dIconS       = (dIconSSpec != null)? URLs.getIcon(dIconSSpec) : null;
		this.dIconM       = (dIconMSpec != null)? URLs.getIcon(dIconMSpec) : null;
		this.dIconL       = (dIconLSpec != null)? URLs.getIcon(dIconLSpec) : null;

		return not_null_exist;
	}

	/**
	 * Save current settings as properties with key.<br>
	 */
	public boolean save(String __id, Archive __archive) {
		boolean not_null_exist = super.save(__id, __archive);

		// Alignments are always written, using the name that getSwingConstantName gives for each
		// value.
		__archive.setString( __id + ".halign",   JLabelSpec.getSwingConstantName(halign));
		__archive.setString( __id + ".valign",   JLabelSpec.getSwingConstantName(valign));
		__archive.setString( __id + ".htextPos", JLabelSpec.getSwingConstantName(htextPos));
		__archive.setString( __id + ".vtextPos", JLabelSpec.getSwingConstantName(vtextPos));

		if (text != null)
			__archive.setString( __id + ".text", text);
		if (gap != 4)
			__archive.setint( __id + ".gap", gap);
		// The cast keeps only the low 16 bits of the mnemonic.
		if (mnemonic != 0)
			__archive.setchar( __id + ".mnemonic", (char)mnemonic);
		if (nIconSSpec != null)
			__archive.setString( __id + ".nIconS", nIconSSpec);
		if (nIconMSpec != null)
			__archive.setString( __id + ".nIconM", nIconMSpec);
		if (nIconLSpec != null)
			__archive.setString( __id + ".nIconL", nIconLSpec);
		if (dIconSSpec != null)
			__archive.setString( __id + ".dIconS", dIconSSpec);
		if (dIconMSpec != null)
			__archive.setString( __id + ".dIconM", dIconMSpec);
		if (dIconLSpec != null)
			__archive.setString( __id + ".dIconL", dIconLSpec);

		return not_null_exist;
	}
}
