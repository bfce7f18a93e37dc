package com.zendeno.utility.icon.v1_0;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Draws two icons centred on one another, with the upper one drawn over the lower. Its size is the
 * larger width and the larger height of the two.
 */
public class CompoundIcon implements Icon {

  protected Icon lower;
  protected Icon upper;

  /**
   * Default constructor.
   */
  public CompoundIcon() {
    super();
    return;
  }
  /**
   * Constructor.
   * @param lower Lower icon of this object.
   * @param upper Upper icon of this object.
   */
  public CompoundIcon(Icon lower, Icon upper) {
    super();
    setLowerIcon(lower);
    setUpperIcon(upper);
    return;
  }
  /**
   * Returns the height of this object.
   */
  public int getIconHeight() {
    // An unset icon counts as zero here, so with only one icon set the compound reports that
    // icon's size.
    return Math.max(this.lower != null ? this.lower.getIconHeight() : 0, this.upper != null ? this.upper.getIconHeight() : 0);
  }
  /**
   * Returns the width of this object.
   */
  public int getIconWidth() {
    return Math.max(this.lower != null ? this.lower.getIconWidth() : 0, this.upper != null ? this.upper.getIconWidth() : 0);
  }
  /**
   * Returns the lower icon of this object.
   */
  public Icon getLowerIcon() {
    return this.lower;
  }
  /**
   * Returns the upper icon of this object.
   */
  public Icon getUpperIcon() {
    return this.upper;
  }
  /**
   * Paints this object at the specified position on the <code>Component</code>.
   * @param c Target component.
   * @param g Graphics stream to write data.
   * @param x X coordinate of this object.
   * @param y Y coordinate of this object.
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    // Unlike the size getters, painting calls both icons, so both must be set before this is
    // called.
    final int lw   = this.lower.getIconWidth();
    final int lh   = this.lower.getIconHeight();
    final int uw   = this.upper.getIconWidth();
    final int uh   = this.upper.getIconHeight();
    final int maxW = Math.max(lw, uw);
    final int maxH = Math.max(lh, uh);

    // 上下アイコンの書き込み座標を計算する。
    // 上下アイコンの中心を一致させる。
    final int lx = x + (maxW - lw) / 2;
    final int ly = y + (maxH - lh) / 2;
    // Example: a 16x16 lower icon and an 8x8 upper icon put the upper one at x+4, y+4. An odd
    // difference rounds down, leaving the spare pixel on the right or bottom.
    final int ux = x + (maxW - uw) / 2;
    final int uy = y + (maxH - uh) / 2;

    // アイコンの書き込み。
    this.lower.paintIcon(c, g, lx, ly);
    // Painted last so that it appears on top of the lower icon.
    this.upper.paintIcon(c, g, ux, uy);
    return;
  }
  /**
   * Sets the lower layer icon of this object.
   * @param icon New icon.
   */
  public void setLowerIcon(Icon icon) {
    this.lower = icon;
    return;
  }
  /**
   * Sets the upper layer icon of this object.
   * @param icon New icon.
   */
  public void setUpperIcon(Icon icon) {
    this.upper = icon;
    return;
  }
}
