/*
 * Binds first-level city-list rows: each row shows the item's type text and a marker view that
 * follows the item's isSelect flag.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.CityListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

public class OraFirstAdapter extends BaseQuickAdapter<CityListBean.DataBean, BaseViewHolder> {
    public OraFirstAdapter(int layoutResId, @Nullable List<CityListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.DataBean item) {
        helper.setText(R.id.adapter_ora_first_tx,item.type);
        // The marker is set in both branches so a recycled row never keeps the previous item's
        // selection state.
        if (item.isSelect){
            helper.setVisible(R.id.adapter_ora_first_view,true);
        }else {
            helper.setVisible(R.id.adapter_ora_first_view,false);
        }
    }
}
