/*
 * Shows the signed-in user's profile and routes taps on its menu entries. onResume reads the
 * stored token and, when it is present, fetches the user info, shows the avatar and names, and
 * stores the nickname under "name". The token field set there gates six of the ten menu entries in
 * onClick, which open the login screen while it is empty. A code-entry popup is built once in
 * initView, and its confirm button sends the code, together with the token, through exchangeCode.
 */
package ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bean.BaseBean;
import bean.UserInfoBean;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.y.mh.databinding.FMeBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.activity.AboutActivity;
import ui.activity.InfoActivity;
import ui.activity.KfActivity;
import ui.activity.LoginActivity;
import ui.activity.MyCertificateActivity;
import ui.activity.MyClassActivity;
import ui.activity.MyCollectActivity;
import ui.activity.MyOrderListActivity;
import ui.base.BaseFragment;

import utils.CustomPopWindow;
import utils.ShareUtils;
import utils.Utils;

import view.AllDialog;

public class MeFragment extends BaseFragment<FMeBinding> implements View.OnClickListener, AllDialog.ViewClickListener {


    /**
     * Set only in onResume, so onClick always sees the value read at the last resume.
     */
    private String token;
    private CustomPopWindow popWindow;
    private TextView pop_title;
    private EditText pop_content;

    @Override
    protected void initView() {
        bindView.iconDd.setOnClickListener(this);
        bindView.iconKc.setOnClickListener(this);
        bindView.iconSc.setOnClickListener(this);
        bindView.iconZs.setOnClickListener(this);
        bindView.set.setOnClickListener(this);
        bindView.login.setOnClickListener(this);
        bindView.yhq.setOnClickListener(this);
        bindView.dhm.setOnClickListener(this);
        bindView.yjfk.setOnClickListener(this);
        bindView.aboutMe.setOnClickListener(this);

        // The popup view is inflated once and reused; its cancel and confirm buttons are routed
        // through this fragment's onClick.
        View view = View.inflate(getContext(), R.layout.pop_change, null);
        pop_title = view.findViewById(R.id.pop_hint_title);
        TextView cancel = view.findViewById(R.id.pop_hint_cancle);
        TextView enter = view.findViewById(R.id.pop_hint_enter);
        pop_content = view.findViewById(R.id.pop_hint_tx);
        pop_title.setText("兑换券");
        pop_content.setHint("请输入兑换码");

        cancel.setOnClickListener(this);
        enter.setOnClickListener(this);
        popWindow = new CustomPopWindow.PopupWindowBuilder().setView(view).setClippingEnable(false)
                .setAnimationStyle(R.style.popAnim)
                .create();

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login made in another activity is picked up on return. With
        // no token the method returns early and leaves the previously shown profile in place.
        token = ShareUtils.getInstance().getString("token");
        if (TextUtils.isEmpty(token)) {
            return;
        }

        JSONObject param = new JSONObject();
        param.put("token", token);
        RetrofitClient.getService().getUserInfo(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        super.onNext(bean);
                        if (bean.status == 1) {

                            Utils.setCirclePicture(getContext(), bindView.icon, bean.data.avatar);
                            // The nickname and the user name are shown on two lines in one text
                            // view.
                            bindView.name.setText(bean.data.nick_name + "\n" + bean.data.user_name);
                            ShareUtils.getInstance().putString("name", bean.data.nick_name);
                        }
                    }

                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_me;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_dd:
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyOrderListActivity.class);
                break;
            case R.id.icon_kc:
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyClassActivity.class);
                break;
            case R.id.icon_sc:
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyCollectActivity.class);
                break;
            case R.id.icon_zs:
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyCertificateActivity.class);
                break;
            case R.id.set:
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(InfoActivity.class);
                break;
            case R.id.login:
                // With a token present, this entry does nothing.
                if (TextUtils.isEmpty(token)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                break;
            case R.id.yhq:
                // The coupon and redeem-code entries both show the same toast.
                Utils.showShort(Utils.getResString(R.string.gnmkjsz));
                break;
            case R.id.dhm:
                Utils.showShort(Utils.getResString(R.string.gnmkjsz));
                break;
            case R.id.yjfk:
                startActivity(KfActivity.class);
                break;
            case R.id.about_me:
                startActivity(AboutActivity.class);
                break;
            case R.id.pop_hint_enter:
                // Input is trimmed first; blank input returns without sending a request and leaves
                // the popup open.
                String s = pop_content.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                exchangeCode(s);
                // The popup closes as soon as the request starts, before any reply arrives.
                popWindow.dissmiss();
                break;
            case R.id.pop_hint_cancle:
                popWindow.dissmiss();
                break;

        }
    }

    //兑换码
    private void exchangeCode(String s) {
        // Sends the code with the token read at the last resume.
        JSONObject param = new JSONObject();
        param.put("token", token);
        param.put("code", s);
        RetrofitClient.getService().exchangeCode(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        // Shows the server's tips text whatever the returned status.
                        Utils.showShort(bean.tips);
                    }

                });

    }
}
