/*
 * Binds a strip of image URLs. The last entry loads into a second image view and every other entry
 * into the first, and the view not in use is hidden.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> data;

    public StringAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {

        ImageView img1 = helper.getView(R.id.adapter_yjxzk_bm_img1);
        ImageView img2 = helper.getView(R.id.adapter_yjxzk_bm_img2);
        // Compared against mData, the adapter's current list: with 3 URLs, positions 0 and 1 use
        // img1 and position 2 uses img2. Both views are set each time because rows are recycled.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
            Utils.setPicture(
                    mContext,
                    helper.getView(R.id.adapter_yjxzk_bm_img2),
                    url
            );
        } else {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            Utils.setPicture(
                    mContext,
                    helper.getView(R.id.adapter_yjxzk_bm_img1),
                    url
            );
        }
    }
}
