package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Re-sends the same request while responses are unsuccessful, giving up after the retry budget is
 * spent.
 */
public final class RetryInterceptor implements Interceptor {
    /**
     * Never reset, so all requests through this instance share three retries.
     */
    public int retryCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.i("Retry", "num:" + retryCount);
        while (!response.isSuccessful() && retryCount < 3) {
            retryCount += 1;
            Log.i("Retry", "num:" + retryCount);
            response = chain.proceed(request);
        }
        return response;
    }
}
