/*
 * Feeds banner images to a banner view. Each holder wraps one ImageView from banner_image, clipped
 * to rounded corners, and each bind loads the item's picture with resize parameters added to its
 * URL.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import bean.BannerBean;

import com.y.mh.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import utils.Utils;

import viewholder.ImageHolder;

public class ImageAdapter extends BannerAdapter<BannerBean.DataBeanX.DataBean, ImageHolder> {
    private Context context;
    public ImageAdapter(List<BannerBean.DataBeanX.DataBean> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }

    /**
     * Refills the inherited list in place and redraws every page, so the banner keeps working on
     * the same list object.
     */
    public void updateData(List<BannerBean.DataBeanX.DataBean> data) {
        //更新数据
        mDatas.clear();//可根据自己的需求是否要清楚数据
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast requires the root view of banner_image to be an ImageView.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //通过裁剪实现圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Outline clipping needs API 21, so on older devices the image keeps square corners.
            BannerUtils.setBannerRound(imageView, 14);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataBeanX.DataBean data, int position, int size) {
        Utils.setPicture(context,holder.imageView,data.img+"?x-oss-process=image/resize,w_750/auto-orient,1/quality,Q_80/format,src");
    }
}
