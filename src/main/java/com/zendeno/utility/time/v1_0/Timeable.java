package com.zendeno.utility.time.v1_0;

/**
 * InterfaceName:   Timeable
 * 
 * Description:     時間に関し、なんらかのアクセスを必要とするクラスのための
 * 					インターフェース
 *      
 *          イベント発生時(timeout等) のイベントを取得
 *          
 * @version         1.0
 */
public interface Timeable {
	
	/** Method:		timer Event */
	public void alarm(Timer timer);
}
