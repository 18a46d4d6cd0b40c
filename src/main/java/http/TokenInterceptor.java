/*
 * OkHttp interceptor that reads the saved token on every call, so a token saved or cleared later
 * takes effect from the next request.
 */
package http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import utils.ShareUtils;

/**
 * Sends the stored token as the "token" header on every request, so calls whose body carries
 * no token (createOrder) still identify the user.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = ShareUtils.getInstance().getString("token");
        // An empty stored token leaves the request unchanged.
        if (!token.isEmpty()) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
