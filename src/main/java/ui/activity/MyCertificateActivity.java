/*
 * Certificate screen. initData sends the stored token to getCertList. A response with status 1
 * toggles the empty view by list size, sets up the banner's indicator and gallery effect, and
 * gives the banner a CertificateAdapter over the returned list. The banner is started, stopped and
 * destroyed in onStart, onStop and onDestroy.
 */
package ui.activity;

import adapter.CertificateAdapter;

import android.view.View;

import bean.CertListBean;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.y.mh.databinding.AMyCertificateBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

/**
 * 我的证书
 */
public class MyCertificateActivity extends BaseActivity<AMyCertificateBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutRes() {
        return R.layout.a_my_certificate;
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        // The token is read from ShareUtils under the key "token" on each initData call.
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        RetrofitClient.getService().getCertList(jsonObject).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<CertListBean>() {
                    @Override
                    public void onNext(CertListBean bean) {
                        super.onNext(bean);
                        // Any other status changes nothing on screen, leaving the empty view and
                        // banner as the layout defines them.
                        if (bean.status == 1) {
                            // An empty list still goes on to configure the banner and set an
                            // adapter; only the empty view's visibility differs.
                            if (bean.data.data.size() == 0) {
                                bindingView.empty.setVisibility(View.VISIBLE);
                            } else {
                                bindingView.empty.setVisibility(View.GONE);
                            }

                            bindingView.banner.setIndicator(bindingView.indicator, false);
                            bindingView.banner.setBannerGalleryEffect(18, 10);

                            // A new adapter is built on each successful response, passing this
                            // activity as its context.
                            bindingView.banner.setAdapter(new CertificateAdapter(bean.data.data, MyCertificateActivity.this));

                        }
                    }
                });


    }

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdzs));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner runs while the screen is started and pauses in onStop.
        bindingView.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        bindingView.banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy follows super.onDestroy, releasing the banner when the activity ends.
        bindingView.banner.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both header buttons close the screen.
            case R.id.back, R.id.back_tx -> finish();
        }
    }
}
