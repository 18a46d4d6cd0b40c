/*
 * Extends the GSY standard player with an ImageView installed as its thumb view, which both
 * constructors create before any load call. The two load methods fill that view through Glide with
 * the application context, so the loads are not tied to an activity's lifecycle.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player with a cover image, shown until playback starts.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * url may be an image or the video itself; of a video, the frame at 1 s is shown. res shows
     * while loading and when the load fails.
     */
    public void loadCoverImage(String url, int res) {
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().frame(1000000).centerCrop().error(res).placeholder(res))
                .into(mCoverImage);
    }

    /**
     * Loads a cover image url, with nothing shown while it loads.
     */
    public void loadNorImage(String url) {
        // No placeholder or error drawable is set, so the view stays blank while loading and after
        // a failed load.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop())
                .into(mCoverImage);
    }
}
