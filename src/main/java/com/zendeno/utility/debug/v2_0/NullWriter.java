package com.zendeno.utility.debug.v2_0;

/**
 * 何も出力しないdebugWriter実装。
 */
public class NullWriter implements DebugWriter
{
	/**
	 * もし Null writer のインスタンスが必要なら、すべてのdebugwriter に対
	 * するpublicなシングルトンとして利用可能。
	 */
	public static final NullWriter SINGLETON = new NullWriter();

	/**
	 * インデントを開始する。
	 */
	public DebugWriter begin()
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * インデントレベルをクリア。
	 */
	public DebugWriter clear()
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * ネスティングレベルの減少。
	 */
	public DebugWriter end()
	{
		// nothing. This writer does nothing.
		return this;
	}

	public int getIndentSize()
	{
		return 2;
	}
	/**
	 * nl() は println() のショートカット表現。
	 */
	public final DebugWriter nl()
	{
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
	public final DebugWriter print(char value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(double value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(float value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(int value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(long value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(Object value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(String value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(boolean value)
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter print(char[] value)
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * 改行を出力する。インデントレベルは不変。
	 */
	public final DebugWriter println()
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( char value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( double value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( float value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( int value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( long value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( Object value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( String value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( boolean value )
	{
		// nothing. This writer does nothing.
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
	public final DebugWriter println( char[] value )
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * シーケンスを指定回数繰り返し出力する。
	 *
	 * @param sequence 書き出されるシーケンス
	 * @param times 繰り返す回数
	 */
	public final DebugWriter repeat( String sequence, int times )
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * Auto Flush Mode の変更。
	 *
	 * @param auto Auto Flush Modeかどうか。
	 */
	public DebugWriter setAutoFlush( boolean auto )
	{
		// nothing. This writer does nothing.
		return this;
	}

	public DebugWriter setIndentSize( int spaces )
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * タイマの時間を表示。
	 */
	public final DebugWriter show()
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * タイマーを開始。すでにあるなら、リセット。
	 */
	public final DebugWriter start()
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * タイマーを止めて，時間を表示。
	 */
	public final DebugWriter stop()
	{
		// nothing. This writer does nothing.
		return this;
	}

	/**
	 * 時間を表示。
	 */
	public final DebugWriter time()
	{
		// nothing. This writer does nothing.
		return this;
	}
}
