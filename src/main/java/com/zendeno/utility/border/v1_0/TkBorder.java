/*
 * Swing border that paints a frame borderWidth pixels thick on every side in one of five reliefs,
 * with shades taken from the component's background color. The relief is set by name and stored as
 * an index. paintBorder moves the origin to the border's corner and dispatches on that index to a
 * painter. Each painter stacks one-pixel rings inward, and all but the flat one draw every ring
 * with drawRaisedRectangle or drawSunkenRectangle.
 */
package com.zendeno.utility.border.v1_0;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class TkBorder extends AbstractBorder {
    /**
     * Names sit at the index of the matching constant below, so getRelief maps the stored index
     * back to the name that setRelief accepts.
     */
    public static String[] RELIEF_NAMES = { "FLAT", "RAISED", "SUNKEN", "RIDGE", "GROOVE" };
    public static final int FLAT   = 0;
    public static final int RAISED = 1;
    public static final int SUNKEN = 2;
    public static final int RIDGE  = 3;
    public static final int GROOVE = 4;
    
    protected int relief;
    /**
     * Pixels painted on each side; getBorderInsets reports it for all four sides, and the painters
     * draw up to this many rings.
     */
    protected int borderWidth;
    protected Color brighter;
    protected Color darker;
    
    /**
     * An unknown or differently cased name makes setRelief throw before the width is stored.
     */
    public TkBorder(String relief, int borderWidth) {
        setRelief(relief);
        this.borderWidth = borderWidth;
    }

    /**
     * Draws one one-pixel ring around the w-by-h box: left and top edges in the lighter shade,
     * bottom and right in the darker one, so the ring looks lifted. The bottom edge starts at x+1
     * and the right edge spans y+1 to y+h-2, so no corner pixel is drawn twice.
     */
    protected void drawRaisedRectangle(Component c, Graphics g, int x, int y, int w, int h) {
        g.setColor(getBrighter(c));
        g.drawLine(x, y, x, y + h - 1);
        g.drawLine(x+1, y, x + w - 1, y);
        g.setColor(getDarker(c));
        g.drawLine(x+1, y + h - 1, x + w - 1, y + h - 1);
        g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 2);
    }
    
    /**
     * Same ring with the two shades swapped, so it looks pressed in.
     */
    protected void drawSunkenRectangle(Component c, Graphics g, int x, int y, int w, int h) {
        g.setColor(getDarker(c));
        g.drawLine(x, y, x, y + h - 1);
        g.drawLine(x+1, y, x + w - 1, y);
        g.setColor(getBrighter(c));
        g.drawLine(x+1, y + h - 1, x + w - 1, y + h - 1);
        g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 2);
    }
    
	public Insets getBorderInsets(Component c) {
		return new Insets(borderWidth, borderWidth, borderWidth, borderWidth);
	}

    protected Color getBrighter(Component c) {
        return c.getBackground().brighter();
    }

    /**
     * Darkens twice, so the shadow differs from the background more than the highlight, which is
     * brightened only once.
     */
    protected Color getDarker(Component c) {
        return c.getBackground().darker().darker();
    }

    public String getRelief() {
        return RELIEF_NAMES[relief];
    }

	public boolean isBorderOpaque() {
		return true;
	}

    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Saved and restored at the end, so the caller's Graphics keeps its color after painting.
        Color oldColor = g.getColor();
        // The origin moves to the border's corner and back after painting.
        g.translate(x, y);
        
        // A relief value outside 0 to 4 matches no case, and nothing is painted.
        switch (relief) {
        case FLAT:   paintFlatBorder(c, g, 0, 0, w, h);   break;
        case RAISED: paintRaisedBorder(c, g, 0, 0, w, h); break;
        case SUNKEN: paintSunkenBorder(c, g, 0, 0, w, h); break;
        case RIDGE:  paintRidgeBorder(c, g, 0, 0, w, h);  break;
        case GROOVE: paintGrooveBorder(c, g, 0, 0, w, h); break;
        }
        
        g.translate(-x, -y);
        g.setColor(oldColor);
    }

    protected void paintFlatBorder(Component c, Graphics g, int x, int y, int w, int h) {
        g.setColor(c.getBackground());
        // drawRect covers width plus one pixels, hence the minus one; with borderWidth 2 and w 10,
        // ring 0 spans x 0 to 9 and ring 1 spans x 1 to 8.
        for (int i=0;i<borderWidth;i++)
            g.drawRect(x+i, y+i, w - 2*i - 1, h - 2*i - 1);
    }

    /**
     * Outer half of the width is drawn as sunken rings and the inner half as raised rings; integer
     * halving means borderWidth 3 draws one ring of each, leaving the innermost inset pixel
     * unpainted.
     */
    protected void paintGrooveBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Working copies shrink by one pixel per side after each ring, carrying the inset from the
        // first loop into the second.
        int x0=x;int y0=y;int w0=w;int h0=h;
        
        for (int i=0;i<borderWidth/2;i++) {
            drawSunkenRectangle(c, g, x0, y0, w0, h0);
            x0++;y0++;w0-=2;h0-=2;
        }
        for (int i=0;i<borderWidth/2;i++) {
            drawRaisedRectangle(c, g, x0, y0, w0, h0);
            x0++;y0++;w0-=2;h0-=2;
        }
    }

    protected void paintRaisedBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Ring i is inset i pixels and 2i narrower; there is no minus one here because
        // drawRaisedRectangle already subtracts it.
        for (int i=0;i<borderWidth;i++)
            drawRaisedRectangle(c, g, x+i, y+i, w - 2*i, h - 2*i);
    }

    /**
     * Mirror of the groove: raised rings outside and sunken rings inside, with the same halving of
     * borderWidth.
     */
    protected void paintRidgeBorder(Component c, Graphics g, int x, int y, int w, int h) {
        int x0=x;int y0=y;int w0=w;int h0=h;
        
        for (int i=0;i<borderWidth/2;i++) {
            drawRaisedRectangle(c, g, x0, y0, w0, h0);
            x0++;y0++;w0-=2;h0-=2;
        }
        for (int i=0;i<borderWidth/2;i++) {
            drawSunkenRectangle(c, g, x0, y0, w0, h0);
            x0++;y0++;w0-=2;h0-=2;
        }
    }

    protected void paintSunkenBorder(Component c, Graphics g, int x, int y, int w, int h) {
        for (int i=0;i<borderWidth;i++)
            drawSunkenRectangle(c, g, x+i, y+i, w - 2*i, h - 2*i);
    }

    public void setRelief(String entry) {
        // Matching is exact and case-sensitive; a null name throws NullPointerException from
        // equals.
        if (entry.equals("FLAT")) relief = FLAT;
        else if (entry.equals("RAISED")) relief = RAISED;
        else if (entry.equals("SUNKEN")) relief = SUNKEN;
        else if (entry.equals("GROOVE")) relief = GROOVE;
        else if (entry.equals("RIDGE")) relief = RIDGE;
        else throw new RuntimeException("Invalid Relief Name: " + entry);
    }
}
