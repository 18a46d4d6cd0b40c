/*
 * Shows a grid of local media thumbnails with a check tag and order number, and masks unchecked
 * ones once the caller reports that the selection limit is reached. Taps on a thumbnail go to the
 * adapter's child click listener.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.y.mh.R;

import java.util.List;

import utils.LocalMedia;
import utils.Utils;

public class AlbumAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Both counts are pushed in by the caller through the setters and read on every bind. They
     * start at 0, so until a setter runs, 0 == 0 and every unchecked item is masked.
     */
    private int selectedCount;
    private int ableSelectNum;

    public AlbumAdapter(List<LocalMedia> datas) {
        super(R.layout.item_album, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {
        ImageView imageView = helper.getView(R.id.img);
        Utils.setPicture(mContext, imageView, item.getPath());
        helper.addOnClickListener(R.id.img);

        if (item.isChecked()) {
            helper.setVisible(R.id.iv_tag, true).setVisible(R.id.tv_num, true);
            helper.setText(R.id.tv_num, Integer.toString(item.getNum()));
            if (selectedCount == ableSelectNum) {
                //图片选中拉满 未选中的遮罩
                helper.setVisible(R.id.mask, false);
            } else {
                //取消遮罩
                helper.setVisible(R.id.mask, false);
            }
        } else {
            helper.setVisible(R.id.iv_tag, false).setVisible(R.id.tv_num, false);
            // Example: with a limit of 9 and 9 selected, this unchecked item is masked; with 8
            // selected it stays clear.
            if (selectedCount == ableSelectNum) {
                //图片选中拉满 未选中的遮罩
                helper.setVisible(R.id.mask, true);
            } else {
                //取消遮罩
                helper.setVisible(R.id.mask, false);
            }
        }
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setAbleSelectNum(int ableSelectNum) {
        this.ableSelectNum = ableSelectNum;
    }
}
