/*
 * Fills a LinearLayout with background image tiles for a live-video screen, building them from
 * every constructor. The tile width splits the screen into MAX_USER slots after gaps and side
 * margins. The loop adds MAX_USER-1 tiles, that is eight, each with the same background resource.
 */
package live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.y.mh.R;

import utils.Utils;

public class LiveBgView extends LinearLayout {

    private static final String TAG = LiveBgView.class.getSimpleName();
    private Context mContext;
    private int img_width = 65;
    private int img_height = 40;
    public static final int MAX_USER = 9;

    public LiveBgView(Context context) {
        super(context);
        initView(context);
    }

    public LiveBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        addView();
    }

    public void addView(){
       // Integer division; e.g. on a 1080px screen where Utils.dip2px gives 18 for 6 and 150 for
       // 50, the width is (1080-162-300)/9 = 68px.
       int width = (Utils.getScreenWidth()-Utils.dip2px(6)*MAX_USER-Utils.dip2px(50)*2)/MAX_USER;
       // A single LayoutParams object is shared by every tile, so changing it later changes all of
       // them at once.
       LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,LayoutParams.MATCH_PARENT);
       params.leftMargin = dip2px(4);
       ImageView imageView;
       for (int i = 0; i < MAX_USER-1; i++) {
           imageView = new ImageView(mContext);
           imageView.setLayoutParams(params);
           imageView.setBackgroundResource(R.mipmap.live_video_bg);
           this.addView(imageView);
       }
    }


    private int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
    }

    private int dip2px(float dpValue) {

        final float scale = getResources().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds to the nearest pixel: 4dp at density 2.625 is 10.5,
        // plus 0.5 gives 11px.
        return (int) (dpValue * scale + 0.5f);

    }

}
