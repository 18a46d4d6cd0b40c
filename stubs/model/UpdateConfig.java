// Stand-in for UpdateAppUtils' model.UpdateConfig: update behaviour switches; force makes the dialog non-cancelable.
package model;

/**
 * Only force can be read back in this stub, whereas the library's config class exposes getters for
 * its settings.
 */
public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean alwaysShowDownLoadDialog;
    private boolean force;
    private int notifyImgRes;

    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
