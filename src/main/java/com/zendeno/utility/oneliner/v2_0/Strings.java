/*
 * Converts between strings and arrays. concat joins an array with a separator, the replace methods
 * substitute every occurrence or the first occurrence of a substring, and split breaks text on any
 * of a set of delimiter characters. Each to* method splits on commas through split and converts
 * the tokens into a primitive array. Null text, or text of commas only, gives an empty array; the
 * numeric converters give null when a token fails to parse, and toChars gives null when a token is
 * not one character.
 */
package com.zendeno.utility.oneliner.v2_0;

import java.util.Stack;
import java.util.StringTokenizer;

/**
*  Stringを易しく扱う為のユーティリティです。
* 
* @version 2.0
*/
public class Strings{
    
    /**
    * 文字列の連結を行います。
    * 
    * @param strings 連結されるString配列
    * @param separator 1つの文字列の間に区切り文字として挟むString
    */
    public static String concat( final String[] strings, final String separator ){
        final StringBuffer buffer = new StringBuffer();
        for( int i=0; i<strings.length; i++ ){
            // Every element gets the separator appended, so {"a","b"} with "-" builds "a-b-". A
            // null element is appended as "null".
            buffer.append( strings[i] + separator );
        }
        // 末尾の区切り文字を取り除く
        if( strings.length > 0 ){
            // For {"a","b"} the buffer "a-b-" is cut by one to "a-b". An empty array skips this
            // step and yields "".
            buffer.setLength( buffer.length() - separator.length() );
        }
        
        return buffer.toString();
    }
    
    /**
    * <code>text</code>中の全ての<code>target</code>を<code>replacement</code>に置き換えます。
    */
    public static String replace( final String text, final String target, final String replacement ){
        
        final Stack targetIndex = new Stack();
        // Searching resumes at the end of each match, so matches do not overlap: "aaaa" with "aa"
        // records 0 and 2, not 0, 1 and 2.
        for( int endIndex = text.indexOf( target, 0 ); endIndex != -1; 
        endIndex = text.indexOf( target, endIndex + target.length() ) ){
            // Indices are pushed in ascending order, so they pop rightmost first.
            targetIndex.push( new Integer( endIndex ) );
        }
        
        // 後ろから置き換えて、手前の位置がずれないようにする
        StringBuffer toStringBuffer = new StringBuffer( text );
        while( targetIndex.empty() == false ){
            final int endIndex = ( (Integer)targetIndex.pop() ).intValue();
            // "a-b-c" with "-" to "--" records 1 and 3. Index 3 is replaced first, giving
            // "a-b--c", then index 1, giving "a--b--c".
            toStringBuffer = toStringBuffer.replace( endIndex, endIndex + target.length(), replacement );
        }
        
        return toStringBuffer.toString();
    }
    
    /**
    * 最初のマッチのみを変換します。<br>
    * マッチしない場合はIndexOutOfBoundsExceptionが発生します。
    */
    public static String replace( final String text, final String target, final String replacement, final int fromIndex ){
        // Only the first match at or after fromIndex is replaced, so "axbx" with "x", fromIndex 0,
        // changes only index 1.
        final int endIndex = text.indexOf( target, fromIndex );
        final StringBuffer buf = new StringBuffer( text );
        buf.replace( endIndex, endIndex + target.length(), replacement );
        
        return buf.toString();
    }
    
    /**
    * 指定された<code>String</code>から、デリミタを基準に分割された
    * 文字列を表す文字列の配列を返します。<br>
    * もし <code>splittingString</code>が<code>null</code>なら<code>length</code>が0の配列を返します。
    */
    public static String[] split( final String splittingString, final String delimiter ){
        
        if( splittingString != null ){
            // StringTokenizer treats delimiter as a set of single characters and never returns
            // empty tokens: "a,,b" gives {"a","b"}, and with ", " both commas and spaces split.
            final StringTokenizer tokens = new StringTokenizer( splittingString, delimiter );
            final String[] tokenArr;
        
            // countTokens sizes the array to exactly the number of tokens the loop reads.
            tokenArr = new String[tokens.countTokens()];
            
            int i = 0;
            while( tokens.hasMoreTokens() ){
                final String token = tokens.nextToken();
                tokenArr[i] = token;
                i++;
            }
        
            return tokenArr;
        }else{
            return new String[0];
        }
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>boolean</code>配列に変換して返します。<br>
    */
    public static boolean[] toBooleans( final String text ){
        boolean[] toBooleanValues;
        
        try{
            final String[] strBooleans = Strings.split( text, "," );
            final boolean[] booleanArr = new boolean[strBooleans.length];
            
            for( int i=0; i<strBooleans.length; i++ ){
                // Boolean.valueOf yields true only for "true" in any letter case. Every other
                // token, including " true" with a leading space, becomes false.
                booleanArr[i] = Boolean.valueOf( strBooleans[i] ).booleanValue();
            }
            
            toBooleanValues = booleanArr;
            
        }catch( NumberFormatException e ){
            toBooleanValues = null;
        }
        
        return toBooleanValues;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>byte</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    */
    public static byte[] toBytes( final String text ){
        
        byte[] result;
        
        try{
            final String[] strBytes = Strings.split( text, "," );
            final byte[] byteArr = new byte[ strBytes.length ];
            
            for( int i=0; i<strBytes.length; i++ ){
                // Byte.parseByte accepts -128 to 127 with no surrounding spaces, so "1, 2" (token
                // " 2") or "200" makes the whole result null.
                final byte toByteValue = Byte.parseByte( strBytes[i] );
                byteArr[i] = toByteValue;
            }
            
            result = byteArr;
            
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>char</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * 区切られた要素が1文字でない場合（デリミタ「 , 」以外の空白などが含まれる場合など）は、
    * <code>null</code>を返します。
    */
    public static char[] toChars( final String text ){
        final char[] result;
        // Null text gives an empty token array here, so the result is an empty char array, not
        // null.
        final String[] charStrArr = Strings.split( text, "," );
        final char[] charArr = new char[charStrArr.length];
        
        for( int i=0; i<charStrArr.length; i++ ){
            // A token longer than one character returns null at once. Empty tokens never reach
            // this point because split drops them.
            if( charStrArr[i].length() == 1 ){
                final char propLetter = charStrArr[i].charAt( 0 );
                charArr[i] = propLetter;
            }else{
                return null;
            }
        }
        
        result = charArr;
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>double</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    */
    public static double[] toDoubles( final String text ){
        
        double[] result;
        
        try{
            final String[] strDoubles = Strings.split( text, "," );
            final double[] doubleArr = new double[ strDoubles.length ];
            
            for( int i=0; i<strDoubles.length; i++ ){
                // Double.parseDouble trims surrounding whitespace, so "1.5, 2" parses, unlike the
                // integer converters.
                final double toDoubleValue = Double.parseDouble( strDoubles[i] );
                doubleArr[i] = toDoubleValue;
            }
            
            result = doubleArr;
            
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>float</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    */
    public static float[] toFloats( final String text ){
        
        float[] result;
        
        try{
            final String[] strFloats = Strings.split( text, "," );
            final float[] floatArr = new float[ strFloats.length ];
            
            for( int i=0; i<strFloats.length; i++ ){
                // Float.parseFloat also trims whitespace, so " 2.5" is accepted.
                final float toFloatValue = Float.parseFloat( strFloats[i] );
                floatArr[i] = toFloatValue;
            }
            
            result = floatArr;
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>int</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    * そのため、このメソッドが<code>NumberFormatException</code>をスローすることはありません。
    */
    public static int[] toInts( final String text ){
        
        int[] result;
        
        try{
            final String[] strInts = Strings.split( text, "," );
            final int[] intArr = new int[ strInts.length ];
            
            for( int i=0; i<strInts.length; i++ ){
                // Integer.parseInt takes neither spaces nor a decimal point, so "1, 2" or "1.0"
                // gives null, as does a value beyond the int range.
                final int toIntValue = Integer.parseInt( strInts[i] );
                intArr[i] = toIntValue;
            }
            
            result = intArr;
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>long</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    */
    public static long[] toLongs( final String text ){
        
        long[] result;
        
        try{
            final String[] strLongs = Strings.split( text, "," );
            final long[] longArr = new long[ strLongs.length ];
            
            for( int i=0; i<strLongs.length; i++ ){
                // Long.parseLong rejects a trailing "L" and surrounding spaces, so either gives
                // null.
                final long toLongValue = Long.parseLong( strLongs[i] );
                longArr[i] = toLongValue;
            }
            
            result = longArr;
            
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
    
    /**
    * 指定された<code>text</code>をデリミタ「 , 」で分割して<code>short</code>配列に変換して返します。<br>
    * <code>text</code>がデリミタ「 , 」のみからなる場合、長さ0の配列を返します。<br>
    * <code>NumberFormatException</code>は内部で処理され、<code>NumberFormatException</code>が発生した時は
    * 代わりに<code>null</code>を返します。<br>
    */
    public static short[] toShorts( final String text ){
        
        short[] result;
        
        try{
            final String[] strShorts = Strings.split( text, "," );
            final short[] shortArr = new short[ strShorts.length ];
            
            for( int i=0; i<strShorts.length; i++ ){
                // Values outside -32768 to 32767 throw NumberFormatException and give null.
                final short toShortValue = Short.parseShort( strShorts[i] );
                shortArr[i] = toShortValue;
            }
            
            result = shortArr;
            
        }catch( NumberFormatException e ){
            result = null;
        }
        
        return result;
    }
}
