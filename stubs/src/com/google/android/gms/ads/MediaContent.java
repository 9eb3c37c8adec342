// Stand-in for play-services-ads' MediaContent (the library is not served).
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();

    VideoController getVideoController();
}
