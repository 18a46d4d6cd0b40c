/*
 * Binds each live list row to the name of its room.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.LiveListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean.DataBeanX.DataBean, BaseViewHolder> {

    public LiveListAdapter(int layoutResId, @Nullable List<LiveListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.DataBeanX.DataBean item) {
        // room must be non-null for every item, or binding throws. No click targets are registered
        // here.
        helper.setText(R.id.adapter_live_list_tx,item.room.name);
    }

}
