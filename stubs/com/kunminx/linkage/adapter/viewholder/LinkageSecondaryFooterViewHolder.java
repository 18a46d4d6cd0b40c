// Stand-in for Linkage-RecyclerView 2.x LinkageSecondaryFooterViewHolder: holder of the footer row.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder {

    public LinkageSecondaryFooterViewHolder(View itemView) {
        super(itemView);
    }
}
