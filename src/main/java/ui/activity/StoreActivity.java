/*
 * Lists store goods in a two-column staggered grid with two tabs, and opens a goods detail screen
 * on tap. Both tabs call getStoreList with the tab index as the is_new flag. Each successful
 * response replaces both the adapter data and mDatas, which the item click reads by position. The
 * tap also works out a buy_type from the item's stock fields and passes it, with the app id from
 * the intent, to the detail screen.
 */
package ui.activity;

import adapter.StockAdapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.ClassListBean;
import bean.TabEntity;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.y.mh.R;
import com.y.mh.databinding.AStoreBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class StoreActivity extends BaseActivity<AStoreBinding> implements View.OnClickListener {
    private StockAdapter adapter;
    /**
     * Received in the intent and passed on to the detail screen unchanged.
     */
    private int appId;
    private List<ClassListBean.DataBeanX.DataBean> mDatas;
    /**
     * Purchase state for the tapped item, sent to the detail screen.
     */
    private int buy_type;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_store;
    }

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.dtsc));
        appId=$getIntentExtra().getInt("app_id");
        mDatas=new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntityList = new ArrayList<>();
        mTabEntityList.add(new TabEntity(Utils.getResString(R.string.dtjx),0,0));
        mTabEntityList.add(new TabEntity(Utils.getResString(R.string.jrsx),0,0));
        bindingView.tab.setTabData(mTabEntityList);
        adapter=new StockAdapter(R.layout.adapter_stock,null);
        bindingView.rv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ClassListBean.DataBeanX.DataBean dataBean = mDatas.get(i);
                // buy_type is 1 for a stocked item with no stock left, 2 when sales reach the
                // stock, and 3 otherwise. For example, is_stock 1, stock 10, pay_total 10 gives 2;
                // is_stock 1, stock 10, pay_total 4 gives 3; is_stock 0 gives 3 whatever the
                // numbers.
                if (dataBean.is_stock == 1 && dataBean.stock == 0) {
                    buy_type = 1;
                } else if (dataBean.is_stock == 1 && dataBean.pay_total >= dataBean.stock) {
                    buy_type = 2;
                } else {
                    buy_type = 3;
                }
                Intent intent = new Intent(StoreActivity.this, StoreDetailActivity.class);
                intent.putExtra("id",mDatas.get(i).id);
                intent.putExtra("app_id",appId);
                intent.putExtra("buy_type",buy_type);
                intent.putExtra("stock_type",2);
                intent.putExtra("title",mDatas.get(i).name);
                startActivity(intent);
            }
        });
        bindingView.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // The tab index is sent as is_new, so the first tab requests 0 and the second
                // requests 1.
                getStoreList(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    public void initData() {
        getStoreList(0);
    }
    private void getStoreList(int isNew){
        List<Integer> type=new ArrayList<>();
        // Category types 29 and 39 are requested together in one list.
        type.add(29);
        type.add(39);
        JSONObject object=new JSONObject();
        object.put("channel", "CHANNEL_ID_PLACEHOLDER");
        object.put("type",type);
        object.put("is_new",isNew);
        RetrofitClient.getService().getClassList(object).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassListBean>() {
                    @Override
                    public void onNext(ClassListBean classListBean) {
                        super.onNext(classListBean);
                        // The adapter and mDatas are replaced together, so positions in the grid
                        // match positions in mDatas; a status other than 1 keeps the previous
                        // list.
                        if (classListBean.status==1){
                            adapter.setNewData(classListBean.data.data);
                            mDatas=classListBean.data.data;
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
        }
    }
}
