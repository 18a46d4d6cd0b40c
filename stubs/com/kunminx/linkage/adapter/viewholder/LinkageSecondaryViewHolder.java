// Stand-in for Linkage-RecyclerView 2.x LinkageSecondaryViewHolder: holder of an item row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryViewHolder extends BaseViewHolder {

    public LinkageSecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
