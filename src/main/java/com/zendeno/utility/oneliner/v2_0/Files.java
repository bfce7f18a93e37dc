package com.zendeno.utility.oneliner.v2_0;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
*  ファイルを取扱うクラスです。
* 
* @version 2.0
*/
public class Files {
    
    /**
    * ユーザーのHomeディレクトリのFileインスタンスを返します。
    * もし、<code>SecurityException</code>が発生した場合は、null を返します。
    */
    public static File getUserHome(){
        File  userHome;
        
        try{
            // Only a SecurityException while reading the property turns into a null result.
            String path = System.getProperty( "user.home" );
            userHome = new File( path );
            
        }catch( SecurityException e ){
            userHome = null;
        }
        
        return userHome;
    }
    
    public static String readFully( final File file ) 
    throws FileNotFoundException, IOException{
        // FileReader decodes with the platform default charset; the overload with an encoding name
        // gives a fixed one.
        return readFully( new BufferedReader( new FileReader( file ) ) );
    }
    
    /**
    * 指定された <code>file</code>をすべて読み込み、<code>String</code>に変換して返します。<br>
    * このメソッドは、<code>FileNotFoundException</code>, <code>IOException</code> のチェック例外を
    * 発生させる可能性があります。
    * 
    * @param   file ファイル
    * @param   encoding 文字エンコーディング名
    * @return  ファイルの内容を表す String
    * @throws FileNotFoundException, IOException
    */
    public static String readFully( final File file, final String encoding ) throws FileNotFoundException, IOException{
        // An unknown encoding name raises UnsupportedEncodingException, which is an IOException.
        return readFully( 
            new BufferedReader( 
                new InputStreamReader( 
                    new FileInputStream( file ), encoding ) ) );
    }
    
    /**
    * すべてをReaderから読み、文字列に変換します。<br>
    * このメソッドではReaderが閉じられるので、
    * もし後に読み込みの必要があるなら使わないで下さい。<br>
    * 
    * @param reader すべてを読むまで閉じられないReader
    * @return Reader の内容を表す String
    */
    public static String readFully( final Reader reader ) throws IOException{
        // Reads in 4096-char chunks until read returns -1 at end of stream.
        final StringBuffer toStringBuffer = new StringBuffer();
        final char[] cbuf = new char[ 1024 * 4 ];
        int readSize;
        
        // The reader is closed here, so the caller must not read from it afterwards, also when a
        // read fails.
        try {
            while( (readSize = reader.read( cbuf, 0, cbuf.length )) != -1 ){
                toStringBuffer.append( new String( cbuf, 0, readSize ) );
            }
        } finally {
            reader.close();
        }
        
        return toStringBuffer.toString();
    }
    
    /**
    * 指定された文字列 <code>text</code>を ファイル <code>file</code>に保存します。
    * このメソッドは<code>IOException</code>を発生させる可能性があります。
    * 
    * @param   text  保存する文字列
    * @param   file  保存するファイル
    * @throws  IOException
    */
    public static void save( final String text, final File file ) throws IOException{
        
        // バッファリングを行う
        Writer writer = new BufferedWriter( new FileWriter( file ) );
        
        // テンポラリバッファに書き込みを行う
        try {
            writer.write( text );
        } finally {
            // とじる
            writer.close();
        }
        
    }
    
    /**
     * Same as save(text, file), but encodes with the named charset instead of the platform
     * default. An existing file is overwritten, not appended to.
     */
    public static void save( final String text, final File file, final String encoding ) throws IOException{
        Writer writer = new BufferedWriter( 
            new OutputStreamWriter( 
                new FileOutputStream( file ), encoding ) );
        try {
            writer.write( text );
        } finally {
            writer.close();
        }
    }
}
