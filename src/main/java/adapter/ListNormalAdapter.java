/*
 * Backs a ListView of review videos. Each row is a lazily set up video player with a snapshot
 * frame as its cover. Player callbacks record which player is playing and whether it is
 * fullscreen. Because getListNeedAutoLand returns true, an OrientationUtils helper is built once a
 * video is prepared so that rotation can switch to fullscreen. The host screen must forward
 * onConfigurationChanged, onBackPressed and onDestroy, which act on the players and the helper
 * recorded here.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bean.ReviewListBean;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.y.mh.R;

import java.util.ArrayList;
import java.util.List;

import view.SampleCoverVideo;

public class ListNormalAdapter extends BaseAdapter {

    public static final String TAG = "ListNormalAdapter";

    private List<ReviewListBean.DataBean.VideoListBean> list = new ArrayList<>();

    private LayoutInflater inflater = null;

    private Context context;

    /**
     * curPlayer is the player the library reports on prepare, and itemPlayer is the row's own
     * player. Both are cleared when playback completes.
     */
    private StandardGSYVideoPlayer curPlayer;

    private StandardGSYVideoPlayer itemPlayer;

    /**
     * True from prepare until completion; onConfigurationChanged and onDestroy act only while it
     * is set.
     */
    protected boolean isPlay;

    protected boolean isFull;

    /**
     * One helper exists per prepared video. It is released before a new one is made, on
     * completion, and in onDestroy.
     */
    protected OrientationUtils orientationUtils;

    public ListNormalAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row inflates the layout and stores its player in the tag, and a reused row takes
        // the player back, so every setting below is reapplied for the new position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_video_item_normal, null);
            viewHolder.gsyVideoPlayer = convertView.findViewById(R.id.video_item_player);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 封面取视频的截帧
        String url = this.list.get(position).url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_750,h_420";
        // The cover is a snapshot requested through URL parameters, while playback is set up
        // lazily with the plain URL.
        viewHolder.gsyVideoPlayer.loadNorImage(url);
        viewHolder.gsyVideoPlayer.setUpLazy(this.list.get(position).url, true, null, null, "");
        viewHolder.gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        viewHolder.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        viewHolder.gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(viewHolder.gsyVideoPlayer);
            }
        });

        // With getListNeedAutoLand true, these become false: no automatic rotation, no landscape
        // lock and no fullscreen animation, so rotation is left to the OrientationUtils helper.
        viewHolder.gsyVideoPlayer.setRotateViewAuto(!getListNeedAutoLand());
        viewHolder.gsyVideoPlayer.setLockLand(!getListNeedAutoLand());
        viewHolder.gsyVideoPlayer.setPlayTag(TAG);
        viewHolder.gsyVideoPlayer.setReleaseWhenLossAudio(false);
        viewHolder.gsyVideoPlayer.setAutoFullWithSize(true);
        viewHolder.gsyVideoPlayer.setShowFullAnimation(!getListNeedAutoLand());
        viewHolder.gsyVideoPlayer.setIsTouchWiget(false);
        viewHolder.gsyVideoPlayer.setNeedLockFull(true);
        viewHolder.gsyVideoPlayer.setPlayPosition(position);
        viewHolder.gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                //开始播放了才能旋转和全屏
                boolean full = viewHolder.gsyVideoPlayer.getCurrentPlayer().isIfCurrentIsFullscreen();

                if (!viewHolder.gsyVideoPlayer.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(false);
                }

                if (viewHolder.gsyVideoPlayer.getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setLastListener(viewHolder.gsyVideoPlayer);
                }

                // The callback's second argument is taken as the playing player; the cast assumes
                // it is a StandardGSYVideoPlayer.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                itemPlayer = viewHolder.gsyVideoPlayer;
                isPlay = true;
                // The helper is built first and then enabled. In the reverse order, onPrepared
                // would enable the previous helper, or none, and the new one would stay disabled.
                if (getListNeedAutoLand()) {
                    initOrientationUtils(viewHolder.gsyVideoPlayer, full);
                    ListNormalAdapter.this.onPrepared();
                }
            }


            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                // Leaving fullscreen mutes the shared manager again, so row playback stays silent
                // until the next prepare or fullscreen entry.
                GSYVideoManager.instance().setNeedMute(true);

                if (getListNeedAutoLand()) {
                    ListNormalAdapter.this.onQuitFullscreen();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                //全屏不静音
                GSYVideoManager.instance().setNeedMute(false);
                isFull = true;
                // The first callback argument is cast to String and used as the fullscreen title.
                viewHolder.gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Completion forgets both players and both flags, so onDestroy and
                // onConfigurationChanged do nothing afterwards.
                curPlayer = null;
                itemPlayer = null;
                isPlay = false;
                isFull = false;
                if (getListNeedAutoLand()) {
                    ListNormalAdapter.this.onAutoComplete();
                }
            }

        });
        return convertView;
    }

    public void setData(List<ReviewListBean.DataBean.VideoListBean> list) {
        this.list = list;
    }


    /**
     * If a helper exists, it rotates by click before the player opens its fullscreen window;
     * before the first prepare, only the window opens.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        if (getListNeedAutoLand()) {
            if (orientationUtils != null) {
                resolveFull();
            }
        }
        standardGSYVideoPlayer.startWindowFullscreen(context, false, true);
    }


    public void clearCache() {
        if (curPlayer != null) {
            curPlayer.getCurrentPlayer().clearCurrentCache();
        }
    }

    public boolean isFull() {
        return isFull;
    }

    public boolean getListNeedAutoLand() {
        //列表默认支持重力旋转全屏
        return true;
    }

    private void initOrientationUtils(StandardGSYVideoPlayer standardGSYVideoPlayer, boolean full) {
        // The cast throws unless the adapter was built with an Activity context. The helper of
        // an earlier prepare is released first, so only one listens.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils((Activity) context, standardGSYVideoPlayer);
        // Created disabled and with the current landscape state; onPrepared enables it.
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand(full ? 1 : 0);
    }

    private void resolveFull() {
        if (getListNeedAutoLand()) {
            if (orientationUtils != null) {
                orientationUtils.resolveByClick();

            }
        }
    }

    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Disables and drops the helper so a finished video no longer reacts to rotation. isPlay is
     * reset even when there is no helper.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }


    public void onPrepared() {
        if (orientationUtils == null) {
            return;
        }
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(true);

    }


    /**
     * Forwards a rotation to the row's player only while a video plays and a helper exists.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, false, true);
        }
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Returns a fullscreen video to portrait; does nothing if there is no helper.
     */
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Releases the playing player first, then the helper's rotation listener.
     */
    public void onDestroy() {
        if (isPlay && curPlayer != null) {
            curPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }

    class ViewHolder {
        SampleCoverVideo gsyVideoPlayer;


    }
}
