// Stand-in for Linkage-RecyclerView 2.x LinkageSecondaryHeaderViewHolder: holder of a group header row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryHeaderViewHolder extends BaseViewHolder {

    public LinkageSecondaryHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
