/*
 * Shows a list of review entries fetched once from the server and opens a detail screen for the
 * tapped entry. initView wires the header and an adapter with no data, and initData requests the
 * list and fills the adapter. The item click reads the entry id from mdatas by position, so mdatas
 * and the adapter's data must hold the same entries in the same order.
 */
package ui.activity;

import adapter.ReviewAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ReviewBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AReviewBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class ReviewActivity extends BaseActivity<AReviewBinding> implements View.OnClickListener {
    /**
     * Entries behind the list rows. Each server response replaces them, and a tap reads them by
     * position.
     */
    private List<ReviewBean.DataBeanX.DataBean> mdatas;
    private ReviewAdapter adapter;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_review;
    }

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.sshg));
        mdatas=new ArrayList<>();
        // Starts with no data, so rows appear only after the request in initData succeeds.
        adapter=new ReviewAdapter(R.layout.adapter_review,null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle=new Bundle();
                // The position i indexes mdatas, so a tap resolves to the id of the entry shown in
                // that row.
                bundle.putInt("id",mdatas.get(i).id);
                $startActivity(ReviewListActivity.class,bundle,false);
            }
        });
    }

    @Override
    public void initData() {
        JSONObject object=new JSONObject();
        object.put("channel", "CHANNEL_ID_PLACEHOLDER");
        RetrofitClient.getService().getReview(object).compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ReviewBean>(){
                    @Override
                    public void onNext(ReviewBean reviewBean) {
                        super.onNext(reviewBean);
                        mdatas=reviewBean.data.data;
                        // Only a status of 1 puts the entries on screen; any other status leaves
                        // the visible list as it was.
                        if (reviewBean.status==1){
                            adapter.setNewData(reviewBean.data.data);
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
