package com.zendeno.utility.frame.v1_0;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that places a title across the top and two components side by side below the title. These components may
 * consist of other subframes.
 */
public class TSplitFrame extends JPanel {

    JComponent titleLabel;
    TwoColumnFrame twoColumnFrame;
    JComponent leftComponent;
    JComponent rightComponent;

    /**
     * The title and columns stay null until set, and only layoutFrame places them.
     */
    public TSplitFrame() {
        super(new BorderLayout());
        titleLabel = null;
        twoColumnFrame = new TwoColumnFrame();
        leftComponent = null;
        rightComponent = null;
        // Clears the inner frame's 10-pixel padding so the columns share this panel's single
        // 10-pixel margin.
        twoColumnFrame.setBorder(null);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Moves the specified components into a two column frame and adds that frame in the TSplitFrame.
     */
    public void layoutFrame() {
        // The title must be set before this call, since Container.add rejects null.
        this.add(titleLabel, BorderLayout.NORTH);
        this.add(twoColumnFrame, BorderLayout.CENTER);
        twoColumnFrame.setLeftComponent(leftComponent);
        twoColumnFrame.setRightComponent(rightComponent);
        twoColumnFrame.layoutFrame();
    }

    /**
     * Sets the specified component in the left pane container.
     *
     * @param leftComponent the component for the left pane.
     */
    public void setLeftComponent(JComponent leftComponent) {
        this.leftComponent = leftComponent;
    }

    /**
     * Sets the specified component in the right pane container.
     *
     * @param rightComponent the component for the right pane.
     */
    public void setRightComponent(JComponent rightComponent) {
        this.rightComponent = rightComponent;
    }

    /**
     * Sets the specified component in the title area.
     *
     * @param titleLabel the component for the title.
     */
    public void setTitleLabel(JComponent titleLabel) {
        this.titleLabel = titleLabel;
    }

} // end class definition
