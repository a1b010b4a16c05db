/*
 * Declares the services the shapes code calls out to for images, textures, GIFs, video and audio
 * sources, feed requests, picture URLs and analytics events. Image requests return a nullable
 * Bitmap and also take a GlideCallBacks. The other requests either return a String or File
 * directly or report through their own callback type.
 */
package com.zoho.shapes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.graphics.Bitmap;

import com.zoho.shapes.view.TwitterRequestCallback;

import java.io.File;

public interface ShapeNetworkRequestApi {

    /**
     * The three image requests may return null, so callers must handle a missing Bitmap as well as
     * anything delivered through the callbacks.
     */
    @Nullable
    Bitmap requestInternalImage(@NotNull String imageSource, @NotNull GlideCallBacks glideCallBacks, @NotNull ShapeApiImpl.SlideType slideType, boolean flag, @NotNull String extra);

    @Nullable
    Bitmap requestLocalTextureImage(@NotNull String textureSource, @NotNull GlideCallBacks glideCallBacks, @NotNull ShapeApiImpl.SlideType slideType);

    @Nullable
    Bitmap requestExternalImage(@NotNull String imageSource, @NotNull GlideCallBacks glideCallBacks, @NotNull ShapeApiImpl.SlideType slideType, boolean flag);

    void requestForVideoStream(@NotNull String videoSource, @NotNull VideoStatusApiCallBack videoStatusApiCallBack);

    void requestLiveFeeds(@NotNull String taskId, @NotNull String liveFeedUrl, @NotNull TwitterRequestCallback twitterRequestCallback);

    void requestMarkedFeeds(@NotNull String taskId, @NotNull String markedFeedUrl, @NotNull TwitterRequestCallback twitterRequestCallback);

    void requestGifDrawable(@NotNull String gifSource, @NotNull GifDrawableCallBack gifDrawableCallBack);

    @NotNull
    String getUrlForPicture(@NotNull PictureValueProtos.PictureValue pictureValue);

    @NotNull
    File getMediaSourceFromUri(@NotNull String uriPath);

    void addAnalyticalEvent(@NotNull String category, @NotNull String action);

    @NotNull
    String getUrlForAudio(@NotNull String audioId);

    /**
     * This method returns nothing, so any headers reach the caller only through the given
     * callback.
     */
    void getHeadersForAudio(@NotNull AudioStatusCallBack audioStatusCallBack);

    @NotNull
    File getVideoSourceFromUri(@NotNull String uriPath);
}
