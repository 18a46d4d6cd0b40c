/*
 * Holds one picker image and lets it cross component boundaries as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the nine fields in exactly the same order and
 * types, or every field after the first mismatch is read misaligned. Only path, file, num and
 * checked have accessors; the other fields are set once by the public constructor.
 */
package utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the album picker. path is the original file, file the compressed copy set on
 * confirm, num the 1-based selection order.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private long duration;
    private int mimeType;
    private String pictureType;
    private int width;
    private int height;
    private String file;
    private int num;
    private boolean checked;

    /**
     * Leaves file null, num 0 and checked false; those are filled in later through their setters.
     */
    public LocalMedia(String path, long duration, int mimeType, String pictureType, int width, int height) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        mimeType = in.readInt();
        pictureType = in.readString();
        width = in.readInt();
        height = in.readInt();
        file = in.readString();
        num = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching the writeByte call
        // in writeToParcel.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(file);
        dest.writeInt(num);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static field, found by the name CREATOR; newArray
     * returns a typed array of the requested size with null entries.
     */
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
