package com.zendeno.application.ftpit.model.v1_0;

import com.zendeno.utility.archive.v1_0.Archive;
import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.ftp.v1_0.FTPClient;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This is the container class of profiles.
 * This is the list of the profiles.
 *
 * @see FTPProfile
 */
public class ProfileList {

    private static final Class CLASS = ProfileList.class;
    private static final Archive myArchive
            = Archive.getArchive(CLASS);

    
    //=======================================================================
    // field
    
    protected String listName;
    /**
     * Holds only FTPProfile instances. add and insert check for null, and get casts every element.
     */
    protected List   profList;

    
    //=======================================================================
    // Constructor
    
    /**
     * インスタンスを生成します。
     *
     * デフォルトのリストを生成します。
     */
    public ProfileList() {
        // The name "DEFAULT" gives the count key "DEFAULT_PROFILE_LIST_NUM", which both
        // ProfileList resource bundles define.
        this("DEFAULT");
    }
    
    
    /**
     * 指定した名前でインスタンスを生成します。
     */
    public ProfileList(String listName) {
        this.listName = listName;
        profList = new LinkedList();
        // Loading happens in the constructor, so a new list starts with whatever the archive holds
        // under this name.
        load();
    }
    
    
    //=======================================================================
    // save / load
    
    /**
     * ロード
     */
    public void load() {
        // Only the count key carries listName. Per-profile keys use "PROFILE_<idx>" alone. For
        // example, listName "DEFAULT" and idx 2 give "DEFAULT_PROFILE_LIST_NUM" and
        // "PROFILE_2.NAME", so lists with different names read the same profile entries.
        int listSize = myArchive.getint(listName + "_PROFILE_LIST_NUM", 0);
        Debug.out(CLASS).println("ProfileList.load(): size=" + listSize);
        // load never clears profList. A missing or zero count leaves the list unchanged, and a
        // second call appends the same profiles again.
        if (0 == listSize) return;
        
        for (int idx = 0; idx < listSize; ++idx) {
            ////////////////////////////////////////////
            // 1. Read each properties
            //
            String name = myArchive.getString("PROFILE_" + idx + ".NAME", "New Profile");
            String host = myArchive.getString("PROFILE_" + idx + ".HOST", "");
            // A missing port falls back to 21. The defaults in this block match the ones save
            // writes for null fields.
            int    port = myArchive.getint(   "PROFILE_" + idx + ".PORT", FTPClient.FTP_PORT);
            String user = myArchive.getString("PROFILE_" + idx + ".USER", "anonymous");
            String pass = myArchive.getString("PROFILE_" + idx + ".PASS", " ");
            String remo = myArchive.getString("PROFILE_" + idx + ".REMO", "/");
            String loca = myArchive.getString("PROFILE_" + idx + ".LOCA", "");
            
            // save writes a null code as "", which comes back here as null again.
            // The code keys below have no dot after the index. With idx 0 they give
            // "PROFILE_0RRCC" next to "PROFILE_0.NAME". save writes the same spellings, so the two
            // methods must change together.
            FTPProfile prof = new FTPProfile(name, host, port, user, pass, remo, loca);
            
            //=== Remote Read Character Code ===
            String remoteReadCharacterCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "RRCC", null));
            //=== Remote Write Character Code ===
            String remoteWriteCharacterCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "RWCC", null));
            //=== Remote Read New Line Code ===
            int remoteReadNewLineCode = myArchive.getint("PROFILE_" + idx + "RRNL", -1);
            //=== Remote Write New Line Code ===
            int remoteWriteNewLineCode = myArchive.getint("PROFILE_" + idx + "RWNL", -1);
            //=== Remote Read File Name Code ===
            String remoteReadFileNameCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "RRFN", null));
            //=== Remote Write File Name Code ===
            String remoteWriteFileNameCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "RWFN", null));
            //=== Local Read Character Code ===
            String localReadCharacterCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "LRCC", null));
            //=== Local Write Character Code ===
            String localWriteCharacterCode = nullIfEmpty(myArchive.getString("PROFILE_" + idx + "LWCC", null));
            //=== Local Read New Line Code ===
            int localReadNewLineCode = myArchive.getint("PROFILE_" + idx + "LRNL", -1);
            //=== Local Write New Line Code ===
            int localWriteNewLineCode = myArchive.getint("PROFILE_" + idx + "LWNL", -1);
            //=== Download Character Code Transfer Enable ===
            boolean downCCTransEnabled = myArchive.getboolean("PROFILE_" + idx + "DCCT", false);
            //=== Download New Line Transfer Enable ===
            boolean downNLTransEnabled = myArchive.getboolean("PROFILE_" + idx + "DNLT", false);
            //=== Upload Character Code Transfer Enable ===
            boolean upCCTransEnabled = myArchive.getboolean("PROFILE_" + idx + "UCCT", false);
            //=== Upload New Line Transfer Enable ===
            boolean upNLTransEnabled = myArchive.getboolean("PROFILE_" + idx + "UNLT", false);

            ////////////////////////////////////////////
            // 2. Set Translation code
            //
            prof.setRemoteReadCharCode(remoteReadCharacterCode);
            // Code keys that are absent arrive here as null for strings and -1 for new-line codes.
            prof.setRemoteReadNewLine(remoteReadNewLineCode);
            prof.setRemoteReadFileName(remoteReadFileNameCode);

            prof.setRemoteWriteCharCode(remoteWriteCharacterCode);        
            prof.setRemoteWriteNewLine(remoteWriteNewLineCode);
            prof.setRemoteWriteFileName(remoteWriteFileNameCode);

            prof.setLocalReadCharCode(localReadCharacterCode);        
            prof.setLocalReadNewLine(localReadNewLineCode);

            prof.setLocalWriteCharCode(localWriteCharacterCode);        
            prof.setLocalWriteNewLine(localWriteNewLineCode);

            prof.setDownCCTransEnabled(downCCTransEnabled);
            prof.setDownNLTransEnabled(downNLTransEnabled);
            prof.setUpCCTransEnabled(upCCTransEnabled);
            prof.setUpNLTransEnabled(upNLTransEnabled);
            
            ////////////////////////////////////////////
            // 3. Add into list
            //
            add(prof);
            
            ///////////////////////////////////////
            // Debug
            Debug.out(CLASS).println("Loaded FTPProfile:")
                .println("  name=" + ((null != name) ? name : "null") + ",")
                .println("  host=" + ((null != host) ? host : "null") + ",")
                .println("  port=" + port + ",")
                .println("  user=" + ((null != user) ? user : "null") + ",")
                .println("  pass=" + ((null != pass) ? "****" : "null") + ",")
                .println("  remo=" + ((null != remo) ? remo : "null") + ",")
                .println("  loca=" + ((null != loca) ? loca : "null"));
        } // end-for each profiles
    }
    
    
    /**
     * セーブ
     */
    public void save() {
        // An empty list writes the count 0, so the next load restores no profile.
        int listSize = size();
        // The count is written before the entries. When the list shrinks, entries at indexes at or
        // above the new count stay in the archive but are no longer read, because load stops at
        // the count.
        myArchive.setint(listName + "_PROFILE_LIST_NUM", listSize);
        
        for (int idx = 0; idx < listSize; ++idx) {
            // try to save. but if catch exception, then ignore executing.
            try {
                // If one profile throws, it is logged and skipped. The count written above still
                // includes it, so load will read whatever is already stored at that index, or the
                // defaults.
                FTPProfile prof = get(idx);
            
                ////////////////////////////////////////////
                // 1. Get each properties
                //
                String name = prof.getProfileName();
                String host = prof.getHostName();
                int    port = prof.getPortNumber();
                String user = prof.getUserName();
                String pass = prof.getPassword();
                String remo = prof.getRemotePath();
                String loca = prof.getLocalPath();
                //=== Remote Read Character Code ===
                String remoteReadCharacterCode = prof.getRemoteReadCharCode();
                //=== Remote Write Character Code ===
                String remoteWriteCharacterCode = prof.getRemoteWriteCharCode();
                //=== Remote Read New Line Code ===
                int remoteReadNewLineCode = prof.getRemoteReadNewLine();
                //=== Remote Write New Line Code ===
                int remoteWriteNewLineCode = prof.getRemoteWriteNewLine();
                //=== Remote Read File Name Code ===
                String remoteReadFileNameCode = prof.getRemoteReadFileName();
                //=== Remote Write File Name Code ===
                String remoteWriteFileNameCode = prof.getRemoteWriteFileName();
                //=== Local Read Character Code ===
                String localReadCharacterCode = prof.getLocalReadCharCode();
                //=== Local Write Character Code ===
                String localWriteCharacterCode = prof.getLocalWriteCharCode();
                //=== Local Read New Line Code ===
                int localReadNewLineCode = prof.getLocalReadNewLine();
                //=== Local Write New Line Code ===
                int localWriteNewLineCode = prof.getLocalWriteNewLine();
                //=== Download Character Code Transfer Enable ===
                boolean downCCTransEnabled = prof.isDownCCTransEnabled();
                //=== Download New Line Transfer Enable ===
                boolean downNLTransEnabled = prof.isDownNLTransEnabled();
                //=== Upload Character Code Transfer Enable ===
                boolean upCCTransEnabled = prof.isUpCCTransEnabled();
                //=== Upload New Line Transfer Enable ===
                boolean upNLTransEnabled = prof.isUpNLTransEnabled();

                ///////////////////////////////////////
                // Debug
                Debug.out(CLASS).println("Saved FTPProfile:")
                    .println("  name=" + ((null != name) ? name : "null") + "")
                    .println("  host=" + ((null != host) ? host : "null") + "")
                    .println("  port=" + port + ",")
                    .println("  user=" + ((null != user) ? user : "null"))
                    .println("  pass=" + ((null != pass) ? "****" : "null"))
                    .println("  remo=" + ((null != remo) ? remo : "null"))
                    .println("  loca=" + ((null != loca) ? loca : "null"))
                    .println("  LRCC=" + ((null != localReadCharacterCode) ?  localReadCharacterCode : ""))
                    .println("  LWCC=" + ((null != localWriteCharacterCode) ? localWriteCharacterCode : ""))
                    .println("  LRNL=" + localReadNewLineCode)
                    .println("  LWNL=" + localWriteNewLineCode)
                    .println("  RRCC=" + ((null != remoteReadCharacterCode) ?  remoteReadCharacterCode : ""))
                    .println("  RWCC=" + ((null != remoteWriteCharacterCode) ?  remoteWriteCharacterCode : ""))
                    .println("  RRNL=" + remoteReadNewLineCode)
                    .println("  RWNL=" + remoteWriteNewLineCode)
                    .println("  RRFN=" + ((null != remoteReadFileNameCode) ?  remoteReadFileNameCode : ""))
                    .println("  RWFN=" + ((null != remoteWriteFileNameCode) ?  remoteWriteFileNameCode : ""));
        
                ////////////////////////////////////////////
                // 2. Write each properties
                //
                myArchive.setString("PROFILE_" + idx + ".NAME", (name != null) ? name : "New Profile");
                // Null fields are written as the same defaults load uses, so after a save and load
                // a null comes back as that default.
                myArchive.setString("PROFILE_" + idx + ".HOST", (null != host) ? host : "");
                myArchive.setint(   "PROFILE_" + idx + ".PORT", port);
                myArchive.setString("PROFILE_" + idx + ".USER", (null != user) ? user : "anonymous");
                myArchive.setString("PROFILE_" + idx + ".PASS", (null != pass) ? pass : " ");
                myArchive.setString("PROFILE_" + idx + ".REMO", (null != remo) ? remo : "/");
                myArchive.setString("PROFILE_" + idx + ".LOCA", (null != loca) ? loca : "");
                // The code keys use the dotless "PROFILE_<idx>XXXX" spelling that load expects.
                myArchive.setString("PROFILE_" + idx + "LRCC", (null != localReadCharacterCode) ?  localReadCharacterCode : "");
                myArchive.setString("PROFILE_" + idx + "LWCC", (null != localWriteCharacterCode) ? localWriteCharacterCode : "");
                myArchive.setint(   "PROFILE_" + idx + "LRNL", localReadNewLineCode);
                myArchive.setint(   "PROFILE_" + idx + "LWNL", localWriteNewLineCode);
                myArchive.setString("PROFILE_" + idx + "RRCC", (null != remoteReadCharacterCode) ? remoteReadCharacterCode : "");
                myArchive.setString("PROFILE_" + idx + "RWCC", (null != remoteWriteCharacterCode) ? remoteWriteCharacterCode : "");
                myArchive.setint(   "PROFILE_" + idx + "RRNL", remoteReadNewLineCode);
                myArchive.setint(   "PROFILE_" + idx + "RWNL", remoteWriteNewLineCode);
                myArchive.setString("PROFILE_" + idx + "RRFN",(null != remoteReadFileNameCode) ? remoteReadFileNameCode : "");
                myArchive.setString("PROFILE_" + idx + "RWFN",(null != remoteWriteFileNameCode) ? remoteWriteFileNameCode : "");
                //=== Download Character Code Transfer Enable ===
                myArchive.setboolean("PROFILE_" + idx + "DCCT", downCCTransEnabled);
                //=== Download New Line Transfer Enable ===
                myArchive.setboolean("PROFILE_" + idx + "DNLT", downNLTransEnabled);
                //=== Upload Character Code Transfer Enable ===
                myArchive.setboolean("PROFILE_" + idx + "UCCT", upCCTransEnabled);
                //=== Upload New Line Transfer Enable ===
                myArchive.setboolean("PROFILE_" + idx + "UNLT", upNLTransEnabled);
            }
            catch(Exception e) {
                Debug.out(CLASS).println("During Saving Profile: "+e);
            }
                
        } // end-for(each profiles)
    }
    
    
    //=======================================================================
    // operator
    
    /**
     * 末尾に追加する
     */
    public void add(FTPProfile prof) {
        // The precondition prof != null is checked by Assertion.require before the profile is
        // stored.
        Assertion.require(prof != null, "profile is null.");
        profList.add(prof);
    }
    
    
    /**
     * 指定した位置に挿入する
     */
    public void insert(int index, FTPProfile prof) {
        Assertion.require(prof != null, "profile is null.");
        // Valid positions run from 0 to size() inclusive, and index == size() appends. With 3
        // profiles, 0 to 3 are allowed.
        Assertion.require(index == 0 || (index >= 0 && index <= size()),
                          "index=" + index + ",size=" + size());
        profList.add(index, prof);
    }
    
    
    /**
     * 削除する
     */
    public void remove(FTPProfile prof) {
        Assertion.require(prof != null, "profile is null.");
        // Removes the first element equal to prof according to equals. If there is no such
        // element, the list is unchanged.
        profList.remove(prof);
    }
    
    
    /**
     * 全部のプロファイルを削除する
     */
    public void clear() {
        // This clears memory only. The archive changes only on save.
        profList.clear();
    }
    
    
    /**
     * 指定したインデックスのプロファイルを得る
     */
    public FTPProfile get(int index) {
        // Throws IndexOutOfBoundsException outside 0 to size()-1, and the cast fails if a
        // non-FTPProfile was ever stored.
        return (FTPProfile)profList.get(index);
    }
    
    
    /**
     * iteratorを返す
     */
    public Iterator iterator() {
        // This iterates the live list. Changing the list other than through this iterator while
        // iterating causes ConcurrentModificationException.
        return profList.iterator();
    }
    
    
    /**
     * サイズ
     */
    public int size() {
        return profList.size();
    }
    
    
    /**
     * 文字列表現
     */
    public String toString() {
        return "ProfileList[ listName="+listName+", profList="+profList+" ]";
    }
    
    
    //==========================================================================
    // Private Methods
    
    static String nullIfEmpty(final String code) {
        return "".equals(code) ? null : code;
    }
    
    
}
