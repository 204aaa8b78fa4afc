/*
 * A single shared, stateless instance that asks the native ad manager to preload an ad each time
 * it runs, passing null as the argument.
 */
package app.quotes.ui;

import com.ixvenex.page.ContentItemActivity;

import app.ads.NativeAdManager;

public final class AdPreloadRunnable implements Runnable {
    public static final AdPreloadRunnable INSTANCE = new AdPreloadRunnable();

    @Override
    public final void run() {
        int defaultType = ContentItemActivity.DEFAULT_TYPE;
        NativeAdManager.Companion.getInstance().preload(null);
    }
}
