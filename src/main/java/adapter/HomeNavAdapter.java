/*
 * Binds home navigation entries, each a label with an icon loaded from item.img.
 */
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

public class HomeNavAdapter extends BaseQuickAdapter<BannerBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Keeps the list passed to the constructor, which may be null. Binding reads only the item
     * that convert receives.
     */
    private List<BannerBean.DataBeanX.DataBean> data;

    public HomeNavAdapter(int layoutResId, @Nullable List<BannerBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean.DataBeanX.DataBean item) {
        // name is shown as is; a null name leaves the label empty.
        helper.setText(R.id.adapter_home_tx, item.name);
        ImageView imageView = helper.getView(R.id.adapter_home_img);
        Utils.setPicture(mContext, imageView, item.img);
    }
}
