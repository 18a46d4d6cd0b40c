/*
 * Glide BitmapTransformation that rounds corners with TransformationUtils.roundedCorners and
 * ignores the target size. equals, hashCode and updateDiskCacheKey depend only on ID and radius,
 * so Glide treats two instances with the same radius as one transformation in its memory and disk
 * caches.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that only rounds the corners by radius px, like
 * Glide's RoundedCorners (final, so not extended). Cropping is left to the CenterCrop placed before it.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "utils.GlideRoundTransform";
    /**
     * CHARSET is Glide Key's UTF-8 constant, inherited through BitmapTransformation.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius enters the key as 4 big-endian bytes, so results cached for radius 8 and
        // radius 16 never share a key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
