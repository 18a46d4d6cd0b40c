/*
 * Base for the app's fragments: onCreateView inflates a shared frame with a network-state view and
 * places the subclass layout in its child container, then onViewCreated runs initView before
 * initData. The fragment registers with the event bus in onCreate and unregisters in onDestroy,
 * forwarding each EventMessage to upData on the main thread. It also offers loading, error and
 * empty states, plus helpers that start activities from the hosting activity.
 */
package ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import bean.EventMessage;

import com.y.mh.R;
import com.y.mh.databinding.FBaseBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.EventPush;
import utils.ShareUtils;

import view.NetStateView;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected FBaseBinding fBaseBinding;
    /**
     * Binding of the subclass layout, created in onCreateView.
     */
    protected SV bindView;

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventPush.ins().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fBaseBinding = DataBindingUtil.inflate(inflater, R.layout.f_base, null, false);
        // Attached to childContent (last argument true), so the subclass layout sits inside the
        // frame and the frame's root is what gets returned.
        bindView = DataBindingUtil.inflate(inflater, getLayoutRes(), fBaseBinding.childContent, true);
        fBaseBinding.netstate.setOnreloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadNet();
            }
        });


        return fBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after the view exists, so bindView is ready in each.
        initView();
        initData();

    }

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    protected void showLoading() {
        fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.loading);
    }

    protected void showError() {
        fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.error);
    }

    protected void showEmpty() {
        fBaseBinding.netstate.setVisibility(View.VISIBLE);
        fBaseBinding.netstate.notifyDataChanged(NetStateView.State.empty);
    }

    protected void goneNetStateView() {
        fBaseBinding.netstate.setVisibility(View.GONE);
    }

    /**
     * By default the reload button only switches to the loading state; subclasses override this to
     * also fetch again.
     */
    protected void reloadNet() {
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventPush.ins().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        upData(message);
    }

    protected void upData(EventMessage message) {

    }

    protected boolean isLogin() {
        return !ShareUtils.getInstance().getString("token").isEmpty();
    }

    public void startActivity(Class<?> activity) {
        startActivity(activity, null);
    }

    /**
     * Uses getActivity() as the context, so it works only while the fragment is attached.
     */
    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle mBundle, int requestCode) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), clazz);
        if (mBundle != null) {
            mIntent.putExtras(mBundle);
        }
        // Goes through the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(mIntent, requestCode);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

}
