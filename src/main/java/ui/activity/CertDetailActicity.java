/*
 * Shows one image whose address comes from the "url" extra read in initView, and closes on either
 * header back control.
 */
package ui.activity;

import android.view.View;

import com.y.mh.R;
import com.y.mh.databinding.ACertDetailBinding;

import ui.base.BaseActivity;

import utils.Utils;

public class CertDetailActicity extends BaseActivity<ACertDetailBinding> implements View.OnClickListener {

    private String imgUrl;

    @Override
    public void initView() {
        imgUrl = $getIntentExtra().getString("url");
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdzs));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the imgUrl read in initView; a missing "url" extra leaves it null, since
        // Bundle.getString returns null for an absent key.
        Utils.setPicture(this,bindingView.img,imgUrl,10);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_cert_detail;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }
}
