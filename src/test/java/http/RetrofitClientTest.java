/*
 * Calls ApiService directly through RetrofitClient after Screens.login has stored a token. It
 * checks that the stored token reaches the server, that a status 0 reply still arrives as a bean,
 * and that a token put in the body is accepted too.
 */
package http;

import static org.junit.Assert.assertEquals;

import bean.CheckTokenBean;
import bean.UserInfoBean;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Screens;
import utils.ShareUtils;

/**
 * The app's client against the backend stand-in: JsonConverterFactory (fastjson bodies out, Gson
 * beans in, a non-1 status is a reply like any other) and TokenInterceptor (the stored token as header).
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Test
    public void storedTokenIsSentAsHeaderAndStatusZeroArrivesAsBean() {
        String token = Screens.login();
        ApiService api = RetrofitClient.getService();
        UserInfoBean mine = api.getUserInfo(new JSONObject()).blockingFirst();
        assertEquals(1, mine.status);
        assertEquals(token, mine.data.token);

        // With the stored token removed, checkToken returns status 0 with its tips text rather
        // than an error.
        ShareUtils.getInstance().remove("token");
        CheckTokenBean none = api.checkToken(new JSONObject()).blockingFirst();
        assertEquals(0, none.status);
        assertEquals("登录已失效，请重新登录", none.tips);

        // There is still no stored token here, so only the token in the body can identify the
        // user.
        JSONObject body = new JSONObject();
        body.put("token", token);
        assertEquals(token, api.getUserInfo(body).blockingFirst().data.token);
    }
}
