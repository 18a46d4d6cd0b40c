// Stand-in for UpdateAppUtils' update.UpdateAppUtils: shows the update dialog and downloads the apk with OkHttp.
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.y.mh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import model.UiConfig;
import model.UpdateConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import utils.Utils;

public class UpdateAppUtils {

    private static UpdateAppUtils instance;
    private static Application tracked;
    /** The activity last resumed, which hosts the dialog. */
    private static Activity foreground;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    /**
     * Starts tracking the foreground activity; must run before that activity resumes (from
     * Application.onCreate) for update() to find it.
     */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (tracked == app) {
            return;
        }
        tracked = app;
        app.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        foreground = activity;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (foreground == activity) {
                            foreground = null;
                        }
                    }
                });
    }

    public static UpdateAppUtils getInstance() {
        init(Utils.getContext());
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /**
     * Shows the custom layout over the foreground activity. Sure starts the download to
     * files/update.apk; a forced update hides cancel and keeps the dialog up.
     */
    public void update() {
        // Nothing is shown when no tracked activity is resumed or the tracked one is finishing;
        // UpdateAppUtils instead starts its own dialog activity, so it needs no foreground
        // activity.
        final Activity activity = foreground;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String url = apkUrl;
        final boolean force = updateConfig.isForce();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the custom layout id is read from uiConfig, whereas UpdateAppUtils uses its
        // built-in layouts unless the UI type is set to custom.
        View view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(!force);
        TextView title = view.findViewById(R.id.tv_update_title);
        if (title != null) {
            title.setText(updateTitle);
        }
        TextView content = view.findViewById(R.id.tv_update_content);
        if (content != null) {
            content.setText(updateContent);
        }
        View cancel = view.findViewById(R.id.btn_update_cancel);
        if (force) {
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_update_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(url, new File(activity.getFilesDir(), "update.apk"));
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * This stub only saves the apk to the given file, shows no progress, never installs it and
     * just logs failures, unlike UpdateAppUtils, which by default shows download progress and
     * starts the install when the download finishes.
     */
    private static void download(String url, final File target) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        });
    }
}
