/*
 * Represents a file or directory on an FTP host and carries out operations on it through the
 * host's shared system connection, while each transfer opens its own private, logged-in connection
 * that is registered with the host and handed to a stream wrapper, which deregisters and closes
 * it. A location is kept as a directory path ending in "/" plus the name from its FileInfo.
 * Listings come from the host by absolute path, and each listed entry becomes a new FTPFile marked
 * as existing. Public operations report IOException failures as false or null rather than
 * throwing.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.FTPClient;
import com.zendeno.utility.ftp.v1_0.FTPInputStream;
import com.zendeno.utility.ftp.v1_0.FTPOutputStream;
import com.zendeno.utility.ftp.v1_0.FileInfo;
import com.zendeno.utility.ftp.v1_0.ListData;
import com.zendeno.utility.oneliner.v2_0.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * FTPサーバー上のファイル/ディレクトリを操作するクラス
 *
 * @see      com.zendeno.application.ftpit.model.v1_0.NetworkFile
 */
public class FTPFile implements NetworkFile {
    // for debug
    private static final Class CLASS = FTPFile.class;

    protected FTPHost host;
    /**
     * Directory part ending in "/", or null, in which case the name alone is the absolute path (as
     * for a root object named "/").
     */
    protected String path;
    protected FileInfo info;
    protected FTPFile parent;
    /**
     * True only for objects built from a listing entry; a file named by the caller or a parent
     * built from a path starts false, and nothing here changes it.
     */
    protected boolean exists;

    // ファイル・パスを「最後の/」で分割する
    protected static String[] splitPath(String absolutePath) {
        // Example: "/a/b" gives ["/a/", "b"]; a path with no slash gives ["", path], and a
        // trailing slash gives an empty name.
        Debug.out(CLASS).println("==> .splitPath( "+absolutePath+" )");
        String[] tmp = new String[2];
        int index = absolutePath.lastIndexOf("/");
        tmp[0] = ((index != -1) ? absolutePath.substring(0, index+1) : "");
        tmp[1] = absolutePath.substring(index+1);
        Debug.out(CLASS).println("<== .splitPath(): "+tmp[0]+","+tmp[1]);

        return tmp;
    }

    /**
     * コンストラクタ
     *
     * @param  parent 親ディレクトリ
     * @param  name   ファイル/ディレクトリ名
     */
    public FTPFile(FTPFile parent, String name) {
        // Only a directory can be a parent; the new object is recorded as a plain FILE of length 0
        // that need not exist on the server yet.
        Assertion.require(parent.isDirectory());
        host = parent.getFTPHost();
        // Under the root "/" the path is "/" itself, not "//".
        path = parent.getAbsolutePath().equals("/") ? "/" : parent.getAbsolutePath() + "/";
        info = new FileInfo(FileInfo.FILE, name, 0L);
        this.parent = parent;
        this.exists = false;
    }

    /**
     * コンストラクタ
     *
     * @param  parent 親ディレクトリ
     * @param  info   ファイル情報（ファイル名・サイズ・種類を含む）
     */
    protected FTPFile(FTPFile parent, FileInfo info) {
        this.host = parent.getFTPHost();
        this.path = parent.getAbsolutePath().equals("/") ? "/" : parent.getAbsolutePath() + "/";
        this.info = info;
        this.parent = parent;
        this.exists = true;
    }

    /**
     * コンストラクタ
     *
     * @param  host FTPホストオブジェクト
     * @param  path ルートパス
     * @param  info ファイル情報（ファイル名・サイズ・種類を含む）
     */
    protected FTPFile(FTPHost host, String path, FileInfo info) {
        // Builds a detached object from an explicit directory path, as getParent does; it has no
        // parent link until getParent is called on it.
        this.host = host;
        this.path = path;
        this.info = info;
        this.parent = null;
        this.exists = false;
    }

    /**
     * ファイルの所在するFTPホストオブジェクトを取得する
     *
     * @return FTPホストオブジェクト
     */
    protected FTPHost getFTPHost() {
        return host;
    }

    /**
     * システムFTPコネクションを取得する
     *
     * @return システムFTPコネクション
     */
    protected FTPClient getSystemFTPClient() {
        return host.getSystemFTPClient();
    }

    /**
     * プライベートFTPコネクションを生成して、プールに追加する
     * このコネクションは、アップロード/ダウンロードに用いられる。
     *
     * @return プライベートFTPコネクション
     */
    protected FTPClient makePrivateFTPClient() throws IOException {
        FTPProfile profile = getFTPHost().getProfile();
        String hostname = profile.getHostName();
        int port = profile.getPortNumber();
        String username = profile.getUserName();
        String password = profile.getPassword();

        // Each call opens a fresh connection with the profile's host, port and credentials and the
        // host's file-name encodings; the caller owns it and must release it through closePrivate
        // or by closing the stream that wraps it.
        FTPClient ftp = new FTPClient(hostname, port);
        ftp.setReadEncoding(getFTPHost().getReadFileNameCode());
        ftp.setWriteEncoding(getFTPHost().getWriteFileNameCode());
        ftp.login(username, password);
        // Registered right after login so the host counts it; closePrivate and the stream
        // wrappers' close are what deregister it.
        getFTPHost().addConnection(ftp);

        // ファイル転送には ACTIVEモードを用いる
        ftp.setPassive(false);

        return ftp;
    }

    /**
     * 登録したプライベートFTPコネクションを外して切断する
     */
    protected void closePrivate(FTPClient ftpPrivate) {
        // Accepts null so callers can pass a connection that was never created because
        // makePrivateFTPClient threw.
        if (ftpPrivate != null) {
            getFTPHost().removeConnection(ftpPrivate);
            ftpPrivate.close();
        }
    }

    /**
     * 絶対パスを取得する
     *
     * @return ファイルの絶対パス
     */
    public String getAbsolutePath() {
        // Example: path "/a/" and name "b" give "/a/b"; the root object with null path and name
        // "/" gives "/".
        return (path != null) ? (path + getName()) : getName();
    }

    /**
     * URL表現としての文字列を取得する
     *
     * @return URL文字列
     */
    public String getURLString() {
        FTPProfile profile = getFTPHost().getProfile();
        String hostname = profile.getHostName();
        int port = profile.getPortNumber();
        String strPort = (port == FTPClient.FTP_PORT) ? "" : (":" + port);
        String path = getAbsolutePath();

        return "ftp://" + hostname + strPort + path;
    }

    /**
     * 親ディレクトリを取得する
     *
     * @return 親ディレクトリ
     */
    public NetworkFile getParent() {
        // Resolved lazily and cached in parent: the root returns null, an entry directly under "/"
        // returns the host's root object, and a deeper path such as "/a/b/" is trimmed to "/a/b"
        // and split into a new directory "b" under "/a/".
        if (parent == null) {
            if ((path == null) && getName().equals("/")) {
                return null;
            }
            else if ((path != null) && path.equals("/")) {
                return getFTPHost().getFile("/");
            }
            else if ((path != null) && (path.length() >= 2)) {
                String absolutePath = path.substring(0, path.length()-1);
                String[] tmp = splitPath(absolutePath);
                String parentPath = tmp[0];
                String parentName = tmp[1];
                parent = new FTPFile(getFTPHost(), parentPath, new FileInfo(FileInfo.DIRECTORY, parentName, 0L));
            }
        }
        return parent;
    }

    /**
     * ファイル名を取得する
     *
     * @return ファイル名
     */
    public String getName() {
        return info.getName();
    }

    /**
     * ファイルとして存在するなら、true を返す
     *
     * @return ファイルなら true、そうでないなら false
     */
    public boolean isFile() {
        return info.isFile();
    }

    /**
     * ディレクトリとして存在するなら、true を返す
     *
     * @return ディレクトリなら true、そうでないなら false
     */
    public boolean isDirectory() {
        return info.isDirectory();
    }

    /**
     * リンクとして存在するなら、true を返す
     *
     * @return リンクなら true、そうでないなら false
     */
    public boolean isLink() {
        return info.isLink();
    }

    /**
     * ファイルのバイト・サイズを取得する
     *
     * @return バイト・サイズ
     */
    public long length() {
        return info.length();
    }

    /**
     * 最終変更日を取得する
     *
     * LISTで取得できる「月,日,時刻または年」のデータを「月/日 時刻または年」に加工する
     *
     * @return MM/dd 形式の日付に時刻または年を続けた最終変更日
     */
    public String getLastModified() {
        String lastModified = info.getLastModified();
        // The listing gives comma-separated month, day and time-or-year; fewer than three parts
        // are returned unchanged, and a month text not matched below is kept as it is.
        String[] data = Strings.split(lastModified, ",");
        if ((data == null) || (data.length < 3)) {
            return lastModified;
        }

        // 月を文字列から数値に変換
        if (data[0].equals("Jan")) {
            data[0] = "01";
        }
        else if (data[0].equals("Feb")) {
            data[0] = "02";
        }
        else if (data[0].equals("Mar")) {
            data[0] = "03";
        }
        else if (data[0].equals("Apr")) {
            data[0] = "04";
        }
        else if (data[0].equals("May")) {
            data[0] = "05";
        }
        else if (data[0].equals("Jun")) {
            data[0] = "06";
        }
        else if (data[0].equals("Jul")) {
            data[0] = "07";
        }
        else if (data[0].equals("Aug")) {
            data[0] = "08";
        }
        else if (data[0].equals("Sep")) {
            data[0] = "09";
        }
        else if (data[0].equals("Oct")) {
            data[0] = "10";
        }
        else if (data[0].equals("Nov")) {
            data[0] = "11";
        }
        else if (data[0].equals("Dec")) {
            data[0] = "12";
        }

        // The day is padded to two digits, and a four-character year gets a leading space so it
        // lines up with a five-character hh:mm time in the same column.
        if (data[1].length() < 2) data[1] = "0" + data[1];
        if (data[2].length() == 4) data[2] = " " + data[2];
        return data[0] + "/" + data[1] + " " + data[2];
    }

    /**
     * アクセス・パーミッションを取得する
     * 
     * @return アクセス・パーミッション
     */
    public String getPermission() {
        return info.getPermission();
    }

    /**
     * ファイル/ディレクトリが存在するなら、true を返す
     */
    public boolean exists() {
        return exists;
    }

    /**
     * 対応するFTPサーバー上のファイルを操作するための入力ストリームを取得する
     *
     * @return リモートファイルの入力ストリーム
     */
    public InputStream getInputStream() {
        FTPFileInputStream fis = null;
        FTPClient ftpPrivate = null;

        try {
            // The wrapper's close() ends this private connection, so callers must close the
            // returned stream; null comes back when connecting, login or the transfer request
            // fails.
            ftpPrivate = makePrivateFTPClient();

            // AUTOMATIC chooses ASCII or binary through the ASCII filter. Any other value than the
            // three modes sets no type.
            switch (getFTPHost().getModel().getTransferMode()) {
            case TransferModes.AUTOMATIC: // 自動判別
                if (Model.getAsciiFilter().accept(this)) {
                    ftpPrivate.ascii();
                }
                else {
                    ftpPrivate.binary();
                }
                break;

            case TransferModes.ASCII: // ASCII
                ftpPrivate.ascii();
                break;

            case TransferModes.BINARY: // バイナリ
                ftpPrivate.binary();
                break;
            }

            FTPInputStream fins = ftpPrivate.get(getAbsolutePath());
            fis = new FTPFileInputStream(this, ftpPrivate, fins);

        }
        catch (IOException e) {
            // A logged-in connection whose transfer the server refused is let go again.
            closePrivate(ftpPrivate);
        }

        return fis;
    }

    /**
     * 対応するFTPサーバー上のファイルを操作するための出力ストリームを取得する
     *
     * @return リモートファイルの出力ストリーム
     */
    public OutputStream getOutputStream() {
        FTPFileOutputStream fos = null;
        FTPClient ftpPrivate = null;

        try {
            // Same mode choice as getInputStream; the wrapper's close() quits the private
            // connection, and null comes back on failure.
            ftpPrivate = makePrivateFTPClient();
            // 転送モードの設定
            switch (getFTPHost().getModel().getTransferMode()) {
            case TransferModes.AUTOMATIC: // 自動判別
                if (Model.getAsciiFilter().accept(this)) {
                    ftpPrivate.ascii();
                }
                else {
                    ftpPrivate.binary();
                }
                break;

            case TransferModes.ASCII: // ASCII
                ftpPrivate.ascii();
                break;

            case TransferModes.BINARY: // バイナリ
                ftpPrivate.binary();
                break;
            }

            FTPOutputStream fouts = ftpPrivate.put(getAbsolutePath());
            fos = new FTPFileOutputStream(this, ftpPrivate, fouts);
        }
        catch (IOException e) {
            closePrivate(ftpPrivate);
        }

        return fos;
    }

    /**
     * ファイルを作成する
     *
     * @return 常に false
     */
    public boolean create() {
        return false;
    }

    /**
     * ファイルを削除する
     *
     * @return 削除に成功した場合は、true。ファイルが存在しなかった場合・削除できなかった場合は、false
     */
    public boolean delete() {
        try {
            FTPClient ftpSystem = getSystemFTPClient();
            String absolutePath = getAbsolutePath();

            // Directories are removed with rmdir and other entries with delete; any IOException
            // gives false, so true only means no command failed.
            if (isDirectory()) {
                // Listing the folder made it the working folder, which a server may refuse to
                // remove: step out into its parent first.
                ftpSystem.cd(path);
                ftpSystem.rmdir(absolutePath);
            }
            else {
                ftpSystem.delete(absolutePath);
            }

            return true;
        }
        catch (IOException e) {
        }

        return false;
    }

    /**
     * このファイルの絶対パスでディレクトリを作成する
     *
     * @return 作成に成功した場合は true、失敗した場合は false
     */
    public boolean mkdir() {
        try {
            FTPClient ftpSystem = getSystemFTPClient();
            // Creates the directory at this object's own absolute path: an object built from
            // parent "/a" and name "n" creates "/a/n"; exists stays false afterwards.
            String name = getAbsolutePath();

            ftpSystem.mkdir(name);
            return true;
        }
        catch (IOException e) {
        }

        return false;
    }

    /**
     * 指定されたファイルと同じ名前にリネームする
     *
     * @param  newName 新しいファイル名を持つオブジェクト
     * @return リネームに成功した場合は true、失敗した場合は false
     */
    public boolean rename(NetworkFile newName) {
        try {
            FTPClient ftpSystem = getSystemFTPClient();
            String oldName = getAbsolutePath();
            // The target's absolute path is used whole, so a target under another directory asks
            // the server to move the entry there.
            String destName = newName.getAbsolutePath();

            ftpSystem.rename(oldName, destName);
            return true;
        }
        catch (IOException e) {
        }

        return false;
    }

    /**
     * パーミッションを変更する
     *
     * @param  permission 変更後のパーミッション ("644", "755" など)
     * @return 変更できた場合は true、失敗した場合は false
     */
    public boolean chmod(String permission) {
        try {
            FTPClient ftpSystem = getSystemFTPClient();
            String absolutePath = getAbsolutePath();

            // For permission "755" on "/a/b" the argument is "CHMOD 755 /a/b"; the result is false
            // only when the client raises IOException.
            ftpSystem.site("CHMOD "+permission+" "+absolutePath);
            return true;
        }
        catch (IOException e) {
        }

        return false;
    }

    /**
     * ディレクトリのリストを更新する
     */
    public boolean reload() {
        // Asks the host to list this path again through _list and reports whether a listing came
        // back; contains, getFile and listFiles read through getListData instead.
        String name = getAbsolutePath();
        ListData data = getFTPHost()._list(name);
        return (data != null);
    }

    /**
     * 指定した名前が存在するなら、true を返す
     */
    public boolean contains(String name) {
        String absolutePath = getAbsolutePath();
        ListData data = getFTPHost().getListData(absolutePath);
        // False both when the name is absent from the listing and when the host has no listing for
        // this path.
        FileInfo info = ((data != null) ? data.getFileInfo(name) : null);
        return (info != null);
    }

    /**
     * ディレクトリ内に含まれる指定した名前のNetworkFileを取得する
     *
     * @param  name アクセスするファイルの名前
     * @return 指定した名前のNetworkFileオブジェクト
     */
    public NetworkFile getFile(String name) {
        String absolutePath = getAbsolutePath();
        ListData data = getFTPHost().getListData(absolutePath);
        FileInfo info = ((data != null) ? data.getFileInfo(name) : null);
        // Each call builds a new FTPFile marked as existing, so repeated calls give distinct
        // objects; an unknown name gives null.
        return ((info != null) ? new FTPFile(this, info) : null);
    }

    /**
     * ディレクトリ内のファイルをリストにして返す
     *
     * @return NetworkFileのリスト
     */
    public List listFiles() {
        // Entries keep the listing's order; an absent listing gives an empty list, never null.
        List files = new ArrayList();
        String absolutePath = getAbsolutePath();
        ListData listData = getFTPHost().getListData(absolutePath);

        if (listData != null) {
            for (int i=0; i<listData.getSize(); i++) {
                FileInfo info = listData.getFileInfo(i);
                files.add(new FTPFile(this, info));
            }
            return files;
        }

        return files;
    }

    /**
     * 指定したフィルタを通過するファイル群を取得する
     *
     * @param  filter ファイルの受け入れ・拒否を決定するフィルタ
     * @return フィルタを通過する NetworkFile群
     */
    public List listFiles(NetworkFileFilter filter) {
        List files = new ArrayList();
	    String absolutePath = getAbsolutePath();
        ListData listData = getFTPHost().getListData(absolutePath);

        if (listData != null) {
            for (int i=0; i<listData.getSize(); i++) {
                FileInfo info = listData.getFileInfo(i);
                FTPFile file = new FTPFile(this, info);
                // Rejected entries are dropped and the rest keep the listing order.
                if (filter.accept(file)) {
                    files.add(file);
                }
            }
            return files;
        }

        return files;
    }

    /**
     * 常に false を返す
     */
    public boolean equals(Object obj) {
        // Because of this, ArrayList.contains, indexOf and remove never match an FTPFile, not even
        // the same instance, and two objects for one path are never equal.
        return false;
    }

    /**
     * 現在のオブジェクトに関する有効な文字列表現を返す
     *
     * @return 文字列表現
     */
    public String toString() {
        return "FTPFile[ " + getAbsolutePath() + " ]";
    }

}
