/*
 * Binds purchased-course rows with a cover image, a title and an action button whose label and
 * background depend on the goods' first type attribute. When that attribute's idX is 28, the row
 * also shows a status badge worked out from is_live and end_time, and the button appears only
 * while the session hasn't ended. Other rows always show the button with a different label and
 * hide the badge. Button taps go to the adapter's child-click listener.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bean.MyOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class MyClassAdapter extends BaseQuickAdapter<MyOrderListBean.DataBeanX.DataBean, BaseViewHolder> {

    public MyClassAdapter(int layoutResId, @Nullable List<MyOrderListBean.DataBeanX.DataBean> data) {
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

        // Index 0 of type_list_attr is read twice, so the list needs at least one entry or get
        // throws IndexOutOfBoundsException.
        int id = item.goods.type_list_attr.get(0).idX;
        long now = System.currentTimeMillis();
        MyOrderListBean.DataBeanX.DataBean.GoodsBean.TypeListAttrBean.TypeAttrBean type_attr = item.goods.type_list_attr.get(0).type_attr;
        String btn_tx;
        TextView type, btn, status;
        type=helper.getView(R.id.adapter_myclass_type);
        btn=helper.getView(R.id.adapter_myclass_btn);
        status=helper.getView(R.id.adapter_myclass_status);
        if (id == 28) {
            // is_live 0 and is_live 2 each hide the button with the grey badge; any other value is
            // treated as live and then checked against end_time.
            if (type_attr.is_live == 0) {
                btn.setVisibility(View.GONE);
                status.setText(R.string.wzb);
                helper.setBackgroundRes(R.id.adapter_myclass_status,R.drawable.retc_a2_6);
            }else if (type_attr.is_live==2){
                btn.setVisibility(View.GONE);
                status.setText(R.string.zbjs);
                helper.setBackgroundRes(R.id.adapter_myclass_status,R.drawable.retc_a2_6);
            }else {
                // end_time is compared in seconds. At now = 5,000,500 ms the left side is 5000, so
                // an end_time of 5000 or less counts as ended.
                if (now / 1000 >= type_attr.end_time) {
                    btn.setVisibility(View.GONE);
                    status.setText(R.string.zbjs);
                    helper.setBackgroundRes(R.id.adapter_myclass_status,R.drawable.retc_a2_6);
                } else {
                    btn.setVisibility(View.VISIBLE);
                    status.setText(R.string.zbz);
                    helper.setBackgroundRes(R.id.adapter_myclass_status,R.drawable.retc_ff4_6);
                }
            }
            btn_tx = Utils.getResString(R.string.jrzb);
            helper.setBackgroundRes(R.id.adapter_myclass_btn, R.drawable.retc_left_ff4_39);
            type.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
        } else {
            btn_tx = Utils.getResString(R.string.ksxx);
            helper.setBackgroundRes(R.id.adapter_myclass_btn, R.drawable.retc_left_ffb_39);
            // INVISIBLE rather than GONE keeps the type view's space in the layout for rows whose
            // idX isn't 28.
            type.setVisibility(View.INVISIBLE);
            status.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.adapter_myclass_title, item.goods.name)
                .setText(R.id.adapter_myclass_btn, btn_tx);
        // The button is registered on every bind so its taps reach the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.adapter_myclass_btn);
    }
}
