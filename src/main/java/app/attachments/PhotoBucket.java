/*
 * Groups MediaItem objects under a bucket id, a name, a cover item and a video flag. addPhoto
 * appends to the ordered photos list and indexes the item by id_2, so a repeated id_2 appears
 * twice in the list while the map keeps the later item.
 */
package app.attachments;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoBucket {
    public int bucketId;
    public String bucketName;
    public MediaItem coverPhoto;
    public ArrayList<MediaItem> photos = new ArrayList<>();
    public HashMap<Integer, MediaItem> photosById = new HashMap<>();
    public boolean isVideo;

    public PhotoBucket(int id, String name, MediaItem cover, boolean isVideoBucket) {
        bucketId = id;
        bucketName = name;
        coverPhoto = cover;
        isVideo = isVideoBucket;
    }

    public void addPhoto(MediaItem media) {
        photos.add(media);
        photosById.put(media.id_2, media);
        }

        public int getPhotoCount() {
            return photos.size();
        }

        public String getBucketName() {
            return bucketName;
        }
}
