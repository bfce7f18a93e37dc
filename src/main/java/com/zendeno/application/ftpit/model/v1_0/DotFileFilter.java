package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

/**
 * ドットで始まるファイル名を持つNetworkFileオブジェクトを取捨選択するフィルタ
 */
public class DotFileFilter implements NetworkFileFilter {
    boolean includeDotFile;

    /**
     * コンストラクタ
     *
     * @param  includeDotFile ドットで始まるファイル名を含むなら true、含まないなら false
     */
    public DotFileFilter(boolean includeDotFile) {
        this.includeDotFile = includeDotFile;
    }

    /**
     * 指定されたNetworkFileオブジェクトを受け入れるなら、true を返す
     *
     * @param  file ネットワークファイルオブジェクト
     * @return ファイルが受け入れられた場合は true、拒否された場合は false
     */
    public boolean accept(NetworkFile file) {
        Assertion.require(file != null);

        String name = file.getName();
        // Only names starting with "." depend on the flag, and "." and ".." count among them.
        // Every other name passes whatever the flag is.
        if (name.startsWith(".")) {
            return includeDotFile;
        }
        else {
            return true;
        }
    }
}
