/*
 * Binds an activity list row with its picture, its name and a status badge.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.ActivityListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class ApplyAdapter extends BaseQuickAdapter<ActivityListBean.DataBean, BaseViewHolder> {

    public ApplyAdapter(int layoutResId, @Nullable List<ActivityListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ActivityListBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.adapter_apply_img);
        // item.img goes to Utils.setPicture unchanged, with no resize parameters added.
        Utils.setPicture(mContext, imageView, item.img);
        helper.setText(R.id.adapter_apply_title, item.name);
        // Only status 1 picks the jxz image; any other value, including 0 or an unknown code,
        // falls back to js.
        helper.setImageResource(R.id.adapter_apply_type, item.status == 1 ? R.mipmap.jxz : R.mipmap.js);
    }


}
