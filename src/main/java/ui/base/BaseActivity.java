/*
 * Base for the app's activities: it wraps each subclass layout inside a shared frame that holds a
 * network-state view, ties event-bus messages and analytics to the lifecycle, and offers helpers
 * for navigation, login checks and hiding system bars. onCreate does the setup in a fixed order
 * and ends by calling initView and then initData, so subclasses can rely on bindingView in both.
 * The event-bus registration made in onCreate is undone in onDestroy.
 */
package ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bean.EventMessage;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.y.mh.R;
import com.y.mh.databinding.ABaseBinding;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.EventPush;
import utils.ShareUtils;
import utils.StatusBarUtils;

import view.NetStateView;

public abstract class BaseActivity<SV extends ViewDataBinding>
        extends RxFragmentActivity {
    /**
     * Binding of the subclass layout named by getLayoutRes; set in onCreate before initView runs.
     */
    protected SV bindingView;
    protected RelativeLayout mContainer;
    ABaseBinding mBaseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance launched only to bring an existing task forward finishes at once, before any
        // binding or event-bus setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        EventPush.ins().register(this);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.a_base, null, false);
        // Inflated without a parent so the layout params below decide its size; it is then added
        // to the frame's container, filling it fully.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), getLayoutRes(), null, false);
        mContainer = mBaseBinding.getRoot().findViewById(R.id.container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        mContainer.addView(bindingView.getRoot());
        // Set on the window directly, because setContentView on this class is overridden to do
        // nothing.
        getWindow().setContentView(mBaseBinding.getRoot());
        mBaseBinding.netstate.setOnreloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadNet();
            }
        });
        mBaseBinding.netstate.setOnbackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView runs before initData, so listeners and adapters exist by the time data arrives.
        initView();
        initData();
    }

    /**
     * Empty, so a subclass call cannot replace the wrapped frame installed in onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public Resources getResources() {
        // Every resource lookup first re-applies AutoSize density, based on a 1080 design width.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 1080, true);
        return super.getResources();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract int getLayoutRes();

    /**
     * showLoading, showError and showEmpty make the shared network-state view visible in the
     * matching state; goneNetStateView hides it again.
     */
    protected void showLoading() {
        mBaseBinding.netstate.setVisibility(View.VISIBLE);
        mBaseBinding.netstate.notifyDataChanged(NetStateView.State.loading);
    }

    protected void showError() {
        mBaseBinding.netstate.setVisibility(View.VISIBLE);
        mBaseBinding.netstate.notifyDataChanged(NetStateView.State.error);
    }

    protected void showEmpty() {
        mBaseBinding.netstate.setVisibility(View.VISIBLE);
        mBaseBinding.netstate.notifyDataChanged(NetStateView.State.empty);
    }

    protected void goneNetStateView() {
        mBaseBinding.netstate.setVisibility(View.GONE);
    }

    /**
     * Called by the network-state view's reload button; does nothing unless a subclass overrides
     * it.
     */
    protected void reloadNet() {

    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Every EventMessage posted on the bus reaches update on the main thread; subclasses override
     * update to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage eventMessage) {
        update(eventMessage);
    }

    protected void update(EventMessage eventMessage) {

    }

    protected boolean isLogin() {
        // Logged in means the stored token is non-empty.
        return !ShareUtils.getInstance().getString("token").isEmpty();
    }

    /**
     * Returns null when there is no intent or when it carries no extras.
     */
    protected Bundle $getIntentExtra() {
        Bundle bundle = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }
        return bundle;
    }


    protected void $startActivity(Class<? extends Activity> activityClass, boolean turnOff) {
        $startActivity(activityClass, null, turnOff);
    }

    /**
     * With turnOff true, the current activity finishes right after the start call, so pressing
     * back does not return here.
     */
    protected void $startActivity(Class<?> activityClass, Bundle bundle, boolean turnOff) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (turnOff) {
            finish();
        }

    }

    protected void $startActivityForResult(Class<?> activityClass, int requestCode) {
        $startActivityForResult(activityClass, null, requestCode);
    }

    protected void $startActivityForResult(Class<?> activityClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventPush.ins().unRegister(this);
    }

    public abstract void initData();

    public abstract void initView();

    //隐藏键盘
    public void hideSoftInput(IBinder token) {
        // A null window token is ignored.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
