/*
 * Positions each child from its own ProportionalConstraints, independently of the other children.
 * Constraints go into a map keyed by component on add and are dropped on remove. layoutContainer
 * walks the container's children, looks each one up, converts its Integer or Double values to
 * pixels inside the insets and sets its bounds. Size queries ignore the constraints and use the
 * children's minimum sizes.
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
import java.util.HashMap;
import java.util.Map;

public class ProportionalLayout
implements LayoutManager2 {
  private static final Class CLASS = ProportionalLayout.class;
  private static final Configuration myConfig = 
      ConfigurationService.getConfiguration(CLASS);
  
  public ProportionalLayout() {
    constMap = new HashMap();
  }
  
  public void addLayoutComponent(String constraintStrings, Component comp) {
    ProportionalConstraints constraints =
        ProportionalConstraints.parse(constraintStrings);
    
    addLayoutComponent(comp, constraints);
  }
  
  public void addLayoutComponent(Component comp, Object constraints) {
    Assertion.require(constraints != null && constraints instanceof ProportionalConstraints);
    ProportionalConstraints propConstraints = (ProportionalConstraints)constraints;
    // Adding the same component again replaces its earlier constraints.
    constMap.put(comp, propConstraints);
  }

  public void removeLayoutComponent(Component comp) {
    constMap.remove(comp);
  }  
  
  public void layoutContainer(Container target) {
    Debug.out(CLASS).println("< layoutContainer() >").begin();
    
    Insets insets = target.getInsets();
    Dimension size = target.getSize();
    
    int width = size.width - (insets.left + insets.right);
    int height = size.height - (insets.top + insets.bottom);
    
    Rectangle layoutRect = new Rectangle(insets.left, insets.top, width, height);
    Debug.out(CLASS).println("layoutRect: "+layoutRect);
    
    Debug.out(CLASS).println(
        "getComponentCount(): "+target.getComponentCount());

    for (int i = 0; i < target.getComponentCount(); i++) {
      Component comp = target.getComponent(i);
      ProportionalConstraints constraints = (ProportionalConstraints)constMap.get(comp);
      
      // Children added without constraints keep their current bounds.
      if (constraints == null) continue;
      
      Number x           = constraints.getX();
      Number y           = constraints.getY();
      Number widthValue  = constraints.getWidth();
      Number heightValue = constraints.getHeight();
      
      // Only x and y are offset by the insets. Example: with inner width 400 and insets.left 10, x
      // as Double 0.25 gives 10 + 100 = 110. x as Integer 30 gives 40, and width as Double 0.5
      // gives 200.
      int newX = insets.left + calcAbsValue(x, layoutRect.width);
      int newY = insets.top + calcAbsValue(y, layoutRect.height);
      int newWidth = calcAbsValue(widthValue, layoutRect.width);
      int newHeight = calcAbsValue(heightValue, layoutRect.height);
      
      Debug.out(CLASS)
           .println(
            "setBounds("
                + newX + ","
                + newY + ","
                + newWidth + ","
                + newHeight + ")");

      comp.setBounds(newX, newY, newWidth, newHeight);

      int newRight = newX + newWidth;
      int newBottom = newY + newHeight;

      // Running maxima of the right and bottom edges, kept in the fields across layouts.
      maxRightMost = newRight > maxRightMost ? newRight : maxRightMost;
      maxDownMost = newBottom > maxDownMost ? newBottom : maxDownMost;
    }
    
    Debug.out(CLASS).end().println("</ layoutContainer() >");
  }
  
  // Integer values are absolute pixels, Double values are fractions of the extent.
  protected int calcAbsValue(Number num, int extent) {
    // The cast truncates toward zero, so 0.333 of 100 gives 33. Number types other than Integer
    // and Double reach Assertion.unreachable and then return -1.
    if (num instanceof Integer) {
      return ((Integer)num).intValue();
      
    } else if (num instanceof Double) {
      return (int)(((Double)num).doubleValue() * extent);
    }
    Assertion.unreachable();
    return -1;
  } 

  public void invalidateLayout(Container target) {
    Debug.out(CLASS).println("invalidateLayout()");
    Assertion.doNothing();
  }

  /**
   * Takes the largest minimum width and the largest minimum height over all children, including
   * those without constraints, rather than their sum. Children of 100x20 and 50x80 give 100x80
   * plus insets.
   */
  public Dimension minimumLayoutSize(Container target) {
    Debug.out(CLASS).println("<minimumLayoutSize()>").begin();
    
    int width = 0;
    int height = 0;
    
    for (int i = 0; i < target.getComponentCount(); i++) {
      Component comp = target.getComponent(i);
      Dimension min = comp.getMinimumSize();
      
      width = min.width > width ? min.width : width;
      height = min.height > height ? min.height: height;
    }
    
    Insets insets = target.getInsets();
    
    Dimension result = new Dimension(
        insets.left + insets.right + width, 
        insets.top + insets.bottom + height);
    
    Debug.out(CLASS).end().println("</minimumLayoutSize()>: "+result);
    return result;
  }

  public Dimension preferredLayoutSize(Container target) {
    // Preferred size equals the minimum size, and maximumLayoutSize in turn returns this.
    Dimension result = minimumLayoutSize(target);
    Debug.out(CLASS).println("preferredLayoutSize(): "+result);
    return result;
  }

  public Dimension maximumLayoutSize(Container target) {
    Dimension result = preferredLayoutSize(target);
    Debug.out(CLASS).println("maximumLayoutSize(): "+result);
    return result;
  }
  
  /**
   * Asks for centering along both axes.
   */
  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }
  
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  protected Map constMap;
  
  protected int maxRightMost = 0;
  protected int maxDownMost = 0;
}
