package net.fenvaro.android.xmlparser.activity;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.fenvaro.android.xmlparser.R;
import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * The privacy-policy screen: the policy address as a link and the policy page itself. The address
 * is the "url" extra when given, else the one the application supplies.
 */
public class InformationActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    public String policyUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.privacy_btn_back).setOnClickListener(v -> finish());

        policyUrl = getIntent() != null ? getIntent().getStringExtra(EXTRA_URL) : null;
        Application app = getApplication();
        if (TextUtils.isEmpty(policyUrl) && app instanceof AbstractApplication) {
            policyUrl = ((AbstractApplication) app).getPrivacyPolicyUrl();
        }

        TextView content = findViewById(R.id.privacy_tv_content);
        WebView webView = findViewById(R.id.privacy_WebView);
        if (TextUtils.isEmpty(policyUrl)) {
            // Nothing to load: the title alone stays on screen.
            content.setText(R.string.fenvaro_setting_privacypolicy_title);
            return;
        }
        content.setText(getString(R.string.fenvaro_setting_privacypolicy_title) + ": " + policyUrl);
        // Links in the policy open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(policyUrl);
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.privacy_WebView);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
