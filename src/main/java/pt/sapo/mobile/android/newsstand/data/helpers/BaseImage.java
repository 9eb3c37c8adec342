/*
 * Builds and caches image URLs on a thumbnail service for a picture address, each ending in an MD5
 * hash of the address joined with a fixed suffix. Subclasses supply the public getters. Each URL
 * is computed once and then kept, so later calls return the stored value whatever host is passed.
 * The setters can preset or reset that cache.
 */
package pt.sapo.mobile.android.newsstand.data.helpers;

import pt.sapo.mobile.android.newsstand.utils.StringUtils;

public abstract class BaseImage {
    private String midResolutionUrl;
    private String thumbsUrl;

    protected String getMidResolutionUrl(String _host) {
        if (midResolutionUrl == null) {
            midResolutionUrl =
                "https://thumbs.example/?pic=" + _host + "&H=400&Q=80&hash="
                    + StringUtils.convertToMd5(_host+"THUMBS_HASH_SECRET");
        }
        return midResolutionUrl;
    }

    /**
     * Writes into the same midResolutionUrl cache as the one-argument overload, so whichever runs
     * first fixes the URL; for example, quality 70 and size 300 give "&H=300&Q=70".
     */
    protected String getMidResolutionUrl(String _host,int quality, int size) {
        if (midResolutionUrl == null) {
            midResolutionUrl =
                "https://thumbs.example/?pic=" + _host + "&H="+size+"&Q="+quality+"&hash="
                    + StringUtils.convertToMd5(_host+"THUMBS_HASH_SECRET");
        }
        return midResolutionUrl;
    }

    protected String getThumbnailsUrl(String _host) {
        if (thumbsUrl == null) {
            thumbsUrl =
                "https://thumbs.example/?pic=" + _host + "&H=200&Q=60&hash="
                    + StringUtils.convertToMd5(_host + "THUMBS_HASH_SECRET");
        }
        return thumbsUrl;
    }

    public void setMidResolutionUrl(String midResolutionUrl) {
        this.midResolutionUrl = midResolutionUrl;
    }

    public String getThumbsUrl() {
        return thumbsUrl;
    }

    public void setThumbsUrl(String thumbsUrl) {
        this.thumbsUrl = thumbsUrl;
    }

    public abstract String getMidResolutionUrl() ;

    public abstract String getThumbnailsUrl() ;
}
