/*
 * Opens the url passed in the intent inside a WebView and is the native side of a JavaScript
 * bridge named android (AndroidtoJs), which is given this activity. The bridge is attached only
 * while the page belongs to the app's server or its https shop hosts. getImg offers camera or
 * album; the chosen photo is compressed if from the camera, uploaded, and its result passed to the
 * page's getUrl function. createOrder starts a WeChat payment, and the result is reported to the
 * page's isPay function, either at once on a server refusal or later from update. Both callbacks
 * reach the page through javascript: urls.
 */
package ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import bean.BaseBean;
import bean.CheckOrderBean;
import bean.EventMessage;
import bean.WxPayBean;

import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.y.mh.R;
import com.y.mh.databinding.AWebviewBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import presenter.AndroidtoJs;

import ui.base.BaseActivity;

import utils.FileUtilss;
import utils.LocalMedia;
import utils.LogUtils;
import utils.ShareUtils;
import utils.Utils;

import view.AllDialog;

public class WebViewActivity extends BaseActivity<AWebviewBinding> implements View.OnClickListener, AllDialog.ViewClickListener {
    /**
     * Built on the first getImg call and reused afterwards; each choice in onClick dismisses it.
     */
    private AllDialog.Builder mHeadDialog;
    private String url;
    /**
     * File the camera writes the full-size photo to; the request-500 result branch reads the photo
     * back from the same path.
     */
    private String mImgPath;
    private MultipartBody.Part mPart;
    /**
     * Passed to the album as the current selection; nothing here adds to it, so the album always
     * starts with none selected.
     */
    private ArrayList<LocalMedia> mImageBeans;
    private IWXAPI api;
    private String title;
    /**
     * Kept from the last createOrder so that update checks the same order when the payment event
     * arrives.
     */
    private String order_num;


    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        mImgPath = FileUtilss.generateImgePathInStoragePath(this);
        mImageBeans = new ArrayList<>();
        url = $getIntentExtra().getString("url");
        title = $getIntentExtra().getString("title");
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);

        WebSettings settings = bindingView.web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load come from the network, so server-side page changes show
        // immediately.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bindingView.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every page loads; only the app's own pages get the bridge.
                if (isOwnPage(url)) {
                    view.addJavascriptInterface(new AndroidtoJs(view, api, WebViewActivity.this), "android");
                } else {
                    view.removeJavascriptInterface("android");
                }
                // Returning false lets this WebView load the url itself. The bridge was already
                // attached or removed above, before the new page starts.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs only while no title has been set. Once any page title is stored, even one
                // skipped for containing a dot such as "a.com", title is no longer empty, so later
                // pages never change the header.
                if (TextUtils.isEmpty(title)) {
                    title = view.getTitle();
                    if (!TextUtils.isEmpty(title) && !title.contains(".")) {//避免网页title为乱码网址的情况
                        bindingView.baseHead.title.setText(title);
                    }
                }
            }

        });

        // The first loadUrl does not pass through shouldOverrideUrlLoading, so the bridge decision
        // for the starting page is made here.
        if (isOwnPage(url)) {
            bindingView.web.addJavascriptInterface(new AndroidtoJs(bindingView.web, api, this), "android");
        }
        bindingView.web.loadUrl(url);
        LogUtils.i("Sssssss  " + title);
        bindingView.baseHead.title.setText(title);
    }

    /**
     * The hosts of the shop pages that the app opens itself (sign-up, goods descriptions).
     */
    private static final List<String> SHOP_HOSTS = Arrays.asList("www.shop.example", "shop.example");

    /**
     * True for a page of the app's own server (the scheme, host and port of RetrofitClient's base
     * url) or an https page of its shop.
     */
    private static boolean isOwnPage(String url) {
        // A null url parses as an empty Uri with no scheme or host, so it matches neither branch
        // and returns false.
        Uri page = Uri.parse(url == null ? "" : url);
        Uri own = Uri.parse(RetrofitClient.Base_URL);
        return "https".equals(page.getScheme()) && SHOP_HOSTS.contains(page.getHost())
                || TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getHost(), own.getHost())
                && page.getPort() == own.getPort();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the album request made in onClick and 300 is the album's success code. Only the
        // first selected image is uploaded, as form field "file".
        if (requestCode == 200 && resultCode == 300) {
            ArrayList<LocalMedia> selectedImage = data.getParcelableArrayListExtra("selectedImage");
            File file = new File(selectedImage.get(0).getFile());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            mPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            //上传头像
            upLoad(mPart);
        } else if (requestCode == 500 && resultCode == RESULT_OK && data == null) {
            File mImgFile = new File(mImgPath);
            // Copies the photo into the system gallery first; if the file is missing, the method
            // returns and nothing is uploaded.
            try {
                //保持图片到存储库中
                MediaStore.Images.Media.insertImage(getContentResolver(), mImgPath, "title", "description");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }

            File compressedImage = null;
            try {
                // The compressed copy is uploaded, not the original; an IOException here skips the
                // upload.
                compressedImage = new Compressor(this)
                        .compressToFile(mImgFile);
                File file = new File(compressedImage.getPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                mPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                //上传头像
                upLoad(mPart);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    //上传头像
    protected void upLoad(MultipartBody.Part part) {
        // Only status 1 calls the page's getUrl with baseBean.data inside double quotes; any other
        // status leaves the page uninformed.
        RetrofitClient.getService().uploadFile(part)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.status == 1) {
                            bindingView.web.loadUrl("javascript:getUrl(\"" + baseBean.data + "\")");
                        }
                    }
                });
    }

    private void getHeadFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission, so the camera opens only on the CAMERA
        // emission being granted, regardless of the storage results.
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            //相机
                            File file = new File(mImgPath);
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上
                                //通过FileProvider创建一个content类型的Uri
                                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);

                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            //打开系统相机
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, 500);
                        }
                    }
                });

    }

    public void getImg() {
        // Only these three views in d_head_icon report clicks to onClick.
        int[] listenedItems = {R.id.tv_paizhao, R.id.tv_xiangce, R.id.cancel};
        if (mHeadDialog == null) {
            mHeadDialog = AllDialog.newInstance(this, R.style.FullHeightDialog)
                    .setContentView(R.layout.d_head_icon)
                    .addMoreViewClickListener(listenedItems)
                    .setCanceledOnTouchOutside(true)
                    .setOnViewClickListener(this)
                    .build();
        }
        mHeadDialog.show();
    }

    public void createOrder(String order_num) {
        // Stored before the install check, so order_num is replaced even when the payment never
        // starts.
        this.order_num = order_num;
        if (!api.isWXAppInstalled()) {
            Utils.showShort("您还未安装微信客户端！");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_num", order_num);
        jsonObject.put("trade_type", "APP");
        // The request body carries order_num, trade_type APP and the openid saved in ShareUtils.
        jsonObject.put("open_id", ShareUtils.getInstance().getString("openid"));

        RetrofitClient.getService().wxPay(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<WxPayBean>() {
                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        super.onNext(wxPayBean);
                        // A refused order goes straight to the page's isPay with a JSON object
                        // holding status and tips, quoted in single quotes.
                        if (wxPayBean.status != 1) {
                            JSONObject json = new JSONObject();
                            json.put("status", wxPayBean.status);
                            json.put("tips", wxPayBean.tips);
                            bindingView.web.loadUrl("javascript:isPay('" + json.toString() + "')");
                            return;
                        }
                        // Every PayReq field except the app and partner ids comes from the
                        // server's signed response; sendReq hands the request to the WeChat app,
                        // and its outcome is not read here.
                        PayReq payReq = new PayReq();
                        payReq.appId = "YOUR_WX_APP_ID";
                        payReq.partnerId = "YOUR_WX_PARTNER_ID";
                        payReq.prepayId = wxPayBean.data.prepayid;
                        payReq.packageValue = wxPayBean.data.packageX;
                        payReq.nonceStr = wxPayBean.data.nonce_str;
                        payReq.timeStamp = wxPayBean.data.timestamp;
                        payReq.sign = wxPayBean.data.sign;
                        api.sendReq(payReq);
                    }
                });

    }

    @Override
    protected void update(EventMessage message) {
        super.update(message);
        // Event id 1 makes the server check order_num from the last createOrder. Its status and
        // tips go to isPay whatever the status is.
        if (message.getMsgId() == 1) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_num", order_num);
            RetrofitClient.getService().checkOrder(jsonObject)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new BaseSubscriber<CheckOrderBean>() {
                        @Override
                        public void onNext(CheckOrderBean checkOrderBean) {
                            super.onNext(checkOrderBean);
                            //支付结果
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("status", checkOrderBean.status);
                            jsonObject1.put("tips", checkOrderBean.tips);
                            bindingView.web.loadUrl("javascript:isPay('" + jsonObject1.toString() + "')");
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.tv_paizhao://拍照
                // Dismissed straight after the permission request starts; the request's result
                // still arrives and opens the camera.
                getHeadFromCamera();
                mHeadDialog.dismiss();
                break;
            case R.id.tv_xiangce://相册
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // Keying on READ_EXTERNAL_STORAGE alone means the album opens
                                // once, not once per granted permission.
                                if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(this, AlbumActivity.class);
                                    intent.putExtra("selectedImage", mImageBeans);
                                    intent.putExtra("select_image_num", 1);
                                    intent.putExtra("isAddFilter", false);
                                    startActivityForResult(intent, 200);
                                }
                            }
                        });
                mHeadDialog.dismiss();
                break;
            case R.id.cancel:
                mHeadDialog.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_webview;
    }
}
