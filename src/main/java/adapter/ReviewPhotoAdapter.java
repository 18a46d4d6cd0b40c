/*
 * Binds review photo thumbnails, loading each image URL with image-processing query parameters
 * appended.
 */
package adapter;

import androidx.annotation.Nullable;

import bean.ReviewListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

public class ReviewPhotoAdapter extends BaseQuickAdapter<ReviewListBean.DataBean.ImgListBean, BaseViewHolder> {

    public ReviewPhotoAdapter(int layoutResId, @Nullable List<ReviewListBean.DataBean.ImgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewListBean.DataBean.ImgListBean item) {

        // The requested width is two-thirds of the screen width, divided first in integer math: a
        // 1000 px screen gives 1000 / 3 = 333, times 2 = 666. The other parameters ask for
        // auto-orientation, quality 80 and the source format.
        Utils.setPicture(
                mContext,
                helper.getView(R.id.adapter_review_photo),
                item.url +
                        "?x-oss-process=image/resize,w_" +
                        Utils.getScreenWidth() / 3 * 2 +
                        "/auto-orient,1/quality,Q_80/format,src",
                6
        );
    }
}
