package com.zendeno.utility.debug.v2_0;

import com.zendeno.utility.io.v1_0.IndentWriter;
import com.zendeno.utility.time.v1_0.StopWatch;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * インデントとタイミングをサポートしたテキスト
 * を出力するための出力システム。
 */
public class DebugWriterImpl extends Writer implements DebugWriter
{
	protected IndentWriter indent;
	protected PrintWriter  print;
	protected PrintWriter  out;
	protected StopWatch    timer;

	/**
	 * @param out 出力先 (implicit flush,indent, タイマー)
	 */
	public DebugWriterImpl( Writer out )
	{
		super();
		this.indent = new IndentWriter(out,true);
		this.print  = new PrintWriter(this.indent,true);
		this.out    = this.print;
		this.timer  = new StopWatch();
	}

	/**
	 * インデントを開始する。
	 */
	public DebugWriter begin()
	{
		this.indent.beginIndent();
		return this;
	}

	/**
	 * インデントレベルをクリア。
	 */
	public DebugWriter clear()
	{
		this.indent.resetIndent();
		return this;
	}

	/**
	 * 関連するストリームを閉じる。
	 *
	 * @throws java.io.IOException
	 */
	public void close() throws java.io.IOException
	{
		try
		{
			flush();
		}
		catch ( IOException e )
		{
		}
		this.out.close();
	}

	/**
	 * ネスティングレベルの減少。
	 */
	public DebugWriter end()
	{
		this.indent.endIndent();
		return this;
	}

	/**
	 * 関連するストリームのデータをフラッシュします。
	 *
	 * @throws java.io.IOException
	 */
	public void flush() throws java.io.IOException
	{
		this.out.flush();
	}

	/**
	 * 一度のインデント変化ごとに追加されるインデントすのペース数
	 *
	 * @return インデントサイズ。
	 */
	public int getIndentSize()
	{
		return this.indent.getIndentSize();
	}

	/**
	 * nl() は println() のショートカット表現。
	 */
	public DebugWriter nl()
	{
		return println();
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( char value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( double value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( float value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( int value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( long value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( Object value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( String value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( boolean value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter print( char[] value )
	{
		this.out.print(value);
		return this;
	}

	/**
	 * 改行を出力する。インデントレベルは不変。
	 */
	public DebugWriter println()
	{
		print('\n');
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println(char value)
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( double value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( float value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( int value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( long value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( Object value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( String value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( boolean value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * Object を書き出す。
	 * Object === null なら, "null" を出力する。 以外は，String.valueOf を
	 * 使用。
	 *
	 * @see String#valueOf( Object )
	 * @param value 書き出すオブショェクト
	 * @return 親オブジェクト
	 *
	 * @see PrintWriter#print
	 */
	public DebugWriter println( char[] value )
	{
		print(value).nl();
		return this;
	}

	/**
	 * シーケンスを指定回数繰り返し出力する。
	 *
	 * @param sequence 書き出されるシーケンス
	 * @param times 繰り返す回数
	 */
	public DebugWriter repeat( String sequence, int times )
	{
		for (int inx = 0; inx < times; ++inx)
			print( sequence );
		return this;
	}

	/**
	 * Auto Flush Mode の変更。
	 *
	 * @param auto Auto Flush Modeかどうか。
	 */
	public DebugWriter setAutoFlush( boolean auto )
	{
		this.indent.setAutoFlush(auto);
		return this;
	}

	/**
	 * 一度のインデント変化ごとに追加されるインデントすのペース数の変更。
	 *
	 * @param spaces インデントのスペース数。
	 */
	public DebugWriter setIndentSize( int spaces )
	{
		this.indent.setIndentSize(spaces);
		return this;
	}

	/**
	 * タイマの時間を表示。
	 */
	public DebugWriter show()
	{
		print( this.timer.getTime() );
		return this;
	}

	/**
	 * タイマーを開始。すでにあるなら、リセット。
	 */
	public DebugWriter start()
	{
		if ( this.timer.isRunning() )
		{
			this.timer.stop();
			this.timer.reset();
		}
		this.timer.start();
		return this;
	}

	/**
	 * タイマーを止めて，時間を表示。
	 */
	public DebugWriter stop()
	{
		if ( this.timer.isRunning() )
		{
			this.timer.stop();
			show();
			this.timer.reset();
		}
		else
			show();
		return this;
	}

	/**
	 * 時間を表示。
	 */
	public DebugWriter time()
	{
		java.util.Calendar calendar = new java.util.GregorianCalendar();
		int year   = calendar.get( java.util.Calendar.YEAR );
		int month  = calendar.get( java.util.Calendar.MONTH ) + 1;
		int day    = calendar.get( java.util.Calendar.DATE );
		int hour   = calendar.get( java.util.Calendar.HOUR_OF_DAY );
		int minute = calendar.get( java.util.Calendar.MINUTE );
		int second = calendar.get( java.util.Calendar.SECOND );
		int msec   = calendar.get( java.util.Calendar.MILLISECOND );

		StringBuffer buffer = new StringBuffer( 23 );
		buffer.append( year + "/" );

		String item = month < 10 ? ("0"+month) : String.valueOf(month);
		buffer.append( item + "/" );

		item = day < 10 ? ("0"+day) : String.valueOf(day);
		buffer.append( item + " " );

		item = hour < 10 ? ("0"+hour) : String.valueOf(hour);
		buffer.append( item + ":" );

		item = minute < 10 ? ("0"+minute) : String.valueOf(minute);
		buffer.append( item + ":" );

		item = second < 10 ? ("0"+second) : String.valueOf(second);
		buffer.append( item + ":" );

		if ( msec < 10 )
			buffer.append( "00" + msec );
		else if ( msec < 100 )
			buffer.append( "0" + msec );
		else
			buffer.append( msec );

		print( buffer.toString() );
		return this;
	}

	/**
	 * cbuf[off] から len 文字を書き出す。
	 *
	 * @param cbuf Data
	 * @param off First character
	 * @param len 文字の長さ。
	 *
	 * @see PrintWriter#write(char[], int, int)
	 */
	public void write(char[] cbuf, int off, int len)
		throws java.io.IOException
	{
		this.out.write(cbuf, off, len);
	}
}
