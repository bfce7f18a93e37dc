/*
 * Supplies the Japanese text and settings for the application's menu bar as a Java resource
 * bundle: one font setting for items, one monospaced font, one image location for each menu
 * heading, and a label and a one-line help text for each menu item. Because the class name ends in
 * _ja, ResourceBundle.getBundle can pick it for a Japanese locale when asked for the
 * AppMenuBar_Resource base name. The standard ResourceBundle lookup calls getContents to get the
 * key and value pairs, then answers getString or getObject from them. A key not found here is
 * looked up in any parent bundle. If none has it, the lookup throws MissingResourceException. So
 * every key that callers ask for must exist somewhere in that chain.
 */
package com.zendeno.application.ftpit.view.v1_0;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass needs nothing beyond getContents. The base class does the key
 * lookup, the parent fallback and the locale matching. Each pair must have a String key, and
 * neither the key nor the value may be null, or the lookup fails when it reads the pairs.
 */
public class AppMenuBar_Resource_ja extends ListResourceBundle
{
	static final Object[][] contents =
	{
		// フォント選択
		{"ITEM_FONT",			"MonoSpaced,PLAIN,12"},
		{"MONO_FONT",			"MonoSpaced,PLAIN,12"},
		
		//---------------------------------------------
		// MenuのメインのIcon、メインのText画像
		{"FILE_MENU_NICON",		"class://images/menubar/jp/FileMenu.gif"},
		{"EDIT_MENU_NICON",		"class://images/menubar/jp/EditMenu.gif"},
		{"TRANSFER_MENU_NICON",	"class://images/menubar/jp/TransferMenu.gif"},
		{"VIEW_MENU_NICON",		"class://images/menubar/jp/ViewMenu.gif"},
		{"OPTION_MENU_NICON",	"class://images/menubar/jp/OptionMenu.gif"},
		{"HELP_MENU_NICON",		"class://images/menubar/jp/HelpMenu.gif"},

		// Menuの項目に付ける、Iconとテキスト
		{"FILE_MENU_PICON",		""},
		{"EDIT_MENU_PICON",		""},
		{"TRANSFER_MENU_PICON",	""},
		{"VIEW_MENU_PICON",		""},
		{"OPTION_MENU_PICON",	""},
		{"HELP_MENU_PICON",		" "},
		
		{"FILE_MENU_TEXT",		""},
		{"EDIT_MENU_TEXT",		""},
		{"TRANSFER_MENU_TEXT",	""},
		{"VIEW_MENU_TEXT",		""},
		{"OPTION_MENU_TEXT",	""},
		{"HELP_MENU_TEXT",		""},

		// File Menu
		{"NEWWIN_TEXT",			"新規ウィンドウ"},
		{"CONNECT_TEXT",		"接続"},
		{"DISCONN_TEXT",		"切断"},
		{"PROFILES_TEXT",		"プロファイルの管理 .."},
		{"HISTORY_TEXT",		"最近接続したサーバー .."},
		{"CLOSE_TEXT",			"閉じる"},
		{"QUIT_TEXT",			"終了"},
		
		// Edit Menu
		{"CUT_TEXT",			"切り取り"},
		{"COPY_TEXT",			"コピー"},
		{"PASTE_TEXT",			"貼り付け"},
		{"DELETE_TEXT",			"削除"},
		{"RENAME_TEXT",			"名前を変更"},
		{"CHMOD_TEXT",			"パーミッションを変更 .."},

		{"PUBLIC_TEXT",			"公開           (rw-r--r-- 644)"},
		{"PRIVATE_TEXT",		"非公開         (rw------- 600)"},
		{"GROUP_TEXT",			"グループで共有 (rw-rw-r-- 664)"},
		{"EXECUTABLE_TEXT",		"実行可能       (rwxr-xr-x 755)"},
		{"OTHER_TEXT",			"その他 .."},

		{"MKDIR_TEXT",			"新規フォルダ"},
		{"SELECT_ALL_TEXT",		"全て選択"},

		// Transfer Menu
		{"GET_TEXT",			"ダウンロード"},
		{"RENAME_GET_TEXT",		"　　名前を変えてダウンロード"},
		{"ALL_GET_TEXT",		"　　すべてダウンロード"},

		{"PUT_TEXT",			"アップロード"},
		{"RENAME_PUT_TEXT",		"　　名前を変えてアップロード"},
		{"ALL_PUT_TEXT",		"　　すべてアップロード"},

		{"AUTO_TEXT",			"自動"},
		{"ASCII_TEXT",			"アスキー"},
		{"BINARY_TEXT",			"バイナリー"},

		{"ABORT_TEXT",			"中断"},

		// View Menu
		{"RELOAD_TEXT",			"最新の内容に更新"},

		{"SHOW_DOTFILES_TEXT",	"「.」で始まるファイルを表示"},

		{"FILTER_TEXT",			"フィルタリング .."},

		{"SORT_TEXT",			"並べ替え .."},
		{"FOR_EACH_TYPE_TEXT",	"種類別に"},
		{"BY_NAME_TEXT",		"名前が"},
		{"BY_DATE_TEXT",		"日付けが"},
		{"BY_SIZE_TEXT",		"大きさが"},
		{"ASCENDING_TEXT",		"小さい順に"},
		{"DESCENDING_TEXT",		"大きい順に"},

		{"SHOW_BUTTON_NAME_TEXT",	"ボタン名を表示"},
		{"SHOW_TOOLBAR_TEXT",		"ツールバーを表示"},
		{"SHOW_STATUSBAR_TEXT",		"ステータスバーを表示"},

		// Option Menu
		{"SYNC_MOVE_TEXT",			"フォルダ同時移動"},

		{"DOWNLOAD_TITLE_TEXT",		"　ダウンロード時の："},
		{"DOWNLOAD_ENCODING_TEXT",	"　　漢字コード変換 .."},
		{"DOWNLOAD_NEWLINE_TEXT",	"　　改行コード変換 .."},
		{"DOWN_CC_NOTRANS_TEXT",	"変換しない"},
		{"DOWN_CC_FROM_SJIS_TEXT",	"SJIS から"},
		{"DOWN_CC_FROM_JIS_TEXT",	"JIS  から"},
		{"DOWN_CC_FROM_EUC_TEXT",	"EUC  から"},
		{"DOWN_CC_FROM_CUSTOM_TEXT","その他 .."},
		{"DOWN_CC_TO_SJIS_TEXT",	"SJIS へ変換"},
		{"DOWN_CC_TO_JIS_TEXT",		"JIS  へ変換"},
		{"DOWN_CC_TO_EUC_TEXT",		"EUC  へ変換"},
		{"DOWN_CC_TO_CUSTOM_TEXT",	"その他 .."},
		{"DOWN_NL_NOTRANS_TEXT",	"変換しない"},
		{"DOWN_NL_FROM_CRLF_TEXT",	"CRLF (Windows) から"},
		{"DOWN_NL_FROM_CR_TEXT",	"CR   (Mac)     から"},
		{"DOWN_NL_FROM_LF_TEXT",	"LF   (Unix)    から"},
		{"DOWN_NL_TO_CRLF_TEXT",	"CRLF (Windows) へ変換"},
		{"DOWN_NL_TO_CR_TEXT",		"CR   (Mac)     へ変換"},
		{"DOWN_NL_TO_LF_TEXT",		"LF   (Unix)    へ変換"},

		{"UPLOAD_TITLE_TEXT",		"　アップロード時の："},
		{"UPLOAD_ENCODING_TEXT",	"　　漢字コード変換 .."},
		{"UPLOAD_NEWLINE_TEXT",		"　　改行コード変換 .."},
		{"UP_CC_NOTRANS_TEXT",		"変換しない"},
		{"UP_CC_FROM_SJIS_TEXT",	"SJIS から"},
		{"UP_CC_FROM_JIS_TEXT",		"JIS  から"},
		{"UP_CC_FROM_EUC_TEXT",		"EUC  から"},
		{"UP_CC_FROM_CUSTOM_TEXT",	"その他 .."},
		{"UP_CC_TO_SJIS_TEXT",		"SJIS へ変換"},
		{"UP_CC_TO_JIS_TEXT",		"JIS  へ変換"},
		{"UP_CC_TO_EUC_TEXT",		"EUC  へ変換"},
		{"UP_CC_TO_CUSTOM_TEXT",	"その他 .."},
		{"UP_NL_NOTRANS_TEXT",		"変換しない"},
		{"UP_NL_FROM_CRLF_TEXT",	"CRLF (Windows) から"},
		{"UP_NL_FROM_CR_TEXT",		"CR   (Mac)     から"},
		{"UP_NL_FROM_LF_TEXT",		"LF   (Unix)    から"},
		{"UP_NL_TO_CRLF_TEXT",		"CRLF (Windows) へ変換"},
		{"UP_NL_TO_CR_TEXT",		"CR   (Mac)     へ変換"},
		{"UP_NL_TO_LF_TEXT",		"LF   (Unix)    へ変換"},

		{"FILENAME_ENCODING_TEXT",	"ファイル名の漢字コード"},
		{"FILENAME_SJIS_TEXT",		"SJIS で表示/作成"},
		{"FILENAME_JIS_TEXT",		"JIS  で表示/作成"},
		{"FILENAME_EUC_TEXT",		"EUC  で表示/作成"},
		{"FILENAME_CUSTOM_TEXT",	"その他 .."},
		
		// Help Menu
		{"EXPERT_TEXT",				"詳細なメニューを表示"},

		{"EXTENSIONS_TEXT",			"自動モードの設定 .."},
		{"OPTIONS_TEXT",			"オプション .."},

		{"HOWTO_TEXT",				"使い方 .."},

		{"CHECK_TEXT",				"最新バージョンをチェック"},
		{"REGIST_TEXT",				"ユーザ登録 .."},
		{"ABOUT_TEXT",				"FTPit! について .."},

		//------------------------------------------------------
		// Menu of HELP
		{"NEWWIN_HELP",		"新規にウィンドウを作成します。"},
		{"CONNECT_HELP",	"FTP サーバーに接続します。"},
		{"DISCONN_HELP",	"FTP サーバーへの接続を切断します。"},
		{"PROFILES_HELP",	"FTP サーバーのプロファイルを追加したり、編集したりします。"},
		{"HISTORY_HELP",	"最近接続した FTP サーバーへ接続します。"},
		{"CLOSE_HELP",		"このウィンドウを閉じます。"},
		{"QUIT_HELP",		"アプリケーションを終了します。"},

		{"CUT_HELP",		"選択中のファイルを、クリップボードへ切り取ります。"},
		{"COPY_HELP",		"選択中のファイルを、クリップボードへコピーします。"},
		{"PASTE_HELP",		"クリップボードから、ファイルを貼り付けます。"},
		{"DELETE_HELP",		"選択中のファイル、またはフォルダを削除します。"},
		{"RENAME_HELP",		"選択中のファイル、またはフォルダの名前を変更します。"},
		{"CHMOD_HELP",		"選択中のファイルのパーミッションを変更します。"},

		{"PUBLIC_HELP",		"ファイルのパーミッションを、(rw-r--r--) にします。"},
		{"PRIVATE_HELP",	"ファイルのパーミッションを、(rw-------) にします。"},
		{"GROUP_HELP",		"ファイルのパーミッションを、(rw-rw-r--) にします。"},
		{"EXECUTABLE_HELP",	"ファイルのパーミッションを、(rwxr-xr-x) にします。"},
		{"OTHER_HELP",		"ファイルのパーミッションを、その他の値にします。"},

		{"MKDIR_HELP",			"新規にフォルダを作成します。"},
		{"SELECT_ALL_HELP",		"現在のフォルダの全てのファイルとディレクトリを選択します。"},

		{"GET_HELP",			"FTP サーバーからファイルをダウンロードします。"},
		{"RENAME_GET_HELP",		"ファイルをダウンロードし、名前を変えてローカルに保存します。"},

		{"PUT_HELP",			"FTP サーバーへファイルをアップロードします。"},
		{"RENAME_PUT_HELP",		"ファイルをアップロードし、名前を変えてサーバ側に保存します。"},

		{"ASCII_HELP",			"ファイルの転送モードを、アスキーモードへ変更します。"},
		{"BINARY_HELP",			"ファイルの転送モードを、バイナリーモードへ変更します。"},
		{"AUTO_HELP",			"ファイルの転送モードを、自動で識別します。"},

		{"ABORT_HELP",			"現在、実行中の処理を中断します。"},

		{"RELOAD_HELP",			"フォルダの内容を、最新の情報に更新します。"},

		{"FILTER_HELP",			"表示するファイルの種類を変更します。"},

		{"SORT_HELP",			"表示するファイルの順番を変更します。"},
		{"FOR_EACH_TYPE_HELP",	"ファイルの種類ごとに並べ変えます。"},
		{"BY_NAME_HELP",		"ファイルの名前に従って並べ変えます。"},
		{"BY_DATE_HELP",		"ファイルの日時に従って並べ変えます。"},
		{"BY_SIZE_HELP",		"ファイルの大きさに従って並べ変えます。"},
		{"ASCENDING_HELP",		"小さいものから順に並べ変えます。"},
		{"DESCENDING_HELP",		"大きいものから順に並べ変えます。"},

		{"SHOW_DOTFILES_HELP",			"「.」(ピリオド) で始まるファイルを表示するかどうかを指定します。"},
		{"SHOW_TOOLBAR_HELP",			"ツールバーを表示、または非表示にします。"},
		{"SHOW_STATUSBAR_HELP",			"ステータスバーを表示、または非表示にします。"},
		{"SHOW_BUTTON_NAME_HELP",		"ツールバーのボタン名を表示するかどうかを指定します。"},
		
		{"SYNC_MOVE_HELP",		"フォルダ移動時に、同名のフォルダが相手方のホストにもあれば、同時に移動します。"},

		{"DOWNLOAD_TITLE_HELP",			"テキストファイルをダウンロードする際の、コード処理を指定します。"},
		{"DOWNLOAD_ENCODING_HELP",		"ダウンロード時の漢字コードの変換方法を指定します。"},
		{"DOWNLOAD_NEWLINE_HELP",		"ダウンロード時の改行コードの変換方法を指定します。"},
		{"DOWN_CC_NOTRANS_HELP",		"漢字コードを変換せずに、そのままダウンロードします。"},
		{"DOWN_CC_FROM_SJIS_HELP",		"FTP サーバー側のテキストファイルを、SJIS として読み込みます。"},
		{"DOWN_CC_FROM_JIS_HELP",		"FTP サーバー側のテキストファイルを、JIS として読み込みます。"},
		{"DOWN_CC_FROM_EUC_HELP",		"FTP サーバー側のテキストファイルを、EUC として読み込みます。"},
		{"DOWN_CC_FROM_CUSTOM_HELP",	"FTP サーバー側のテキストファイルを、指定した漢字コードで読み込みます。"},
		{"DOWN_CC_TO_SJIS_HELP",		"読み込んだファイルを、SJIS に変換してローカルに保存します。"},
		{"DOWN_CC_TO_JIS_HELP",			"読み込んだファイルを、JIS に変換してローカルに保存します。"},
		{"DOWN_CC_TO_EUC_HELP",			"読み込んだファイルを、EUC に変換してローカルに保存します。"},
		{"DOWN_CC_TO_CUSTOM_HELP",		"読み込んだファイルを、指定した文字コードに変換してローカルに保存します。"},
		{"DOWN_NL_NOTRANS_HELP",		""},
		{"DOWN_NL_FROM_CRLF_HELP",		""},
		{"DOWN_NL_FROM_CR_HELP",		""},
		{"DOWN_NL_FROM_LF_HELP",		""},
		{"DOWN_NL_TO_CRLF_HELP",		""},
		{"DOWN_NL_TO_CR_HELP",			""},
		{"DOWN_NL_TO_LF_HELP",			""},

		{"UPLOAD_TITLE_HELP",			"テキストファイルをアップロードする際の、コード処理を指定します。"},
		{"UPLOAD_ENCODING_HELP",		"アップロード時の漢字コードの変換方法を指定します。"},
		{"UPLOAD_NEWLINE_HELP",			"アップロード時の改行コードの変換方法を指定します。"},
		{"UP_CC_NOTRANS_HELP",			"漢字コードを変換せずに、そのままアップロードします。"},
		{"UP_CC_FROM_SJIS_HELP",		"ローカルのテキストファイルを、SJIS として読み込みます。"},
		{"UP_CC_FROM_JIS_HELP",			"ローカルのテキストファイルを、JIS として読み込みます。"},
		{"UP_CC_FROM_EUC_HELP",			"ローカルのテキストファイルを、EUC として読み込みます。"},
		{"UP_CC_FROM_CUSTOM_HELP",		"ローカルのテキストファイルを、指定した漢字コードで読み込みます。"},
		{"UP_CC_TO_SJIS_HELP",			"読み込んだファイルを、SJIS に変換してFTP サーバー側へ保存します。"},
		{"UP_CC_TO_JIS_HELP",			"読み込んだファイルを、JIS に変換してFTP サーバー側へ保存します。"},
		{"UP_CC_TO_EUC_HELP",			"読み込んだファイルを、EUC に変換してFTP サーバー側へ保存します。"},
		{"UP_CC_TO_CUSTOM_HELP",		"読み込んだファイルを、指定した文字コードに変換してサーバ側へ保存します。"},
		{"UP_NL_NOTRANS_HELP",			"改行コードを変換しません。"},
		{"UP_NL_FROM_CRLF_HELP",		""},
		{"UP_NL_FROM_CR_HELP",			""},
		{"UP_NL_FROM_LF_HELP",			""},
		{"UP_NL_TO_CRLF_HELP",			""},
		{"UP_NL_TO_CR_HELP",			""},
		{"UP_NL_TO_LF_HELP",			""},

		{"FILENAME_ENCODING_HELP",		"FTP サーバー側の、ファイル名の漢字コードを指定します。"},
		{"FILENAME_SJIS_HELP",			"SJIS でファイル名を表示します。"},
		{"FILENAME_JIS_HELP",			"JIS でファイル名を表示します。"},
		{"FILENAME_EUC_HELP",			"EUC でファイル名を表示します。"},
		{"FILENAME_CUSTOM_HELP",		"指定した漢字コードで表示します。"},

		{"EXPERT_HELP",				"詳細なメニューを表示します。"},
		{"EXTENSIONS_HELP",			"自動識別モードの設定をします。"},
		{"OPTIONS_HELP",			"設定を変更します。"},
		{"HOWTO_HELP",				"FTPit! の使い方を説明します。"},
		{"CHECK_HELP",				"最新バージョンのリリースを、自動でチェックします。"},
		{"REGIST_HELP",				"ユーザー登録をします。"},
		{"ABOUT_HELP",				"FTPit! についての説明を表示します。"},

	};

	/**
	 * The base class calls this to build its lookup table of keys. Bundle lookups go only through
	 * this table, so a key missing from contents is resolved only through the parent chain.
	 */
	public Object[][] getContents()
	{
		// The static array itself is returned, not a copy, so every instance of this bundle hands
		// back the same pairs.
		return contents;
	}
}
