/*
 * Drives three user paths under Robolectric on a 360x760 dp screen: the terms screen's privacy
 * link, the launch of a returning user, and the feedback screen. Each test builds its activities
 * by hand. It reads the intent each screen starts from that activity's shadow and builds the next
 * activity from that intent, so the whole chain is checked step by step. The first two tests use
 * the runner's default application. The feedback test starts its own ScreenTestSupport and stops
 * it, and it calls settle between clicks before checking results.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import animation.AnimationBase;
import app.weather.curve.ScreenTestSupport;
import feedback.FeedbackStrings;
import fenvaro.app.weather.weather_26.App;
import fenvaro.app.weather.weather_26.LaunchActivity;
import fenvaro.app.weather.weather_26.MainActivity;
import fenvaro.lib.weather.base.base_settings.FeedbackItem;
import net.fenvaro.android.xmlparser.R;
import net.fenvaro.android.xmlparser.activity.InformationActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.utils.PrivacyClickableSpan;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The terms screen's privacy-policy link, the launch screen of a returning user (consent and ad
 * asked, none shown), and the feedback screen from the settings row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PrivacyFeedbackTest {

    @Test
    public void termsLinkOpensThePrivacyPolicy() {
        LaunchActivity terms = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView text = terms.findViewById(R.id.term_of_service_content_text_view);
        Spanned shown = (Spanned) text.getText();
        // Exactly one privacy span must sit in the terms text. It must cover precisely the policy
        // title string, so the link text and the title resource stay in step.
        PrivacyClickableSpan[] links = shown.getSpans(0, shown.length(), PrivacyClickableSpan.class);
        assertEquals(1, links.length);
        String title = terms.getString(R.string.fenvaro_setting_privacypolicy_title);
        assertEquals(title, shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());

        // Clicking the span by hand only queues the start of InformationActivity. The test takes
        // that intent from the terms activity's shadow and builds the page from it.
        links[0].onClick(text);
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        InformationActivity policy = Robolectric.buildActivity(InformationActivity.class, next).setup().get();
        String url = ((App) policy.getApplication()).getPrivacyPolicyUrl();
        // The page shows the title and the app's policy URL joined by a colon and a space. Its
        // WebView must have loaded that same URL.
        assertEquals(title + ": " + url, ((TextView) policy.findViewById(R.id.privacy_tv_content)).getText().toString());
        assertEquals(url, shadowOf((WebView) policy.findViewById(R.id.privacy_WebView)).getLastLoadedUrl());
        // Back closes only the policy page; the terms screen that opened it must stay open.
        policy.findViewById(R.id.privacy_btn_back).performClick();
        assertTrue(policy.isFinishing());
        assertFalse(terms.isFinishing());
    }

    /**
     * Start was tapped on an earlier run but the consent answer never came back: the launch screen
     * counts down without the terms to the main screen, which stays.
     */
    @Test
    public void returningLaunchCountsDownToTheMainScreenWithoutAnAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are committed synchronously before any activity is built, so the first
        // MainActivity reads them on create and sends the user to LaunchActivity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_splash_show_again", false).commit();
        AnimationBase.getPreferences().edit().putBoolean("privacy.agreed?", false).commit();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // Without a start button, this launch shows no terms layout.
        assertNull(launch.findViewById(R.id.start_button));
        // Window focus is given by hand. Idling the main looper for nine seconds then lets the
        // posted countdown run out and start MainActivity.
        launch.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        Intent after = shadowOf(main).getNextStartedActivity();
        // The second MainActivity must not bounce back to LaunchActivity. Either no further
        // intent, or one to another screen, passes.
        assertTrue(after == null || !LaunchActivity.class.getName().equals(after.getComponent().getClassName()));
    }

    @Test
    public void feedbackRowMailsTheAppsAddress() throws Exception {
        ScreenTestSupport app = new ScreenTestSupport();
        app.start();
        try {
            app.launch("settings");
            FeedbackItem row = null;
            // Polls at most 150 times, settling 200 ms each time (up to 30 s), and looks the row
            // up again after every wait until it exists and is shown.
            for (int i = 0; i < 150 && (row == null || !row.isShown()); i++) {
                app.settle(200);
                row = ScreenTestSupport.find(app.activity.getWindow().getDecorView(), FeedbackItem.class);
            }
            assertNotNull("feedback row shown", row);
            row.performClick();
            Intent next = shadowOf(app.activity).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());

            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
            // The expected address is the second element of the pair returned by
            // createForecastLists.
            String address = (String) ((App) feedback.getApplication()).createForecastLists().second;
            assertTrue(((TextView) feedback.findViewById(R.id.feedback_tv_email)).getText().toString().endsWith(": " + address));
            // Send stays disabled while the text box is empty and turns on once text is entered.
            assertFalse("nothing written: no send", feedback.sendButton.isEnabled());
            ((EditText) feedback.findViewById(R.id.feedback_et_content)).setText("Rain came early");
            assertTrue(feedback.sendButton.isEnabled());

            // No mail app: the failure is told and the screen stays.
            feedback.sendButton.performClick();
            app.settle(300);
            assertEquals(feedback.getString(FeedbackStrings.feedback_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());

            // With a mail app the message goes to the app's address and the screen closes.
            ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
            // Registers a stand-alone composer activity that accepts ACTION_SENDTO with the mailto
            // scheme in the default category, so the second send resolves to it.
            shadowOf(feedback.getPackageManager()).addActivityIfNotPresent(mail);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
            filter.addDataScheme("mailto");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(feedback.getPackageManager()).addIntentFilterForActivity(mail, filter);
            feedback.sendButton.performClick();
            app.settle(300);
            Intent sent = shadowOf(feedback).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sent.getAction());
            // The message targets the app's address as a mailto URI. Its body starts with the
            // typed text and also carries the "weather.channel 1.0 / " marker.
            assertEquals("mailto:" + address, sent.getDataString());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rain came early"));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("weather.channel 1.0 / "));
            assertEquals(feedback.getString(FeedbackStrings.fenvaro_your_feedback_useful), ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isFinishing());
        } finally {
            // Runs in finally so the support is stopped even when an assertion fails partway
            // through.
            app.stop();
        }
    }
}
