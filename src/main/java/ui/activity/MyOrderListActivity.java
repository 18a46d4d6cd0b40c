/*
 * Lists the user's paid orders page by page. initData fetches the first page without a page number
 * and replaces the list, and each scroll to the end calls loadMore, which asks for the next page
 * and appends it. A tapped row opens the order detail screen with its order number and a stock
 * type derived from the goods id. mdata must stay the adapter's list so that a tap position finds
 * the matching order.
 */
package ui.activity;

import adapter.MyOrderAdapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.MyOrderListBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AOrderListBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class MyOrderListActivity extends BaseActivity<AOrderListBinding> implements View.OnClickListener {

    private MyOrderAdapter adapter;
    private List<MyOrderListBean.DataBeanX.DataBean> mdata;
    /**
     * Page last requested. It starts at 1 for initData's request and is raised before each
     * load-more request, so the first scroll asks for page 2.
     */
    private int current_page=1;

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wddd));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);

        mdata = new ArrayList<>();


        adapter = new MyOrderAdapter(R.layout.adapter_my_order, null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyOrderListActivity.this, OrderDetailActivity.class);
                intent.putExtra("order_num", mdata.get(position).order_num);
                // Goods id 34 gives stock_type 1 and every other id gives 2; a row with goods_id
                // 12, for example, opens the detail screen with stock_type 2.
                if (mdata.get(position).goods_id==34){
                    intent.putExtra("stock_type",1);
                }else {
                    intent.putExtra("stock_type",2);
                }
                startActivity(intent);
            }
        });

        // Set as the adapter's empty view, so it shows whenever the list has no rows, including
        // before the first response.
        View view = View.inflate(this, R.layout.list_empty, null);
        TextView title = view.findViewById(R.id.list_empty_title);
        title.setText(Utils.getResString(R.string.nhmydd));
        adapter.setEmptyView(view);


        // Passing the RecyclerView lets the adapter call loadMore when the user scrolls to the
        // last row.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, bindingView.rv);


    }

    @Override
    public void initData() {
        // The body holds the token and pay_status 1 but no current_page, unlike the one built in
        // loadMore.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("pay_status",1);
        RetrofitClient.getService()
                .getMyOrderList(jsonObject)
                .compose(TransformUtils.<MyOrderListBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        super.onNext(myOrderListBean);
                        // On status 1, mdata and the adapter take the same list, which keeps tap
                        // positions and appended pages in step; other statuses change nothing.
                        if (myOrderListBean.status == 1) {
                            mdata=myOrderListBean.data.data;
                            adapter.setNewData(myOrderListBean.data.data);
                        }

                    }
                });
    }

    public void loadMore(){
        // The counter moves before the request is built, so with current_page at 1 this call asks
        // for page 2.
        current_page++;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("pay_status",1);
        jsonObject.put("current_page",current_page);
        RetrofitClient.getService()
                .getMyOrderList(jsonObject)
                .compose(TransformUtils.<MyOrderListBean>defaultSchedulers())
                .subscribe(new BaseSubscriber<MyOrderListBean>() {
                    @Override
                    public void onNext(MyOrderListBean myOrderListBean) {
                        super.onNext(myOrderListBean);
                        if (myOrderListBean.status == 1) {
                            // An empty page tells the adapter there is nothing more to load, so it
                            // stops asking for further pages.
                            if (myOrderListBean.data.data.size()==0){
                                adapter.loadMoreEnd();
                            }else {
                                // Rows of a non-empty page are appended through the adapter,
                                // whose list is mdata, so the list shows them.
                                adapter.loadMoreComplete();
                                adapter.addData(myOrderListBean.data.data);
                            }
                        }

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
        return R.layout.a_order_list;
    }
}
