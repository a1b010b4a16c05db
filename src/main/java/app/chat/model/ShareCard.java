package app.chat.model;

import java.util.HashMap;

/**
 * Card model holding an id, title, image URL and description.
 */
public class ShareCard {

    public String id;

    public String imageUrl;

    public String title, description;

    /**
     * Constructs a ShareCard with the provided attributes.
     *
     * @param id identifier
     * @param title title string
     * @param imageurl url of image asset
     * @param desc descriptive text
     */
    public ShareCard(String id, String title, String imageurl, String desc) {
        // Null and empty arguments both leave the field null, so a card never stores an empty
        // string.
        if (id != null && id.length() > 0) {
            this.id = id;
        }

        if (title != null && title.length() > 0) {
            this.title = title;
        }

        if (imageurl != null && imageurl.length() > 0) {
            this.imageUrl = imageurl;
        }

        if (desc != null && desc.length() > 0) {
            this.description = desc;
        }

    }

    /**
     * Returns the description text.
     * @return description string or null
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the identifier string.
     * @return id or null
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the image URL.
     * @return image URL string or null
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Puts the non-empty attributes of the card into a hash map.
     * @return Map representation
     */
    public HashMap toMap() {
        // Keys are added only for non-empty fields; an all-empty card yields an empty map. The
        // image URL is stored under "imageurl", not "imageUrl".
        HashMap cardHashMap = new HashMap();

        if (id != null && id.length() > 0) {
            cardHashMap.put("id", this.id);
        }

        if (title != null && title.length() > 0) {
            cardHashMap.put("title", this.title);
        }

        if (imageUrl != null && imageUrl.length() > 0) {
            cardHashMap.put("imageurl",this.imageUrl);
        }

        if (description != null && description.length() > 0) {
            cardHashMap.put("description", this.description);
        }

        return cardHashMap;
    }

    /**
     * Returns the title text.
     * @return title string or null
     */
    public String getTitle() {
        return title;
    }
}
