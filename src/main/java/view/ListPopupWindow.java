/*
 * Shows a full-screen popup listing media folders in a vertical RecyclerView with dividers, and
 * reports the folder the user taps. The constructor copies the given list, inflates the popup
 * layout, sets size, focus and outside-touch behaviour, then initData attaches the adapter and
 * registers the popup as its item-click listener. A tap goes from the adapter to onItemClick,
 * which looks the folder up in the copied list by position and passes it to the OnItemListener.
 */
package view;

import adapter.SelectFolderAdapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;

import java.util.ArrayList;
import java.util.List;

import utils.LocalMediaFolder;

public class ListPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private View contentView;

    //文件夹适配器
    private SelectFolderAdapter mAdapter;
    //文件夹数据
    private List<LocalMediaFolder> mList = new ArrayList<>();
    private Context context;

    private RecyclerView rv;

    //文件夹位置
    private int mPosition = -1;

    private OnItemListener mListener;

    public ListPopupWindow(Context context, List<LocalMediaFolder> data) {
        this.context = context;
        // The items go into this popup's own list, so later additions or removals in the caller's
        // list do not reach the adapter built on it.
        mList.addAll(data);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.widget_list_popup_window, null);
        //设置SelectPopupWindow的View
        this.setContentView(contentView);
        //设置PopupWindow弹出窗体的宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 点击外侧是否可以消失
        setOutsideTouchable(true);
        //刷新状态
        this.update();
        //设置SelectPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        //初始化数据
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        rv = contentView.findViewById(R.id.rv_view_list_popup_window);
        mAdapter = new SelectFolderAdapter(mList);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemClickListener(this);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList, the same list the adapter shows, so the folder passed on matches
        // the tapped row.
        mListener.onItemListener(mList.get(position));

    }

    public interface OnItemListener {
        void onItemListener(LocalMediaFolder mediaFolder);
    }
}
