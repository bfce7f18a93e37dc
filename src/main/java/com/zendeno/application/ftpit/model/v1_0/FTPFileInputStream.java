package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.ftp.v1_0.FTPInputStream;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * FTPファイルの入力ストリームをシミュレートするクラス
 * クライアント・コネクション終了時にプライベートな FTPクライアントを切断するのが目的
 */
class FTPFileInputStream extends FilterInputStream {
    FTPClient privFtp;
    private final FTPFile owner;

    /**
     * コンストラクタ
     * 
     * @param  owner ストリーム・オーナー
	 * @param  privFtp プライベートな FTPクライアント
     * @param  fins FTP入力ストリーム
     */
    public FTPFileInputStream(FTPFile owner, FTPClient privFtp, FTPInputStream fins) {
        super(fins);
        this.owner = owner;
        this.privFtp = privFtp;
    }

    /**
     * ストリームをクローズし、コネクションを切断する
     */
    public void close() throws IOException {
		// Order: deregister from the host, close the data stream, then close the private client.
		// privFtp is closed even if super.close() throws.
		owner.getFTPHost().removeConnection(privFtp);

		try {
			super.close();
		} finally {
			privFtp.close();
		}
    }
}
