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

        // A name like "A|B" fills both lines. split takes a regex, so the pipe is escaped, and the
        // limit -1 keeps an empty part after a trailing "|". Without "|" the whole name is the
        // first line and the second is cleared.
        if (item.name.contains("|")) {
            String[] split = item.name.split("\\|", -1);
            helper.setText(R.id.adapter_mid_home_tx1, split[0]);
            helper.setText(R.id.adapter_mid_home_tx2, split[1]);
        } else {
            helper.setText(R.id.adapter_mid_home_tx1, item.name);
            helper.setText(R.id.adapter_mid_home_tx2, "");
        }

    }

}
