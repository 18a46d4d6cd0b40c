/*
 * Lists the user's delivery addresses and keeps one of them as the default. Each time the screen
 * resumes, initNet fetches the list. If the first entry is not the default, it is made default on
 * the server and in the local copy, and each row's isSelect then mirrors is_default. Tapping a row
 * moves the selection there and calls setDefaultAddress. Tapping a row's child view opens
 * EditAdressActivity with that address in extras, while the add control opens it with edit set to
 * false. mData is read by both list listeners and replaced on every successful fetch.
 */
package ui.activity;

import adapter.AdressAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bean.UserAddressBean;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AAdressBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseActivity;

import utils.ShareUtils;
import utils.Utils;

public class AdressActivity extends BaseActivity<AAdressBinding> implements View.OnClickListener {

    private AdressAdapter adressAdapter;
    /**
     * Rows the adapter shows. The list starts empty and is replaced by the server list, so both
     * listeners index into whatever the last successful fetch returned.
     */
    private List<UserAddressBean.DataBean> mData;

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.wdshdz));
        bindingView.addAdress.setOnClickListener(this);
        mData = new ArrayList<>();
        // The adapter is created with no rows; they arrive later from initNet through setNewData.
        adressAdapter = new AdressAdapter(R.layout.adapter_adress,null);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(this));
        bindingView.rv.setAdapter(adressAdapter);
        adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One row ends selected. Example: tapping position 2 of 4 gives isSelect false,
                // false, true, false.
                for (int i = 0;i<mData.size();i++){
                    if (i == position){
                        mData.get(i).isSelect = true;
                    }else {
                        mData.get(i).isSelect = false;
                    }
                }
                adapter.setNewData(mData);
                // The list is redrawn before the server replies, so it shows the new choice
                // whether or not the call succeeds.
                setDefaultAddress(mData.get(position).id);
            }
        });
        adressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // edit true together with the row's id and fields separates this path from the add
                // control in onClick, which sends edit false and no address.
                UserAddressBean.DataBean dataBean = mData.get(position);
                Intent intent = new Intent(AdressActivity.this,EditAdressActivity.class);
                intent.putExtra("edit",true);
                intent.putExtra("id",dataBean.id);
                intent.putExtra("city",dataBean.city);
                intent.putExtra("province",dataBean.province);
                intent.putExtra("area",dataBean.area);
                intent.putExtra("address",dataBean.address);
                intent.putExtra("phone",dataBean.phone);
                intent.putExtra("name",dataBean.name);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_adress;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the list each time the screen comes back,
        // for example after EditAdressActivity closes.
        initNet();
    }

    private void initNet(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",ShareUtils.getInstance().getString("token"));
        jsonObject.put("is_default",0);
        RetrofitClient.getService().getUserAddress(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<UserAddressBean>(){
                    @Override
                    public void onNext(UserAddressBean userAddressBean) {
                        super.onNext(userAddressBean);
                        // Only status 1 changes the rows; any other status leaves the previous
                        // list on screen.
                        if (userAddressBean.status == 1){
                            mData = userAddressBean.data;
                            // An empty list skips the default handling, and setNewData then shows
                            // no rows.
                            if (mData.size() > 0){
                                // A first entry without the default flag is promoted on the server
                                // and locally, so the loop below selects it. Example: is_default
                                // 0, 0, 0 gives isSelect true, false, false.
                                if (mData.get(0).is_default == 0){
                                    setDefaultAddress(mData.get(0).id);
                                    mData.get(0).is_default = 1;
                                }
                                for (int i = 0;i<mData.size();i++){
                                    if (mData.get(i).is_default == 1){
                                        mData.get(i).isSelect = true;
                                    }else {
                                        mData.get(i).isSelect = false;
                                    }
                                }
                            }
                            adressAdapter.setNewData(mData);
                        }
                    }
                });
    }

    /**
     * The reply is not read: the bare BaseSubscriber only subscribes, and the caller never waits
     * for it.
     */
    private void setDefaultAddress(int id){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",ShareUtils.getInstance().getString("token"));
        jsonObject.put("address_id",id);
        RetrofitClient.getService().setDefaultAddress(jsonObject)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.back_tx:
                finish();
                break;
            case R.id.add_adress:
                // edit false marks the add path, unlike the row path, which sends true plus the
                // address fields.
                Bundle bundle = new Bundle();
                bundle.putBoolean("edit",false);
                $startActivity(EditAdressActivity.class,bundle,false);
                break;
        }
    }
}
