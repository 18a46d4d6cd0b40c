package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.BannerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class HomeMidAdapter extends BaseQuickAdapter<BannerBean.DataBeanX.DataBean, BaseViewHolder> {

    public HomeMidAdapter(int layoutResId, @Nullable List<BannerBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean.DataBeanX.DataBean item) {
        ImageView imageView = helper.getView(R.id.adapter_mid_home_img);
        Utils.setPicture(mContext, imageView, item.img,18);

        // A name like "A|B" fills both lines. split takes a regex, so the pipe is escaped. Without
        // "|" both texts keep whatever the recycled view held, and a name ending in "|" yields one
        // element, so split[1] throws.
        if (item.name.contains("|")) {
            String[] split = item.name.split("\\|");
            helper.setText(R.id.adapter_mid_home_tx1, split[0]);
            helper.setText(R.id.adapter_mid_home_tx2, split[1]);
        }

    }

}
