/*
 * Normalises two corner points given in any order: (5,2) and (1,8) give size 4x6 and top-left
 * (1,2).
 */
package com.zendeno.utility.oneliner.v2_0;

import java.awt.Dimension;
import java.awt.Point;

public class Points{
    
    /**
    * 2点の点が矩形の左上と右下だとした場合の、幅と高さを得ます。
    */
    public static Dimension makeSizeDimension( final Point p1, final Point p2 ){
        final int width  = Math.abs( p1.x - p2.x );
        final int height = Math.abs( p1.y - p2.y );
        
        return new Dimension( width, height );
    }
    
    public static Point makeTopLeftPoint( final Point p1, final Point p2 ){
        final int x = Math.min( p1.x, p2.x );
        final int y = Math.min( p1.y, p2.y );
        
        return new Point( x, y );
    }
}
