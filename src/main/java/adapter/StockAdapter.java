/*
 * Binds course listing rows with a cover, name, price, a sales or availability label, and the
 * first tag if there is one.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bean.ClassListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class StockAdapter extends BaseQuickAdapter<ClassListBean.DataBeanX.DataBean, BaseViewHolder> {

    public StockAdapter(int layoutResId, @Nullable List<ClassListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.DataBeanX.DataBean item) {

        String stock;
        // This check comes before the sold-out rule because with stock 0 any pay_total would also
        // meet pay_total >= stock. When is_stock isn't 1, the label is always the sold count.
        if (item.is_stock == 1 && item.stock == 0) {
            stock = "即将上线";
        } else if (item.is_stock == 1 && item.pay_total >= item.stock) {
            stock = "已售完";
        } else {
            stock = "已售" + item.pay_total;
        }

        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_stock_img),
                item.img,
                12
        );
        helper.setText(R.id.adapter_stock_title, item.name)
                .setText(R.id.adapter_stock_num, stock)
                .setText(R.id.adapter_stock_price, "¥" + item.price);
        TextView type = helper.getView(R.id.adapter_stock_type);
        // Only the first tag is shown; an empty tag list hides the view.
        if (item.tag.size() == 0) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            helper.setText(R.id.adapter_stock_type, item.tag.get(0));
        }
    }
}
