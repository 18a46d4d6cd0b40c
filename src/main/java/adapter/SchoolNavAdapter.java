/*
 * Binds navigation entries with a name and an icon. The last entry always gets a local round
 * drawable instead of its own image, and the others load item.img.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.BannerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class SchoolNavAdapter extends BaseQuickAdapter<BannerBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Holds the same list that was passed to the constructor; convert uses its size to spot the
     * last entry.
     */
    private List<BannerBean.DataBeanX.DataBean> data;

    public SchoolNavAdapter(int layoutResId, @Nullable List<BannerBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean.DataBeanX.DataBean item) {
        helper.setText(R.id.adapter_home_tx, item.name);
        // With 5 entries, only position 4 gets the hd mipmap and all earlier positions load their
        // own img.
        if (helper.getAdapterPosition() == data.size() - 1) {
            Utils.setCircleDrPicture(
                    mContext,
                    helper.getView(R.id.adapter_home_img),
                    R.mipmap.hd
            );
        } else {
            Utils.setPicture(
                    mContext,
                    helper.getView(R.id.adapter_home_img),
                    item.img
            );
        }
    }
}
