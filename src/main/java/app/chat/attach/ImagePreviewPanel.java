package app.chat.attach;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The chat's image preview. Holds the file check its media lists use: a cached attachment is shown
 * as a GIF when its bytes start with a GIF signature, whatever its name says.
 */
public class ImagePreviewPanel {

    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            int read = in.read(header);
            // "GIF87a" and "GIF89a" both start with "GIF8".
            return read == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
        } catch (Exception e) {
            return false;
        }
    }
}
