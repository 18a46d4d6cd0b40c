/*
 * Renders a course's lessons as two row kinds. Type 1 rows show a lesson group title, and type 2
 * rows show one lesson with its title, description, picture and selection mark. Each entity wraps
 * its bean in getObject, and the row's view type decides which bean class the object is cast to.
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

public class ClassVideoAdapter extends BaseMultiItemQuickAdapter<ClassVideoEntity, BaseViewHolder> {
    public ClassVideoAdapter(List<ClassVideoEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_classvideo_fir);
        addItemType(2, R.layout.adapter_classvideo_sec);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVideoEntity item) {
        // Registered on every row, so taps on the lesson picture reach the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.adapter_classvideo_sec_img);
        switch (helper.getItemViewType()) {
            case 1:
                // Throws ClassCastException if an entity's item type and its wrapped object do not
                // match.
                ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean lesson = (ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean) item.getObject();

                helper.setText(R.id.adapter_classvideo_fir_title, lesson.lesson_row_title);
                break;
            case 2:
                ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean lessonItem = (ClassDetailBean.DataBean.TypeListAttrBean.TypeAttrBean.LessonBean.ItemBean) item.getObject();
                helper.setText(R.id.adapter_classvideo_sec_title, lessonItem.lesson_title);
                helper.setText(R.id.adapter_classvideo_sec_content, lessonItem.lesson_des);
                ImageView imageView = helper.getView(R.id.adapter_classvideo_sec_img);
                Utils.setPicture(mContext,imageView,lessonItem.lesson_img,15);
                ImageView imageView1 = helper.getView(R.id.adapter_classvideo_sec_select);
                // Set on every bind, so a recycled row drops the mark of the lesson it showed
                // before.
                imageView1.setVisibility(lessonItem.isSelect?View.VISIBLE:View.GONE);
                break;
        }

    }


}
