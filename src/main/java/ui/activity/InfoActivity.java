/*
 * Profile screen that shows and edits the user's nickname, ID number, phone and avatar, and shows
 * the default address. Every time the screen resumes, it fetches the user info and the default
 * address again, so edits made elsewhere appear. One shared popup edits the three text fields; a
 * type code set by the tapped row decides which server field is sent. An avatar comes from the
 * camera or from the album. It is uploaded as a multipart file, and the returned value is then
 * saved to the profile as "avatar" in a second request.
 */
package ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import bean.BaseBean;
import bean.UserAddressBean;
import bean.UserInfoBean;

import com.alibaba.fastjson.JSONObject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.y.mh.R;
import com.y.mh.databinding.AInfoBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ui.base.BaseActivity;

import utils.CustomPopWindow;
import utils.FileUtilss;
import utils.LocalMedia;
import utils.ShareUtils;
import utils.Utils;

import view.AllDialog;

/**
 * Besides its own clicks, it also receives clicks from the avatar dialog through
 * AllDialog.ViewClickListener, and all of them go to the same onClick switch.
 */
public class InfoActivity extends BaseActivity<AInfoBinding> implements View.OnClickListener, AllDialog.ViewClickListener {

    private AllDialog.Builder mHeadDialog;
    /**
     * The multipart part from the most recent upload, rebuilt each time an image is chosen.
     */
    private MultipartBody.Part mPart;
    /**
     * mImgPath is the fixed file the camera writes into, set once in initView. commit_tx holds the
     * last text entered in the edit popup.
     */
    private String mImgPath, commit_tx;
    private TextView pop_title;
    private EditText pop_content;
    /**
     * Set by the tapped row before the popup opens: 1 for nickname, 2 for ID number, 3 for phone.
     * The popup's enter button reads it to choose the field.
     */
    private int type;
    private ArrayList<LocalMedia> mImageBeans;
    private CustomPopWindow popWindow;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_info;
    }

    @Override
    public void initView() {
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdxx));
        bindingView.name.setOnClickListener(this);
        bindingView.changeAdress.setOnClickListener(this);
        bindingView.cardId.setOnClickListener(this);
        bindingView.phone.setOnClickListener(this);
        bindingView.changeIcon.setOnClickListener(this);
        mImgPath = FileUtilss.generateImgePathInStoragePath(this);
        // Passed to the album as the prior selection; nothing in this class adds to it afterwards.
        mImageBeans = new ArrayList<>();
        View changeView = View.inflate(this, R.layout.pop_change, null);
        pop_title = changeView.findViewById(R.id.pop_hint_title);
        TextView hint_cancel = changeView.findViewById(R.id.pop_hint_cancle);
        TextView hint_enter = changeView.findViewById(R.id.pop_hint_enter);
        pop_content = changeView.findViewById(R.id.pop_hint_tx);
        hint_cancel.setOnClickListener(this);
        hint_enter.setOnClickListener(this);
        // A single popup serves all three text edits. Only its title and the current type change
        // between uses.
        popWindow = new CustomPopWindow.PopupWindowBuilder()
                .setView(changeView)
                .setClippingEnable(false)
                .setAnimationStyle(R.style.popAnim)
                .create();
    }

    @Override
    public void initData() { }

    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
        getAdress();
    }

    /**
     * Asks only for default addresses (is_default 1) and shows the first one. Province, city, area
     * and street are joined with no separators between them.
     */
    private void getAdress() {
        JSONObject params = new JSONObject();
        params.put("token", ShareUtils.getInstance().getString("token"));
        params.put("is_default", 1);
        RetrofitClient.getService()
                .getUserAddress(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<UserAddressBean>() {
                    @Override
                    public void onNext(UserAddressBean response) {
                        super.onNext(response);
                        if (response.data.size() > 0) {
                            UserAddressBean.DataBean data = response.data.get(0);
                            // For example, name "Li", phone "123", province "P", city "C", area
                            // "A" and address "X" display as "Li  123" on one line and "PCAX" on
                            // the next.
                            bindingView.adress.setText(data.name + "  " + data.phone + "\n" + data.province + data.city + data.area + data.address);
                        }
                    }
                });
    }

    /**
     * When status is 1, the avatar is always loaded, but each text field is overwritten only when
     * the server value is non-empty. Otherwise the layout's existing text stays.
     */
    private void getInfo() {
        JSONObject params = new JSONObject();
        params.put("token", ShareUtils.getInstance().getString("token"));
        RetrofitClient.getService()
                .getUserInfo(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean response) {
                        super.onNext(response);
                        if (response.status == 1) {
                            Utils.setCirclePicture(InfoActivity.this, bindingView.icon, response.data.avatar);
                            if (!TextUtils.isEmpty(response.data.nick_name)) {
                                bindingView.changeName.setText(response.data.nick_name);
                            }
                            if (!TextUtils.isEmpty(response.data.id_num)) {
                                bindingView.changeId.setText(response.data.id_num);
                            }
                            if (!TextUtils.isEmpty(response.data.phone)) {
                                bindingView.changePhone.setText(response.data.phone);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.change_icon:
                // The avatar dialog is built on first use and reused after that.
                if (null == mHeadDialog) {
                    int[] listenedItems = {R.id.tv_paizhao, R.id.tv_xiangce, R.id.cancel};
                    mHeadDialog = AllDialog
                            .newInstance(this, R.style.FullHeightDialog)
                            .setContentView(R.layout.d_head_icon)
                            .addMoreViewClickListener(listenedItems)
                            .setCanceledOnTouchOutside(true)
                            .setOnViewClickListener(this)
                            .build();
                }
                mHeadDialog.show();
                break;
            case R.id.change_adress:
                $startActivity(AdressActivity.class, false);
                break;
            case R.id.name:
                pop_title.setText(Utils.getResString(R.string.xgnc));
                type = 1;
                popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
                break;
            case R.id.card_id:
                pop_title.setText(Utils.getResString(R.string.xgsfzhm));
                type = 2;
                popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
                break;
            case R.id.phone:
                pop_title.setText(Utils.getResString(R.string.xgsjh));
                type = 3;
                popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_paizhao:
                getHeadFromCamera();
                mHeadDialog.dismiss();
                break;
            case R.id.tv_xiangce:
                // requestEach emits one result per permission. Only the grant for
                // READ_EXTERNAL_STORAGE opens the album, so a granted write permission alone does
                // nothing.
                new RxPermissions(this)
                        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(this, AlbumActivity.class);
                                    // Asks the album for one image, with request code 200; the
                                    // result is handled in onActivityResult.
                                    intent.putExtra("selectedImage", mImageBeans);
                                    intent.putExtra("select_image_num", 1);
                                    intent.putExtra("isAddFilter", false);
                                    startActivityForResult(intent, 200);
                                }
                            }
                        });
                // Dismissed at once, while the permission request is still running.
                mHeadDialog.dismiss();
                break;
            case R.id.cancel:
                mHeadDialog.dismiss();
                break;
            case R.id.pop_hint_cancle:
                popWindow.dissmiss();
                break;
            case R.id.pop_hint_enter:
                // The popup closes before validation, so empty input simply discards the edit and
                // sends no request.
                popWindow.dissmiss();
                commit_tx = pop_content.getText().toString().trim();
                if (TextUtils.isEmpty(commit_tx)) {
                    return;
                }
                JSONObject params = new JSONObject();
                params.put("token", ShareUtils.getInstance().getString("token"));
                // The view is updated before the request is sent, and the reply is not checked. A
                // type outside 1–3 sends only the token.
                switch (type) {
                    case 1:
                        bindingView.changeName.setText(commit_tx);
                        params.put("nick_name", commit_tx);
                        break;
                    case 2:
                        bindingView.changeId.setText(commit_tx);
                        params.put("id_num", commit_tx);
                        break;
                    case 3:
                        bindingView.changePhone.setText(commit_tx);
                        params.put("phone", commit_tx);
                        break;
                }
                RetrofitClient.getService()
                        .updataUserInfo(params)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean response) {
                                super.onNext(response);
                            }
                        });
                break;
        }
    }

    /**
     * Requests storage and camera permissions, but only the camera grant starts capture. Capture
     * writes to mImgPath and uses request code 500.
     */
    private void getHeadFromCamera() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            //指定调用相机拍照后照片的储存路径
                            File file = new File(mImgPath);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(this,  getPackageName() + ".provider", file);
                            }else {
                                uri = Uri.fromFile(file);
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 500);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album returns result code 300 with a "selectedImage" list. Only the first entry is
        // uploaded, as the album left it (compressed there), under the form field "file".
        if (requestCode == 200 && resultCode == 300) {
            ArrayList<LocalMedia> selectedImage = data.getParcelableArrayListExtra("selectedImage");
            File imageFile = new File(selectedImage.get(0).getFile());
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
            mPart = MultipartBody.Part.createFormData("file", imageFile.getName(), photoRequestBody);
            upLoad(mPart);
        } else if (requestCode == 500 && resultCode == RESULT_OK && data == null) {
            //从拍照获取
            File file = new File(mImgPath);
            try {
                // Copies the photo into the system gallery first. If the file is missing, the
                // method returns without uploading.
                MediaStore.Images.Media.insertImage(getContentResolver(), mImgPath,"title", "description");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
                // Compressor writes a smaller copy, and that copy is uploaded instead of the
                // original; an IOException skips the upload.
                File compressedImageFile = new Compressor(this).compressToFile(file);
                File imageFile = new File(compressedImageFile.getPath());
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                mPart = MultipartBody.Part.createFormData("file", imageFile.getName(), photoRequestBody);
                upLoad(mPart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads in two steps. The file goes to uploadFile, and when status is 1, response.data is
     * both shown as the round avatar and sent as the "avatar" field in a profile update with the
     * stored token. Other statuses change nothing.
     */
    protected void upLoad(MultipartBody.Part part) {
        RetrofitClient.getService()
                .uploadFile(part)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        if (response.status == 1) {
                            Utils.setCirclePicture(InfoActivity.this, bindingView.icon, response.data);
                            JSONObject params = new JSONObject();
                            params.put("avatar", response.data);
                            params.put("token", ShareUtils.getInstance().getString("token"));
                            RetrofitClient.getService()
                                    .updataUserInfo(params)
                                    .compose(TransformUtils.defaultSchedulers())
                                    .subscribe(new BaseSubscriber<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean response) {
                                            super.onNext(response);
                                        }
                                    });
                        }
                    }
                });
    }
}
