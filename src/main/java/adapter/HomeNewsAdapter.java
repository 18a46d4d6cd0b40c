/*
 * Binds a home news row with its picture, title and creation time.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.NewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class HomeNewsAdapter extends BaseQuickAdapter<NewsBean.DataBeanX.DataBean, BaseViewHolder> {

    public HomeNewsAdapter(int layoutResId, @Nullable List<NewsBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsBean.DataBeanX.DataBean item) {
        ImageView imageView = helper.getView(R.id.adapter_home_new_img);
        Utils.setPicture(mContext, imageView, item.img,16);
        // create_time is shown exactly as the bean holds it, with no parsing or formatting.
        // setText returns the holder, so the title is set in the same chain.
        helper.setText(R.id.adapter_home_news_time,item.create_time)
                .setText(R.id.adapter_home_new_title, item.name);
    }

}
