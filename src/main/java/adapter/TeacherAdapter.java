/*
 * Binds teacher rows with a circular photo and the teacher's name and company, all read from
 * item.attr.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.TeacherListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class TeacherAdapter extends BaseQuickAdapter<TeacherListBean.DataBeanX.DataBean, BaseViewHolder> {

    public TeacherAdapter(int layoutResId, @Nullable List<TeacherListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBeanX.DataBean item) {

        // The photo URL gets resize parameters whose width is screen width / 3 * 2 in integer
        // math, so 1080 becomes 720. It also asks for auto-orientation, quality 80 and the source
        // format.
        Utils.setCirclePicture(
                mContext,
                helper.getView(R.id.adapter_teacher_img),
                item.attr.photo +
                        "?x-oss-process=image/resize,w_" +
                        Utils.getScreenWidth() / 3 * 2 +
                        "/auto-orient,1/quality,Q_80/format,src"
        );

        helper.setText(R.id.adapter_teacher_name, item.attr.name)
                .setText(R.id.adapter_teacher_company, item.attr.company);
    }
}
