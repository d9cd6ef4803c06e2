/*
 * Collects a feedback message and hands it to a mail app. onCreate reads the feedback address from
 * the application's rate parameters and wires the text field so that Send is enabled only while
 * there is text. send builds a mailto intent whose body is the trimmed text followed by
 * deviceInfo. The result goes to sendState, which this activity observes itself, so the reaction
 * to success or failure happens in that observer rather than in send. The progress dialog that
 * send opens is the one piece of state shared with onDestroy.
 */
package net.fenvaro.android.xmlparser.feedback;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;

import model.ForecastLists;

import net.fenvaro.android.xmlparser.R;
import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.dialog.AnimatedDialog;

/**
 * The feedback screen: the user writes a message, which is handed to a mail app addressed to the
 * feedback address the application gives (second of its rate parameters). The outcome is posted to
 * sendState: 0 sent (thank-you toast, screen closes), -1 failed (no address or no mail app).
 */
public class FeedbackActivity extends AppCompatActivity {
    public AnimatedDialog progressDialog;
    public final MutableLiveData<Integer> sendState = new MutableLiveData<>();
    public EditText contentView;
    public View sendButton;
    /**
     * Stays empty when the application is not an AbstractApplication or gives no second parameter;
     * send then posts -1 without starting anything.
     */
    public String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_activity_feedback);
        findViewById(R.id.feedback_btn_back).setOnClickListener(v -> finish());

        Application app = getApplication();
        if (app instanceof AbstractApplication) {
            ForecastLists params = ((AbstractApplication) app).createForecastLists();
            if (params != null && params.second != null) {
                email = String.valueOf(params.second);
            }
        }
        TextView emailView = findViewById(R.id.feedback_tv_email);
        emailView.setText(getString(R.string.fenvaro_email_address) + ": " + email);

        contentView = findViewById(R.id.feedback_et_content);
        sendButton = findViewById(R.id.feedback_btn_send);
        // sendButton is looked up first because the watcher calls onContentChanged, which uses it.
        // The direct call after this line sets the initial state, so an empty field starts with
        // Send disabled.
        contentView.addTextChangedListener(new TextChangeWatcher(this, 0));
        onContentChanged(contentView.getText());
        sendButton.setOnClickListener(v -> send());
        sendState.observe(this, new DispatchingObserver(this, 1));
    }

    /** Send is possible only with some text besides blanks. */
    public final void onContentChanged(CharSequence text) {
        sendButton.setEnabled(text != null && text.toString().trim().length() > 0);
    }

    public final void send() {
        String text = contentView.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        progressDialog = new AnimatedDialog(this, getString(R.string.fenvaro_sending));
        progressDialog.show();

        // SENDTO with a mailto URI lets only mail apps resolve it. The address is also put in
        // EXTRA_EMAIL for apps that read the recipient from there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.fenvaro_feedback_subject));
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + deviceInfo());
        // With an empty address, or with no app able to take the intent, send fails at once. The
        // catch below covers an app that goes away between this check and the start.
        if (TextUtils.isEmpty(email) || intent.resolveActivity(getPackageManager()) == null) {
            sendState.setValue(-1);
            return;
        }
        try {
            startActivity(intent);
            sendState.setValue(0);
        } catch (ActivityNotFoundException e) {
            sendState.setValue(-1);
        }
    }

    /** App version and device, appended so the reply can take them into account. */
    public final String deviceInfo() {
        String version = "";
        try {
            // A lookup failure leaves the version empty, while a null versionName prints as
            // "null". Example result: "pkg 1.2 / maker model / Android 13 (33)".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return getPackageName() + " " + version + " / " + Build.MANUFACTURER + " " + Build.MODEL
                + " / Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity goes away, so its window
        // is not leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
