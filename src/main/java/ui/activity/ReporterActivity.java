/*
 * Shows a screen with a button that opens a centred confirmation pop-up. Choosing yes opens
 * TestActivity and closes the pop-up; choosing no only closes it.
 */
package ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.y.mh.R;
import com.y.mh.databinding.AReporterBinding;

import ui.base.BaseActivity;

import utils.CustomPopWindow;
import utils.Utils;

public class ReporterActivity extends BaseActivity<AReporterBinding> implements View.OnClickListener {
    private CustomPopWindow popWindow;
    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.xjzks));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.btn.setOnClickListener(this);
        // The pop-up view is inflated and built once, and its two buttons feed the activity's own
        // onClick alongside the header buttons.
        View view= View.inflate(this,R.layout.pop_test_sy,null);
        RelativeLayout no=view.findViewById(R.id.pop_hint_no);
        RelativeLayout yes=view.findViewById(R.id.pop_hint_yes);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        popWindow=new CustomPopWindow.PopupWindowBuilder()
                .setView(view)
                .setClippingEnable(false)
                .setAnimationStyle(R.style.popAnim)
                .create();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.btn:
                // Centred over the bg view with no offset.
                popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
                break;
            case R.id.pop_hint_no:
                popWindow.dissmiss();
                break;
            case R.id.pop_hint_yes:
                // TestActivity is started first, and then the pop-up is dismissed.
                $startActivity(TestActivity.class,false);
                popWindow.dissmiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_reporter;
    }
}
