/*
 * Holds a component's x, y, width and height as Number values read by ProportionalLayout. The int
 * setters store an Integer, taken as absolute pixels. The double setters store a Double, taken as
 * a fraction of the container's inner width or height.
 */
package com.zendeno.utility.layout.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

public class ProportionalConstraints {
  public static ProportionalConstraints parse(String constraints) {
    Assertion.notImplemented();
        return null;
  }
    
  /**
   * All four start as Integer zero, meaning zero pixels.
   */
  public ProportionalConstraints() {
    Number zero = new Integer(0);
    x = zero; y = zero; width = zero; height = zero;
  }
  
  public void setX(int value) {
    x = new Integer(value);
  }
    
  /**
   * For example, setX(0.5) places the left edge halfway across the inner width.
   */
  public void setX(double value) {
    x = new Double(value);
  }
  
  public Number getX() {
    return x;
  }
  
  public void setY(int value) {
    y = new Integer(value);
  }

  public void setY(double value) {
    y = new Double(value);
  }
  
  public Number getY() {
    return y;
  }
  
  public void setWidth(int value) {
    width = new Integer(value);
  }
  
  public void setWidth(double value) {
    width = new Double(value);
  }
  
  public Number getWidth() {
    return width;
  }
  
  public void setHeight(int value) {
    height = new Integer(value);
  }
  
  public void setHeight(double value) {
    height = new Double(value);
  }
  
  public Number getHeight() {
    return height;
  }
  
  protected Number x;
  protected Number y;
  protected Number width;
  protected Number height;
}
