/*
 * Fragment that lists the logged-in user's live rooms and opens the chosen one. On every onResume
 * it reloads the list from the server as one page of up to 99 rows. The adapter and mDatas are
 * replaced together, and only when the reply's status is 1. The click handler reads the room id
 * from mDatas at the tapped position.
 */
package ui.fragment;

import adapter.LiveListAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.LiveListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.FClassBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.activity.LiveActivity;
import ui.base.BaseFragment;

import utils.ShareUtils;
import utils.Utils;

/**
 * Live class tab: the live rooms of the logged-in user. A row opens LiveActivity with the room id.
 */
public class ClassFragment extends BaseFragment<FClassBinding> {

    private LiveListAdapter liveListAdapter;
    /**
     * The list last given to the adapter, so click positions line up with it.
     */
    private List<LiveListBean.DataBeanX.DataBean> mDatas;

    @Override
    protected void initView() {
        bindView.title.title.setText(Utils.getResString(R.string.zbkc));
        bindView.title.back.setVisibility(View.GONE);
        bindView.title.backTx.setVisibility(View.GONE);
        // Starts as an empty list, so mDatas is never null.
        mDatas = new ArrayList<>();

        // Created with no data; rows appear only after the first successful reply.
        liveListAdapter = new LiveListAdapter(R.layout.adapter_live_list, null);
        bindView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindView.rv.setAdapter(liveListAdapter);
        liveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // mDatas is the same list that was passed to setNewData, so the adapter position
                // indexes it directly.
                bundle.putInt("id", mDatas.get(position).room.id);
                startActivity(LiveActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = ShareUtils.getInstance().getString("token");
        // Without a token no request is made.
        if (TextUtils.isEmpty(token)) {
            // A logged-out user keeps whatever list was shown before.
            return;
        }

        //直播课列表
        JSONObject param = new JSONObject();
        param.put("token", token);
        // Always asks for page 1 with per_page 99, so only the first 99 rooms the server returns
        // can appear and later pages are never loaded.
        param.put("current_page", 1);
        param.put("per_page", 99);
        RetrofitClient.getService().getLiveList(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<LiveListBean>() {
                    @Override
                    public void onNext(LiveListBean bean) {
                        // super.onNext runs first, whatever the status.
                        super.onNext(bean);
                        // Any other status leaves the previous list and mDatas in place.
                        if (bean.status == 1) {
                            mDatas = bean.data.data;
                            liveListAdapter.setNewData(mDatas);
                        }
                    }

                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_class;
    }
}
