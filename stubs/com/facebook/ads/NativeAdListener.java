// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
