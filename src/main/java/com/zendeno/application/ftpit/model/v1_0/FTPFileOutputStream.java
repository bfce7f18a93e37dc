package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.ftp.v1_0.FTPOutputStream;

import java.io.FilterOutputStream;
import java.io.IOException;

/**
 * FTPファイルの出力ストリームをシミュレートするクラス
 * クライアント・コネクション終了時にプライベートな FTPクライアントを切断するのが目的
 */
class FTPFileOutputStream extends FilterOutputStream {
    FTPClient privFtp;
    private final FTPFile owner;

    public FTPFileOutputStream(FTPFile owner, FTPClient privFtp, FTPOutputStream fouts) {
        super(fouts);
        this.owner = owner;
        this.privFtp = privFtp;
    }

    public void close() throws IOException {
		// Same order as the input stream. FilterOutputStream.close() flushes before closing, and
		// only then is the client ended with QUIT, which the server answers after its 226.
		owner.getFTPHost().removeConnection(privFtp);

		super.close();

		privFtp.quit(5000L);
    }
}
