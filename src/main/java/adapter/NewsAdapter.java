/*
 * Binds news rows with title, creation time, view count and cover image. A hot marker is shown
 * only for items flagged as hot.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bean.NewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataBeanX.DataBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, @Nullable List<NewsBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.DataBeanX.DataBean item) {

        helper.setText(R.id.adapter_news_title, item.name)
                .setText(R.id.adapter_news_time, item.create_time)
                .setText(R.id.adapter_news_num,item.view);

        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_news_img),
                item.img,
                15
        );

        TextView textView=helper.getView(R.id.adapter_news_rm);
        // Only is_hot 0 hides the marker and any other value shows it. The view is set both ways
        // so a recycled row doesn't keep a stale marker.
        if (item.is_hot==0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }
}
