/*
 * Course list screen. initView sets up a RecyclerView with an empty ClassListAdapter and an
 * item-click handler. initData posts a request with a channel and a one-element type list. A
 * response with status 1 replaces both mDatas and the adapter data with the same list. Tapping an
 * item works out a buy_type from that row's stock fields and opens StoreDetailActivity with the
 * row id, stock_type 1 and that buy_type.
 */
package ui.activity;

import adapter.ClassListAdapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ClassListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AClassListBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

/**
 * 课程列表页
 */
public class MsktActivity extends BaseActivity<AClassListBinding> implements View.OnClickListener {

    private ClassListAdapter adapter;
    /**
     * Clicks index this list by adapter position, so it must stay the same list given to
     * setNewData; both are set from bean.data.data.
     */
    private List<ClassListBean.DataBeanX.DataBean> mDatas;
    /**
     * Recomputed on each click, just before it is put into the intent.
     */
    private int buy_type;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_class_list;
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        List<Integer> type = new ArrayList<>();
        // Sent as a JSON array holding the single value 42.
        type.add(42);
        jsonObject.put("channel", "2019080966114874");
        jsonObject.put("type", type);
        RetrofitClient.getService().getClassList(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassListBean>() {
                    @Override
                    public void onNext(ClassListBean bean) {
                        super.onNext(bean);
                        // Any other status leaves mDatas and the adapter unchanged, so the list
                        // stays empty if no good response has arrived.
                        if (bean.status == 1) {
                            mDatas = bean.data.data;
                            // onNext uses adapter, so it must already exist when a response is
                            // delivered.
                            adapter.setNewData(bean.data.data);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.mskt));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);

        mDatas = new ArrayList<>();
        // Null data starts the adapter with no rows.
        adapter = new ClassListAdapter(R.layout.adapter_class_list, null);

        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //限制了库存且库存为0
                if ((mDatas.get(position).is_stock == 1 && mDatas.get(position).stock == 0)) {
                    buy_type = 1;
                } else if (mDatas.get(position).is_stock == 1 && mDatas.get(position).pay_total >= mDatas.get(position).stock) {
                    buy_type = 2;
                } else {
                    buy_type = 3;
                }
                Intent intent = new Intent(MsktActivity.this, StoreDetailActivity.class);
                intent.putExtra("id", mDatas.get(position).id);
                // stock_type is the constant 1 for every item opened from this list.
                intent.putExtra("stock_type", 1);
                intent.putExtra("buy_type", buy_type);

                startActivity(intent);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both header buttons close the screen.
            case R.id.back, R.id.back_tx -> this.finish();
        }
    }
}
