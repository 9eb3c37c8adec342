// Stand-in for play-services-ads' ResponseInfo (the library is not served).
package com.google.android.gms.ads;

public interface ResponseInfo {
    String getResponseId();
}
