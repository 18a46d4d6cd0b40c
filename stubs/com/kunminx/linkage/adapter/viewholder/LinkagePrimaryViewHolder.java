// Stand-in for Linkage-RecyclerView 2.x LinkagePrimaryViewHolder: holder of a group-title row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkagePrimaryViewHolder extends BaseViewHolder {

    public LinkagePrimaryViewHolder(View itemView) {
        super(itemView);
    }
}
