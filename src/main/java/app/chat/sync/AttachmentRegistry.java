package app.chat.sync;

import android.util.Log;

import java.io.File;

import app.account.ChatApplication;
import app.account.CliqUser;

/**
 * The attachments the account keeps on the device, one folder per chat (plain and encrypted
 * copies).
 */
public enum AttachmentRegistry {
    INSTANCE;

    /** Drops the stored attachments of a chat that is gone. */
    public void removeChat(CliqUser cliqUser, String chid) {
        try {
            UserFileManager files = new UserFileManager(ChatApplication.getAppContext());
            File plain = new File(new File(files.getUserDir(cliqUser), "attachments"), chid);
            if (plain.exists()) {
                files.deleteDirectory(plain);
            }
            File encrypted = new File(files.getEncryptedAttachmentsDir(cliqUser), chid);
            if (encrypted.exists()) {
                files.deleteDirectory(encrypted);
            }
        } catch (Exception e) {
            Log.e("AttachmentRegistry", Log.getStackTraceString(e));
        }
    }
}
