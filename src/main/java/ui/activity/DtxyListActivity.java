/*
 * Lists course entries of type 4 and opens the course screen for the one tapped. initData fetches
 * the list, keeps the raw entries in data, and builds mData from each entry's name, image and
 * status in reverse order for ApplyAdapter. The click handler maps the tapped position back to the
 * raw entry and passes its id as "id" to DtxyActivity, which reads that extra as its goods_id.
 */
package ui.activity;

import adapter.ApplyAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ActivityListBean;
import bean.ClassListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.ADtxyListBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.Utils;

public class DtxyListActivity extends BaseActivity<ADtxyListBinding> implements View.OnClickListener {
    private ApplyAdapter adapter;
    /**
     * Display rows built from data; row i shows data[data.size()-1-i].
     */
    private List<ActivityListBean.DataBean> mData;
    private List<ClassListBean.DataBeanX.DataBean> data;//接口获得到的数据

    @Override
    public void initView() {
        bindingView.title.title.setText(Utils.getResString(R.string.dtxy));
        bindingView.title.back.setOnClickListener(this);
        bindingView.title.backTx.setOnClickListener(this);
        adapter = new ApplyAdapter(R.layout.adapter_apply,null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);
        mData = new ArrayList<>();
        // Starts empty and is replaced by the response list, which the click handler indexes.
        data = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with three entries the rows show data[2], data[1], data[0], so tapping
                // position 0 sends data[2].id.
                Bundle bundle = new Bundle();
                // the list shows the entries in reverse order
                bundle.putInt("id",data.get(data.size()-1-position).id);
                $startActivity(DtxyActivity.class,bundle,false);
            }
        });
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        List<Integer> list  = new ArrayList<>();
        // The request filters by a list of types that holds only 4.
        list.add(4);
        jsonObject.put("channel","2019080966114874");
        jsonObject.put("type",list);
        RetrofitClient.getService().getClassList(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassListBean>(){
                    @Override
                    public void onNext(ClassListBean classListBean) {
                        super.onNext(classListBean);
                        if (classListBean.status == 1){
                            data = classListBean.data.data;
                            // Walks data from last to first, so row 0 shows the last entry
                            // returned.
                            for (int i = data.size()-1; i >= 0; i--) {
                                mData.add(new ActivityListBean.DataBean(data.get(i).name,data.get(i).img,data.get(i).status));
                            }
                            adapter.setNewData(mData);
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back icon and the back text close the screen.
        if (id == R.id.back || id == R.id.back_tx){
            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_dtxy_list;
    }
}
