/*
 * Binds a course list row: picture, name, price after a yuan sign, a type label, and a sales line
 * chosen from the stock fields.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.ClassListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class ClassListAdapter extends BaseQuickAdapter<ClassListBean.DataBeanX.DataBean, BaseViewHolder> {

    public ClassListAdapter(int layoutResId, @Nullable List<ClassListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClassListBean.DataBeanX.DataBean item) {
        ImageView imageView = helper.getView(R.id.adapter_class_list_img);
        Utils.setPicture(mContext, imageView, item.img, 18);
        // price is concatenated as is, so a price of 9.9 shows "¥9.9".
        helper.setText(R.id.adapter_class_list_title, item.name)
                .setText(R.id.adapter_class_list_price, "¥" + item.price);

        TextView textView = helper.getView(R.id.adapter_class_list_type);
        // Shows the first tag, or hides the view when there are none. tag must be non-null. A
        // recycled row hidden for an item without tags is shown again.
        if (item.tag.size() != 0) {
            helper.setText(R.id.adapter_class_list_type, item.tag.get(0));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Examples: is_stock 1 with stock 0 gives "即将上线"; is_stock 1 with stock 10 and pay_total
        // 10 gives "已售完"; any other case appends the count, so pay_total 5 gives "已售5".
        String str = "已售";
        if (item.is_stock == 1 && item.stock == 0) {
            str = "即将上线";
        } else if (item.is_stock == 1 && item.pay_total >= item.stock) {
            //有限库存
            str = "已售完";
        } else {
            str = str + item.pay_total;
        }


        // Title and price are set again, and the type label receives the first type_list name.
        // type_list must hold at least one entry, or get(0) throws.
        helper.setText(R.id.adapter_class_list_title, item.name)
                .setText(R.id.adapter_class_list_price, "¥" + item.price)
                .setText(R.id.adapter_class_list_type, item.type_list.get(0).name)
                .setText(R.id.adapter_class_list_buy, str);
    }

}
