/*
 * Binds a lesson list that mixes group headers and lesson items, and each entry's view type picks
 * its layout. Every entry wraps a bean reached through getObject, and convert casts it to the
 * header or item bean according to the view type. Headers get only a title. Items also get a cover
 * image and a selection mark driven by isSelect. Taps on the lesson image reach the adapter's
 * child-click listener.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import bean.ClassDetailBean;
import bean.ClassVideoEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class YjxzkAdapter extends BaseMultiItemQuickAdapter<ClassVideoEntity, BaseViewHolder> {

    public YjxzkAdapter(List<ClassVideoEntity> data) {
        super(data);
        // 1: lesson group header, 2: lesson item
        addItemType(1, R.layout.adapter_classvideo_fir);
        addItemType(2, R.layout.adapter_list_yjxzk);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVideoEntity item) {

        helper.addOnClickListener(R.id.adapter_yjxzk_img);
        // getObject must hold the bean that matches the view type, or the cast throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(
                        R.id.adapter_classvideo_fir_title,
                        ((ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean) item.getObject()).lesson_row_title
                );
                break;
            case 2:
                ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean lessonItem
                        = ((ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean) item.getObject());

                helper.setText(R.id.adapter_yjxzk_title, lessonItem.lesson_title);
                Utils.setPicture(
                        mContext,
                        helper.getView(R.id.adapter_yjxzk_img),
                        lessonItem.lesson_img,
                        15
                );
                ImageView imageView = helper.getView(R.id.adapter_yjxzk_select);
                // The mark is set in both states so a recycled row doesn't keep the previous
                // item's selection.
                imageView.setVisibility(lessonItem.isSelect ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
