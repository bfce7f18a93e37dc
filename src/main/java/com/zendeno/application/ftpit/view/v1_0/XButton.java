/*
 * A JButton that turns on text antialiasing before it paints, with the option on by default in
 * every constructor.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;

public class XButton extends JButton
{
	boolean isAntiAliased;
	
	public XButton() {
		super();
		isAntiAliased = true;
	}
	
	public XButton( Icon icon ) {
		super( icon );
		isAntiAliased = true;
	}

	public XButton( String text ) {
		super( text );
		isAntiAliased = true;
	}

	public XButton( String text, Icon icon ) {
		super( text, icon );
		isAntiAliased = true;
	}

	public void setAntiAliased( boolean isAntiAliased ) {
		// No repaint is requested, so the change shows at the next paint.
		this.isAntiAliased = isAntiAliased;
		
	}
	
	public boolean isAntiAliased() {
		return isAntiAliased;	
	}
		
	public void paint( Graphics g ) {
		// Other Graphics types paint unchanged.
		if ( isAntiAliased && ( g instanceof Graphics2D ) ) {
			Graphics2D g2 = (Graphics2D)g;
			// The hint is set on the Graphics passed in, before super.paint draws the text.
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
		}
		super.paint( g );
	}

}
