package com.zoho.shapes;

import android.graphics.Bitmap;

import com.zoho.shapes.view.TwitterRequestCallback;

import java.io.File;

public interface ShapeNetworkRequestApi {

    @pi0.m_2
    Bitmap requestInternalImage(@pi0.l_2 String imageSource, @pi0.l_2 GlideCallBacks glideCallBacks, @pi0.l_2 ShapeApiImpl.SlideType slideType, boolean flag, @pi0.l_2 String extra);

    @pi0.m_2
    Bitmap requestLocalTextureImage(@pi0.l_2 String textureSource, @pi0.l_2 GlideCallBacks glideCallBacks, @pi0.l_2 ShapeApiImpl.SlideType slideType);

    @pi0.m_2
    Bitmap requestExternalImage(@pi0.l_2 String imageSource, @pi0.l_2 GlideCallBacks glideCallBacks, @pi0.l_2 ShapeApiImpl.SlideType slideType, boolean flag);

    void requestForVideoStream(@pi0.l_2 String videoSource, @pi0.l_2 VideoStatusApiCallBack videoStatusApiCallBack);

    void requestLiveFeeds(@pi0.l_2 String taskId, @pi0.l_2 String liveFeedUrl, @pi0.l_2 TwitterRequestCallback twitterRequestCallback);

    void requestMarkedFeeds(@pi0.l_2 String taskId, @pi0.l_2 String markedFeedUrl, @pi0.l_2 TwitterRequestCallback twitterRequestCallback);

    void requestGifDrawable(@pi0.l_2 String gifSource, @pi0.l_2 GifDrawableCallBack gifDrawableCallBack);

    @pi0.l_2
    String getUrlForPicture(@pi0.l_2 PictureValueProtos.PictureValue pictureValue);

    @pi0.l_2
    File getMediaSourceFromUri(@pi0.l_2 String uriPath);

    void addAnalyticalEvent(@pi0.l_2 String category, @pi0.l_2 String action);

    @pi0.l_2
    String getUrlForAudio(@pi0.l_2 String audioId);

    void getHeadersForAudio(@pi0.l_2 AudioStatusCallBack audioStatusCallBack);

    @pi0.l_2
    File getVideoSourceFromUri(@pi0.l_2 String uriPath);
}
