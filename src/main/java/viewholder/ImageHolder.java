/*
 * Holds a RecyclerView item whose root view is itself the ImageView, cast once in the constructor.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView)itemView;
    }
}
