/*
 * Turns a result bundle into an outcome on the callback. An "error.code" of 0 completes it with
 * `null`. Any other value fails it with `ErrorCodeException`, including a missing key, which reads
 * as -2.
 */
package unnamed;

import android.os.Bundle;

public final class ErrorCodeResultHandler extends ResultReceiverBase
{

    public ErrorCodeResultHandler(RequestContext requestcontext, RequestParams requestparams, ResultCallback resultcallback)
    {
        super(requestcontext, requestparams, resultcallback);
    }

    @Override
    public final void onReceiveResult(Bundle bundle)
    {
        super.onReceiveResult(bundle);
        int i = bundle.getInt("error.code", -2);
        ResultCallback resultcallback = callback;
        if(i == 0)
        {
            resultcallback.setResult(null);
            return;
        }
        resultcallback.setException(new ErrorCodeException(bundle.getInt("error.code", -2)));
    }
}
