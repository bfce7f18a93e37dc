/*
 * Describes a host as a file system a client can browse: it has a name, a current directory that
 * can be changed by path, and file lookup by relative or absolute path. Reading and writing each
 * keep their own character code (a string) and newline code (an int), so incoming and outgoing
 * text can be converted differently; implementers also inherit the NewLineCodes constants.
 */
package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.io.v1_0.NewLineCodes;

/**
 * Abstract Host Series API
 * <p>
 * ホストシリーズはファイルシステムを表現します。
 * Hostはファイルにアクセスするための状態をもっています。
 * ストリームなどを引数(明示的に)としてホストにもたせることもできるでしょう。
 * ホストにはしなやかな作り、すなわちファイルにアクセスするためだけの共通プロトコルを
 * もたせるようにすると良いでしょう。
 * 各ファイルごとのアクセス属性をもったファイルならそれを保持してもよいでしょう。
 * 
 * 状態をもっているAPIにはキャッシング能力をもっているメソッド群を実装する
 * CacheableAPIというサブセットを設けるべきでしょう。
 */
public interface NetworkHost extends NewLineCodes {
    
    /**
     * Hostの名前を返します。
     */
    String getHostName();
    
    /**
     * Hostのカレントディレクトリを返します。
     */
    NetworkFile getCurrentDirectory();
    
    /**
     * Hostのカレントディレクトリを変更します。
     */
    void setCurrentDirectory(String dirPath);
    
    /**
     * ファイルデータを返します。
     * ファイルが存在しなくても良いです。
     *
     * ファイルの名前は"dir1/dir2/fileName"
     * もしくは"/dir1/dir2/fileName"のような形式にします。
     */
    NetworkFile getFile(String fileName);
    
    //----------------------------------------------------------------------
    // Quality Property
    
    String getReadCharacterCode();
    String getWriteCharacterCode();
    
    /**
     * Read and write setters are separate, so changing the read code leaves the write code as it
     * was.
     */
    void setReadCharacterCode(String code);
    void setWriteCharacterCode(String code);
    
    /**
     * Newline codes are ints, unlike the string character codes.
     */
    int getReadNewLineCode();
    int getWriteNewLineCode();
    
    void setReadNewLineCode(int code);
    void setWriteNewLineCode(int code);
    
}
