package com.zendeno.utility.frame.v1_0;

import com.zendeno.utility.layout.v1_0.PackerConstraints;
import com.zendeno.utility.layout.v1_0.PackerLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that implements the Three Row Frame layout pattern. This layout pattern aligns three components vertically.
 * The last component is expandable and consumes all remaining space. These components may consist of other subframes.
 */
public class ThreeRowFrame extends JPanel {

    PackerConstraints rowConstraints;
    PackerConstraints lastRowConstraints;
    JComponent firstRow;
    JComponent secondRow;
    JComponent thirdRow;

    /**
     * Uses two constraint sets: one shared by the first two rows, which do not expand, and one for
     * the last row, which expands to take the remaining space.
     */
    public ThreeRowFrame() {
        super(new PackerLayout());
        rowConstraints = new PackerConstraints();
        rowConstraints.side = PackerConstraints.TOP;
        rowConstraints.fill = PackerConstraints.X;
        rowConstraints.expand = false;
        lastRowConstraints = new PackerConstraints();
        // The last row keeps the same side as the first two and differs only in fill and expand.
        lastRowConstraints.side = PackerConstraints.TOP;
        lastRowConstraints.fill = PackerConstraints.BOTH;
        lastRowConstraints.expand = true;
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * Moves the specified components into this frame in the appropriate containers.
     */
    public void layoutFrame() {
        // Rows are added first to third, and all three must be set before this call, since
        // Container.add rejects null.
        this.add(firstRow, rowConstraints);
        this.add(secondRow, rowConstraints);
        this.add(thirdRow, lastRowConstraints);
    }

    /**
     * Sets the specified component in the first row.
     *
     * @param firstRow the component for the first row.
     */
    public void setFirstRow(JComponent firstRow) {
        this.firstRow = firstRow;
    }

    /**
     * Sets the specified component in the second row.
     *
     * @param secondRow the component for the second row.
     */
    public void setSecondRow(JComponent secondRow) {
        this.secondRow = secondRow;
    }

    /**
     * Sets the specified component in the third row.
     *
     * @param thirdRow the component for the third row.
     */
    public void setThirdRow(JComponent thirdRow) {
        this.thirdRow = thirdRow;
    }

}
