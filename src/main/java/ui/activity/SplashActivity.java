/*
 * Waits one second and then opens the main screen, while it checks any saved token with the server
 * at the same time. The move to the main screen does not wait for the token check. A check that
 * answers with status 0 deletes the saved token.
 */
package ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import bean.CheckTokenBean;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.y.mh.databinding.ASplashBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.base.BaseActivity;

import utils.ShareUtils;

public class SplashActivity extends BaseActivity<ASplashBinding> {
    private String token;
    private static final int TOMAIN=1;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_splash;
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        token= ShareUtils.getInstance().getString("token");
        // The timer starts before the check, so a slow or failing request cannot keep the splash
        // up past one second.
        handler.sendEmptyMessageDelayed(TOMAIN,1000);
        if (!TextUtils.isEmpty(token)){
            JSONObject object=new JSONObject();
            object.put("token",token);
            RetrofitClient.getService().checkToken(object).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new BaseSubscriber<CheckTokenBean>() {
                @Override
                public void onNext(CheckTokenBean checkTokenBean) {
                    super.onNext(checkTokenBean);
                    if (checkTokenBean.status==0){
                        ShareUtils.getInstance().remove("token");
                    }
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its second is up opens nothing.
        handler.removeMessages(TOMAIN);
    }

    /**
     * Created on the main thread along with the activity, so the delayed message is handled there
     * and can start the next screen.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==TOMAIN){
                $startActivity(MainActivity.class,true);
            }
        }
    };
}
