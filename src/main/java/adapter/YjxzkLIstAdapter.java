/*
 * Binds class-detail lesson items to list rows. BaseQuickAdapter calls convert for each row with
 * its holder and bean, and convert fills in the cover image, the title and a selection mark that
 * follows the item's isSelect flag.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import bean.ClassDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class YjxzkLIstAdapter extends BaseQuickAdapter<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean, BaseViewHolder> {

    public YjxzkLIstAdapter(int layoutResId, List<ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean bean) {
        Utils.setPicture(mContext, holder.getView(R.id.adapter_yjxzk_img), bean.lesson_img, 6);
        holder.setText(R.id.adapter_yjxzk_title, bean.lesson_title);

        ImageView select = holder.getView(R.id.adapter_yjxzk_select);
        // Both branches are needed because holders are reused: without GONE, a recycled row could
        // keep the previous item's mark.
        if (bean.isSelect) {
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
    }

}
