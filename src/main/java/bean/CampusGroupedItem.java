/*
 * Wraps grouped entries for the linkage library's BaseGroupedItem. One constructor builds a header
 * row from a title; the other builds an item row from an ItemInfo, which adds an image url and a
 * channel to the base header and text.
 */
package bean;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class CampusGroupedItem extends BaseGroupedItem<CampusGroupedItem.ItemInfo> {

    public CampusGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CampusGroupedItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {

        private String urlImg;
        private String channel;

        public String getChannel() {
            return channel;
        }

        /**
         * Leaves urlImg and channel null.
         */
        public ItemInfo(String header, String text) {
            super(header, text);
        }

        public ItemInfo(String header, String text, String img,String channel) {
            super(header, text);
            this.urlImg = img;
            this.channel = channel;

        }

        public String getUrlImg() {
            return urlImg;
        }
    }

}
