/*
 * Binds each saved address row: a selection mark, a two-line contact and address summary, and an
 * edit button whose taps go to the adapter's child click listener.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bean.UserAddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

public class AdressAdapter extends BaseQuickAdapter<UserAddressBean.DataBean, BaseViewHolder> {

    public AdressAdapter(int layoutResId, @Nullable List<UserAddressBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserAddressBean.DataBean item) {

        // setGone with true shows the mark and with false removes it from layout, so a reused row
        // never keeps the mark of an earlier item.
        if (item.isSelect) {
            helper.setGone(R.id.adapter_adress_select, true);
        } else {
            helper.setGone(R.id.adapter_adress_select, false);
        }

        // Name and phone are joined by a space on the first line; province, city, area and street
        // follow on the second line with no separators between them.
        helper.setText(R.id.adapter_adress_title, item.name + " " + item.phone + "\n" + item.province + item.city + item.area + item.address);

        helper.addOnClickListener(R.id.adapter_adress_edit);
    }
}
