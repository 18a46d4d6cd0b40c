// Stand-in for UpdateAppUtils' model.UiConfig: which update dialog layout to show.
package model;

public class UiConfig {

    private String uiType;
    private Integer customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }
}
