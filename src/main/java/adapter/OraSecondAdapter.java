/*
 * Binds second-level city-list entries with an image and a name. It also exposes an enter button
 * whose taps reach the adapter's child-click listener rather than the row click.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.CityListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class OraSecondAdapter extends BaseQuickAdapter<CityListBean.DataBean.ListBean, BaseViewHolder> {
    public OraSecondAdapter(int layoutResId, @Nullable List<CityListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.DataBean.ListBean item) {

        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_ora_second_img),
                item.img,
                18
        );
        helper.setText(R.id.adapter_ora_second_title,item.name);
        // Registered on every bind; the owner tells rows apart by the position passed to its
        // child-click callback.
        helper.addOnClickListener(R.id.adapter_ora_second_enter);
    }
}
