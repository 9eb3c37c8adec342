/*
 * Checks BaseImage's URL builders through a minimal subclass. The thumbnail and mid-resolution
 * URLs share one 32-hex-digit hash and differ only in their H and Q values. The first URL built is
 * returned again after the picture name changes.
 */
package pt.sapo.mobile.android.newsstand.data.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseImageTest {

    /**
     * Passes its mutable host to the base builders, so changing host after a first call shows
     * whether the result was kept.
     */
    private static class Image extends BaseImage {
        String host = "cover.jpg";

        @Override
        public String getMidResolutionUrl() {
            return getMidResolutionUrl(host);
        }

        @Override
        public String getThumbnailsUrl() {
            return getThumbnailsUrl(host);
        }
    }

    @Test
    public void urlsCarryTheSizeAndTheHashAndAreBuiltOnce() {
        Image image = new Image();
        String thumbs = image.getThumbnailsUrl();
        assertTrue(thumbs.startsWith("https://thumbs.example/?pic=cover.jpg&H=200&Q=60&hash="));
        // Adding 5 skips the "hash=" prefix and leaves only the digest.
        String hash = thumbs.substring(thumbs.indexOf("hash=") + 5);
        assertTrue(hash.matches("[0-9a-f]{32}"));
        assertTrue(image.getMidResolutionUrl().contains("&H=400&Q=80&hash=" + hash));

        image.host = "other.jpg";
        assertEquals(thumbs, image.getThumbnailsUrl());
    }
}
