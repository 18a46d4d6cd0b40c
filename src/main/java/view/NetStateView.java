/*
 * A FrameLayout that inflates a layout holding loading, error and empty panels plus retry and back
 * controls, and shows one panel at a time. Each constructor inflates and looks up the child views,
 * so the click setters and notifyDataChanged can be used right after construction.
 * notifyDataChanged records the state, makes the matching panel visible and sets the other two to
 * GONE.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.y.mh.R;

public class NetStateView extends FrameLayout {
    private ImageView back;
    private Button retry;
    private State state;
    public enum State {
        loading,error,empty
    }

    private View mRootView;
    private LinearLayout error;
    private RelativeLayout loading;
    private RelativeLayout empty;

    public NetStateView(@NonNull Context context) {
        super(context);
        initializeView(context);
    }

    public NetStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public NetStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context){
        // Passing this as the root attaches the inflated views to this FrameLayout, so the
        // returned view is this layout itself.
        mRootView = LayoutInflater.from(context).inflate(R.layout.netstateview,this);
        error = mRootView.findViewById(R.id.error);
        loading = mRootView.findViewById(R.id.loading);
        empty = mRootView.findViewById(R.id.empty);
        retry = mRootView.findViewById(R.id.retry);
        back = mRootView.findViewById(R.id.netstate_back);
    }

    //点击监听
    public void setOnreloadClickListener(OnClickListener onClickListener){
        // Clicks on the retry button only reach the given listener; the shown panel does not
        // change unless notifyDataChanged is called.
        retry.setOnClickListener(onClickListener);
    }
    public void setOnbackClickListener(OnClickListener onClickListener){
        back.setOnClickListener(onClickListener);
    }

    /**
     * Example: error makes the error panel visible and sets loading and empty to GONE, so the
     * hidden panels take no space in the layout.
     */
    public void notifyDataChanged(State state){
        this.state = state;
        switch (state){
            case loading:
                loading.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
                break;
            case error:
                loading.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
                break;
            case empty:
                empty.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
                break;
        }
    }
}
