/*
 * About screen with four active controls: both header back controls close it, zxkf opens
 * KfActivity, and yszc opens a fixed page in WebViewActivity.
 */
package ui.activity;

import android.os.Bundle;
import android.view.View;

import com.y.mh.R;
import com.y.mh.databinding.AAboutBinding;

import ui.base.BaseActivity;

import utils.Utils;

public class AboutActivity extends BaseActivity<AAboutBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.zxkf.setOnClickListener(this);
        bindingView.yszc.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.gywm));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_about;
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            // back and back_tx share one case, so either header control closes the screen.
            case R.id.back_tx:
                finish();
                break;
            case R.id.zxkf:
                // The false flag goes to the BaseActivity helper unchanged, as in the yszc case.
                $startActivity(KfActivity.class,false);
                break;
            case R.id.yszc:
                // The page address travels under the "url" key, the same key ApplyActivity uses
                // when it opens WebViewActivity.
                Bundle bundle = new Bundle();
                bundle.putString("url","https://www.shop.example/goods/index/des?goods_id=75");
                $startActivity(WebViewActivity.class,bundle,false);
                break;

        }
    }
}
