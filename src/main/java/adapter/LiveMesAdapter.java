/*
 * Binds live-chat message rows. Each row holds both a left and a right bubble. convert shows one
 * bubble and hides the other according to the item's direction. Inside the chosen bubble it shows
 * either a text view or an image view according to the item's type. The sender label comes from
 * the item's id.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bean.LiveMesBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class LiveMesAdapter extends BaseQuickAdapter<LiveMesBean, BaseViewHolder> {

    public LiveMesAdapter(int layoutResId, @Nullable List<LiveMesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMesBean item) {

        ConstraintLayout left, right;
        TextView leftMes, rightMes;
        ImageView leftImg, rightImg;

        left = helper.getView(R.id.adapter_live_mes_left);
        leftMes = helper.getView(R.id.adapter_live_mes_left_mes);
        leftImg = helper.getView(R.id.adapter_live_mes_left_img);
        right = helper.getView(R.id.adapter_live_mes_right);
        rightMes = helper.getView(R.id.adapter_live_mes_right_mes);
        rightImg = helper.getView(R.id.adapter_live_mes_right_img);

        // direction 1 selects the left bubble; any other value, including 0 or a negative number,
        // falls through to the right bubble.
        if (item.direction == 1) {
            // Both containers are set on every bind because recycled rows keep the visibility left
            // by whatever message they showed before.
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.GONE);
            helper.setText(R.id.adapter_live_mes_left_name, item.id);
            // The time label calls Utils.getCurrentTime on each bind instead of reading a field of
            // the item.
            helper.setText(R.id.adapter_live_mes_left_time, Utils.getCurrentTime());
            // type 1 means item.mes is text; any other type passes the same mes string to
            // Utils.setPicture as the image source.
            if (item.type == 1) {
                leftMes.setVisibility(View.VISIBLE);
                leftImg.setVisibility(View.GONE);
                helper.setText(R.id.adapter_live_mes_left_mes, item.mes);
            } else {
                leftMes.setVisibility(View.GONE);
                leftImg.setVisibility(View.VISIBLE);
                Utils.setPicture(
                        mContext,
                        helper.getView(R.id.adapter_live_mes_left_img),
                        item.mes
                );
            }
        } else {
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
            helper.setText(R.id.adapter_live_mes_right_name, item.id);
            helper.setText(R.id.adapter_live_mes_right_time, Utils.getCurrentTime());
            if (item.type == 1) {
                rightMes.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.GONE);
                helper.setText(R.id.adapter_live_mes_right_mes, item.mes);
            } else {
                rightMes.setVisibility(View.GONE);
                rightImg.setVisibility(View.VISIBLE);
                Utils.setPicture(
                        mContext,
                        helper.getView(R.id.adapter_live_mes_right_img),
                        item.mes
                );
            }
        }
    }
}
