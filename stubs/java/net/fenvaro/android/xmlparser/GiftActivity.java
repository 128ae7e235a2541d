// Stand-in for the gift (promoted apps) page of the in-house ad SDK, which cannot be had. It
// promotes nothing: it closes as soon as it opens.
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.os.Bundle;

public class GiftActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
