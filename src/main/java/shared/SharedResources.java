package shared;

import com.zoho.meeting.R;

/** Resources the whiteboard's picture loading shares. */
public final class SharedResources {
    private SharedResources() {}

    public static final class Drawables {
        /** Shown while a picture is fetched from the server. */
        public static final int defaultPlaceholder = R.drawable.placeholder;
    }
}
