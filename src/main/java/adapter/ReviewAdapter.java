/*
 * Binds review rows that show only an image. convert loads item.img into the row's image view
 * through Utils.setPicture, passing 14 as an extra argument, and sets no text or other views.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.ReviewBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class ReviewAdapter extends BaseQuickAdapter<ReviewBean.DataBeanX.DataBean, BaseViewHolder> {

    public ReviewAdapter(int layoutResId, @Nullable List<ReviewBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewBean.DataBeanX.DataBean item) {

        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_review_img),
                item.img,
                14
        );
    }
}
