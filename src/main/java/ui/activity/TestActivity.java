/*
 * Loads grouped entries from the server and shows them in a two-pane linkage view. initData
 * requests the city list and flattens each group into one header item followed by that group's
 * entries in mData. It then passes mData and two adapter configs to bindingView.linkage.init. The
 * primary config draws the group titles and marks the selected one. The secondary config draws
 * each entry's image and title and opens OraDetailActivity from its enter view. mData is created
 * in initView, and the network callback appends to it, so it must exist before a response arrives.
 */
package ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.CampusGroupedItem;
import bean.CityListBean;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.y.mh.R;
import com.y.mh.databinding.ATestBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class TestActivity extends BaseActivity<ATestBinding> implements View.OnClickListener {
    /**
     * Flat list given to the linkage view: a header item, then its entry items, for each group in
     * server order. Nothing here clears it, so every successful response appends after what is
     * already there.
     */
    private List<CampusGroupedItem> mData;

    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * Column count reported to the linkage library through getSpanCountOfGridMode.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.xjzks));
        // The arrow and its text label share one listener, and onClick finishes the activity for
        // either id.
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        // Must be created before initData's callback runs, since that callback only appends and
        // never allocates.
        mData = new ArrayList<>();
    }

    /**
     * Group-title column: one row per group, with the selected row showing its indicator view on
     * white and every other row on colord_f8f9.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }


        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder viewHolder, boolean isSelected, String itemInfo) {
            TextView textView = viewHolder.getView(R.id.adapter_ora_first_tx);
            View view = viewHolder.getView(R.id.adapter_ora_first_view);
            LinearLayout linearLayout = viewHolder.getView(R.id.adapter_ora_first_bg);
            textView.setText(itemInfo);
            // INVISIBLE rather than GONE keeps the indicator's space reserved, so the title does
            // not shift sideways when the selection moves.
            if (isSelected) {
                view.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundResource(R.color.white);
            } else {
                view.setVisibility(View.INVISIBLE);
                linearLayout.setBackgroundResource(R.color.colord_f8f9);
            }
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder viewHolder, View view, String itemInfo) {

        }

        /**
         * These ids point into adapter_ora_first; the title id must name the same TextView that
         * onBindViewHolder fills with itemInfo.
         */
        @Override
        public int getRootViewId() {
            return R.id.adapter_ora_first_bg;
        }

        @Override
        public int getGroupTitleViewId() {
            return R.id.adapter_ora_first_tx;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_ora_first;
        }
    }

    /**
     * Entry column for CampusGroupedItem.ItemInfo. Headers use adapter_ora_second_title, entries
     * use adapter_ora_second in linear mode, and the grid and footer layout ids are 0.
     */
    private static class ElemeSecondaryAdapterConfig
            implements ILinkageSecondaryAdapterConfig<CampusGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.adapter_ora_second_title;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.secondary_header;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.adapter_ora_second;
        }

        @Override
        public int getGridLayoutId() {
            return 0;
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder viewHolder, BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {
            ImageView mImage = viewHolder.getView(R.id.adapter_ora_second_img);
            TextView mTitle = viewHolder.getView(R.id.adapter_ora_second_title);
            TextView mEnter = viewHolder.getView(R.id.adapter_ora_second_enter);
            Utils.setPicture(mContext, mImage, item.info.getUrlImg(), 18);
            mTitle.setText(item.info.getTitle());
            mEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen reads title, image url and channel from extras with
                    // exactly these keys, so renaming a key on one side breaks the other.
                    Intent intent = new Intent(mContext, OraDetailActivity.class);
                    intent.putExtra("title", item.info.getTitle());
                    intent.putExtra("img", item.info.getUrlImg());
                    intent.putExtra("channel", item.info.getChannel());
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder viewHolder, BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {
            // The view id matches getHeaderTextViewId, and the text comes from the grouped item's
            // header field.
            TextView textView = viewHolder.getView(R.id.secondary_header);
            textView.setText(item.header);
        }

        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder viewHolder, BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {

        }
    }

    @Override
    public void initData() {
        //请求全部数据
        RetrofitClient.getService().getCityList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<CityListBean>() {
                    @Override
                    public void onNext(CityListBean bean) {
                        super.onNext(bean);
                        if (bean.status == 1) {
                            List<CityListBean.DataBean> data = bean.data;
                            for (int i = 0; i < data.size(); i++) {
                                CityListBean.DataBean dataBean = data.get(i);
                                // The header is added before its entries, so the entries that
                                // follow are grouped under it.
                                mData.add(new CampusGroupedItem(true, dataBean.type));
                                List<CityListBean.DataBean.ListBean> list = dataBean.list;
                                for (int j = 0; j < list.size(); j++) {
                                    CityListBean.DataBean.ListBean listBean = dataBean.list.get(j);
                                    // Each entry also carries its group's type, along with name,
                                    // image and channel.
                                    CampusGroupedItem.ItemInfo itemInfo = new CampusGroupedItem.ItemInfo(listBean.name, dataBean.type, listBean.img, listBean.channel);
                                    mData.add(new CampusGroupedItem(itemInfo));
                                }
                            }

                            // Initialised once, with the fully built list; items added to mData
                            // after this call are not passed in again here.
                            bindingView.linkage.init(mData, new ElemePrimaryAdapterConfig(), new ElemeSecondaryAdapterConfig());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_test;
    }
}
