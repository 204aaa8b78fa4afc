// Stand-in for the ad network SDK (com.facebook.ads), which no package registry serves: only the
// members the app calls. Loads always succeed; nothing is fetched and no real ad is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loading shared by both ad kinds: a load reports onAdLoaded on the main thread, unless the ad was
 * destroyed first.
 */
public abstract class BaseAd<L extends AdListener> implements Ad {
    final Context context;
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;

    BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config == null ? null : config.listener;
        // This stub fetches nothing and never reports onError, unlike the SDK, whose loads go over
        // the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static final class LoadConfig<L> {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder<L> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<>(listener);
        }
    }
}
