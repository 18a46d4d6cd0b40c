/*
 * Lays out a horizontal row of per-user video tiles, each a RelativeLayout that stacks a video
 * view, a hidden background image, a bottom nickname label and a like-count label. addView builds
 * a tile, records each of its parts in five maps keyed by user id, and attaches it to this layout.
 * The getters let callers reach those parts by id to show video, set text or reveal the
 * background. The self id must be set before addView for that user's tile to be placed first.
 */
package live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.LiveInfoBean;

import com.google.gson.Gson;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.y.mh.R;

import java.util.HashMap;
import java.util.Map;

import utils.Utils;

public class LiveView extends LinearLayout {

    private static final String TAG = LiveView.class.getSimpleName();
    /**
     * Divisor for the tile width, so that nine tiles and their margins fit across the screen.
     */
    public static final int MAX_USER = 9;

    /**
     * Each map holds one part per user id and is filled only by addView, so getters return null
     * for ids never added.
     */
    private Map<String, TXCloudVideoView> mVideoViewList;
    private Map<String, TextView> mNickNameTxList ;
    private Map<String, RelativeLayout> mLiveBgList;
    private Map<String, ImageView> mBgImgList;
    private Map<String, TextView> mLikeTxList;

    private Context mContext;
    /**
     * Recomputed on every addView call, so this starting value is only used before the first tile
     * is built.
     */
    private int video_width = 65;
    private int video_height = 40;
    private String mSelfUserId;
    private Gson mGson;


    public LiveView(Context context) {
        super(context);
        initView(context);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Same effect as setMyUserId: both set the id that addView compares against to put a tile
     * first.
     */
    public void setUserId(String SelfUserId){
        this.mSelfUserId = SelfUserId;
    }

    private void initView(Context context) {
        mContext = context;
        mVideoViewList = new HashMap<>();
        mNickNameTxList = new HashMap<>();
        mLiveBgList = new HashMap<>();
        mLikeTxList = new HashMap<>();
        mBgImgList = new HashMap<>();
        mGson = new Gson();
    }

    public void setMyUserId(String user_id){
        this.mSelfUserId = user_id;
    }

    public void addView(String userId, String info) {
        int screenWidth = getScreenWidth(mContext);
        int udLeft = dip2px(4f);
        // With a 1080px screen, and if Utils.dip2px gives 18 for 6dp and 150 for 50dp, the width
        // is (1080 - 18*9 - 150*2) / 9 = 618 / 9 = 68px, with integer division dropping the
        // remainder.
        video_width = (screenWidth - Utils.dip2px(6f) * MAX_USER - Utils.dip2px(50f) * 2) / MAX_USER;
        int like = 0;
        // A null or empty info skips parsing, so the label shows "X0".
        if(!TextUtils.isEmpty(info)) {
            // The like count is read from the parsed bean's f field.
            LiveInfoBean uinfoBean = mGson.fromJson(info, LiveInfoBean.class);
            like = uinfoBean.f;
        }

        LinearLayout.LayoutParams params         = new LinearLayout.LayoutParams(video_width, LayoutParams.MATCH_PARENT);
        params.leftMargin = udLeft;
        LinearLayout.LayoutParams videoParams    = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams nickNameTxParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The nickname is pinned to the bottom; the like label gets no rules, so it sits at the
        // top-left corner.
        nickNameTxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams likeTxParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);


        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // The 1dp padding lets the tile's background show as a thin border around the video.
        relativeLayout.setPadding(dip2px(1), dip2px(1), dip2px(1), dip2px(1));
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackgroundResource(R.color.color_232);
        // Adding the same id twice replaces every map entry, so getters and removeView then reach
        // only the newer tile.
        mLiveBgList.put(userId,relativeLayout);

        TXCloudVideoView videoView = new TXCloudVideoView(mContext);
        videoView.setLayoutParams(videoParams);
        videoView.setClickable(true);
        // The tag carries the user id, so a click listener holding just the view can tell whose
        // video it is.
        videoView.setTag(userId);
        videoView.setBackgroundResource(R.color.color_232);
        mVideoViewList.put(userId, videoView);

        ImageView videobg = new ImageView(mContext);
        videobg.setLayoutParams(videoParams);
        videobg.setBackgroundResource(R.mipmap.live_video_bg);
        // Starts hidden; because it is added after the video view, it covers the video once a
        // caller makes it visible.
        videobg.setVisibility(View.GONE);
        mBgImgList.put(userId,videobg);

        TextView nicknameTx = new TextView(mContext);
        nicknameTx.setEllipsize(android.text.TextUtils.TruncateAt.END);
        nicknameTx.setSingleLine(true);
        nicknameTx.setTextColor(mContext.getResources().getColor(R.color.white));
        nicknameTx.setTextSize(Utils.sp2px(2));
        nicknameTx.setLayoutParams(nickNameTxParams);
        nicknameTx.setPadding(dip2px(3),dip2px(1),dip2px(3),dip2px(1));
        nicknameTx.setBackgroundResource(R.drawable.live_nickname_bg);
        mNickNameTxList.put(userId,nicknameTx);

        TextView likeTxx = new TextView(mContext);
        likeTxx.setWidth(dip2px(30));
        likeTxx.setHeight(dip2px(12));
        likeTxx.setTextColor(mContext.getResources().getColor(R.color.white));
        likeTxx.setTextSize(Utils.sp2px(2));
        likeTxx.setGravity(Gravity.CENTER);
        likeTxx.setBackgroundResource(R.drawable.retc_jb_bg);
        likeTxx.setLayoutParams(likeTxParams);
        Drawable jb = getResources().getDrawable(R.mipmap.jb);
        // Bounds are raw pixels: a 23x23 icon shifted 10px right inside the label.
        jb.setBounds(10,0,33,23);
        likeTxx.setCompoundDrawables(jb,null,null,null);
        likeTxx.setText("X"+like);
        mLikeTxList.put(userId,likeTxx);


        // Child order sets drawing order, so the labels are drawn over the video and background.
        relativeLayout.addView(videoView);
        relativeLayout.addView(videobg);
        relativeLayout.addView(nicknameTx);
        relativeLayout.addView(likeTxx);
        // A tile for the self id goes to index 0, ahead of tiles already added; while no self id
        // is set, every tile is appended.
        if(userId.equals(mSelfUserId)){
            addView(relativeLayout,0);
        }else {
            addView(relativeLayout);
        }
    }

    /**
     * 移除视图
     * @param userId
     */
    public void removeView(String userId){
        removeView(mLiveBgList.get(userId));
    }

    private int getScreenWidth(Context context) {
        if(context == null)
            return 0;
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private int dip2px( float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 4dp at density 2.75 gives 11.0
        // + 0.5 = 11.5, truncated to 11.
        return (int) (dpValue * scale + 0.5f);
    }

    public TXCloudVideoView getVideoView(String userId){
        return mVideoViewList.get(userId);
    }

    public TextView getNickTx(String userId){
        return mNickNameTxList.get(userId);
    }

    public TextView getLikeTx(String userId){
        return mLikeTxList.get(userId);
    }

    public RelativeLayout getLiveBg(String userId){
        return mLiveBgList.get(userId);
    }

    public ImageView getLiveBgImg(String userId){
        return mBgImgList.get(userId);
    }
}
