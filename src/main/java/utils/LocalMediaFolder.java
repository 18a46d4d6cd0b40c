/*
 * Groups picker images under one album folder, with a display name, path, cover image path, count
 * and selection flag. imageNum is stored on its own and nothing here keeps it equal to
 * images.size(), so callers must update both.
 */
package utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One album folder. images starts as an empty list so callers can add to a fresh folder.
 */
public class LocalMediaFolder {

    private String name;
    private String path;
    private String firstImagePath;
    private int imageNum;
    private boolean checked;
    private List<LocalMedia> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * Replaces the list reference outright; passing null removes the empty-list default, and
     * getImages then returns null.
     */
    public void setImages(List<LocalMedia> images) {
        this.images = images;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
