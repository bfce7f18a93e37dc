/*
 * Supplies Japanese-locale toolbar values: font and margin specifications as comma-separated
 * strings, plus button labels, tooltips and help sentences, all keyed by strings; ResourceBundle
 * lookup picks this class through the _ja suffix on its name.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

public class AppToolBar_Resource_ja extends ListResourceBundle{
    /**
     * Each row is a key/value pair. Values like "MonoSpaced,PLAIN,12" or "0,0,2,0" stay as raw
     * strings for the reading code to split. The "#GET_TEXT" and "#PUT_TEXT" keys differ from
     * GET_TEXT and PUT_TEXT, so a GET_TEXT lookup returns the later entry.
     */
    static final Object[][] contents = {
	// localized strings go here
	
	//Fonts.
	{ "CONNECT_FONT", "MonoSpaced,PLAIN,12" },
	{ "BIG_FONT", "MonoSpaced,PLAIN,10" },
	{ "SMALL_FONT", "MonoSpaced,PLAIN,9" },
	
	//Margins.
	{ "GETPUT_MARGIN", "0,0,2,0" },
	
	//Button texts.
	{ "CONNECT_TEXT", "接続" },
	{ "DISCONNECT_TEXT", "切断" },
	{ "#GET_TEXT", "取得" },
	{ "#PUT_TEXT", "送信" },
	{ "GET_TEXT", "ダウンロード" },
	{ "PUT_TEXT", "アップロード" },
	{ "MKDIR_TEXT", "新規" },
	{ "RENAME_TEXT", "改名" },
	{ "DELETE_TEXT", "削除" },
	{ "ASCII_TEXT", "アスキー" },
	{ "AUTO_TEXT", "自動" },
	{ "BINARY_TEXT", "バイナリー" },
	{ "ABORT_TEXT", "中断" },
	
	//ToolTips.
	{ "CONNECT_TOOLTIP", "サーバーへ接続" },
	{ "DISCONNECT_TOOLTIP", "接続を切断" },
	{ "GET_TOOLTIP", "ダウンロード" },
	{ "PUT_TOOLTIP", "アップロード" },
	{ "MKDIR_TOOLTIP", "新規フォルダ" },
	{ "RENAME_TOOLTIP", "名前の変更" },
	{ "DELETE_TOOLTIP", "削除" },
	{ "ASCII_TOOLTIP", "アスキー転送" },
	{ "AUTO_TOOLTIP", "自動識別" },
	{ "BINARY_TOOLTIP", "バイナリー転送" },
	{ "ABORT_TOOLTIP", "中断" },
	
	//Help.
	{ "CONNECT_HELP", "FTP サーバーに接続します。" },
	{ "DISCONNECT_HELP", "FTP サーバーへの接続を切断します。" },
	{ "GET_HELP", "FTP サーバーからファイルをダウンロードします。" },
	{ "PUT_HELP", "FTP サーバーへファイルをアップロードします。" },
	{ "MKDIR_HELP", "新規にフォルダを作成します。" },
	{ "DELETE_HELP", "選択中のファイル、またはフォルダを削除します。" },
	{ "RENAME_HELP", "選択中のファイル、またはフォルダの名前を変更します。" },
	{ "ASCII_HELP", "ファイルの転送モードを、アスキーモードへ変更します。" },
	{ "AUTO_HELP", "ファイルの転送モードを、自動識別モードへ変更します。" },
	{ "BINARY_HELP", "ファイルの転送モードを、バイナリーモードへ変更します。" },
	{ "ABORT_HELP", "現在、実行中の処理を中断します。" }
    };


    /**
     * Returns the static array itself rather than a copy; ListResourceBundle builds its key table
     * from it.
     */
    public Object[][] getContents(){
	return contents;
    } /* End of Method. */


} /* End of Class. */
