// Stand-in for Linkage-RecyclerView 2.x LinkageRecyclerView: group titles on the left, grouped items on the right.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final RecyclerView primaryList;
    private final RecyclerView secondaryList;
    private final LinearLayoutManager secondaryManager;

    private List<BaseGroupedItem<T>> items = new ArrayList<>();
    private final List<String> groupTitles = new ArrayList<>();
    /** Position in the secondary list of each group's header. */
    private final List<Integer> headerPositions = new ArrayList<>();
    /** Group index of each secondary row. */
    private final List<Integer> groupOfRow = new ArrayList<>();
    private int selectedGroup;
    /** Set while the secondary list moves because a title was clicked, so the selection stays on it. */
    private boolean scrolledByClick;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primaryList = new RecyclerView(context);
        primaryList.setLayoutManager(new LinearLayoutManager(context));
        addView(primaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondaryList = new RecyclerView(context);
        secondaryManager = new LinearLayoutManager(context);
        secondaryList.setLayoutManager(secondaryManager);
        addView(secondaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        // Here scrolling only moves the primary selection; the library also pins a sticky copy of
        // the current group's header over the top of the secondary list, which this stub does not
        // draw.
        secondaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolledByClick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = secondaryManager.findFirstVisibleItemPosition();
                if (scrolledByClick || first == RecyclerView.NO_POSITION || first >= groupOfRow.size()) {
                    return;
                }
                selectGroup(groupOfRow.get(first));
            }
        });
    }

    /**
     * Groups follow the header rows of linkageItems: each header starts a group titled with its
     * header text, holding the item rows after it.
     */
    public void init(List<BaseGroupedItem<T>> linkageItems,
                     final ILinkagePrimaryAdapterConfig primaryConfig,
                     final ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        items = linkageItems;
        groupTitles.clear();
        headerPositions.clear();
        groupOfRow.clear();
        for (int i = 0; i < items.size(); i++) {
            BaseGroupedItem<T> item = items.get(i);
            if (item.isHeader) {
                groupTitles.add(item.header);
                headerPositions.add(i);
            }
            groupOfRow.add(Math.max(groupTitles.size() - 1, 0));
        }
        selectedGroup = 0;
        scrolledByClick = false;

        primaryList.setAdapter(new RecyclerView.Adapter<LinkagePrimaryViewHolder>() {
            @Override
            public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LinkagePrimaryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(primaryConfig.getLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(final LinkagePrimaryViewHolder holder, int position) {
                final String title = groupTitles.get(position);
                TextView titleView = holder.getView(primaryConfig.getGroupTitleViewId());
                if (titleView != null) {
                    titleView.setText(title);
                }
                primaryConfig.onBindViewHolder(holder, position == selectedGroup, title);
                View root = holder.getView(primaryConfig.getRootViewId());
                (root != null ? root : holder.itemView).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int group = holder.getAdapterPosition();
                        if (group == RecyclerView.NO_POSITION) {
                            return;
                        }
                        selectGroup(group);
                        scrolledByClick = true;
                        secondaryList.stopScroll();
                        secondaryManager.scrollToPositionWithOffset(headerPositions.get(group), 0);
                        primaryConfig.onItemClick(holder, v, title);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return groupTitles.size();
            }
        });

        final boolean hasFooter = secondaryConfig.getFooterLayoutId() != 0;
        secondaryList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                if (position == items.size()) {
                    return TYPE_FOOTER;
                }
                return items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == TYPE_HEADER) {
                    return new LinkageSecondaryHeaderViewHolder(
                            inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
                } else if (viewType == TYPE_FOOTER) {
                    return new LinkageSecondaryFooterViewHolder(
                            inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
                }
                // This always inflates the linear item layout; the library switches to the
                // config's grid layout and span count when grid mode is on.
                return new LinkageSecondaryViewHolder(
                        inflater.inflate(secondaryConfig.getLinearLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                    LinkageSecondaryHeaderViewHolder headerHolder = (LinkageSecondaryHeaderViewHolder) holder;
                    TextView headerView = headerHolder.getView(secondaryConfig.getHeaderTextViewId());
                    if (headerView != null) {
                        headerView.setText(items.get(position).header);
                    }
                    secondaryConfig.onBindHeaderViewHolder(headerHolder, items.get(position));
                } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                    secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder,
                            items.isEmpty() ? null : items.get(items.size() - 1));
                } else {
                    secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return items.size() + (hasFooter ? 1 : 0);
            }
        });
    }

    private void selectGroup(int group) {
        if (group == selectedGroup) {
            return;
        }
        int old = selectedGroup;
        selectedGroup = group;
        RecyclerView.Adapter adapter = primaryList.getAdapter();
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(group);
        primaryList.scrollToPosition(group);
    }
}
