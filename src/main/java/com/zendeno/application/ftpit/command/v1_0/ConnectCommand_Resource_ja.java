/*
 * Japanese variant of ConnectCommand_Resource under ResourceBundle's _ja suffix rule, with the
 * same five keys, so no message comes from the default bundle.
 */
package com.zendeno.application.ftpit.command.v1_0;

import java.util.ListResourceBundle;

/**
 *	Resource for the ConnectCommand.
 */
public class ConnectCommand_Resource_ja extends ListResourceBundle 
{
  static final Object[][] contents = 
	{
	 { "MESSAGE1",	"サーバへ接続しています…"},
	 { "MESSAGE2",	"接続しました。"},
	 { "MESSAGE3",	"ホストへの接続に失敗しました。"},
	 { "MESSAGE4",	"プロファイルのホスト名の設定を確認するか、"},
	 { "MESSAGE5",	"しばらく経ってからもう一度接続してください。"}
	};

  public Object[][] getContents() { return contents; } 

}//EOF
