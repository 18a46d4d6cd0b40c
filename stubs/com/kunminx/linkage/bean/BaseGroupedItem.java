// Stand-in for Linkage-RecyclerView 2.x BaseGroupedItem: one row of the linkage list, a group header or an item.
package com.kunminx.linkage.bean;

public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public boolean isHeader;
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    public static class ItemInfo {
        private String title;
        private String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }
    }
}
