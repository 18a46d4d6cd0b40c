/*
 * Binds order-history rows with the ordered goods' cover image, title, creation time, order number
 * and paid price. It reuses the adapter_myclass view ids, so its row layout has to declare those
 * ids.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.MyOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListBean.DataBeanX.DataBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId, @Nullable List<MyOrderListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBeanX.DataBean item) {

        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_myclass_img),
                item.goods.img,
                15
        );

        // The order number gets a label prefix and the price a ¥ prefix by string concatenation,
        // so a pay_price of 9.9 shows as ¥9.9.
        helper.setText(R.id.adapter_myclass_title, item.goods.name)
                .setText(R.id.adapter_myclass_time, item.create_time)
                .setText(R.id.adapter_myclass_number, "订单编号:"+item.order_num)
                .setText(R.id.adapter_myclass_price, "¥"+item.pay_price);
    }
}
