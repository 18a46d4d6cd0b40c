/*
 * Declares the server's HTTP endpoints for Retrofit, which builds the implementation in
 * RetrofitClient. Every method is a POST to a path relative to the base URL. Except getCityList
 * and uploadFile, each one sends a fastjson JSONObject as the request body, which the client's
 * converter serializes. Each reply is parsed into the bean type inside the Observable. With the
 * RxJava2 call adapter, no request is sent until the Observable is subscribed, and each
 * subscription sends a new request.
 */
package http;

import bean.ActivityListBean;
import bean.AddAdressBean;
import bean.AppBean;
import bean.BannerBean;
import bean.BaseBean;
import bean.CertListBean;
import bean.CheckOrderBean;
import bean.CheckTokenBean;
import bean.CityListBean;
import bean.ClassDetailBean;
import bean.ClassListBean;
import bean.LiveConfigBean;
import bean.LiveListBean;
import bean.LiveUsersBean;
import bean.LoginBean;
import bean.MyOrderListBean;
import bean.NewsBean;
import bean.OraListBean;
import bean.OrderBean;
import bean.OrderDetailBean;
import bean.ReviewBean;
import bean.ReviewListBean;
import bean.TeacherListBean;
import bean.TestListBean;
import bean.UserAddressBean;
import bean.UserInfoBean;
import bean.VerBean;
import bean.WxPayBean;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * Sends a POST with no body, the only endpoint here that takes no argument.
     */
    @POST("api/app/getType")
    Observable<CityListBean> getCityList();

    /**
     * login and getToken post to different paths, yet both replies are parsed into LoginBean, so
     * that one type must fit the JSON of both endpoints.
     */
    @POST("verify/Wei_Xin_Verify/getTUser")
    Observable<LoginBean> login(@Body JSONObject jsonObject);

    @POST("api/Wx_User/getUser")
    Observable<LoginBean> getToken(@Body JSONObject jsonObject);

    @POST("api/user/checkToken")
    Observable<CheckTokenBean> checkToken(@Body JSONObject jsonObject);

    @POST("api/goods/getList")
    Observable<ClassListBean> getClassList(@Body JSONObject jsonObject);

    @POST("api/goods/getGoods")
    Observable<ClassDetailBean> getClassDetail(@Body JSONObject jsonObject);

    @POST("api/app/getList")
    Observable<OraListBean> getOraList(@Body JSONObject jsonObject);

    @POST("api/ac20200422/getList")
    Observable<TeacherListBean> getTeacherList(@Body JSONObject jsonObject);

    @POST("api/Goods_Allow/getAllowList")
    Observable<ActivityListBean> getActiList(@Body JSONObject jsonObject);

    /**
     * exchangeCode, updataUserInfo, setDefaultAddress and delAddress parse their replies only into
     * BaseBean, so callers get nothing beyond the fields BaseBean declares.
     */
    @POST("api/Mod_Voucher/exchange")
    Observable<BaseBean> exchangeCode(@Body JSONObject jsonObject);

    @POST("api/Mod_Photo_Live/getData")
    Observable<ReviewListBean> getReviewList(@Body JSONObject jsonObject);

    @POST("api/Mod_Photo_Live/getList")
    Observable<ReviewBean> getReview(@Body JSONObject jsonObject);

    @POST("api/Mod_Paper/getList")
    Observable<TestListBean> getTestList(@Body JSONObject jsonObject);

    @POST("api/Mod_Cert/getList")
    Observable<CertListBean> getCertList(@Body JSONObject jsonObject);

    @POST("api/user/getData")
    Observable<UserInfoBean> getUserInfo(@Body JSONObject jsonObject);

    @POST("api/user/updateData")
    Observable<BaseBean> updataUserInfo(@Body JSONObject jsonObject);

    @Multipart()
    @POST("command/Upload/Upload")
    Observable<BaseBean> uploadFile(@Part MultipartBody.Part files);

    @POST("api/banner/index")
    Observable<BannerBean> getBanner(@Body JSONObject jsonObject);

    @POST("api/news/index")
    Observable<NewsBean> getNews(@Body JSONObject jsonObject);

    @POST("api/Mod_Announcement/getNew")
    Observable<VerBean> getVer(@Body JSONObject jsonObject);

    /**
     * The order and payment calls use the order/ and pay/ prefixes instead of api/, still resolved
     * against the same base URL.
     */
    @POST("order/Order/checkPay")
    Observable<CheckOrderBean> checkOrder(@Body JSONObject jsonObject);

    @POST("order/Order/createOrder")
    Observable<OrderBean> createOrder(@Body JSONObject jsonObject);

    @POST("api/user/getOrderList")
    Observable<MyOrderListBean> getMyOrderList(@Body JSONObject jsonObject);

    @POST("api/Order/getData")
    Observable<OrderDetailBean> getOrderDetail(@Body JSONObject jsonObject);

    @POST("api/app/getApp")
    Observable<AppBean> getAPP(@Body JSONObject jsonObject);

    @POST("pay/Wei_Xin/jsPay")
    Observable<WxPayBean> wxPay(@Body JSONObject jsonObject);

    @POST("api/user/addAddress")
    Observable<AddAdressBean> addUserAddress(@Body JSONObject jsonObject);

    @POST("api/user/updateAddress")
    Observable<AddAdressBean> updateAddress(@Body JSONObject jsonObject);

    @POST("api/user/getAddressList")
    Observable<UserAddressBean> getUserAddress(@Body JSONObject jsonObject);

    @POST("api/user/setDefaultAddress")
    Observable<BaseBean> setDefaultAddress(@Body JSONObject jsonObject);

    @POST("api/user/delAddress")
    Observable<BaseBean> delAddress(@Body JSONObject jsonObject);

    @POST("api/user/getRtcList")
    Observable<LiveListBean> getLiveList(@Body JSONObject jsonObject);

    @POST("api/room/getAllowUserList")
    Observable<LiveUsersBean> getLiveUsers(@Body JSONObject jsonObject);

    /**
     * startLive and getLiveConfig post to different paths but both parse into LiveConfigBean.
     */
    @POST("tencent/rtc/setRoomLive")
    Observable<LiveConfigBean> startLive(@Body JSONObject jsonObject);

    @POST("tencent/rtc/join")
    Observable<LiveConfigBean> getLiveConfig(@Body JSONObject jsonObject);
}
