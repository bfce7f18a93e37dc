package com.zendeno.utility.frame.v1_0;

import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that implements the Two Column Frame layout pattern. This layout pattern aligns two components horizontally.
 * These components may consist of other subframes.
 */
public class TwoColumnFrame extends JPanel {

    PackerConstraints columnConstraints;
    public JComponent leftComponent;
    public JComponent rightComponent;

    /**
     * Both columns share one constraints object, so they get identical side, fill and expand
     * settings.
     */
    public TwoColumnFrame() {
        super(new PackerLayout());
        columnConstraints = new PackerConstraints();
        columnConstraints.side = PackerConstraints.LEFT;
        columnConstraints.fill = PackerConstraints.BOTH;
        columnConstraints.expand = true;
        // ISplitFrame and TSplitFrame remove this 10-pixel padding when they embed this frame.
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Moves the specified components into this frame in the left or right containers.
     */
    public void layoutFrame() {
        // Left is added before right. Both must be set first, since Container.add rejects null.
        add(leftComponent, columnConstraints);
        add(rightComponent, columnConstraints);
    }

    /**
     * Sets the specified component in the left column.
     *
     * @param leftComponent the component for the left column.
     */
    public void setLeftComponent(JComponent leftComponent) {
        this.leftComponent = leftComponent;
    }

    /**
     * Sets the specified component in the right column.
     *
     * @param rightComponent the component for the right column.
     */
    public void setRightComponent(JComponent rightComponent) {
        this.rightComponent = rightComponent;
    }

}
