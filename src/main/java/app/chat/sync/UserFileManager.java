/*
 * Lays out per-account folders on device storage and hands out File paths for URL caches,
 * attachments, temp downloads and logs, along with several cleanup routines. The constructor fixes
 * three roots: the internal files dir, the cache dir, and a storage dir for logs. Most methods
 * build on getUserDir, which gives filesDir/zc_acc_<zuid>, or filesDir itself for a null user.
 * Most getters create missing folders as a side effect. An attachment file takes one of two
 * layouts under a per-chat folder: flat as <url><extension>, or nested as <url>/<name>. The
 * lookups check the flat form first.
 */
package app.chat.sync;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.zoho.chat.networking.NetworkTask;

import app.chatsdk.ChatSdk;

import app.account.CliqUser;
import app.account.ChatApplication;

import app.device3.ScreenUtils;

public class UserFileManager {
    public File filesDir;
    public File cacheDir;
    /**
     * Root for the logs folder that clearLogs empties. It sits on external storage when that is
     * mounted, otherwise in the cache dir.
     */
    public File storageDir;
    public UserFileManager(Context context)
    {
        if(context.getFilesDir()!=null) {
            this.filesDir = context.getFilesDir();
        }
        this.cacheDir = context.getCacheDir();


        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Application ids ending in incidentschat get a fixed folder name; all others are
            // named by the region prefix.
            if(ChatSdk.getApplicationId().endsWith("incidentschat")) {
                this.storageDir = new File(Environment.getExternalStorageDirectory(), "Example Alerts");
            }else {
                this.storageDir = new File(Environment.getExternalStorageDirectory(), ChatApplication.getRegionPrefix());
            }
        }
        else
        {
            this.storageDir = context.getCacheDir();
        }

        if(!this.filesDir.exists()) {
            this.filesDir.mkdirs();
        }

        // Without read permission the external folder is not created. clearLogs then gets null
        // from listFiles and deletes nothing.
        if(!this.storageDir.exists() && hasStoragePermission()) {
            this.storageDir.mkdirs();
        }
    }

    public final boolean hasStoragePermission() {
        // Checks against the application context, not the context passed to the constructor.
        return androidx.core.content.ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public File getUrlDir(CliqUser currentuser){
        File urlDir = new File(this.getUserDir(currentuser),"url");
        if(!urlDir.exists()){
            urlDir.mkdirs();
        }
        return urlDir;
    }

    /**
     * Only the url folder is created; the returned file may not exist yet. The url string is used
     * verbatim as the file name.
     */
    public File getUrlFile(CliqUser currentuser,String url){
        File file = null;
        try {
            File urlDir = new File(this.getUserDir(currentuser),"url");
            if(urlDir.exists()){
                file = new File(urlDir, url);
            }else{
                urlDir.mkdirs();
                file =  new File(urlDir, url);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return file;
    }

    // A flat file at the chat level or the file inside the per-url folder counts as cached.
    public Boolean isCached(CliqUser currentuser,String id,String url,String name){
        try {
            // Example: url "abc" and name "photo.jpg" first test
            // attachments-encrypted/<id>/abc.jpg. If that is missing or is a folder, it tests
            // attachments-encrypted/<id>/abc/photo.jpg, creating folder abc on the way.
            String filename = buildFileName(url,name);
            File filesDir = getChatDir(currentuser,id);

            File urlFile = new File(filesDir,filename);
            if(!urlFile.exists() || urlFile.isDirectory()){
                File file =new File(filesDir,url);
                if(!file.exists()){
                    file.mkdirs();
                }

                return new File(file,name).exists();
            }
            return true;
        }catch (Exception e) {
            return false;
        }
    }

    public boolean fileExists(CliqUser currentuser,String filemame){
        return new File(getUserDir(currentuser), filemame).exists();
    }

    public void writeFile(CliqUser currentuser,String filename, String content) {
        try{
            // Makes sure the smileys folder exists on every write. The content replaces the whole
            // file, encoded with the platform default charset; errors are swallowed.
            new File(getUserDir(currentuser)+"/smileys/").mkdirs();
            File file = new File(getUserDir(currentuser), filename);
            if(!file.exists()){
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);

            try {
                out.write(content.getBytes());
            } finally {
                out.close();
            }
        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /** Drops the user's files fetched by URL (the cached photos), so they are fetched again. */
    public void clear(CliqUser user){
        deleteFileTree(getUrlDir(user));
    }

    public void clearUserDir(CliqUser user){
        deleteFileTree(getUserDir(user));
    }

    /**
     * Recursive delete that skips any subfolder named smileys, case-insensitively, at any depth.
     * File.delete fails on a non-empty folder, so every folder above a kept smileys folder also
     * survives. clearUserDir therefore keeps the user folder itself when it holds one.
     */
    public final void deleteFileTree(File file){
        if(file.isDirectory()){
            for(File child:file.listFiles()){
                if(child.isDirectory() && child.getName().equalsIgnoreCase("smileys")) continue;
                deleteFileTree(child);
            }
        }
        file.delete();
    }
    public void clearLogs(){
        File dir = new File(storageDir, "logs");
        File[] files = dir.listFiles();
        if(files!=null){
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Runs on a NetworkTask worker, in this order: the user's logs folder is removed, tempurl is
     * emptied, old entries in url and temp are aged out, and finally old top-level entries of the
     * user folder go.
     */
    public void cleanupOldFiles(CliqUser currentuser){
        NetworkTask.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(getUserDir(currentuser), "logs");
                    File[] files = dir.listFiles();
                    if(dir.exists()) {
                        for (File file : files) {
                            file.delete();
                        }
                        dir.delete();
                    }

                    File[] urlTempFiles = getTempUrlDir(currentuser).listFiles();
                    if(urlTempFiles!=null){
                        for(File file:urlTempFiles) {
                            file.delete();
                        }
                    }

                    File[] urlFiles = getUrlDir(currentuser).listFiles();
                    if(urlFiles!=null){
                        for(File file:urlFiles){
                            long lastModified = file.lastModified();
                            long diff = System.currentTimeMillis()-lastModified;
                            // 604800000 ms is one week, so the quotient counts whole weeks. A file
                            // 10 days old gives 1 and is kept; a file 14 days old gives 2 and is
                            // deleted.
                            long days = diff/604800000L;
                            if(days>1){
                                file.delete();
                            }
                        }
                    }

                    File[] tempFiles = getTempDir(currentuser).listFiles();
                    if(tempFiles!=null){
                        for(File file:tempFiles){
                            long lastModified = file.lastModified();
                            long diff = System.currentTimeMillis()-lastModified;
                            long days = diff/604800000L;
                            if(days>1){
                                file.delete();
                            }
                        }
                    }

                    File[] userFiles = getUserDir(currentuser).listFiles();
                    if(userFiles!=null){
                        for (File file : userFiles) {
                            // Names with an underscore or hyphen are never aged out, which spares
                            // folders such as av_logs, attachments-encrypted and the
                            // temp-*-download ones. Other folders are removed only if already
                            // empty, because delete fails on a non-empty folder.
                            if(file.getName().contains("_")||file.getName().contains("-")){
                                continue;
                            }
                            long lastModified = file.lastModified();
                            long diff = System.currentTimeMillis()-lastModified;
                            long days = diff/604800000L;
                            if(days>1){
                                file.delete();
                            }
                        }
                    }


                }catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });
    }
    public void clearTempFiles(CliqUser currentuser){
        try {
            File[] files = getUserDir(currentuser).listFiles();
            if(files !=null) {
                for (File file : files) {
                    // Only plain files directly in the user folder whose names start with tmp_ are
                    // removed.
                    if(!file.isDirectory() && file.getName().startsWith("tmp_")) {
                        file.delete();
                    }
                }
            }
        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
    /**
     * Full recursive delete, with no smileys exception unlike deleteFileTree. The final delete
     * also runs when the path is absent, where it simply returns false.
     */
    public final void deleteDirectory(File directory) {
        if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        directory.delete();
    }

    public void deleteFile(CliqUser currentuser,String fileName){
        try {
            File file = new File(getUserDir(currentuser), fileName);
            // For a folder, only its direct children are deleted. The folder itself and any
            // non-empty subfolders remain.
            if(file.isDirectory()){
                File[] childs = file.listFiles();
                for (File child : childs) {
                    child.delete();
                }
            }else{
                file.delete();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Removes the whole temp-decrypted-attach-download/<chatid> tree. Errors are ignored and the
     * return value is always null.
     */
    public File clearDecryptedTemp(CliqUser currentuser, String chatid){

        try {

            File dir = new File(getUserDir(currentuser),"temp-decrypted-attach-download");
            if(!dir.exists()){
                dir.mkdirs();
            }

            File file = new File(dir,chatid);
            if(file.exists()){
                deleteDirectory(file);
            }
        }catch (Exception e) {
        }
        return null;
    }


    public void clearAttachTemp(CliqUser currentuser,String id,String url,String name){

        String filename = buildFileName(url,name);

        File dir = new File(getUserDir(currentuser),"temp-attach-download");
        if(!dir.exists()){
            dir.mkdirs();
        }

        File filesDir = new File(dir,id);
        if(!filesDir.exists()){
            filesDir.mkdirs();
        }

        File urlFile = new File(filesDir,url);
        // Only the nested <url>/<name> form under temp-attach-download/<id> is removed, and only
        // when <url> is absent or is a folder. The id folder is created as a side effect.
        if(!urlFile.exists() || urlFile.isDirectory()){
            File file = new File(urlFile,name);
            if(file.exists()){
                file.delete();
            }
        }

    }

    public File getAttachmentsDir(CliqUser currentuser){
        File attachmentsDir = new File(getUserDir(currentuser),"attachments");
        if(!attachmentsDir.exists()){
            attachmentsDir.mkdirs();
        }
        return attachmentsDir;
    }

    public File getAvLogsDir(CliqUser currentuser) {
        File avlogsDir = new File(getUserDir(currentuser),"av_logs");

        if(!avlogsDir.exists()){
            avlogsDir.mkdirs();
        }
        return avlogsDir;
    }
    /**
     * Gives attachments/<chid>/<name>; both branches create the attachments and chid folders when
     * missing and build the same path.
     */
    public File getAttachmentFile(CliqUser currentuser,String chid,String filemame){

        File file = null;
        try {
            File attachmentsDir = new File(getUserDir(currentuser),"attachments");
            if(attachmentsDir.exists()){
                File chidDir = new File(attachmentsDir, chid);
                if(chidDir.exists()){
                    file =  new File(chidDir, filemame);
                }else{
                    chidDir.mkdirs();
                    file =  new File(chidDir, filemame);
                }
            }else{
                attachmentsDir.mkdirs();
                File chidDir = new File(attachmentsDir, chid);
                if(chidDir.exists()){
                    file =  new File(chidDir, filemame);
                }else{
                    chidDir.mkdirs();
                    file =  new File(chidDir, filemame);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return file;
    }

    public String readFileText(CliqUser currentuser,String fileName) throws IOException {
        File file = new File(getUserDir(currentuser), fileName);
        // The buffer is sized by the file length cast to int and filled by a single read, then
        // decoded with the platform default charset. A missing file makes FileInputStream throw
        // FileNotFoundException.
        byte[] buffer = new byte[(int) file.length()];
        FileInputStream f = new FileInputStream(file);
        try {
            f.read(buffer);
        } finally {
            try { f.close(); }
            catch (Exception e) { }
        }
        return new String(buffer);
    }

    public File getEncryptedAttachmentsDir(CliqUser currentuser){
        File attachmentsEncDir = new File(getUserDir(currentuser),"attachments-encrypted");
        if(!attachmentsEncDir.exists()){
            attachmentsEncDir.mkdirs();
        }
        return attachmentsEncDir;
    }


    // Returns null when a flat file already exists at the chat level.
    public File getDownloadFile(CliqUser currentuser,String id,String url,String name){
        try {
            String filename = buildFileName(url,name);
            File filesDir = getChatDir(currentuser,id);

            File urlFile = new File(filesDir,filename);
            // Otherwise gives <id>/<url>/<name>, after making the <url> folder. Unlike
            // getDecryptedAttachFile, the existing flat file is not returned here.
            if(!urlFile.exists() || urlFile.isDirectory()){
                File file =new File(filesDir,url);
                if(!file.exists()){
                    file.mkdirs();
                }

                return new File(file,name);
            }

        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Per-chat folder under attachments-encrypted, shared by isCached and getDownloadFile.
     */
    public final File getChatDir(CliqUser currentuser,String id){
        File attachments = getEncryptedAttachmentsDir(currentuser);
        File dir = new File(attachments,id);
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

    public File getFileForPath(CliqUser currentuser,String filemame){
        // A null name is reported through ScreenUtils and yields null. No existence check is made
        // on the returned path.
        if(filemame == null) {
            ScreenUtils.reportMissingPath();
            return null;
        }
        return new File(getUserDir(currentuser), filemame);
    }

    public int countFiles(CliqUser currentuser,String filemame){
        try {
            // Counts direct entries, files and folders alike. A missing path or a plain file makes
            // list return null, which gives 0.
            String[] names = new File(getUserDir(currentuser), filemame).list();
            if(names != null) {
                return names.length;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return 0;
    }

    public File getUserDir(CliqUser user){
        if(user!=null){
            // Example: zuid 123 gives filesDir/zc_acc_123. With a null user every caller works on
            // filesDir itself, so clearUserDir(null) walks the whole files dir.
            File userDir = new File(filesDir, "zc_acc_"+user.getZuid());
            if(!userDir.exists()){
                userDir.mkdirs();
            }

            return userDir;
        }else{
            return this.filesDir;
        }

    }

    /** The account's own folder under the app's cache dir, as getUserDir is under the files dir; a null user gets the cache dir itself. */
    public File getCacheDir(CliqUser user){
        File userCacheDir = user != null ? new File(cacheDir, "zc_acc_"+user.getZuid()) : cacheDir;
        if(!userCacheDir.exists()){
            userCacheDir.mkdirs();
        }
        return userCacheDir;
    }

    public File getTempDir(CliqUser currentuser){
        File tempDir = new File(this.getUserDir(currentuser),"temp");
        if(!tempDir.exists()){
            tempDir.mkdirs();
        }
        return tempDir;
    }

    public File getTempUrlDir(CliqUser currentuser){
        File tempurlDir = new File(this.getUserDir(currentuser),"tempurl");
        if(!tempurlDir.exists()){
            tempurlDir.mkdirs();
        }
        return tempurlDir;
    }
    public File getCacheRoot() {
        return this.cacheDir;
    }

    public File getValidUrlFile(CliqUser currentuser,String filemame){
        // Unlike getFileForPath, this also rejects empty and whitespace-only names.
        if(filemame == null || filemame.trim().length() == 0) {
            ScreenUtils.reportMissingPath();
            return null;
        }
        return new File(getUserDir(currentuser),filemame);
    }

    /**
     * Appends the name's last extension to id. Example: id "abc" with name "report.final.pdf"
     * gives "abc.pdf", and "photo" with no dot gives "abc". A null name throws inside the try and
     * falls back to id.
     */
    public final String buildFileName(String id,String name){
        try {
            String filename = id;
            if(name.contains(".")){
                filename = id+name.substring(name.lastIndexOf("."),name.length());
            }
            return filename;
        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return id;
    }

    public File getDecryptedAttachFile(CliqUser currentuser,String id,String url,String name){
        File file = null;
        try {
            String filename = buildFileName(url,name);
            File dir = new File(getUserDir(currentuser),"temp-decrypted-attach-download");
            if(!dir.exists()){
                dir.mkdirs();
            }

            File filesDir = new File(dir,id);
            if(!filesDir.exists()){
                filesDir.mkdirs();
            }

            file = new File(filesDir,filename);
            // An existing regular file in the flat <url><extension> form is returned first.
            // Otherwise the nested <url>/<name> path is returned, with its folder created.
            if(file.exists() && !file.isDirectory()){
                return file;
            }

            File urlDir =new File(filesDir,url);
            if(!urlDir.exists()){
                urlDir.mkdirs();
            }

            return new File(urlDir,name);
        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return file;
    }

    public File getAttachFile(CliqUser currentuser,String id,String url,String name){
        File file = null;
        try {
            String filename = buildFileName(url,name);
            File dir = new File(getUserDir(currentuser),"temp-attach-download");
            if(!dir.exists()){
                dir.mkdirs();
            }

            File filesDir = new File(dir,id);
            if(!filesDir.exists()){
                filesDir.mkdirs();
            }

            // Same two-layout lookup as getDecryptedAttachFile, but rooted at
            // temp-attach-download.
            file = new File(filesDir,filename);
            if(file.exists() && !file.isDirectory()){
                return file;
            }

            File urlDir =new File(filesDir,url);
            if(!urlDir.exists()){
                urlDir.mkdirs();
            }

            return new File(urlDir,name);
        }catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return file;
    }

}
