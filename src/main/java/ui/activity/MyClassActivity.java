/*
 * Shows the user's paid courses in a list split by two tabs, each mapped to one type id (28 or 31)
 * that is sent to the order-list service. initView wires up the tabs, the list and
 * pull-to-refresh. Selecting a tab stores the id and calls initData, while a pull calls
 * refreshData; both send the same request and replace the list on status 1. mDatas is kept as the
 * same list the adapter shows, so a tapped position indexes the right row when the click chooses
 * between the live screen and the video screen.
 */
package ui.activity;

import adapter.MyClassAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.MyOrderListBean;
import bean.TabEntity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.y.mh.R;
import com.y.mh.databinding.AMyclassBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class MyClassActivity extends BaseActivity<AMyclassBinding> implements View.OnClickListener {

    /**
     * Rows of the last successful response. Both loaders assign it the list they hand to the
     * adapter, so adapter positions index it directly.
     */
    private List<MyOrderListBean.DataBeanX.DataBean> mDatas;
    private MyClassAdapter adapter;
    /**
     * Type id sent as the only element of the request's type list: 28 for the first tab and 31 for
     * the second. It starts at 28 to match the tab shown first.
     */
    private int id;

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdkc));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);

        mDatas = new ArrayList<>();


        id = 28;
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(Utils.getResString(R.string.zbkc), 0, 0));
        mTabEntities.add(new TabEntity(Utils.getResString(R.string.ptkc), 0, 0));

        bindingView.tab.setTabData(mTabEntities);
        // Position 0 maps to 28 and any other position to 31, and then the list is reloaded
        // without touching the refresh indicator. Reselecting the current tab does nothing.
        bindingView.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    id = 28;
                } else {
                    id = 31;
                }
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // The adapter starts with no data, so the empty view set below shows until a response with
        // status 1 arrives.
        adapter = new MyClassAdapter(R.layout.adapter_my_class, null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first type attribute is read, so the row's type_list_attr must hold at
                // least one entry. An id of 28 is the same value the first tab requests.
                MyOrderListBean.DataBeanX.DataBean.GoodsBean.TypeListAttrBean typeAttrBean = mDatas.get(position).goods.type_list_attr.get(0);
                if (typeAttrBean.idX == 28) {//直播课
                    Intent intent = new Intent(MyClassActivity.this, LiveActivity.class);
                    // Live rows pass the nested type_attr id, while the other branch passes the
                    // order's goods_id, so the two screens receive different kinds of id under the
                    // same key.
                    intent.putExtra("id", typeAttrBean.type_attr.idX);
                    startActivity(intent);
                } else {//普通课
                    Intent intent = new Intent(MyClassActivity.this, ClassVideoActivity.class);
                    intent.putExtra("id", mDatas.get(position).goods_id);
                    intent.putExtra("name", mDatas.get(position).goods.name);
                    intent.putExtra("top_name", mDatas.get(position).goods.type_list_attr.get(0).nameX);
                    startActivity(intent);
                }
            }
        });


        View view = View.inflate(this, R.layout.list_empty, null);
        TextView title = view.findViewById(R.id.list_empty_title);
        title.setText(Utils.getResString(R.string.nhmykc));
        adapter.setEmptyView(view);

        // A pull goes through refreshData rather than initData because only refreshData stops the
        // refresh indicator, on success and on failure alike.
        bindingView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });


    }

    @Override
    public void initData() {
        // The body holds the token saved in ShareUtils, the current tab's id wrapped in a
        // one-element list, pay_status 1 and is_free 1. For the second tab it sends type [31].
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("type", ids);
        jsonObject.put("pay_status", 1);
        jsonObject.put("is_free", 1);
        RetrofitClient.getService()
                .getMyOrderList(jsonObject)
                .compose(TransformUtils.<MyOrderListBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        super.onNext(myOrderListBean);
                        // Any other status leaves both the adapter and mDatas unchanged, so the
                        // rows already shown stay visible.
                        if (myOrderListBean.status == 1) {
                            adapter.setNewData(myOrderListBean.data.data);
                            mDatas = myOrderListBean.data.data;
                        }
                    }
                });

    }

    public void refreshData() {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("type", ids);
        jsonObject.put("pay_status", 1);
        jsonObject.put("is_free", 1);


        RetrofitClient.getService()
                .getMyOrderList(jsonObject)
                .compose(TransformUtils.<MyOrderListBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        super.onNext(myOrderListBean);
                        if (myOrderListBean.status == 1) {
                            adapter.setNewData(myOrderListBean.data.data);
                            mDatas = myOrderListBean.data.data;
                        }
                        // Runs whatever the status is, so a refresh that answers with a status
                        // other than 1 still stops spinning.
                        bindingView.refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        bindingView.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_myclass;
    }
}
