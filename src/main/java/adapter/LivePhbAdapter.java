/*
 * Binds leaderboard rows: the first three positions show a rank badge image, later positions show
 * the rank number as text, and every row shows the item's name and num.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bean.LivePhbBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

public class LivePhbAdapter extends BaseQuickAdapter<LivePhbBean, BaseViewHolder> {

    public LivePhbAdapter(int layoutResId, @Nullable List<LivePhbBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePhbBean item) {

        ImageView pmImg = helper.getView(R.id.adapter_phb_pm_img);
        TextView pmText = helper.getView(R.id.adapter_phb_pm_tx);

        int position = helper.getAdapterPosition();
        // Positions 0, 1 and 2 get the jin, yin and tong mipmaps. Both rank views are set in every
        // branch so a recycled row never keeps the other view visible.
        if (position == 0) {
            pmText.setVisibility(View.GONE);
            pmImg.setVisibility(View.VISIBLE);
            pmImg.setBackgroundResource(R.mipmap.jin);
        } else if (position == 1) {
            pmText.setVisibility(View.GONE);
            pmImg.setVisibility(View.VISIBLE);
            pmImg.setBackgroundResource(R.mipmap.yin);
        } else if (position == 2) {
            pmText.setVisibility(View.GONE);
            pmImg.setVisibility(View.VISIBLE);
            pmImg.setBackgroundResource(R.mipmap.tong);
        } else {
            pmText.setVisibility(View.VISIBLE);
            pmImg.setVisibility(View.GONE);
            // The rank text is the zero-based position plus one, so position 3 shows "4".
            pmText.setText(""+(position+1));
        }
        helper.setText(R.id.adapter_phb_name, item.name)
                .setText(R.id.adapter_phb_num, item.num);
    }
}
