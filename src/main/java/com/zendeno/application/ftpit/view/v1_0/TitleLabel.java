/*
 * A panel pairing a right-aligned title label with an info label, placed side by side by a
 * ProportionalLayout. Horizontal positions come from titleRatio and labelRatio as shares of
 * cellCount, and setText changes only the info label.
 */
package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.layout.v1_0.ProportionalConstraints;
import com.zendeno.utility.layout.v1_0.ProportionalLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TitleLabel extends JPanel
{
	protected String title;
	protected int    cellCount;
	protected int    titleRatio;
	protected int    labelRatio;
	protected int    labelColumn;
	protected XLabel titleLabel;
	protected XLabel infoLabel;
	
	public TitleLabel( String title, int cellCount , int titleRatio, int labelRatio ) {
		// All three counts must be non-negative, and the two ratios together must not exceed
		// cellCount.
		Assertion.require(
			( ( cellCount >= 0 ) && ( titleRatio >= 0 ) && ( labelRatio >= 0 ) && ( cellCount >= titleRatio + labelRatio ) )
		);
		this.title = title;
		this.cellCount = cellCount;
		this.titleRatio = titleRatio;
		this.labelRatio = labelRatio;
		
		titleLabel = new XLabel( title, SwingConstants.RIGHT );
		infoLabel = new XLabel();
		ProportionalLayout layout = new ProportionalLayout();
		
		// Example: cellCount 10, titleRatio 3 and labelRatio 6 give widths 0.3 and 0.6.
		double titleWidth = (double)titleRatio / cellCount;
		double labelWidth = (double)labelRatio / cellCount;

		ProportionalConstraints pc1 = new ProportionalConstraints();
		pc1.setX( 0 );
		pc1.setY( 0 );
		pc1.setWidth( titleWidth );
		pc1.setHeight( 1.0d );

		ProportionalConstraints pc2 = new ProportionalConstraints();
		// The info label starts 0.03 past the end of the title, so in the example it starts at
		// 0.33.
		pc2.setX( titleWidth + 0.03d );
		pc2.setY( 0 );
		pc2.setWidth( labelWidth );
		pc2.setHeight( 1.0d );

		setLayout( layout );
		add(titleLabel, pc1);
		add(infoLabel, pc2);
	}
	
	public void setAntiAliased( boolean isAntiAliased ) {
		titleLabel.setAntiAliased( isAntiAliased );
		infoLabel.setAntiAliased( isAntiAliased );
	}
	
	/**
	 * The title text stays fixed after construction.
	 */
	public void setText( String text ) {
		infoLabel.setText( text );
	}

}
