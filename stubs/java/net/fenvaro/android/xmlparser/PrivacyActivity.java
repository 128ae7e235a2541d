// Stand-in for the privacy page of the in-house ad SDK (PrivacyActivity), which cannot be had. It
// shows the page at the address it is given ("privacy_url"), or else the app's own privacy text.
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import weather.forecast.alerts.widget.R;

public class PrivacyActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "privacy_url";

    public static void startActivity(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        if (url != null) {
            intent.putExtra(EXTRA_URL, url);
        }
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.privacy_policy);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            WebView webView = new WebView(this);
            webView.loadUrl(url);
            setContentView(webView);
        } else {
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            TextView textView = new TextView(this);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(R.string.privacy_policy_text);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(textView);
            setContentView(scrollView);
        }
    }
}
