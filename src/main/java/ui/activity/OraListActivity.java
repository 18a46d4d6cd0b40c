/*
 * Shows a two-level list of entries grouped by city type, loaded once from getCityList, and swaps
 * it for a flat search-result list while the search box holds text. initData flattens each group
 * into a header item followed by that group's entries in mData. It hands that list to the linkage
 * view together with two nested configs: one draws the left-hand group titles, the other draws
 * headers and entries. Each text change calls searchOra, which refills searchData and the rvSearch
 * adapter. Tapping an entry in either list opens OraDetailActivity with title, img and channel
 * extras.
 */
package ui.activity;

import adapter.OraSecondAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.CampusGroupedItem;
import bean.CityListBean;
import bean.OraListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.y.mh.R;
import com.y.mh.databinding.AOralistBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class OraListActivity extends BaseActivity<AOralistBinding> implements View.OnClickListener {
    /**
     * Returned by the secondary config as its grid span count.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 2;
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * Flattened linkage data in server order: one header item per city group, then that group's
     * entries. For example, groups with 3 and 2 entries give 2 + 3 + 2 = 7 items.
     */
    private List<CampusGroupedItem> mData;
    /**
     * Current search results, kept in the same order as secondAdapter's rows so that an adapter
     * position can index straight into this list.
     */
    private List<CityListBean.DataBean.ListBean> searchData;
    private OraSecondAdapter secondAdapter;

    @Override
    public void initView() {
        bindingView.back.setOnClickListener(this);
        bindingView.backTx.setOnClickListener(this);
        searchData=new ArrayList<>();
        mData=new ArrayList<>();
        // The adapter starts with no data; rows only arrive through setNewData in searchOra.
        secondAdapter=new OraSecondAdapter(R.layout.adapter_ora_second,null);
        bindingView.rvSearch.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rvSearch.setAdapter(secondAdapter);
        // Reads the clicked row from searchData by adapter position, so that list must match what
        // the adapter shows.
        secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(OraListActivity.this,OraDetailActivity.class);
                intent.putExtra("title",searchData.get(position).name);
                intent.putExtra("img",searchData.get(position).img);
                intent.putExtra("channel",searchData.get(position).channel);
                startActivity(intent);
            }
        });
        bindingView.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box brings the linkage view back without clearing the old results; any
                // other text hides the linkage view and starts a new search. A search runs on
                // every keystroke, so typing "ab" sends one request for "a" and one for "ab".
                String text=s.toString();
                if(TextUtils.isEmpty(text)){
                    bindingView.linkage.setVisibility(View.VISIBLE);
                    bindingView.rvSearch.setVisibility(View.GONE);
                }else {
                    bindingView.linkage.setVisibility(View.GONE);
                    bindingView.rvSearch.setVisibility(View.VISIBLE);
                    searchOra(text);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        RetrofitClient.getService().getCityList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<CityListBean>(){
                    @Override
                    public void onNext(CityListBean response) {
                        super.onNext(response);
                        // Only a status of 1 builds the list and initialises the linkage view; any
                        // other status leaves it uninitialised.
                        if(response.status==1){
                            List<CityListBean.DataBean> cityList=response.data;
                            for(int i=0;i<cityList.size();i++){
                                CityListBean.DataBean cityBean=cityList.get(i);
                                // The header item carries the group's type as its title, which
                                // onBindHeaderViewHolder later writes into the header text view.
                                CampusGroupedItem header = new CampusGroupedItem(true, cityBean.type);
                                mData.add(header);
                                List<CityListBean.DataBean.ListBean> ora=cityBean.list;
                                for(int j=0;j<ora.size();j++){
                                    CityListBean.DataBean.ListBean oraBean=cityBean.list.get(j);
                                    // Each entry also keeps its group's type, plus the name, image
                                    // and channel that the detail screen needs.
                                    CampusGroupedItem.ItemInfo itemInfo = new CampusGroupedItem.ItemInfo(oraBean.name, cityBean.type,oraBean.img,oraBean.channel);
                                    mData.add(new CampusGroupedItem(itemInfo));
                                }
                            }
                            // Runs once, after every group has been flattened into mData, so the
                            // linkage view receives the complete list in a single call.
                            bindingView.linkage.init(
                                    mData,
                                    new ElemePrimaryAdapterConfig(),
                                    new ElemeSecondaryAdapterConfig()
                            );
                        }
                    }
                });
    }

    /**
     * Sends the typed text as the "type" field of the JSON request body. The result replaces the
     * whole search list.
     */
    private void searchOra(String text){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("type",text);
        RetrofitClient.getService().getOraList(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<OraListBean>(){
                    @Override
                    public void onNext(OraListBean response) {
                        super.onNext(response);
                        // A response to an older text than the box shows now is dropped.
                        if(response.status==1 && text.equals(bindingView.search.getText().toString())){
                            // Results replace the previous ones rather than adding to them.
                            searchData.clear();
                            List<OraListBean.DataBeanX.DataBean> oraList=response.data.data;
                            for(int i=0;i<oraList.size();i++){
                                // Converts each search hit into the same ListBean shape used for
                                // city entries, so the click handler can read name, img and
                                // channel uniformly. The constructor takes name, channel, img in
                                // that order.
                                searchData.add(new CityListBean.DataBean.ListBean(oraList.get(i).name
                                        ,oraList.get(i).channel,oraList.get(i).img));
                            }
                            // Hands searchData itself to the adapter, keeping positions aligned
                            // with the click handler.
                            secondAdapter.setNewData(searchData);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Both back views simply close the screen.
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_oralist;
    }

    /**
     * Describes the left column of the linkage view: its row layout, the title view id and the
     * root view id.
     */
    private static class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;

        @Override
        public int getGroupTitleViewId() {
            return R.id.adapter_ora_first_tx;
        }

        @Override
        public int getRootViewId() {
            return R.id.adapter_ora_first_bg;
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_ora_first;
        }

        /**
         * 一级联动的每个 item 的布局对外显示的功能等可在此方法中完成
         */
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {
            TextView textView = holder.getView(R.id.adapter_ora_first_tx);
            View view=holder.getView(R.id.adapter_ora_first_view);
            LinearLayout linearLayout=holder.getView(R.id.adapter_ora_first_bg);
            textView.setText(title);
            // A selected row shows its indicator view on a white background. Other rows use
            // INVISIBLE rather than GONE, so the indicator keeps its space and the title does not
            // shift between states.
            if(isSelected){
                view.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundResource(R.color.white);
            }else {
                view.setVisibility(View.INVISIBLE);
                linearLayout.setBackgroundResource(R.color.colord_f8f9);
            }
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View v, String title) {

        }

        @Override
        public void setContext(Context context) {
            mContext = context;
        }
    }

    /**
     * Describes the right column of the linkage view: entry rows use a linear layout, and group
     * headers use a title layout whose text view is secondary_header.
     */
    private static class ElemeSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<CampusGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }


        @Override
        public int getGridLayoutId() {
            // Returns 0, so no grid layout resource is supplied; entries use the linear layout.
            return 0;
        }

        @Override
        public int getLinearLayoutId() {
            return R.layout.adapter_ora_second;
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
        public int getFooterLayoutId() {
            // Returns 0, so no footer layout is supplied; onBindFooterViewHolder therefore does
            // nothing.
            return 0;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }


        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder,
                                     final BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {
            ImageView icon=holder.getView(R.id.adapter_ora_second_img);
            TextView title=holder.getView(R.id.adapter_ora_second_title);
            TextView enter=holder.getView(R.id.adapter_ora_second_enter);
            // Uses mContext, which is only set through setContext, for both image loading and the
            // click below; binding relies on that call having come first.
            Utils.setPicture(mContext,icon,item.info.getUrlImg(),18);
            title.setText(item.info.getTitle());
            // A new listener is attached on every bind and captures this row's item, so a recycled
            // view always opens the entry it currently shows.
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the same three extras the search list sends, so
                    // both paths lead to an identical detail view.
                    Intent intent=new Intent(mContext,OraDetailActivity.class);
                    intent.putExtra("title",item.info.getTitle());
                    intent.putExtra("img",item.info.getUrlImg());
                    intent.putExtra("channel",item.info.getChannel());
                    mContext.startActivity(intent);
                }
            });
        }


        /**
         * Writes the group type that initData stored in the header item into the header's text
         * view.
         */
        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder,
                                           BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
        }

        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder,
                                           BaseGroupedItem<CampusGroupedItem.ItemInfo> item) {

        }
    }

}
