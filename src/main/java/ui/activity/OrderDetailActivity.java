/*
 * Shows one order's shipping address, goods and payment details, fetched from getOrderDetail using
 * the order_num extra. For stock_type 1 the address block is hidden. The response fills every
 * field directly, without checking a status.
 */
package ui.activity;

import android.view.View;

import bean.OrderDetailBean;

import com.alibaba.fastjson.JSONObject;
import com.y.mh.R;
import com.y.mh.databinding.AOrderDetailBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import ui.base.BaseActivity;

import utils.Utils;

public class OrderDetailActivity extends BaseActivity<AOrderDetailBinding> implements View.OnClickListener {
    /**
     * Order number from the intent; it is the only key sent in the detail request.
     */
    private String order_num;
    private int stock_type;

    @Override
    public void initView() {
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wddd));
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        order_num=$getIntentExtra().getString("order_num");
        stock_type=$getIntentExtra().getInt("stock_type");
        // Only a stock_type of 1 hides the address view; any other value leaves it visible.
        if(stock_type==1){
            bindingView.norAdress.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("order_num",order_num);
        RetrofitClient.getService().getOrderDetail(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<OrderDetailBean>(){
                    @Override
                    public void onNext(OrderDetailBean response) {
                        super.onNext(response);
                        // Province, city and area are joined with no separator, the same way the
                        // order screen shows them.
                        bindingView.city.setText(response.data.shipping_province+response.data.shipping_city+response.data.shipping_area);
                        bindingView.adress.setText(response.data.shipping_address);
                        bindingView.name.setText(response.data.shipping_name+"  "+response.data.shipping_phone);
                        Utils.setPicture(OrderDetailActivity.this,bindingView.img,response.data.goods.img,15);
                        bindingView.title.setText(response.data.goods.name);
                        // goods_price fills both price fields, while pay_price is shown on its
                        // own.
                        bindingView.price.setText("¥"+response.data.goods_price);
                        bindingView.goodsPrice.setText("¥"+response.data.goods_price);
                        bindingView.payPrice.setText("¥"+response.data.pay_price);
                        bindingView.orderNum.setText(response.data.order_num);
                        bindingView.createTime.setText(response.data.create_time);
                        bindingView.payTime.setText(response.data.pay_time);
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

    @Override
    protected int getLayoutRes() {
        return R.layout.a_order_detail;
    }
}
