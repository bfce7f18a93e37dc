package com.zendeno.application.ftpit.view.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.layout.v1_0.ProportionalConstraints;
import com.zendeno.utility.layout.v1_0.ProportionalLayout;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
	A entry field, defited by {@link javax.swing.JTextField}, associated with an

	{@link XLabel}.

*/
public class EntryBar extends JPanel{

    /* Constants. */
    private static final Class CLASS = EntryBar.class;

    /**
     * One listener is shared by every EntryBar. It keeps no per-field state and takes the field
     * from the event source.
     */
    protected static EntryFieldHighlighter HIGHLIGHTER = new EntryFieldHighlighter();


    /* Instance Variables. */
    protected String title;
    protected int cellCount;
    protected int titleRatio;
    protected int entryRatio;
    protected int entryColumn;
    protected boolean isPassword;
    protected XLabel titleLabel;
    protected JTextField entryField;


    /**
	Construct a <code>EntryBar</code>.

	@param title	Text of the <code>XLabel</code>.

	@param cellCount	Number of vertical lines dividing the panel,
					designated by the user.

	@param titleRatio	Ratio of the width of the <code>XLabel</code>.
	@param entryRatio	Ratio of the <code>JTextField</code>.
	@param entryColumn	Number of columns of the <code>JTextField</code>.
	@param isPassword	Tells if the <code>JTextField</code> should be replaced
				by a <code>JPasswordField</code>.
    */
    public EntryBar(String title, int cellCount, int titleRatio, int entryRatio, int entryColumn, boolean isPassword){
	// The two ratios together may not exceed cellCount. They are shares of it, so their widths sum
	// to at most the full panel.
	Assertion.require(cellCount >= 0 && titleRatio >= 0 && entryRatio >= 0 && entryColumn >= 0 && cellCount >= titleRatio + entryRatio);

	this.title = title;
	this.cellCount = cellCount;
	this.titleRatio = titleRatio;
	this.entryRatio = entryRatio;
	this.entryColumn = entryColumn;
	this.isPassword = isPassword;

	titleLabel = new XLabel(title, SwingConstants.RIGHT);
	// JPasswordField extends JTextField, so either kind fits entryField and the highlighter's
	// cast.
	entryField = isPassword ? (new JPasswordField(entryColumn)) : (new JTextField(entryColumn));
	entryField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
	// Starts in the same state the highlighter restores on mouse exit.
	entryField.setBorder(HIGHLIGHTER.inactiveBorder);
	entryField.setBackground(Color.white);


	//Customize the layout.
	ProportionalLayout layout = new ProportionalLayout();
	// With cellCount 10, titleRatio 3 and entryRatio 6, the title takes 0.3 of the width and the
	// entry 0.6.
	double titleWidth = (double)titleRatio / (double)cellCount;
	double entryWidth = (double)entryRatio / (double)cellCount;

	ProportionalConstraints constraints;
	//TitleLabel.
	constraints = new ProportionalConstraints();
	constraints.setX(0.0d);
	constraints.setY(0.0d);
	constraints.setWidth(titleWidth);
	constraints.setHeight(1.0d);

	//EntryField.
	ProportionalConstraints constraints1 = new ProportionalConstraints();
	// A gap of 3% of the panel width separates label and field. In the example the field spans
	// 0.33 to 0.93.
	constraints1.setX(titleWidth + 3.0d / 100.0d);
	constraints1.setY(0.0d);
	constraints1.setWidth(entryWidth);
	constraints1.setHeight(1.0d);

	setLayout(layout);
	add(titleLabel, constraints);
	add(entryField, constraints1);
	// Added only to entryField, so the event source is always a JTextField.
	entryField.addMouseListener(HIGHLIGHTER);
    } /* End of Constructor. */


    /**
	Sets whether the title string of {@link #titleLabel} is anti-aliased.


	@param flag	<code>true</code>: if the title string should be anti-aliased.
    */
    public void setAntiAliased(boolean flag){
	titleLabel.setAntiAliased(flag);
    } /* End of Method. */


    /**
	Sets the help text of {@link #entryField}.
    */
    public void setEntryFieldHelp(String help){
	// The "HELP" key must match the one used when the help text is read back.
	entryField.putClientProperty("HELP", help);
    } /* End of Method. */


    /**
	Adds a mouse listener to {@link #entryField}.
    */

    public void addEntryFieldMouseListener(MouseListener listener){
	entryField.addMouseListener(listener);
    } /* End of Method. */


    /**
	If the string in {@link #entryField} represents a <code>int</code> value,

	the value is return. Otherwise <code>null</code> is returned.
    */
    public Integer getIntegerInput(){
	String val = entryField.getText();
	Integer num = null;
	try{
	    // Empty text, spaces, non-digits or values outside the int range all throw here and end as
	    // null.
	    num = new Integer(val);
	}
	catch(NumberFormatException e){
	    Debug.out(CLASS).println(e.getMessage());
	} /* End try block. */

	return num;
    } /* End of Method. */


    /**
	Put the <code>int</code> value into {@link #entryField}.
    */
    public void setintInput(int val){
	entryField.setText(String.valueOf(val));
    } /* End of Method. */


    /**
	Get the content in the {@link #entryField}.
    */
    public String getStringInput(){
	return entryField.getText();
    } /* End of Method. */


    /**
	Replace the content in the {@link #entryField} by a new <code>String</code>.
    */
    public void setStringInput(String val){
	entryField.setText(val);
    } /* End of Method. */


    /*************************************************************************
	Inner Class.


	Used to change the text field border color by mouse-over events

	(Activated/Inactivated state).
    */
    protected static class EntryFieldHighlighter extends MouseAdapter{

	/* Instance Variables. */
	protected Border activeBorder;
	protected Border inactiveBorder;


	public EntryFieldHighlighter(){
	    Border borderA = BorderFactory.createLineBorder(Color.red, 1);
	    Border borderB = BorderFactory.createLineBorder(Color.lightGray, 1);
	    // Both borders share this 1/2 pixel inner margin, so swapping them on hover never moves
	    // the text.
	    Border margin = BorderFactory.createEmptyBorder(1, 2, 1, 2);

	    activeBorder = BorderFactory.createCompoundBorder(borderA, margin);
	    inactiveBorder = BorderFactory.createCompoundBorder(borderB, margin);
	} /* End of Constructor. */


	/**
	    Set border to the active border.
	 */
	public void mouseEntered(MouseEvent evt){
	    ((JTextField)evt.getSource()).setBorder(activeBorder);
	} /* End of Method. */


	/**
	    Set border to the inactive border.
	 */
	public void mouseExited(MouseEvent evt){
	    ((JTextField)evt.getSource()).setBorder(inactiveBorder);
	} /* End of Method. */


    } /* End of Inner Class. */


} /* End of Class. */
