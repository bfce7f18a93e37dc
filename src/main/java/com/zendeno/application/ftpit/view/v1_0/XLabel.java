/*
 * A JLabel that turns on text antialiasing before it paints, with the option on by default in
 * every constructor. TitleLabel switches both of its labels through setAntiAliased.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class XLabel extends JLabel
{
	boolean isAntiAliased;
	
	public XLabel() {
		super();
		isAntiAliased = true;
	}
	
	public XLabel( Icon icon ) {
		super( icon );
		isAntiAliased = true;
	}
	
	public XLabel( Icon icon, int alignment ) {
		super( icon, alignment );
		isAntiAliased = true;
	}

	public XLabel( java.lang.String text ) {
		super( text );
		isAntiAliased = true;
	}

	public XLabel( java.lang.String text, Icon icon, int alignment )  {
		super( text, icon, alignment );
		isAntiAliased = true;
	}

	public XLabel( java.lang.String text, int alignment )  {
		super( text, alignment );
		isAntiAliased = true;
	}

	public void setAntiAliased( boolean isAntiAliased ) {
		// No repaint is requested, so the new setting shows at the next paint.
		this.isAntiAliased = isAntiAliased;
		
	}
	
	public boolean isAntiAliased() {
		return isAntiAliased;	
	}
		
	public void paint( Graphics g ) {
		// Other Graphics types paint unchanged.
		if ( isAntiAliased && ( g instanceof Graphics2D ) ) {
			Graphics2D g2 = (Graphics2D)g;
			// The hint is set on the Graphics passed in, so the label text drawn by super.paint
			// uses it.
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
		}
		super.paint( g );
	}

}
