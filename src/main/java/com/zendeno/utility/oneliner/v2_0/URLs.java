package com.zendeno.utility.oneliner.v2_0;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class URLs{
    
    public static Icon getIcon( final String urlStr ){
        final Icon icon;
        
        final URL locate = getURL( urlStr );
        if( locate != null ){
            icon = new ImageIcon( locate );
        }else{
            icon = null;
        }
        
        return icon;
    }
    
    public static Image getImage( final String urlStr ){
        final Image toImage;
        final URL locate = getURL( urlStr );
        if( locate != null ){
            toImage = Toolkit.getDefaultToolkit().createImage( locate );
        }else{
            toImage = null;
        }
        
        return toImage;
    }
    
    /**
    * 指定されたプロトコルを解析してURLを返します。<br>
    * 解析できない場合は、<code>null</code>を返します。<br>
    * 通常のURLに加えて、システムクラスローダーのリソースを表す
    * 拡張指定<code>class://</code>を解析可能です。<br>
    */
    public static URL getURL( final String urlStr ){
        URL url;
        
        if( urlStr != null ){
            if( urlStr.startsWith( "class://" ) ){
                
                final String searchPath = "class://";
                final int searchPathSize = searchPath.length();
                final String fileAlias = urlStr.substring( searchPathSize );
                // getSystemResource returns null when no such resource exists, and getIcon and
                // getImage pass that null on.
                url = ClassLoader.getSystemResource( fileAlias );
                
            }else{
                
                try{
                    url = new URL( urlStr );
                    
                }catch( MalformedURLException e ){
                    url = null;
                }
            }
        }else{
            url = null;
        }
        
        return url;
    }
}
