/*
 * Drives a location wizard screen built from an inflated layout with two buttons, an icon view and
 * two text views. The ok and manual buttons send ClickHandler codes 0 and 1 back to this fragment.
 * Two TimelineAnimators hold WizardAnimator steps: showContent plays the intro once, and
 * showLoading or updateView end it and play the hide once, but only after the intro has started.
 * The other callbacks only switch the icon between its idle, locating, succeed and failed states,
 * and onCityAdded asks PrivacyPolicyHelper for an interstitial ad.
 */
package app.raldatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.weather.adapter.BaseCityFragment;
import app.weather.adapter.ClickHandler;
import app.weather.fragment.FragmentContainer;
import app.res.IdRes;
import app.res.LayoutIds;
import views.ViewFinder;

import fenvaro.app.weather.weather_26.cos_view.FitsStatusBarView;
import fenvaro.app.weather.weather_26.cos_view.LocationWizardIconView;
import fenvaro.lib.weather.base.utils.PrivacyPolicyHelper;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;
import fenvaro.lib.weather.ui_helper.utils.TimelineAnimator;

public class LocationWizardFragment extends BaseCityFragment {

    /**
     * There is one TimelineAnimator per direction: steps are added in createView, and the show and
     * hide methods below start each animatorSet.
     */
    public final TimelineAnimator showAnimator = new TimelineAnimator(1);
    public final TimelineAnimator hideAnimator = new TimelineAnimator(1);
    /**
     * These flags make the intro and the hide one-shot; nothing in this class resets them, so a
     * second showContent never replays the intro.
     */
    public boolean introStarted = false;
    public boolean outroStarted = false;

    public MergedBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, FragmentContainer container) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        View view = inflater.inflate(LayoutIds.fragment_location_wizard, container, false);
        // id is updated before each lookup, so when one fails the exception below names that view.
        // The FitsStatusBarView is only checked for presence and is not kept.
        int id = IdRes.FitsStatusBarView;
        if ((FitsStatusBarView) ViewFinder.findChildViewById(id, view) != null) {
            id = IdRes.fg_location_btn_manual;
            View manualButton = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
            if (manualButton != null) {
                id = IdRes.fg_location_btn_ok;
                View okButton = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                if (okButton != null) {
                    id = IdRes.fg_location_LocationWizardIconView;
                    LocationWizardIconView wizardIcon = (LocationWizardIconView) ViewFinder.findChildViewById(id, view);
                    if (wizardIcon != null) {
                        id = IdRes.fg_location_tv_explain;
                        FontScaleTextView explainView = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                        if (explainView != null) {
                            id = IdRes.fg_location_tv_state;
                            FontScaleTextView stateView = (FontScaleTextView) ViewFinder.findChildViewById(id, view);
                            if (stateView != null) {
                                // Reached only when all six lookups succeed; the binding and every
                                // listener and animator below depend on these views.
                                binding = new MergedBinding((ConstraintLayout) view, manualButton, okButton, wizardIcon,
                                        explainView, stateView, 2);
                                weatherView = explainView;
                                // Codes 0 and 1 let one ClickHandler type tell the ok button from
                                // the manual button.
                                okButton.setOnClickListener(new ClickHandler(this, 0));
                                manualButton.setOnClickListener(new ClickHandler(this, 1));
                                titleView = (FontScaleTextView) binding.g;

                                // Both buttons start hidden until the show animation runs.
                                ((FontScaleTextView) binding.d_3).setScaleX(0f);
                                ((FontScaleTextView) binding.d_3).setScaleY(0f);
                                ((FontScaleTextView) binding.c).setScaleX(0f);
                                ((FontScaleTextView) binding.c).setScaleY(0f);

                                // Create show animations.
                                showAnimator.addStep(new WizardAnimator(this, 0), 200, 400, new DecelerateInterpolator());
                                // WizardAnimator modes 0 and 1 set the two zero-scaled views'
                                // scale to the step's progress, so they grow back to full size.
                                showAnimator.addStep(new WizardAnimator(this, 1), 300, 500, new DecelerateInterpolator());

                                // Create hide animation.
                                hideAnimator.addStep(new WizardAnimator(this, 2), 0, 200, new DecelerateInterpolator());
                                // Modes 2 and 3 shrink the same two views by setting their scale
                                // to 1 minus progress.
                                hideAnimator.addStep(new WizardAnimator(this, 3), 100, 300, new DecelerateInterpolator());
                                // Mode 4 takes WizardAnimator's default branch, which moves and
                                // enlarges the icon; it is the only step here with an
                                // AccelerateInterpolator.
                                hideAnimator.addStep(new WizardAnimator(this, 4), 0, 300, new AccelerateInterpolator());
                                // The returned root is the binding field that WizardAnimator's
                                // default mode measures for its centring offset.
                                return (ConstraintLayout) binding.b;
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, so the message names the first missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showContent() {
        ((LocationWizardIconView) binding.e_3).idle();
        if (!introStarted) {
            // The icon is reset to idle on every call, but the intro starts only on the first.
            showAnimator.animatorSet.start();
            introStarted = true;
        }
    }

    @Override
    public final void showLoading() {
        ((LocationWizardIconView) binding.e_3).locating();
        // With no intro started there is no hide, and the buttons stay at scale 0. Like
        // updateView, this checks outroStarted, so the hide is started at most once.
        if (introStarted && !outroStarted) {
            // The intro is ended before the hide starts, so the two animators never drive the same
            // views at the same time.
            showAnimator.animatorSet.end();
            hideAnimator.animatorSet.start();
            outroStarted = true;
        }
    }

    @Override
    public final void showError() {
        ((LocationWizardIconView) binding.e_3).succeed();
    }

    /**
     * This has the same effect as showLoading: the icon goes to locating, and the hide runs at
     * most once after the intro.
     */
    @Override
    public final void updateView() {
        ((LocationWizardIconView) binding.e_3).locating();
        if (introStarted && !outroStarted) {
            showAnimator.animatorSet.end();
            hideAnimator.animatorSet.start();
            outroStarted = true;
        }
    }

    @Override
    public final void refreshData() {
        ((LocationWizardIconView) binding.e_3).failed();
    }

    @Override
    public final void onCityAdded() {
        // Passes the inherited activity field, a null second argument and true.
        PrivacyPolicyHelper.showInterstitialAd(activity, null, true);
    }
}
