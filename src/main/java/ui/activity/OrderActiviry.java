/*
 * Confirms an order for a single goods item and starts payment through the WeChat SDK. initView
 * reads the goods id and stock type from the intent and registers the WeChat API. initData loads
 * the item's details and unit price, and onResume reloads the user's default address every time
 * the screen comes back, so an address picked in AdressActivity shows up. The quantity buttons
 * recompute the total from price and quantity. The buy button calls createOrder, which creates the
 * order on the server, requests payment parameters for it and passes them to WeChat as a PayReq.
 */
package ui.activity;

import android.view.View;

import bean.ClassDetailBean;
import bean.OrderBean;
import bean.UserAddressBean;
import bean.WxPayBean;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.y.mh.R;
import com.y.mh.databinding.AOrderBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.HashMap;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class OrderActiviry extends BaseActivity<AOrderBinding> implements View.OnClickListener {
    /**
     * Goods id taken from the "id" extra; it is sent in both the detail request and the order
     * request.
     */
    private int goods_id;
    private int appId;
    /**
     * A value of 1 shows the classNum panel; any other value shows the stockNum panel.
     */
    private int stock_type;
    private int mark;
    /**
     * Unit price parsed from the detail response. It stays 0 until that response arrives, so
     * totals computed before then come out as 0.
     */
    private double price;
    /**
     * Quantity starts at 1 and the minus button never takes it below 1.
     */
    private int quantity=1;
    private IWXAPI api;
    /**
     * Shipping fields from the default address, keyed name, province, phone, city, area and
     * address; sent nested inside the order request.
     */
    private HashMap<String,String> shipping;

    @Override
    public void initView() {
        // The API is created and registered before anything else runs, because createOrder and the
        // payment callback both use it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);
        api.registerApp("YOUR_WX_APP_ID");
        goods_id=$getIntentExtra().getInt("id");
        appId=$getIntentExtra().getInt("app_id");
        stock_type=$getIntentExtra().getInt("stock_type");
        shipping=new HashMap<>();
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.qrdd));
        bindingView.stockNumAdd.setOnClickListener(this);
        bindingView.buyBtn.setOnClickListener(this);
        bindingView.stockNumJian.setOnClickListener(this);
        bindingView.norAdress.setOnClickListener(this);
        bindingView.selectAdress.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Picks which quantity panel is visible, based on stock_type.
        if(stock_type==1){
            bindingView.classNum.setVisibility(View.VISIBLE);
        }else {
            bindingView.stockNum.setVisibility(View.VISIBLE);
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("channel","YOUR_CHANNEL_APP_ID");
        jsonObject.put("goods_id",goods_id);
        RetrofitClient.getService().getClassDetail(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ClassDetailBean>(){
                    @Override
                    public void onNext(ClassDetailBean response) {
                        super.onNext(response);
                        if(response.status==1){
                            ClassDetailBean.DataBean bean=response.data;
                            Utils.setPicture(OrderActiviry.this,bindingView.goodsImg,bean.img,15);
                            bindingView.goodsTitle.setText(bean.name);
                            // The first entry of type_list_attr supplies the type label.
                            bindingView.goodsType.setText(bean.type_list_attr.get(0).name);
                            bindingView.goodsPrice.setText("¥"+bean.price);
                            bindingView.buyPrice.setText("¥"+bean.price);
                            // The price string is parsed into a number for the totals; for example
                            // "12.50" becomes 12.5.
                            price=Double.parseDouble(bean.price);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the stored login token with is_default set to 1, asking only for the default
        // address.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("token", ShareUtils.getInstance().getString("token"));
        jsonObject.put("is_default",1);
        RetrofitClient.getService().getUserAddress(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<UserAddressBean>(){
                    @Override
                    public void onNext(UserAddressBean response) {
                        super.onNext(response);
                        if(response.data.size()>0){
                            bindingView.selectAdress.setVisibility(View.GONE);
                            bindingView.norAdress.setVisibility(View.VISIBLE);
                            // Only the first returned address is shown and used.
                            UserAddressBean.DataBean dataBean=response.data.get(0);
                            bindingView.city.setText(dataBean.province+dataBean.city+dataBean.area);
                            bindingView.adress.setText(dataBean.address);
                            bindingView.name.setText(dataBean.name+"  "+dataBean.phone);
                            // Only this code fills shipping, and it empties it when there is no
                            // default address. createOrder treats an empty map as "no address" and
                            // refuses to order.
                            shipping.put("name",dataBean.name);
                            shipping.put("province",dataBean.province);
                            shipping.put("phone",dataBean.phone);
                            shipping.put("city",dataBean.city);
                            shipping.put("area",dataBean.area);
                            shipping.put("address",dataBean.address);
                        }else {
                            bindingView.selectAdress.setVisibility(View.VISIBLE);
                            bindingView.norAdress.setVisibility(View.GONE);
                            shipping.clear();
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
            case R.id.stock_num_add:
                // No upper limit. The total is quantity × unit price, so a third tap at 12.5 shows
                // format2(37.5).
                quantity++;
                bindingView.stockNumTx.setText(quantity+"");
                bindingView.buyPrice.setText("¥"+Utils.format2(quantity*price));
                break;
            case R.id.stock_num_jian:
                // At 1 the click is ignored, so the quantity and the total stay unchanged.
                if(quantity==1){
                    return;
                }
                quantity--;
                bindingView.stockNumTx.setText(quantity+"");
                bindingView.buyPrice.setText("¥"+Utils.format2(quantity*price));
                break;
            case R.id.buy_btn:
                createOrder();
                break;
            case R.id.select_adress:
            case R.id.nor_adress:
                // Both the empty-address and the filled-address views open the address screen;
                // onResume picks up the choice on return.
                $startActivity(AdressActivity.class,false);
                break;
        }
    }

    private void createOrder(){
        // Checks run in order, WeChat installed first and then an address present, and each shows
        // a toast and stops before any request is sent.
        if(!api.isWXAppInstalled()){
            Utils.showShort("您还未安装微信客户端！");
            return;
        }
        if(shipping.size()==0){
            Utils.showShort("请填写地址");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("app_id",11);
        jsonObject.put("goods_id",goods_id);
        jsonObject.put("quantity",quantity);
        jsonObject.put("shipping",shipping);
        // The remark is read from the text field at the moment of purchase.
        jsonObject.put("mark",bindingView.mark.getText().toString());
        RetrofitClient.getService().createOrder(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<OrderBean>(){
                    @Override
                    public void onNext(OrderBean response) {
                        super.onNext(response);
                        // Payment starts only when the order is created with status 1;
                        // response.data is used as the order number for the payment request.
                        if(response.status==1){
                            JSONObject jsonObject=new JSONObject();
                            jsonObject.put("order_num",response.data);
                            jsonObject.put("trade_type","APP");
                            // The openid is read from shared preferences together with the order
                            // number and the APP trade type.
                            jsonObject.put("open_id",ShareUtils.getInstance().getString("openid"));
                            RetrofitClient.getService().wxPay(jsonObject)
                                    .compose(TransformUtils.defaultSchedulers())
                                    .subscribe(new BaseSubscriber<WxPayBean>(){
                                        @Override
                                        public void onNext(WxPayBean response) {
                                            super.onNext(response);
                                            // Builds the WeChat payment request from the server's
                                            // prepay id, package, nonce, timestamp and sign, adds
                                            // the fixed app and partner ids, and hands it to the
                                            // WeChat client; no result is handled here.
                                            PayReq req = new PayReq();
                                            req.appId = "YOUR_WX_APP_ID";
                                            req.partnerId = "YOUR_WX_PARTNER_ID";
                                            req.prepayId = response.data.prepayid;
                                            req.packageValue = response.data.packageX;
                                            req.nonceStr = response.data.nonce_str;
                                            req.timeStamp = response.data.timestamp;
                                            req.sign = response.data.sign;
                                            api.sendReq(req);
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_order;
    }
}
