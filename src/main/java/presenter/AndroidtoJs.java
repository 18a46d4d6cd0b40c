/*
 * Bridge object exposed to page scripts in a WebView. Each @JavascriptInterface method forwards to
 * the hosting activity, which must be a WebViewActivity or the cast throws. getImg posts its work
 * to the UI thread, because script calls arrive on a WebView background thread. creataOrder calls
 * straight through on that thread.
 */
package presenter;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import ui.activity.WebViewActivity;

import utils.LogUtils;

public class AndroidtoJs {
    private WebView webView;
    private IWXAPI api;
    private Activity context;

    public AndroidtoJs(WebView webView,IWXAPI api,Activity context){
        this.webView = webView;
        this.api = api;
        this.context = context;
    }

    @JavascriptInterface
    public void creataOrder(String pay){
        LogUtils.i("sssss  creataOrder");
        ((WebViewActivity)context).createOrder(pay);
    }
    @JavascriptInterface
    public void getImg(){
        LogUtils.i("sssss  getImg");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((WebViewActivity)context).getImg();
            }
        });
    }
}
