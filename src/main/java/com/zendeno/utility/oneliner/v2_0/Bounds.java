/*
 * Positions and sizes AWT components. It can centre a window on the screen, centre one component
 * over another, place a component by fractions of a reference size with a SwingConstants anchor,
 * or size a window to the screen. Each method is static, reads sizes from its arguments or the
 * default Toolkit, and makes one setLocation, setBounds or setSize call. The centring methods read
 * the current size, so that size should be set before they are called. Implementing SwingConstants
 * puts NORTH, CENTER and the other anchors in scope for the switch, and lets callers write
 * Bounds.NORTH.
 */
package com.zendeno.utility.oneliner.v2_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.SwingConstants;

/**
*  コンポーネントの位置とサイズを操作するクラスです。
* 
* @version  2.0
* @see      javax.swing.SwingConstants
*/
public class Bounds implements SwingConstants{
    
    /**
    * 指定されたウィンドウを現在のスクリーンの中心に配置します。
    */
    public static void setCenterLocation( final Window window ){
        // The window's current size is used, so a window not yet sized is centred as if it were a
        // point.
        final Dimension size   = window.getSize();
        final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // For example, a 1920x1080 screen and an 800x600 window give (960-400, 540-300) = (560,
        // 240).
        final int centerX = screen.width / 2;
        final int centerY = screen.height / 2;
        int initX = centerX - size.width / 2;
        int initY = centerY - size.height / 2;
        
        // Only negative values are clamped. A 2000-wide window on a 1920 screen gets x = 960-1000
        // = -40, which becomes 0, so its left edge stays on screen and the overflow goes to the
        // right.
        if( initX < 0 ){
            initX = 0;
        }
        
        if( initY < 0 ){
            initY = 0;
        }
        
        window.setLocation( initX, initY );
    }
    
    /**
    * <code>source</code>のコンポーネントが
    * 中央が<code>target</code>コンポーネントの中心と
    * 一致するように配置します。
    */
    public static void setLocationRelativeTo( final Component source, 
                                              final Component target ){
        // getBounds and setLocation are each measured in their own component's parent coordinates.
        // The centres therefore match only when both components share one coordinate space, such
        // as two children of one container.
        final Rectangle rect = target.getBounds();
        final int centerX = rect.x + rect.width / 2;
        final int centerY = rect.y + rect.height / 2;
        final Dimension size = source.getSize();
        source.setLocation( centerX - size.width / 2, 
                            centerY - size.height / 2 );
    }
    
    /**
    * 割合によって指定された座標とサイズを設定します。<br>
    * 第3引数から第6引数には、x、y、幅、高さを第1引数のサイズとの割合で
    * そして第7引数には、<code>NORTH</code>、<code>SOUTH</code>、<code>WEST</code>、<code>EAST</code>
    * などの<code>SwingConstants</code>を指定して下さい。<br>
    * 座標は、指定されたアンカーに応じて幅や高さの分だけずらされます。<br>
    * つまり、例えばサイズが1000,1000で、xが0.1、yが0.1、幅が0.3、高さが0.3、
    * アンカーが<code>NORTH_WEST</code>とした場合の設定座標は、
    * 次のようになります。
    * <pre>
    * x = (int)(1000 * 0.1) = 100;
    * y = (int)(1000 * 0.1) = 100;
    * width  = (int)(1000 * 0.3) = 300;
    * height = (int)(1000 * 0.3) = 300;
    * </pre>
    * 実際にこのメソッドを呼び出す場合には、次のように指定します。
    * <pre>
    * Frame frame = new JFrame();
    * frame.setSize( 1000, 1000 );
    * Dialog dialog = new JDialog( frame );
    * Bounds.setProportionalBounds( frame.getSize(), 
    *                               dialog, 
    *                               0.4f, 0.4f, 0.2f, 0.2f, 
    *                               Bounds.NORTH );
    * </pre>
    * このメソッドを利用する上では、なるべく初めに最適なサイズを設定しておいて下さい。<br>
    * reference は比率を決める時に利用されるだけですので、もし座標が狂う場合には、
    * サイズが設定されていないのだと思って下さい。<br>
    */
    public static void setProportionalBounds( final Dimension reference, 
    							              final Component component, 
    							              final float x, final float y, 
    							              final float width, final float height, 
    							              final int anchor ){
        
        // The int casts truncate toward zero, so a 333-wide reference with width 0.5f gives 166,
        // not 167.
        final int _width  = (int)( reference.width * width );
        final int _height = (int)( reference.height * height );
        int _x = (int)( reference.width * x );
        int _y = (int)( reference.height * y );
        
        // The anchor adds the width or height, or half of either, to the fractional point. With a
        // 1000x1000 reference, x=y=0.4f, width=height=0.2f and NORTH, the bounds become (400+100,
        // 400, 200, 200).
        switch( anchor ){
            case NORTH:
            
                _x += _width / 2;
                
                break;
                
            case EAST:
            
                _x += _width;
                _y += _height / 2;
                
                break;
                
            case SOUTH:
            
                _x += _width / 2;
                _y += _height;
                
                break;
                
            case WEST:
            
                _y += _height / 2;
                
                break;
            
            case NORTH_EAST:
            
                _x += _width;
                
                break;
        
            // No shift is applied, so x and y become the component's top-left corner unchanged.
            case NORTH_WEST:
            
                break;
                
            case SOUTH_EAST:
            
                _x += _width;
                _y += _height;
                
                break;
                
            case SOUTH_WEST:
                
                _y += _height;
                
                break;
            
            case CENTER:
            
                _x += ( _width / 2 );
                _y += ( _height / 2 );
                
                break;
                
            // If Assertion.unexpected returns, control leaves the switch and the bounds are set
            // without any shift.
            default:
            
                Assertion.unexpected( "anchor isn't SwingConstants values." );
                
        }
        
        component.setBounds( _x, _y, _width, _height );
    }
    
    /**
    * サイズをスクリーンサイズに設定します。
    */
    public static void setScreenSize( final Window window ){
        // Only the size changes and the location is kept, so a window not at (0, 0) extends past
        // the screen edge.
        final Dimension  size = Toolkit.getDefaultToolkit().getScreenSize();
        window.setSize( size.width, size.height );
    }
}
