/*
 * Shows only a header titled with the collection string, and both the back icon and the back text
 * finish the screen; no data is loaded.
 */
package ui.activity;

import android.view.View;

import com.y.mh.R;
import com.y.mh.databinding.AMyCollectBinding;

import ui.base.BaseActivity;

import utils.Utils;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity<AMyCollectBinding> implements View.OnClickListener {
    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdsc));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
    }

    /**
     * Left empty, so the screen shows just its layout and sends no request.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_my_collect;
    }
}
