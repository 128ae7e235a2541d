// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity): the full-screen ad screen;
// with no ads it has nothing to show and closes at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
