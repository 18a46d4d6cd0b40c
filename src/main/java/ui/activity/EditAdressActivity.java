/*
 * Lets the user add a new delivery address or edit an existing one, and delete it when editing. On
 * start, a handler message launches a worker thread that reads the bundled "province.json" into
 * three parallel province/city/area lists and then marks them loaded. Only after that does tapping
 * the region field open a three-level picker, whose choice fills province, city and area. Save
 * checks the form and posts either an add or an update request; delete goes through a confirmation
 * popup first. Each request finishes the screen when its reply arrives.
 */
package ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import bean.AddAdressBean;
import bean.BaseBean;
import bean.JsonBean;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.y.mh.R;
import com.y.mh.databinding.AEditAdressBinding;

import http.BaseSubscriber;
import http.RetrofitClient;
import http.TransformUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ui.base.BaseActivity;

import utils.CustomPopWindow;
import utils.GetJsonDataUtil;
import utils.ShareUtils;
import utils.Utils;

/**
 * Reads its editing state from intent extras ("edit", "id", "name", "phone", "address", "city",
 * "province", "area") and handles every click itself through one onClick switch.
 */
public class EditAdressActivity extends BaseActivity<AEditAdressBinding> implements View.OnClickListener {

    /**
     * province, city and area come either from the intent extras in edit mode or from the last
     * picker selection, and save sends them unchanged.
     */
    private String address, name, phone, city, province, area;
    /**
     * The three option lists share their indexes: options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the areas of city c in province p.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * isAdress becomes true once a region is known, from the picker or from edit mode; save
     * refuses to send without it.
     */
    private boolean isAdress = false, edit = false;
    /**
     * Written on the handler's thread when MSG_LOAD_SUCCESS arrives, and read by the region-field
     * click.
     */
    private boolean isLoaded;
    private int address_id;
    private CustomPopWindow popWindow;
    /**
     * Kept so a repeated MSG_LOAD_DATA does not start a second parser thread.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @Override
    protected int getLayoutRes() {
        return R.layout.a_edit_adress;
    }

    @Override
    public void initView() {
        bindingView.baseHead.back.setOnClickListener(this);
        bindingView.baseHead.backTx.setOnClickListener(this);
        bindingView.save.setOnClickListener(this);
        bindingView.adressDetail.setOnClickListener(this);
        bindingView.del.setOnClickListener(this);
        bindingView.baseHead.title.setText(Utils.getResString(R.string.xzshdz));
        // Parsing is started through the handler rather than inline, so the handler spawns the
        // worker thread and the JSON file is read off the calling thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        edit = $getIntentExtra().getBoolean("edit");
        View addView = View.inflate(this, R.layout.pop_hint, null);
        TextView hint_title = addView.findViewById(R.id.pop_hint_title);
        TextView hint_cancel = addView.findViewById(R.id.pop_hint_cancle);
        TextView hint_enter = addView.findViewById(R.id.pop_hint_enter);
        hint_title.setText(Utils.getResString(R.string.qdyscgshdzm));
        hint_cancel.setOnClickListener(this);
        hint_enter.setOnClickListener(this);
        // Confirmation popup for delete: its cancel button only dismisses it, and its enter button
        // dismisses it and then calls delAdress.
        popWindow = new CustomPopWindow.PopupWindowBuilder()
                .setView(addView)
                .setClippingEnable(false)
                .setAnimationStyle(R.style.popAnim)
                .create();
        // In edit mode the region is already known, so isAdress is set to true and the user can
        // save without opening the picker; the delete button is shown only here.
        if (edit) {
            isAdress = true;
            address_id = $getIntentExtra().getInt("id");
            name = $getIntentExtra().getString("name");
            phone = $getIntentExtra().getString("phone");
            address = $getIntentExtra().getString("address");
            city = $getIntentExtra().getString("city");
            province = $getIntentExtra().getString("province");
            area = $getIntentExtra().getString("area");
            bindingView.adress.setText(address);
            bindingView.adressDetail.setText(province + " " + city + " " + area);
            bindingView.name.setText(name);
            bindingView.phone.setText(phone);
            bindingView.del.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() { }

    /**
     * Runs on the worker thread. It fills options2Items and options3Items in province order, so
     * that index p in every list refers to the same province.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // If parsing fails partway, the list holds only the provinces read before the error, and
        // the loops below build cities and areas for just those.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds one name to CityList and one area list to Province_AreaList, so both
            // lists have the same length for a province.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市

                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // For example, a city with a null or empty area list gets [""], so picking it
                    // gives an empty third column and area is saved as "".
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            //添加城市数据
            options2Items.add(CityList);
            //添加地区数据
            options3Items.add(Province_AreaList);
        }
        // Sent even when parseData hit an error, so isLoaded becomes true with whatever lists were
        // built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the top-level JSON array to a JsonBean with Gson. On any exception
     * it posts MSG_LOAD_FAILED and returns the entries it had collected up to that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second parser thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();// 写子线程中的操作,解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                // A failure needs no action here; on failure the success message still follows
                // from initJsonData.
                case MSG_LOAD_FAILED:
                    break;

            }
        }
    };

    /**
     * Builds a new picker on each call. The selection listener writes the chosen names into the
     * form and into the province, city and area fields.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // Each level falls back to "" when its list is empty, so a choice is still
                // recorded even with partial data.
                String opt1tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "";
                isAdress = true;
                // Joined with single spaces; for example, picking province "A", city "B" and an
                // empty area shows "A B ".
                tx = opt1tx + " " + opt2tx + " " + opt3tx;
                bindingView.adressDetail.setText(tx);
                province = opt1tx;
                city = opt2tx;
                area = opt3tx;
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Deletes the record by address_id with the stored token. The screen finishes on any reply
     * passed to onNext, without looking at its status.
     */
    private void delAdress() {
        JSONObject params = new JSONObject();
        params.put("token", ShareUtils.getInstance().getString("token"));
        params.put("address_id", address_id);
        RetrofitClient.getService()
                .delAddress(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        finish();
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
            case R.id.save:
                address = bindingView.adress.getText().toString().trim();
                phone = bindingView.phone.getText().toString().trim();
                name = bindingView.name.getText().toString().trim();
                // address, phone and name are trimmed before this check, so input made only of
                // spaces counts as empty; the region must also have been set through isAdress.
                if (!TextUtils.isEmpty(address) && isAdress && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                    JSONObject params = new JSONObject();
                    params.put("token", ShareUtils.getInstance().getString("token"));
                    params.put("name", name);
                    params.put("phone", phone);
                    params.put("province", province);
                    params.put("city", city);
                    params.put("area", area);
                    params.put("address", address);
                    // The update request differs from the add request only by the extra
                    // address_id; both close the screen only when the reply has status 1.
                    if (edit) {
                        params.put("address_id", address_id);
                        RetrofitClient.getService()
                                .updateAddress(params)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new BaseSubscriber<AddAdressBean>() {
                                    @Override
                                    public void onNext(AddAdressBean response) {
                                        super.onNext(response);
                                        if (response.status == 1) {
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        RetrofitClient.getService()
                                .addUserAddress(params)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new BaseSubscriber<AddAdressBean>() {
                                    @Override
                                    public void onNext(AddAdressBean response) {
                                        super.onNext(response);
                                        if (response.status == 1) {
                                            finish();
                                        }
                                    }
                                });
                    }
                } else {
                    Utils.showShort(Utils.getResString(R.string.qtxxx));
                }
                break;
            case R.id.adress_detail:
                // The picker reads the lists only once the worker has filled them.
                if (isLoaded) {
                    showPickerView();
                }
                break;
            case R.id.del:
                // Shows the confirmation popup centred over the root view rather than deleting at
                // once.
                popWindow.showAtLocation(bindingView.bg, Gravity.CENTER, 0, 0);
                break;
            case R.id.pop_hint_cancle:
                popWindow.dissmiss();
                break;
            case R.id.pop_hint_enter:
                popWindow.dissmiss();
                delAdress();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message for this handler, so nothing queued is
            // delivered after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
