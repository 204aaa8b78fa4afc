/*
 * Represents one quote-list row that is either a stored quote (id, text, category, favourite) or a
 * native banner ad slot. getItemType returns type, which is CONTENT_ITEM (291) by default or
 * NATIVE_AD_ITEM (293) when set, so the adapter can pick the layout. Instances are Serializable
 * and are handled by QuotesDao, which DaoSession registers for this class.
 */
package app.model;

import com.facebook.ads.NativeBannerAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Quote implements Serializable, MultiItemEntity {
    public static final int CONTENT_ITEM = 291;
    public static final int NATIVE_AD_ITEM = 293;
    /**
     * A fixed serialVersionUID keeps serialized Quote objects readable across builds as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -4621715087305128172L;
    private int adIndex;
    private String category;
    private int favourite;
    /**
     * Long, not long, so id is null until set, as in rows built with Quote(int) or Quote(int,
     * int).
     */
    private Long id;
    private boolean isAdd;
    private NativeBannerAd nativeAd;
    private String quote;
    private int type = CONTENT_ITEM;

    public Quote() {
    }

    public int getAdIndex() {
        return this.adIndex;
    }

    public String getCategory() {
        return this.category;
    }

    public int getFavourite() {
        return this.favourite;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Returns the same field as getType, so setType changes the layout the adapter uses.
     */
    @Override
    public int getItemType() {
        return this.type;
    }

    public NativeBannerAd getNativeAd() {
        return this.nativeAd;
    }

    public String getQuote() {
        return this.quote;
    }

    public int getType() {
        return this.type;
    }

    public boolean isAdd() {
        return this.isAdd;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNativeAd(NativeBannerAd nativeBannerAd) {
        this.nativeAd = nativeBannerAd;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Data constructor: type keeps CONTENT_ITEM and nativeAd stays null.
     */
    public Quote(Long id, String quote, int favourite, String category) {
        this.id = id;
        this.quote = quote;
        this.favourite = favourite;
        this.category = category;
    }

    public Quote(int type) {
        this.type = type;
    }

    /**
     * Stores adIndex alongside the type; id, quote and category stay null.
     */
    public Quote(int type, int adIndex) {
        this.type = type;
        this.adIndex = adIndex;
    }
}
