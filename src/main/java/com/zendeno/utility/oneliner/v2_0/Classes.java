/*
 * Turns Class objects into short names by keeping the text after the last dot of Class.getName,
 * for the class itself, its directly declared interfaces or its superclass.
 */
package com.zendeno.utility.oneliner.v2_0;

/**
* クラス変換ユーティリティです。
* 
* @version  2.0
*/
public class Classes{
    
    /**
    * 指定された文字列からクラス名を抽出して返します。<br>
    * 基本的には、単純に、最後のドット以降の文字列を返します。
    */
    protected static String extractClassName( String strClass ){
        // lastIndexOf gives -1 when there is no dot, and +1 makes that 0, so the whole string is
        // returned. A nested class name such as "a.b.Outer$Inner" gives "Outer$Inner".
        return strClass.substring( strClass.lastIndexOf( '.' ) + 1 );
    }
    
    /**
    * 指定されたクラスからクラス名を得ます。
    */
    public static String getClassName( final Class clazz ){
        return extractClassName( clazz.getName() );
    }
    
    /**
    * 指定されたクラスが実装しているインターフェースのクラス名の配列を返します。<br>
    * そのクラスが、<code>java.lang.Runnable</code>インターフェースだけを実装しているなら、
    * <code>{"Runnable"}</code>を返します。
    */
    public static String[] getInterfaceNames( final Class clazz ){
        // getInterfaces lists only interfaces this class declares, in declaration order, so
        // interfaces inherited from a superclass are absent. A class with none gives an empty
        // array.
        final Class[] interfaces = clazz.getInterfaces();
        final String[] strArr = new String[interfaces.length];
        
        for( int i=0; i<interfaces.length; i++ ){
            strArr[i] = getClassName( interfaces[i] );
        }
        
        return strArr;
    }
    
    /**
    * 指定されたクラスのスーパークラス名を返します。<br>
    * 指定されたクラスが<code>java.lang.Object</code>の場合、<code>null</code>を返します。
    */
    public static String getSuperClassName( final Class clazz ){
        // getSuperclass is also null for interfaces and primitive types, so those give null too.
        final Class superclass = clazz.getSuperclass();
        String strClass;
        
        if( superclass != null ){
            strClass = getClassName( superclass );
        }else{
            // 指定されたclazzがjava.lang.Objectだった場合、
            // superclassはnullになる
            strClass = null;
        }
        
        return strClass;
    }
}
