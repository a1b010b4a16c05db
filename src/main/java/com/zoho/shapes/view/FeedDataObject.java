/*
 * Immutable holder for one feed entry: user name, post text, time and picture URL, each nullable
 * and set once in the constructor.
 */
package com.zoho.shapes.view;

import androidx.annotation.Nullable;

public final class FeedDataObject {
    @Nullable
    private final String dpUrl;
    @Nullable
    private final String time;
    @Nullable
    private final String tweet;
    @Nullable
    private final String userName;

    /**
     * Arguments are taken in the order user name, text, time, URL, which differs from the field
     * order above.
     */
    public FeedDataObject(@Nullable String userName, @Nullable String tweet, @Nullable String time, @Nullable String dpUrl) {
        this.dpUrl = dpUrl;
        this.time = time;
        this.tweet = tweet;
        this.userName = userName;
    }

    @Nullable
    public final String getDpUrl() {
        return this.dpUrl;
    }

    @Nullable
    public final String getTime() {
        return this.time;
    }

    @Nullable
    public final String getTweet() {
        return this.tweet;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }
}
