// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
