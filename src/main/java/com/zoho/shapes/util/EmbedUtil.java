package com.zoho.shapes.util;

import com.zoho.common.URLProtos.URL;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps.EmbedFile;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedObject;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbeddedSite;



/**
 * Utility for returning Embed URL for Youtube and other sites.
 */
public class EmbedUtil {


    /**
     * Gets the url for a dailymotion video which can be used for an Iframe to play it in a view.
     *
     * @param url - The URL Proto before conversion
     *
     * @return The embed url
     */
    private static String getDailyMotionEmbed(URL url){
        String scheme = url.getScheme().toString().toLowerCase();
        String uRLPath = "";
        String domain = null;
        if(url.getDomain().hasMain()){
            domain = url.getDomain().getMain().toString().toLowerCase().replace("_",".");
            if(url.getDomain().hasSub()){
                domain = url.getDomain().getSub().toLowerCase() + "." + domain;
            } else {
                domain = "www." + domain;
            }
        }
        if(url.hasPath()){
            uRLPath = url.getPath();
        }
        String embedurl = scheme + "://" + domain + uRLPath;
        // queue-enable=false is added only when the URL has no queue-enable yet. It is joined with
        // "?" if there is no query string and with "&" otherwise.
        if(embedurl.contains("queue-enable")){
            return embedurl;
        }else{
            if(embedurl.split("\\?").length == 1){
                return embedurl.concat("?queue-enable=false");
            }
            else{
                return embedurl.concat("&queue-enable=false");
            }
        }
    }

    /**
     * Builds the iframe URL from the URL of the EmbedObject.
     *
     * @param embedObject- The EmbedObject Proto before conversion.
     * @return The Strings embed file URL.
     *
     */
    private static String getIFrameUrl(NonVisualProps.EmbedFile.EmbedObject embedObject) {
        URL url = embedObject.getUrl();
        String path = url.getPath();
        URL.DomainName domain = url.getDomain();
        String subDomain = domain.hasSub() ? domain.getSub() + "." : "";
        String mainDomain = domain.getMain().toString().toLowerCase().replace("_", ".");
        String domainUrl = subDomain + mainDomain;
        String result = url.getScheme().toString().toLowerCase() + "://" + domainUrl + path;
        return result;
    }

    /**
     * Gets the url for youtube video which can be used for an Iframe to play it in a view.
     *
     * @param url - The URL Proto before conversion
     *
     * @return The embed url
     */
    private static String getYoutubeEmbed(URL url){
        String scheme = url.getScheme().toString().toLowerCase();
        String uRLPath = "";
        String domain = null;
        if(url.getDomain().hasMain()){
            domain = url.getDomain().getMain().toString().toLowerCase().replace("_",".");
            if(url.getDomain().hasSub()){
                domain = url.getDomain().getSub().toLowerCase() + "." + domain;
            } else {
                domain = "www." + domain;
            }
        }
        if(url.hasPath()){
            uRLPath = url.getPath();
        }
        return scheme + "://" + domain + uRLPath;
    }

    /** Returns embed Url.
     *
     * @param embedFile- The EmbeddedFile Proto
     * @return The embed url
     */
    public static String getembedURL(EmbedFile embedFile) {
        // A set site takes precedence over the object URL. A site other than YouTube or
        // Dailymotion returns null.
        EmbedObject embedObject = embedFile.getEmbedObject();
        if(embedFile.hasSite()){
            EmbeddedSite siteExists = embedFile.getSite();
            if(siteExists.equals(EmbeddedSite.YOUTUBE)){
                return getYoutubeEmbed(embedObject.getUrl());
            }else if(siteExists.equals(EmbeddedSite.DAILYMOTION)){
                return getDailyMotionEmbed(embedObject.getUrl());
            }
            else{
                return null;
            }
        }
        else {
            return getIFrameUrl(embedObject);
        }
    }

    /** Returns whether the embed file is a YouTube or Dailymotion video.
     *
     * @param embedFile- The EmbeddedFile Proto
     * @return true for a video embed
     */
    public static boolean isVideoEmbed(EmbedFile embedFile) {
        // Without a site, only the YouTube domains count as video. A Dailymotion domain without a
        // site returns false.
        if(embedFile.hasSite()){
            EmbeddedSite siteExists = embedFile.getSite();
            return siteExists.equals(EmbeddedSite.YOUTUBE) || siteExists.equals(EmbeddedSite.DAILYMOTION);
        }
        else if(embedFile.hasEmbedObject() && embedFile.getEmbedObject().hasUrl() && embedFile.getEmbedObject().getUrl().hasDomain()
                && embedFile.getEmbedObject().getUrl().getDomain().hasMain()){
            return embedFile.getEmbedObject().getUrl().getDomain().getMain() == URL.DomainName.AllowedDomains.YOUTUBE_COM || embedFile.getEmbedObject().getUrl().getDomain().getMain() == URL.DomainName.AllowedDomains.YOUTU_BE;
        }
        return false;
    }
}
