package api;

import com.android.baselib.util.user.UserTokenHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved user token (UserTokenHelper.getToken) in the "token" header of every API call.
 */
public class TokenInterceptor implements Interceptor {

    public static final String HEADER = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = UserTokenHelper.getToken();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(HEADER, token).build());
    }
}
