/*
 * Binds a detail gallery where each entry is either an image or a video, plus a position counter
 * such as 3/5. URLs containing mp4 go to a video player with its title, back and fullscreen
 * controls hidden, and all others load into the image view. convert stores the row's player in a
 * field, which initVideo then sets up.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import bean.ClassDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.Utils;

import view.SampleCoverVideo;

public class StockDetailAdapter extends BaseQuickAdapter<ClassDetailBean.DataBean.ViewImgBean, BaseViewHolder> {

    private List<ClassDetailBean.DataBean.ViewImgBean> data;
    public static final String TAG = "StockDetailAdapter";

    private SampleCoverVideo video;

    public StockDetailAdapter(int layoutResId, @Nullable List<ClassDetailBean.DataBean.ViewImgBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDetailBean.DataBean.ViewImgBean item) {

        ImageView img = helper.getView(R.id.adapterStock_detail_img);
        video=helper.getView(R.id.adapterStock_detail_video);
        // This is a substring test, so mp4 anywhere in the URL, not only as the extension, picks
        // the video branch.
        if (item.url.contains("mp4")) {
            img.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            initVideo(item.url, helper.getAdapterPosition());
        } else {
            img.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            Utils.setPicture(
                    mContext,
                    helper.getView(R.id.adapterStock_detail_img),
                    item.url
            );
        }
        // Position 2 in a list of 5 shows 3/5; the total comes from the list given to the
        // constructor.
        helper.setText(R.id.adapterStock_detail_num, (helper.getAdapterPosition()+1) + "/" + data.size());
    }

    /**
     * Works on the video field, so it must run right after convert assigns the current row's
     * player.
     */
    private void initVideo(String url, int pos) {
        video.loadCoverImage(url, R.mipmap.review_jcsp);
        video.setUpLazy(url, true, null, null, "");
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);
        video.getFullscreenButton().setVisibility(View.GONE);
    }
}
