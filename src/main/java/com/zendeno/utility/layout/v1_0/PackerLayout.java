/*
 * Lays out a container's children by packing them one after another into a shrinking rectangular
 * cavity. Each added component becomes a node in a singly linked list kept in add order. TOP and
 * BOTTOM components get a HorizontalNode and the rest get a VerticalNode. A layout makes two
 * recursive passes down the list. calculateFrame cuts each node's frame from one shared cavity
 * rectangle, so later nodes see it smaller. calculateBounds then places each component inside its
 * frame using padding, fill and anchor, so it must run after the frames exist. Size queries
 * combine node sizes in the same order.
 */
package com.zendeno.utility.layout.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.ConfigurationService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class PackerLayout
implements LayoutManager2, PackerConstants {
  private static final Class CLASS = PackerLayout.class;
  private static final Configuration myConfig = 
      ConfigurationService.getConfiguration(CLASS);
  
  /**
   * PackerConstraints.parse returns null here, so the two-argument overload receives null
   * constraints and its requirement is not met.
   */
  public void addLayoutComponent(String constraintString, Component comp) {
    PackerConstraints constraints = PackerConstraints.parse(constraintString);
    addLayoutComponent(comp, constraints);
  }
  
  /**
   * The constraints object is kept by reference in the new node, so changing its fields later
   * changes the next layout. Nodes are appended at the tail, which makes add order the packing
   * order: earlier nodes claim cavity space first.
   */
  public void addLayoutComponent(Component comp, Object constraints) {
    Assertion.require(constraints != null && constraints instanceof PackerConstraints);
    PackerConstraints packerConstraints = (PackerConstraints)constraints;
    
    Node node;
    
    // TOP and BOTTOM nodes span the cavity width and take height. Every other side value gets a
    // VerticalNode.
    if (packerConstraints.side == TOP || packerConstraints.side == BOTTOM) {
      node = new HorizontalNode(comp, packerConstraints);
    } else {
      node = new VerticalNode(comp, packerConstraints);
    }
    
    // first and last both stay null until the first add. Keeping last makes each append constant
    // time.
    if (first == null) {
      first = node;
      last = node;
    } else {
      last.next = node;
      last = node;
    }
  }
  
  /**
   * Unlinks the first node whose component is the same object as comp. If none matches, the list
   * is left unchanged.
   */
  public void removeLayoutComponent(Component comp) {
    if (first.component != comp) {
      Node prev = first;
      Node node = first.next;
      Node next = null; 
      
      // prev trails node by one, so a match is bypassed by relinking prev.next.
      while (node != null) {
        if (node.component == comp) {
          prev.next = node.next;
          // Keeps last on the tail when the tail is removed, so later appends attach after prev.
          if (last == node) {
            last = prev;
          }
          return;
        } else {
          prev = node;
          node = node.next;
        }
      }
    } else {
      // Removing the head just advances first to the second node.
      Node next = first.next;
      first = null;
      first = next;
    }
  }
  
  public void layoutContainer(Container parent) {
    Debug.out(CLASS).println("< layoutContainer() >").begin();
    
    Dimension containerSize = parent.getSize();
    
    Insets parentInsets;
    if (parent instanceof JComponent) {
      parentInsets = ((JComponent)parent).getInsets();
    } else {
      parentInsets = parent.getInsets();
    }
    
    // Inner width and height exclude the insets. parentRect starts at the inset corner and is the
    // cavity that calculateFrame shrinks as it goes.
    int width = containerSize.width - (parentInsets.left + parentInsets.right);
    int height = containerSize.height - (parentInsets.top + parentInsets.bottom);
    
    Rectangle parentRect = 
        new Rectangle(parentInsets.left, parentInsets.top, width, height);

    Debug.out(CLASS).println(
          "getComponentCount(): "+parent.getComponentCount());
    
    // With no nodes nothing is positioned. calculateFrame must run first because calculateBounds
    // reads each node's frame.
    if (first != null) {
      first.calculateFrame(parentRect);
      first.calculateBounds();
    }
    
    Debug.out(CLASS).end().println("</ layoutContainer() >");
  }
  
  /**
   * No sizes are cached, so there is nothing to clear. Every layout recomputes from the
   * components.
   */
  public void invalidateLayout(Container target) {
    Debug.out(CLASS).println("invalidateLayout()");
    Assertion.doNothing();
  }
  
  public Dimension minimumLayoutSize(Container parent) {
    return calcLayoutSize(parent, MINIMUM);
  }
  
  public Dimension preferredLayoutSize(Container parent) {
    return calcLayoutSize(parent, PREFERRED);
  }
  
  public Dimension maximumLayoutSize(Container parent) {
    return calcLayoutSize(parent, MAXIMUM);
  }
  
  /**
   * Combines node sizes in packing order. A TOP or BOTTOM node adds its height to verticalHeight
   * and needs the width already used by side nodes plus its own. A LEFT or RIGHT node adds its
   * width to horizontalWidth and needs the height already used by top and bottom nodes plus its
   * own. Example: LEFT 50x200 then TOP 300x40 gives width max(50+300, 50)=350 and height max(200,
   * 40)=200, before insets are added.
   */
  protected Dimension calcLayoutSize(Container parent, int type) {
    int totalWidth = 0;
    int totalHeight = 0;
    // width taken by left/right nodes, height taken by top/bottom nodes
    int horizontalWidth = 0;
    int verticalHeight = 0;
    
    for (Node node = first; node != null; node = node.next) {
      Dimension curDim;
      
      curDim = getSize(node, type);
      
      if (node.isHorizontal()) {
        verticalHeight += curDim.height;
        totalWidth = Math.max(totalWidth, horizontalWidth + curDim.width);
        
      } else {
        horizontalWidth += curDim.width;
        totalHeight = Math.max(totalHeight, verticalHeight + curDim.height);
      }
    }
    
    // The running sums can exceed every per-node candidate, as with several LEFT nodes side by
    // side, so they act as a floor.
    totalWidth = Math.max(totalWidth, horizontalWidth);
    totalHeight = Math.max(totalHeight, verticalHeight);
    
    Insets parentInsets = parent.getInsets();
    Dimension result = 
        new Dimension(totalWidth + (parentInsets.left + parentInsets.right), 
                      totalHeight + (parentInsets.top + parentInsets.bottom));
    
    return result;
  }
  
  /**
   * type is PREFERRED, MINIMUM or MAXIMUM. Any other value leaves result null.
   */
  protected Dimension getSize(Node node, int type) {
    Dimension result = null;
    
    switch(type) {
      case MINIMUM:
        result = node.getMinimumSize();
        break;
        
      case MAXIMUM:
        result = node.getMaximumSize();
        break;
        
      case PREFERRED:
        result = node.getPreferredSize();
    }
          
    return result;
  } 
  
  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }
  
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }
  
  /**
   * Node for LEFT and RIGHT sides: its frame takes the full cavity height and a slice of the
   * cavity width.
   */
  protected class VerticalNode
  extends Node {
    VerticalNode(Component comp, PackerConstraints constraints) {
      super(comp, constraints);
    }
    
    /**
     * Example: a cavity at x=0 with width 400 and a RIGHT node 100 wide without expand gives a
     * frame at x=300 with width 100. The cavity is left at x=0 with width 300.
     */
    void calculateFrame(Rectangle parent ) {
      Debug.out(CLASS)
          .print(component.getName())
          .println(" < calculateFrame( "+parent.width+","+parent.height+" ) >")
          .begin();
      
      // The right edge is taken before the cavity width shrinks, since non-LEFT frames are placed
      // against the old edge.
      int parentRight = parent.x + parent.width;

      frame.height = parent.height;
      
      // When the preferred width, padding included, does not fit, the node takes whatever width
      // remains and the cavity becomes zero wide.
      if (parent.width <= getWidth()) {
        frame.width = parent.width;
        parent.width = 0;
      } else { 
        frame.width = getWidth();
        parent.width -= frame.width;
      }

      // The expansion is computed from the width left after this node's own share, then moved from
      // the cavity to the frame.
      if (isExpand()) {
        int expandWidth = calcExpansion(parent.width);
        frame.width += expandWidth;
        parent.width -= expandWidth;
      }
      
      // A LEFT frame moves the cavity's left edge right. Any other side sits flush against the
      // right edge, where shrinking the width has already removed the space.
      if (isLEFT()) {
        frame.x = parent.x;
        frame.y = parent.y;
        parent.x += frame.width;

      } else {
        frame.x = parentRight - frame.width;
        frame.y = parent.y;
      }
      
      Debug.out(CLASS)
          .print(component.getName())
          .println(".frame = "
              +frame.x+","
              +frame.y+","
              +frame.width+","
              +frame.height);
      
      // The same cavity, now smaller, is passed on to the next node.
      if (next != null) {
        next.calculateFrame(parent);
      }
      
      Debug.out(CLASS).end().print(component.getName()).println(" </ calculateFrame() >");
    }

    /**
     * Returns the extra width this node may take from cavity width parent, so that later nodes
     * keep their preferred widths and expanding nodes share equally. Later LEFT or RIGHT nodes
     * subtract their width and join the count if they expand. Each later TOP or BOTTOM node yields
     * a candidate share, and the smallest share wins. Example: parent 300 and one later expanding
     * LEFT node 50 wide give min(300, 250/2) = 125.
     */
    protected int calcExpansion(int parent) {
      Debug.out(CLASS)
           .print(component.getName())
           .println(" < calcExpansion( cavityWidth: "+parent+" ) >")
           .begin();
      
      int result = parent;
      
      int expandCount = 1;
      int expandDiv;
      int divCount;
      
      for (Node node = next; node != null; node = node.next) {
        if (node.isVertical()) {
          parent -= node.getWidth();
          if (node.isExpand()) expandCount++;
        } else {
          expandDiv = parent;
          divCount = expandCount;
          
          // A later TOP or BOTTOM node spans the cavity width, so the remaining width must also
          // cover its preferred width. It joins the divisor only for this candidate, and only if
          // it expands.
          expandDiv -= node.getWidth();
          if (node.isExpand()) divCount++;
          
          result = Math.min(expandDiv/divCount, result);
        }
      }
      
      // Integer division rounds the share down, so some pixels can stay in the cavity.
      result = Math.min(parent/expandCount, result);
      Debug.out(CLASS).end().print(component.getName()).println(" </ calcExpansion(): "+result+" >");
      return result;
    }
  }
  
  /**
   * Node for TOP and BOTTOM sides: its frame takes the full cavity width and a slice of the cavity
   * height. It mirrors VerticalNode with the axes swapped.
   */
  protected class HorizontalNode 
  extends Node {
    HorizontalNode(Component comp, PackerConstraints constraints) {
      super(comp, constraints);
    }
    
    void calculateFrame(Rectangle parent) {
      Debug.out(CLASS)
          .print(component.getName())
          .println(" < calculateFrame( "+parent.width+","+parent.height+" ) >")
          .begin();

      int parentBottom = parent.y + parent.height;

      frame.width = parent.width;

      // If the preferred height, padding included, does not fit, the node takes the rest and the
      // cavity height drops to zero.
      if (parent.height <= getHeight()) {
        frame.height = parent.height;
        parent.height = 0;
      } else {
        frame.height = getHeight();
        parent.height -= frame.height;
      }
      
      if (isExpand()) {
        int expandHeight = calcExpansion(parent.height);
        frame.height += expandHeight;
        parent.height -= expandHeight;
      }
      
      // A TOP frame pushes the cavity's top edge down. Otherwise the frame sits against the bottom
      // edge saved before the height shrank.
      if (isTOP()) {
        frame.x = parent.x;
        frame.y = parent.y;
        parent.y += frame.height;

      } else {
        frame.x = parent.x;
        frame.y = parentBottom - frame.height;
      }

      Debug.out(CLASS)
          .print(component.getName())
          .println(".frame = "
              +frame.x+","
              +frame.y+","
              +frame.width+","
              +frame.height);
      
      if (next != null) {
        next.calculateFrame(parent);
      }
      Debug.out(CLASS).end().print(component.getName()).println(" </ calculateFrame() >");
    }
    
    /**
     * Same share rule as VerticalNode.calcExpansion, along the vertical axis. Later TOP or BOTTOM
     * nodes reduce the height and add to the count. Later LEFT or RIGHT nodes each give a
     * candidate share.
     */
    protected int calcExpansion(int parent) {
      Debug.out(CLASS)
           .print(component.getName())
           .println(" < calcExpansion( cavityHeight: "+parent+" ) >")
           .begin();
      
      int result = parent;
      
      int expandCount = 1;
      int expandDiv;
      int divCount;
      
      for (Node node = next; node != null; node = node.next) {
        if (node.isHorizontal()) {
          parent -= node.getHeight();
          if (node.isExpand()) expandCount++;
        } else {
          expandDiv = parent;
          divCount = expandCount;
          
          expandDiv -= node.getHeight();
          if (node.isExpand()) divCount++;
          
          result = Math.min(expandDiv/divCount, result);
        }
      }
      
      result = Math.min(parent/expandCount, result);
      Debug.out(CLASS).end().print(component.getName()).println(" </ calcExpansion(): "+result+" >");
      return result;
    }
  }
  
  /**
   * One packed component with its constraints and its link to the next node. The frame is filled
   * by calculateFrame and read by calculateBounds.
   */
  protected abstract class Node {
    protected Component component;
    protected PackerConstraints constraints;
    protected Node next;
    protected Rectangle frame;

    Node(Component component, PackerConstraints constraints) {
      this.component = component;
      this.constraints = constraints;
      
      frame = new Rectangle(0, 0, 0, 0);
      next = null;
    }

    abstract void calculateFrame(Rectangle parentRect);
    
    /**
     * Places the component inside its frame. The cavity is the frame minus padx and pady on each
     * side. The size is the preferred size plus ipadx and ipady on each side, clipped to the
     * cavity, then widened to the cavity on filled axes. Example: frame 0,0,200,100 with padx 10,
     * pady 5, ipadx 2 and a 50x20 component gives cavity 10,5,180,90 and size 54x20. With CENTER
     * the bounds are 73,40,54,20.
     */
    void calculateBounds() {
      Debug.out(CLASS)
          .print(component.getName())
          .println(" < calculateBounds() >")
          .begin();
      
      Rectangle cavity = new Rectangle(frame);
      
      cavity.x += constraints.padx;
      cavity.y += constraints.pady;
      cavity.width -= constraints.padx*2;
      cavity.height -= constraints.pady*2;
      
      Dimension calcSize = new Dimension();
      Dimension compPreferredSize = component.getPreferredSize();
      calcSize.width = compPreferredSize.width + constraints.ipadx*2;
      calcSize.height = compPreferredSize.height + constraints.ipady*2;

      Rectangle bounds = new Rectangle();
      
      bounds.width = Math.min(calcSize.width, cavity.width);
      bounds.height = Math.min(calcSize.height, cavity.height);
      
      boolean fillX = constraints.fill == X || constraints.fill == BOTH;
      boolean fillY = constraints.fill == Y || constraints.fill == BOTH;
      
      if (fillX) {
        bounds.width = cavity.width;
      }
      
      if (fillY) {
        bounds.height = cavity.height;
      }
      
      // All candidate positions are computed once and the anchor picks among them. When the size
      // fills the cavity, they collapse to the cavity's origin.
      int right = cavity.x + cavity.width - bounds.width;
      int hcenter = cavity.x + (cavity.width - bounds.width)/2;
      int left = cavity.x;
      
      int top = cavity.y;
      int vcenter = cavity.y + (cavity.height - bounds.height)/2;
      int bottom = cavity.y + cavity.height - bounds.height;
    
      // An anchor outside these nine codes matches no case and leaves the position at 0,0.
      switch(constraints.anchor) {
        case NORTH:
          bounds.x = hcenter;
          bounds.y = top;
          break;
          
        case NORTH_EAST:
          bounds.x = right;
          bounds.y = top;
          break;
          
        case EAST:
          bounds.x = right;
          bounds.y = vcenter;
          break;
          
        case SOUTH_EAST:
          bounds.x = right;
          bounds.y = bottom;
          break;
          
        case SOUTH:
          bounds.x = hcenter;
          bounds.y = bottom;
          break;
          
        case SOUTH_WEST:
          bounds.x = left;
          bounds.y = bottom;
          break;
          
        case WEST:
          bounds.x = left;
          bounds.y = vcenter;
          break;
          
        case NORTH_WEST:
          bounds.x = left;
          bounds.y = top;
          break;
          
        case CENTER:
          bounds.x = hcenter;
          bounds.y = vcenter;
          break;
      }
      
      component.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
      Debug.out(CLASS)
           .print(component.getName())
           .println(".bounds = "
              +bounds.x+","
              +bounds.y+","
              +bounds.width+","
              +bounds.height);
           
      // Same order as calculateFrame, so each node reads a frame that is already computed.
      if (next != null) {
        next.calculateBounds();
      }
      
      Debug.out(CLASS).end().print(component.getName()).println(" </ calculateBounds() >");
    }
    
    boolean isExpand() {
      return constraints.expand;
    }
    
    boolean isHorizontal() {
      return constraints.side == TOP || constraints.side == BOTTOM;
    }
    
    boolean isVertical() {
      return constraints.side == LEFT || constraints.side == RIGHT;
    }
    
    boolean isTOP() {
      return constraints.side == TOP;
    }
    
    boolean isBOTTOM() {
      return constraints.side == BOTTOM;
    }
    
    boolean isLEFT() {
      return constraints.side == LEFT;
    }
    
    boolean isRIGHT() {
      return constraints.side == RIGHT;
    }

    /**
     * Preferred width with both padding kinds counted on each side. This is the space
     * calculateFrame and calcExpansion reserve for the node.
     */
    int getWidth() {
      return component.getPreferredSize().width + constraints.padx*2 + constraints.ipadx*2;
    }
    
    int getHeight() {
      return component.getPreferredSize().height + constraints.pady*2 + constraints.ipady*2;
    }

    Dimension getPreferredSize() {
      Dimension compPreferredSize = component.getPreferredSize();
      int width = compPreferredSize.width + constraints.padx*2 + constraints.ipadx*2;
      int height = compPreferredSize.height + constraints.pady*2 + constraints.ipady*2;
      return new Dimension(width, height);
    }
    
    /**
     * Minimum and maximum sizes add the same padding as getPreferredSize, so calcLayoutSize
     * compares like with like.
     */
    Dimension getMinimumSize() {
      Dimension compMinimumSize = component.getMinimumSize();
      int width = compMinimumSize.width + constraints.padx*2 + constraints.ipadx*2;
      int height = compMinimumSize.height + constraints.pady*2 + constraints.ipady*2;
      return new Dimension(width, height);
    }
    
    Dimension getMaximumSize() {
      Dimension compMaximumSize = component.getMaximumSize();
      int width = compMaximumSize.width + constraints.padx*2 + constraints.ipadx*2;
      int height = compMaximumSize.height + constraints.pady*2 + constraints.ipady*2;
      return new Dimension(width, height);
    }

  }
  
  /**
   * Head and tail of the node list. Both are null when the list is empty.
   */
  protected Node first = null;
  protected Node last = null;

  /**
   * Selectors passed to calcLayoutSize and getSize.
   */
  static final int PREFERRED = 1;
  static final int MINIMUM = 2;
  static final int MAXIMUM = 3;
}
