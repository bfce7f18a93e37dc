package com.zendeno.utility.frame.v1_0;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that implements the Interactive Split Frame layout pattern. This layout pattern places three components (one
 * across the top, one in the middle, and one across the bottom). The middle component consists of two sub-components
 * placed side by side. These components may consist of other subframes.
 */
public class ISplitFrame extends JPanel {

    public JComponent topComponent;
    public TwoColumnFrame twoColumnFrame;
    public JComponent leftComponent;
    public JComponent rightComponent;
    public JComponent bottomComponent;

    /**
     * The parts stay null until set. Call layoutFrame after the setters to place them.
     */
    public ISplitFrame() {
        super(new java.awt.BorderLayout());
        topComponent = null;
        twoColumnFrame = new TwoColumnFrame();
        leftComponent = null;
        rightComponent = null;
        bottomComponent = null;
        // Drops the inner frame's own 10-pixel padding so only this panel's 10 pixels remain.
        // Otherwise the columns would sit 20 pixels in from each side.
        twoColumnFrame.setBorder(null);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Moves the specified components into a two column frame and adds that frame in this frame.
     */
    public void layoutFrame() {
        // Top and bottom must be non-null, since Container.add rejects null.
        add(topComponent, BorderLayout.NORTH);
        add(twoColumnFrame, BorderLayout.CENTER);
        // The columns are handed over before the inner layoutFrame, which adds whatever is set at
        // that moment.
        twoColumnFrame.setLeftComponent(leftComponent);
        twoColumnFrame.setRightComponent(rightComponent);
        twoColumnFrame.layoutFrame();
        add(bottomComponent, BorderLayout.SOUTH);
    }

    /**
     * Sets the specified component in the bottom position.
     *
     * @param bottomComponent the component for the bottom position.
     */
    public void setBottomComponent(JComponent bottomComponent) {
        this.bottomComponent = bottomComponent;
    }

    /**
     * Sets the specified component in the left position.
     *
     * @param leftComponent the component for the left position.
     */
    public void setLeftComponent(JComponent leftComponent) {
        this.leftComponent = leftComponent;
    }

    /**
     * Sets the specified component in the right position.
     *
     * @param rightComponent the component for the right position.
     */
    public void setRightComponent(JComponent rightComponent) {
        this.rightComponent = rightComponent;
    }

    /**
     * Sets the specified component in the top position.
     *
     * @param topComponent the component for the top position.
     */
    public void setTopComponent(JComponent topComponent) {
        this.topComponent = topComponent;
    }

}
