/*
 * OkHttp interceptor that re-sends the same request while the response is unsuccessful (not 2xx),
 * up to three more times. At most four calls are made, and the last response is returned whatever
 * its status.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
    /**
     * Not used for counting; each request counts its own three retries.
     */
    public int retryCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int attempts = 0;
        Log.i("Retry", "num:" + attempts);
        // For example, three failures followed by a success logs 0, 1, 2 and 3 and returns the
        // fourth response.
        while (!response.isSuccessful() && attempts < 3) {
            attempts += 1;
            Log.i("Retry", "num:" + attempts);
            // Each discarded response is closed before the retry so that its connection is
            // released.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
