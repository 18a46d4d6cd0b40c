/*
 * Customer-service screen with two buttons and a QR image. Each button copies a keyword to the
 * clipboard and then launches WeChat's launcher activity. A long press on the QR image writes a
 * bundled drawable to external storage as a JPEG, registers it with MediaStore and asks the media
 * scanner to index it. initView wires the listeners and then requests storage permission. The
 * permission result sets isCkeckPermission, which decides whether a later long press saves the
 * image or only shows a hint.
 */
package ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.y.mh.R;
import com.y.mh.databinding.AKfBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

/**
 * 在线客服
 */
public class KfActivity extends BaseActivity<AKfBinding> implements View.OnClickListener {

    private Context mContext;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying any
     * other code leave isCkeckPermission untouched.
     */
    static final int REQUEST_CODE = 1;
    /**
     * Starts false, so a long press saves before any permission result arrives. A result with
     * REQUEST_CODE clears it, and it is set only when a denied permission still allows a
     * rationale. While it is true, a long press shows a hint instead of saving.
     */
    private boolean isCkeckPermission;

    @Override
    protected int getLayoutRes() {
        return R.layout.a_kf;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // saveImageToGallery reads resources and the content resolver through mContext, so the
        // save must not run before initView has set it.
        mContext = this;
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.kf1.setOnClickListener(this);
        bindingView.kf2.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.zxkf));

        // Both branches return false, so the long press is reported as not consumed.
        bindingView.ewm.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isCkeckPermission) {
                    Utils.showShort("请先开启存储权限");
                    return false;
                }
                saveImageToGallery();
                return false;
            }
        });

        // The request is made last and its result arrives later, so a long press before the user
        // answers still finds the flag false and saves.
        checkPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // kf1 and kf2 differ only in the keyword put on the clipboard; ids not listed fall
            // through and do nothing.
            case R.id.back, R.id.back_tx -> finish();
            case R.id.kf1 -> toWechat("demo_account");
            case R.id.kf2 -> toWechat("demo_service");
        }
    }

    // 启动微信
    private void toWechat(String keyword) {
        // The clipboard is filled before the launch, so the keyword stays copied even when the
        // launch fails. Only ActivityNotFoundException is caught here.
        try {
            // 将关键字放到剪贴板中
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, keyword);
            cmb.setPrimaryClip(mClipData);
            // An explicit component with MAIN and LAUNCHER opens the app at its start screen.
            // NEW_TASK starts it in its own task rather than on top of this activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 检查权限
     */
    protected void checkPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 storage permission is granted at install, so no request is made and the
            // flag keeps its false default.
            return;
        }
        // At most WRITE_EXTERNAL_STORAGE is added, and only when it is not yet granted. With
        // nothing to ask, the method returns without a request, so no result callback runs.
        List<String> permissions = new ArrayList<>();
        if (!checkPermissionStorage()) {
            // 存储权限
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissions.size() < 1) {
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    /******************************** 检查权限 **********************************/
    // 存储卡权限

    private boolean checkPermissionStorage() {
        // True only when the result equals PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each denied entry sets the flag only if a rationale may still be shown. For example,
        // [DENIED] with rationale true gives true. [DENIED] with rationale false, as after "don't
        // ask again", leaves it false, so a long press tries to save anyway.
        if (requestCode == REQUEST_CODE) {
            isCkeckPermission = false;
            // If grantResults is empty (the request was interrupted), the flag stays false.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        isCkeckPermission = true;
                    }
                }
            }
        }
    }

    public void saveImageToGallery() {
        // The QR picture comes from the packaged drawable kfewm, not from what the ImageView
        // currently shows.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.kfewm);
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this last directory level, and its boolean result is not checked;
            // a failure surfaces when the stream opens below.
            appDir.mkdir();
        }
        // The name is fixed, so each save overwrites the previous file in the same folder.
        String fileName = "yjtt.jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on both success and exception, before MediaStore
        // reads the file.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 100. A failed write tells the user and stops here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Utils.showShort("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showShort("保存失败");
            return;
        }
        try {
            // insertImage copies the saved file into MediaStore, with fileName as its title and no
            // description.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Utils.showShort("保存失败");
            return;
        }
        // 最后通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        // Reached only when the steps above did not throw.
        Utils.showShort("保存成功");

    }
}
