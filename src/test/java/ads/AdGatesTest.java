package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.weather.curve.ScreenTestSupport;
import fenvaro.app.weather.weather_26.LaunchActivity;
import fenvaro.lib.weather.base.base_view.ads.ExpandBannerAdsLayout;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.base.base_view.ads._LifecycleAdsView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After the terms screen gathered consent, the ads SDK runs but serves no ad (stand-ins; billing
 * unpaid): the main screen's banner slot stays hidden and empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AdGatesTest {
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport();

    @Test
    public void noAdIsServedAndTheBannerSlotStaysHidden() throws Exception {
        // Start on the terms screen gathers consent: the ad gates open (premium stays locked).
        LaunchActivity terms = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        terms.findViewById(res.R.id.start_button).performClick();
        app.settle(500);
        assertTrue(terms.isFinishing());
        assertTrue(PrivacyPolicyHelper.adsReady);
        assertFalse(com.bumptech.glide.c_2.w(RuntimeEnvironment.getApplication()));
        assertFalse(_LifecycleAdsView.adsRemoved());

        app.launchMain();
        ExpandBannerAdsLayout banner = ScreenTestSupport.find(app.activity.getWindow().getDecorView(), ExpandBannerAdsLayout.class);
        assertNotNull(banner);
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.adView);
        assertEquals(0, banner.getChildCount());
    }
}
