package app.attachments;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Groups gallery media under one bucket, keeping both insertion order and lookup by image id.
 */
public class PhotoBucket {
    public int bucketId;
    public String bucketName;
    public GalleryMedia coverPhoto;
    public ArrayList<GalleryMedia> photos = new ArrayList<>();
    public HashMap<Integer, GalleryMedia> photosById = new HashMap<>();
    public boolean isVideo;

    public PhotoBucket(int id, String name, GalleryMedia cover, boolean isVideoBucket) {
        bucketId = id;
        bucketName = name;
        coverPhoto = cover;
        isVideo = isVideoBucket;
    }

    /**
     * Appends to the list and the map together; a repeated imageId replaces the map entry but adds
     * a second entry to the list.
     */
    public void addPhoto(GalleryMedia media) {
        photos.add(media);
        photosById.put(media.imageId, media);
        }

        public int getPhotoCount() {
            return photos.size();
        }

        public String getBucketName() {
            return bucketName;
        }
}
