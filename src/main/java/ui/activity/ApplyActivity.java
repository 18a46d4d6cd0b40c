/*
 * Shows entries for the channel named in the "channel" extra, fetched from getActiList in
 * initData. Tapping a row opens WebViewActivity with that row's name as title and its url. mData
 * mirrors what the adapter was given, so click positions map to the same entries. An empty view
 * with its own text appears while the list has no rows.
 */
package ui.activity;

import adapter.ApplyAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ActivityListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AApplyBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class ApplyActivity extends BaseActivity<AApplyBinding> implements View.OnClickListener {

    private ApplyAdapter adapter;
    private List<ActivityListBean.DataBean> mData;
    private String channel;

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.dtxy));
        mData = new ArrayList<>();
        channel = $getIntentExtra().getString("channel");
        // The empty view is inflated without a parent; BaseQuickAdapter shows it whenever it has
        // no rows, including before the reply arrives.
        View view = View.inflate(this,R.layout.list_empty,null);
        TextView tvEmpty = view.findViewById(R.id.list_empty_title);
        tvEmpty.setText(Utils.getResString(R.string.jghmyhd));
        adapter = new ApplyAdapter(R.layout.adapter_apply,null);
        adapter.setEmptyView(view);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position comes from the adapter, whose rows are the same entries as mData once a
                // reply has arrived.
                bundle.putString("title",mData.get(position).name);
                bundle.putString("url",mData.get(position).url);
                $startActivity(WebViewActivity.class,bundle,false);
            }
        });
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel",channel);
        RetrofitClient.getService().getActiList(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ActivityListBean>(){
                    @Override
                    public void onNext(ActivityListBean activityListBean) {
                        // No status check is made here, so whatever data the reply carries
                        // replaces both mData and the rows.
                        super.onNext(activityListBean);
                        // Kept in step with the adapter, so onItemClick reads the entry that was
                        // tapped.
                        mData = activityListBean.data;
                        adapter.setNewData(activityListBean.data);
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_apply;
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
