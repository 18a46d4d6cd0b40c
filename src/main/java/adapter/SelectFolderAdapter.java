/*
 * Binds media-folder picker rows with a fixed item layout. Each row shows the folder's name with
 * its image count and uses the folder's first image as the cover.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.LocalMediaFolder;
import utils.Utils;

public class SelectFolderAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {


    public SelectFolderAdapter(List<LocalMediaFolder> data) {
        super(R.layout.item_select_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMediaFolder item) {

        // Three spaces separate the name from the count, so a folder named Camera with 12 images
        // reads "Camera   (12)".
        helper.setText(R.id.tv_name, item.getName() + "   (" + item.getImageNum() + ")");
        Utils.setPicture(
                mContext,
                helper.getView(R.id.img),
                item.getFirstImagePath()
        );
    }
}
