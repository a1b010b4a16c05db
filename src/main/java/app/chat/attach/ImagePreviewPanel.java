package app.chat.attach;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The chat's full-screen media preview. Written from its callers (ChatAttachment: whether a stored attachment
 * file is an animated GIF, so the preview plays it); its panel members wait on the screens that open it.
 */
public class ImagePreviewPanel {

    /** Whether the file holds a GIF image: its content starts with the GIF signature "GIF8" (87a or 89a). */
    public static boolean isGifFile(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        byte[] header = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(header) == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }
}
