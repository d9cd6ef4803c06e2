/*
 * Runs a launch screen that either shows a terms panel, with a clickable privacy-policy link and a
 * permission list, or goes straight to a loading bar and a countdown timer. Subclasses supply
 * onLaunchComplete and the next activity class. The companion methods start that activity, show an
 * interstitial or app-open ad when one is ready, and finish this screen. Shared flags connect the
 * lifecycle callbacks: preloaded shortens the countdown, splashShowAgain decides whether consent
 * is requested on first focus, and timerRunning lets onPause cancel the timer and onResume re-arm
 * it. Pressing start writes false under the is_splash_show_again key that onCreate also looks up.
 */
package net.fenvaro.android.xmlparser.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.google.android.ump.ConsentInformation
import config.LaunchConfigProvider
import consent.ConsentParameters
import launch.LaunchCountDownTimer
import net.fenvaro.android.xmlparser.R
import net.fenvaro.android.xmlparser.utils.PrivacyClickableSpan

abstract class AbstractLaunchActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var containerLayout: RelativeLayout
    lateinit var termsScrollView: ScrollView
    lateinit var termsTextView: TextView
    lateinit var startButton: Button
    lateinit var exitButton: Button
    /**
     * Created by startCountdown. onPause sets it back to null, and onResume uses that null to know
     * the timer needs restarting.
     */
    var timer: LaunchCountDownTimer? = null
    /**
     * Set to true only when onCreate starts a countdown and never cleared, so every pause and
     * resume cycle keeps re-arming the timer.
     */
    var timerRunning: Boolean = false
    /**
     * Makes requestConsent run at most once per instance, on the first focus gain that qualifies.
     */
    var consentChecked: Boolean = false

    /**
     * Milliseconds. onCreate replaces it with shortSplashDuration (200) when the app is preloaded,
     * otherwise it stays 8000.
     */
    var splashDuration = 8000L
    val shortSplashDuration = 200L
    /**
     * True when the terms panel is shown or the app is preloaded; in both cases
     * onWindowFocusChanged skips requestConsent.
     */
    var splashShowAgain = false
    var preloaded = false
    var adsLoaded = false

    abstract fun onLaunchComplete()
    abstract fun getNextActivityClass(): Class<*>

    /**
     * Only request code 4369 with RESULT_OK starts the next activity and closes this one; every
     * other result is ignored.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4369 && resultCode == RESULT_OK) {
            startNextActivity()
            finish()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.start_button) {
            // Stops repeated taps from starting consent gathering a second time.
            v.isClickable = false
            android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("is_splash_show_again", false)
                .apply()
            // showLoadingView calls setContentView, so the terms layout is replaced by the
            // progress bar.
            containerLayout.visibility = View.GONE
            showLoadingView()
            // From here the subclass continues the launch in onLaunchComplete, once consent
            // gathering calls back.
            AdsHelper.getInstance(application).gatherConsent(this) {
                onLaunchComplete()
            }
        } else if (v.id == R.id.exit_button) {
            finish()
            AdsHelper.getInstance(application).release()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val version = android.os.Build.VERSION.SDK_INT
        // Lays content out behind the navigation bar; on API 28 and above it also extends into
        // short-edge display cutouts.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (version >= android.os.Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // If the application does not implement LaunchConfigProvider, the safe cast yields null
        // and preloaded keeps its default of false.
        preloaded = (application as? LaunchConfigProvider)?.isPreloaded() ?: preloaded
        splashDuration = if (preloaded) shortSplashDuration else splashDuration

        if (!preloaded) {
            // The result is cast with as Boolean, so a non-Boolean value throws ClassCastException
            // here.
            splashShowAgain = com.bumptech.glide.d_2.i(this, "is_splash_show_again", true) as Boolean
            if (splashShowAgain) {
                setContentView(R.layout.activity_launcher)
                // Each id must exist in activity_launcher; the !! turns a missing view into a
                // NullPointerException.
                containerLayout = findViewById<RelativeLayout>(R.id.container_layout)!!
                termsScrollView = findViewById<ScrollView>(R.id.term_of_service_scroll_view)!!
                termsTextView = findViewById<TextView>(R.id.term_of_service_content_text_view)!!
                startButton = findViewById<Button>(R.id.start_button)!!
                exitButton = findViewById<Button>(R.id.exit_button)!!

                val textView = termsTextView
                val onPrivacyPolicyClick = {
                    startActivity(Intent(this, InformationActivity::class.java))
                }
                val context = textView.context
                val builder = SpannableStringBuilder()
                val privacyPolicyTitle = context.getString(R.string.fenvaro_setting_privacypolicy_title)
                // The title is inserted into the template, then found again by indexOf so the link
                // spans can cover exactly that text.
                val content = String.format(
                    context.getString(R.string.promotion_term_of_service_privacy_policy),
                    privacyPolicyTitle
                )
                // Example: content "Read our Privacy Policy." with title "Privacy Policy" gives
                // linkStart 9 and linkEnd 23. The template must contain the title, because indexOf
                // returning -1 makes setSpan fail.
                val linkStart = content.indexOf(privacyPolicyTitle)
                val linkEnd = privacyPolicyTitle.length + linkStart
                builder.append(content)
                // The click, color and underline spans share one range, so the link looks and acts
                // as a single unit.
                builder.setSpan(
                    PrivacyClickableSpan(onPrivacyPolicyClick, textView),
                    linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.splashPrivacyTextColor)),
                    linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val permissions = ArrayList(
                    context.resources.getTextArray(R.array.promotion_terms_of_service_permissions).asList()
                )
                // An empty permission array leaves out the heading and the list entirely.
                if (permissions.isNotEmpty()) {
                    builder.append("\n\n")
                    // Captured after the blank lines, so the bold span covers only the heading
                    // text.
                    val titleStart = builder.length
                    builder.append(context.getString(R.string.promotion_term_of_service_permission))
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        titleStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append("\n\n")
                    // Two entries give "1. A", a blank line, then "2. B". A single entry is
                    // appended unnumbered, and no separator follows the last entry.
                    for (index in permissions.indices) {
                        // Number the entries only when there is more than one
                        if (permissions.size > 1) {
                            builder.append((index + 1).toString()).append(". ")
                        }
                        builder.append(permissions[index])
                        if (index != permissions.size - 1) {
                            builder.append("\n\n")
                        }
                    }
                }
                textView.text = builder
                // Without LinkMovementMethod the clickable span would not receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()

                // Posted so the scroll runs after layout, leaving the terms shown from the top.
                termsScrollView.post { termsScrollView.scrollTo(0, 0) }

                startButton.setOnClickListener(this)
                exitButton.setOnClickListener(this)

                // Runs the entrance animation only when the panel is not already visible.
                if (containerLayout.visibility != View.VISIBLE) {
                    containerLayout.visibility = View.VISIBLE
                    containerLayout.startAnimation(
                        AnimationUtils.loadAnimation(
                            this,
                            R.anim.anim_translate
                        )
                    )
                }
            } else {
                // Terms already accepted: shows the loading bar and runs the full countdown.
                if (!preloaded) {
                    showLoadingView()
                }
                startCountdown(splashDuration)
                // Lets onPause and onResume manage the timer from now on.
                timerRunning = true
            }
        } else {
            // Preloaded: no layout is set and the countdown lasts 200 ms. Setting this flag to
            // true also keeps onWindowFocusChanged from requesting consent.
            splashShowAgain = true
            startCountdown(splashDuration)
            timerRunning = true
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so it cannot fire after the activity is destroyed.
        timer?.cancel()
    }

    final override fun onPause() {
        super.onPause()
        // Nulling the timer after cancelling is the signal onResume checks.
        if (timerRunning) {
            timer?.cancel()
            timer = null
        }
    }

    final override fun onResume() {
        super.onResume()
        // Restarts with the short duration whatever time was left. For example, pausing 5 of 8
        // seconds into the countdown means resuming with only 200 ms.
        if (timerRunning && timer == null) {
            startCountdown(shortSplashDuration)
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applied again on every focus gain, adding fullscreen and sticky immersive flags to
            // those set in onCreate.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        // Only reached on a non-preloaded launch where the terms were already accepted, and only
        // once.
        if (!splashShowAgain && !consentChecked) {
            requestConsent()
            consentChecked = true
        }
    }

    fun requestConsent() {
        // Preloaded launches skip consent and ad setup entirely.
        if (!preloaded) {
            val adsHelper = AdsHelper.getInstance(application)
            val parameters = ConsentParameters.create(adsHelper.application)
            // Both listeners are empty, and canRequestAds is checked right after the request
            // rather than in a callback.
            adsHelper.consentInformation.requestConsentInfoUpdate(this,
                parameters,
                ConsentInformation.OnConsentInfoUpdateSuccessListener { },
                ConsentInformation.OnConsentInfoUpdateFailureListener { })
            if (adsHelper.canRequestAds()) {
                AdsHelper.getInstance(application)
                    .initAds()
                adsLoaded = true

                // Skips loading when an app-open ad is already loaded or still loading, so loads
                // are not duplicated.
                if (!AdsHelper.getInstance(application).isAppOpenAdLoaded()
                    && !AdsHelper.getInstance(application).isAppOpenAdLoading()
                ) {
                    AdsHelper.loadAppOpenAd(
                        AdsHelper.getInstance(application),
                        this
                    )
                }
                AdsHelper.loadInterstitialAd(AdsHelper.getInstance(application))
            }
        }
    }

    /**
     * 启动下一个Activity
     */
    fun startNextActivity() {
        // Does not finish this activity; callers do that themselves.
        Intent(this, getNextActivityClass()).let {
            startActivity(it)
        }
        // Zero resources turn off the transition animation.
        overridePendingTransition(0,0)
    }

    /**
     * 展示加载条
     */
    fun showLoadingView() {
        // An indeterminate horizontal bar tinted with the launch loading color.
        val progressBar = ProgressBar(
            this, null,
            android.R.attr.progressBarStyleHorizontal
        ).apply {
            indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@AbstractLaunchActivity,
                    R.color.promotion_launch_loading_tint_color
                )
            )
            isIndeterminate = true
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.promotion_loading_progress_bar_height)
        ).apply {
            gravity = Gravity.BOTTOM
            bottomMargin =
                resources.getDimensionPixelSize(R.dimen.promotion_loading_view_margin_bottom)
            marginStart =
                resources.getDimensionPixelSize(R.dimen.promotion_loading_view_margin_horizontal)
            marginEnd =
                resources.getDimensionPixelSize(R.dimen.promotion_loading_view_margin_horizontal)
        }

        // Replaces the whole content view, including any terms layout set earlier.
        setContentView(progressBar, layoutParams)
    }

    fun startCountdown(duration: Long) {
        // The timer is given this activity along with the duration.
        timer = LaunchCountDownTimer(this, duration)
        timer?.start()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 检测展示广告的情况
         *
         * @param needShowSplash: 是否同时检测开屏广告
         */
        @JvmStatic
        fun canShowAd(
            activity: AbstractLaunchActivity,
            needShowSplash: Boolean
        ): Boolean {
            // Without the splash check, only interstitial readiness counts; with it, a loaded
            // app-open ad is enough on its own.
            return if (!needShowSplash) {
                AdsHelper.getInstance(activity.application)
                    .canShowInterstitialAd(activity)
            } else {
                AdsHelper.getInstance(activity.application)
                    .isAppOpenAdLoaded()
                        || AdsHelper.getInstance(activity.application)
                    .canShowInterstitialAd(activity)
            }
        }

        /**
         * 启动下一个界面并展示广告，然后结束当前界面
         */
        @JvmStatic
        fun showSplashAndFinish(
            activity: AbstractLaunchActivity,
        ) {
            // The next activity starts first, the interstitial is then shown from this activity,
            // and only after that does this one finish.
            if (AdsHelper.getInstance(activity.application).canShowInterstitialAd(activity)) {
                activity.startNextActivity()
                if (AdsHelper.getInstance(activity.application).canShowInterstitialAd(activity)) {
                    AdsHelper.getInstance(activity.application)
                }
                AdsHelper.getInstance(activity.application)
                    .showInterstitialAd(activity, null)
                activity.finish()
            } else if (AdsHelper.getInstance(activity.application)
                    .isAppOpenAdLoaded()
            ) {
                // App-open path: starts the next activity and finishes before showing the app-open
                // ad.
                activity.startNextActivity()
                activity.finish()
                if (AdsHelper.getInstance(activity.application)
                        .showAppOpenAd(activity, true, null)
                ) {
                    AdsHelper.getInstance(activity.application)
                }
            } else {
                // No ad is ready, so the next activity is started directly.
                activity.startNextActivity()
                activity.finish()
            }
        }
    }

}
