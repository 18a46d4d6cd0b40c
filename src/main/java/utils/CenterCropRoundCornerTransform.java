/*
 * Combines Glide's stock CenterCrop and RoundedCorners in that order. The corners are rounded on
 * the already cropped bitmap, so they stay visible at the view's edges.
 */
package utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide transformation: centre crop to the target size, then round the corners by radius px.
 */
public class CenterCropRoundCornerTransform extends MultiTransformation<Bitmap> {

    @SuppressWarnings("unchecked")
    public CenterCropRoundCornerTransform(int radius) {
        super(new CenterCrop(), new RoundedCorners(radius));
    }
}
