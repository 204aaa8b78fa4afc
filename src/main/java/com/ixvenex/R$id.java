/*
 * Each constant equals the field of the same name in com.lanbero.androidapp.R.id, so a lookup by
 * either name finds the same view.
 */
package com.ixvenex;

/**
 * Holds the view ids this package's Java callers read; each is the app's own generated id.
 */
public final class R$id {
    public static final int adTip = com.lanbero.androidapp.R.id.adTip;
    public static final int bannerContainer = com.lanbero.androidapp.R.id.bannerContainer;
    public static final int ivFavourite = com.lanbero.androidapp.R.id.ivFavourite;
    public static final int layoutLoad = com.lanbero.androidapp.R.id.layoutLoad;
    public static final int tvDataTip = com.lanbero.androidapp.R.id.tvDataTip;
    public static final int tvFavourite = com.lanbero.androidapp.R.id.tvFavourite;

    /**
     * Private, so no instance can be made; only the static fields are used.
     */
    private R$id() {
    }
}
