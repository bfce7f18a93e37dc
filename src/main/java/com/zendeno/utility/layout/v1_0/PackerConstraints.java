package com.zendeno.utility.layout.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * Per-component settings read by PackerLayout; every field is public and can change after the
 * component is added.
 */
public class PackerConstraints
implements PackerConstants, Cloneable {
  public int side;            // top, bottom, left, right
  public int fill;            // none, x, y, both
  public boolean expand;
  public int padx, pady;      // external padding
  public int ipadx, ipady;    // internal padding
  public int anchor;
  
  /**
   * Defaults are top side, no fill, no expansion, zero padding and a centred anchor.
   */
  public PackerConstraints() {
    side = TOP;
    fill = NONE;
    expand = false;
    padx = 0;
    pady = 0;
    ipadx = 0;
    ipady = 0;
    anchor = CENTER;
  }
          
  /**
   * All fields are primitives, so this copy and clone() share nothing with the original.
   */
  public PackerConstraints(PackerConstraints orig) {
    side = orig.side;
    fill = orig.fill;
    expand = orig.expand;
    padx = orig.padx;
    pady = orig.pady;
    ipadx = orig.ipadx;
    ipady = orig.ipady;
    anchor = orig.anchor;
  }
          
  public Object clone() {
    return new PackerConstraints(this);
  }
  
  // Parsing from a string is not implemented; always returns null.
  public static PackerConstraints parse(String constraints) {
    Assertion.notImplemented();
    return null;
  }
}
