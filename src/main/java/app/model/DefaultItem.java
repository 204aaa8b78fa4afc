/*
 * Holds one list row (text, index, count and a checked flag) and reports itemType through
 * MultiItemEntity so a multi-type adapter can choose the row layout.
 */
package app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DefaultItem implements MultiItemEntity {
    public int count;
    public int index;
    public boolean isChecked = false;
    // 291 is the content item view type
    public int itemType = 291;
    public String text;

    public DefaultItem() {
    }

    /**
     * itemType keeps its default here, and isChecked starts false.
     */
    public DefaultItem(int index, String text, int count) {
        this.index = index;
        this.text = text;
        this.count = count;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Only itemType is set; text stays null and the counters stay 0.
     */
    public DefaultItem(int itemType) {
        this.itemType = itemType;
    }
}
