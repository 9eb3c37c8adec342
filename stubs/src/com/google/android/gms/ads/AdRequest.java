// Stand-in for play-services-ads' AdRequest (the library is not served): a plain request object.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;
}
