/*
 * Drives one of two detail pages inside a FrameLayout, and which one depends on the constructor
 * that runs. The single-argument constructor builds a list of entries from getLifeIndexes with a
 * progress bar. The two-argument constructor builds a list of weather alerts and recent
 * earthquakes, with a details pane and an embedded earthquake view. Each constructor inflates a
 * layout, checks that every required child view exists, and stores the page's adapter, back
 * callback, formatter and animator in shared fields whose contents differ by mode. The overridden
 * hooks switch on type: setCurrentId and dispatchFlags reload rows for the chosen location,
 * applyTextStyle restyles the text, and showDetails or showSummary replace the list with a details
 * pane.
 */
package app.weather.scene;

import app.support.MultiRoleHolder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MergedBinding;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityWeather;
import app.city.data.LocationRepository;
import app.drawable.FloatLerp;
import app.res.StringResources;
import app.res.IdRes;
import app.weather.view.ViewLayoutIds;
import app.weather.view.WeatherAppState;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.utils.RecyclerItemHelper;
import fenvaro.lib.weather.ui_helper.utils.StepAnimator;

import model.AlertItem;
import model.CityInfo;
import model.AlertTime;
import model.AlertItem2;

import app.settings.DateFormats;
import androidx.viewbinding.ViewBinding;
import pagebinding.AlertPageBinding;
import views.ViewFinder;
import alertview.AlertPageAnimation;
import earthquake.JmaEarthquakeView;
import pagebase.BaseSceneHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Keeps per-page state in untyped fields whose concrete classes depend on type, so every cast in a
 * branch must match the mode that reaches it. Mode 0 never touches subSceneHelper, and only mode 1
 * casts formatter to SimpleDateFormat.
 */
public final class SceneHelper extends BaseSceneHelper {
    /**
     * In mode 0 this holds a PageBackCallback, which registerBackHandler registers and
     * cancelAnimation resets. In mode 1 it holds the MultiTypeAdapter that backs the alert list.
     */
    public final Object alertAdapter;
    /**
     * The hosting activity, taken from the parent's context. It supplies the layout inflater,
     * layout managers, the back dispatcher and the toast context.
     */
    public final FragmentActivity activity;
    /**
     * Scale from the last applyTextStyle call. It starts at 1.0, so text keeps the base sizes
     * until styled.
     */
    public float fontScale;
    /**
     * In mode 0 this holds a MultiRoleHolder whose holder set collects the key, value and
     * description text views. In mode 1 it holds the SimpleDateFormat used for alert start and end
     * times.
     */
    public final Object formatter;
    /**
     * A MergedBinding in mode 0 and an AlertPageBinding in mode 1; every method casts it according
     * to type.
     */
    public final ViewBinding binding;
    /**
     * Rows the current adapter shows. Reloads clear it and refill it, so rows from two locations
     * are never mixed.
     */
    public final ArrayList items;
    /**
     * In mode 0 this holds the MultiTypeAdapter for the index list. In mode 1 it holds a
     * PageBackCallback, which is registered for back presses and refreshed after a non-animated
     * switch to a details pane.
     */
    public final Object lifeIndexAdapter;
    /**
     * Created with the page's item layout and its RecyclerView in each constructor.
     */
    public final RecyclerItemHelper recyclerHelper;
    // 0: life index page, 1: alert page
    public final int type;
    /**
     * ID of the location being shown. Both load methods look it up, and dispatchFlags ignores
     * events for any other ID.
     */
    public int currentId;
    /**
     * Colors from the last applyTextStyle call, kept after the views have been styled.
     */
    public int primaryColor;
    public int secondaryColor;
    /**
     * Runs the page's transition steps. Each constructor adds its own steps and one listener to
     * the underlying animation.
     */
    public final StepAnimator animator = new StepAnimator(0);
    /**
     * Each constructor leaves it false. showDetails and showSummary set it to true before choosing
     * which views are visible.
     */
    public boolean loaded = false;
    /**
     * Only the two-argument constructor sets this, to the embedded earthquake view, so it stays
     * null in mode 0.
     */
    public Object subSceneHelper;

    /**
     * Builds mode 0. It throws IllegalArgumentException unless the parent's context is a
     * FragmentActivity, and NullPointerException naming the resource if a required child view is
     * missing.
     */
    public SceneHelper(FrameLayout frameLayout) {
        super();
        // Fixed for the life of the object; every overridden hook branches on it.
        this.type = 0;
        this.formatter = new MultiRoleHolder(14);
        this.fontScale = 1.0f;
        this.items = new ArrayList();
        this.lifeIndexAdapter = new MultiTypeAdapter(this, 0);
        this.alertAdapter = new PageBackCallback(this, 0);
        // The activity is needed for the inflater, the layout manager and the back dispatcher in
        // registerBackHandler. This check turns a wrong context into a descriptive error instead
        // of a ClassCastException on the next line.
        if (!(frameLayout.getContext() instanceof FragmentActivity)) {
            throw new IllegalArgumentException("_LifeIndexSceneHelper:parent.getContext()必须是FragmentActivity，实际="
                    + frameLayout.getContext());
        }
        FragmentActivity fragmentActivity = (FragmentActivity) frameLayout.getContext();
        this.activity = fragmentActivity;
        // Inflates with attachToRoot false, so the call returns the page root itself; the root is
        // then added to the parent explicitly.
        View root = fragmentActivity.getLayoutInflater().inflate(ViewLayoutIds._base_view_life_index_page,
                frameLayout, false);
        frameLayout.addView(root);
        // Each lookup first writes its ID into id. When a lookup returns null, control drops to
        // the end of the constructor with id still naming the view that was missing.
        int id = IdRes.base_life_index_detail_iv_icon;
        AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(id, root);
        if (iconView != null) {
            id = IdRes.base_life_index_detail_tv_des;
            AppCompatTextView desView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
            if (desView != null) {
                id = IdRes.base_life_index_detail_tv_key;
                AppCompatTextView keyView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                if (keyView != null) {
                    id = IdRes.base_life_index_detail_tv_value;
                    AppCompatTextView valueView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (valueView != null) {
                        id = IdRes.base_life_index_ProgressBar;
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(id, root);
                        if (progressBar != null) {
                            id = IdRes.base_life_index_RecyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
                            if (recyclerView != null) {
                                id = IdRes.guidelineCenter;
                                Guideline guideline = (Guideline) ViewFinder.findChildViewById(id, root);
                                if (guideline != null) {
                                    // Reached only after all seven lookups succeed. The guideline
                                    // is checked for presence only and is not passed to the
                                    // binding.
                                    this.binding = new MergedBinding((_HelperRootView) root, iconView,
                                            desView, keyView,
                                            valueView, progressBar,
                                            recyclerView, 10);
                                    setRootView((_HelperRootView) root);
                                    // Orientation 1 is RecyclerView.VERTICAL, and false means the
                                    // layout is not reversed.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity, 1, false));
                                    this.recyclerHelper = new RecyclerItemHelper(
                                            ViewLayoutIds._base_view_life_index_page_item, recyclerView, 10);
                                    // With no item animator, the diff updates dispatched by
                                    // loadAlerts apply without per-row change animations.
                                    recyclerView.setItemAnimator(null);
                                    // loadAlerts sends its updates to this same adapter instance
                                    // through lifeIndexAdapter.
                                    recyclerView.setAdapter((RecyclerView.Adapter) this.lifeIndexAdapter);
                                    // The key, value and description views go into the set held by
                                    // formatter. The icon, progress bar and list are not added.
                                    HashSet hashSet = (HashSet) ((MultiRoleHolder) this.formatter).holder;
                                    hashSet.add(keyView);
                                    hashSet.add(valueView);
                                    hashSet.add(desView);
                                    // Registers a single step over the range 0 to 400 with a
                                    // decelerating curve. TypedAnimatorListener with argument 0 is
                                    // then attached to the underlying animation.
                                    this.animator.addStep(new ShrinkTransitionAnimator(this), 0, 400,
                                            new DecelerateInterpolator());
                                    this.animator.animation.addListener(new TypedAnimatorListener(this, 0));
                                    this.loaded = false;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if only the RecyclerView were
        // absent, id would hold its ID, and the message would carry that resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds mode 1 and passes owner to the embedded earthquake view. It fails the same way as the
     * first constructor on a wrong context or a missing view.
     */
    public SceneHelper(FrameLayout frameLayout, Lifecycle owner) {
        super();
        this.type = 1;
        this.fontScale = 1.0f;
        // In this mode lifeIndexAdapter holds the back callback and alertAdapter the list adapter,
        // the reverse of mode 0.
        this.lifeIndexAdapter = new PageBackCallback(this, 2);
        this.items = new ArrayList();
        this.alertAdapter = new MultiTypeAdapter(this, 5);
        if (!(frameLayout.getContext() instanceof FragmentActivity)) {
            throw new IllegalArgumentException("_AlertSceneHelper:parent.getContext()必须是FragmentActivity，实际="
                    + frameLayout.getContext());
        }
        FragmentActivity fragmentActivity = (FragmentActivity) frameLayout.getContext();
        this.activity = fragmentActivity;
        View root = fragmentActivity.getLayoutInflater().inflate(ViewLayoutIds._base_view_alert_page,
                frameLayout, false);
        frameLayout.addView(root);
        int id = IdRes.base_alert_details_Barrier;
        // The barrier and the icon are looked up only to confirm they exist; neither is kept or
        // passed to the binding.
        if (((Barrier) ViewFinder.findChildViewById(id, root)) != null) {
            id = IdRes.base_alert_details_iv_icon;
            if (((AppCompatImageView) ViewFinder.findChildViewById(id, root)) != null) {
                id = IdRes.base_alert_details_tv_key_area;
                AppCompatTextView keyAreaView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                if (keyAreaView != null) {
                    id = IdRes.base_alert_details_tv_key_end;
                    AppCompatTextView keyEndView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                    if (keyEndView != null) {
                        id = IdRes.base_alert_details_tv_key_source;
                        AppCompatTextView keySourceView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                        if (keySourceView != null) {
                            id = IdRes.base_alert_details_tv_key_start;
                            AppCompatTextView keyStartView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                            if (keyStartView != null) {
                                id = IdRes.base_alert_details_tv_key_summary;
                                AppCompatTextView keySummaryView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                if (keySummaryView != null) {
                                    id = IdRes.base_alert_details_tv_key_text;
                                    AppCompatTextView keyTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                    if (keyTextView != null) {
                                        id = IdRes.base_alert_details_tv_title;
                                        AppCompatTextView titleView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                        if (titleView != null) {
                                            id = IdRes.base_alert_details_tv_value_area;
                                            AppCompatTextView valueAreaView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                            if (valueAreaView != null) {
                                                id = IdRes.base_alert_details_tv_value_end;
                                                AppCompatTextView valueEndView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                if (valueEndView != null) {
                                                    id = IdRes.base_alert_details_tv_value_source;
                                                    AppCompatTextView valueSourceView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                    if (valueSourceView != null) {
                                                        id = IdRes.base_alert_details_tv_value_start;
                                                        AppCompatTextView valueStartView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                        if (valueStartView != null) {
                                                            id = IdRes.base_alert_details_tv_value_summary;
                                                            AppCompatTextView valueSummaryView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                            if (valueSummaryView != null) {
                                                                id = IdRes.base_alert_details_tv_value_text;
                                                                AppCompatTextView valueTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                                if (valueTextView != null) {
                                                                    id = IdRes.base_alert_details_tv_value_text_NestedScrollView;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(id, root);
                                                                    if (nestedScrollView != null) {
                                                                        id = IdRes.base_alert_div_details;
                                                                        ConstraintLayout detailsLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                                                                        if (detailsLayout != null) {
                                                                            id = IdRes.base_alert_div_details_alert;
                                                                            ConstraintLayout alertDetailsLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                                                                            if (alertDetailsLayout != null) {
                                                                                id = IdRes.base_alert_div_details_earthquake;
                                                                                ConstraintLayout earthquakeDetailsLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                                                                                if (earthquakeDetailsLayout != null) {
                                                                                    id = IdRes.base_alert_RecyclerView;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, root);
                                                                                    if (recyclerView != null) {
                                                                                        id = IdRes.base_alert_tv_no_data;
                                                                                        AppCompatTextView noDataView = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
                                                                                        if (noDataView != null) {
                                                                                            // Reached only when every lookup succeeded, so all
                                                                                            // views handed to the binding are non-null.
                                                                                            this.binding = new AlertPageBinding((_HelperRootView) root,
                                                                                                    keyAreaView, keyEndView,
                                                                                                    keySourceView, keyStartView,
                                                                                                    keySummaryView, keyTextView,
                                                                                                    titleView, valueAreaView,
                                                                                                    valueEndView, valueSourceView,
                                                                                                    valueStartView, valueSummaryView,
                                                                                                    valueTextView, nestedScrollView,
                                                                                                    detailsLayout, alertDetailsLayout,
                                                                                                    earthquakeDetailsLayout, recyclerView,
                                                                                                    noDataView);
                                                                                            setRootView((_HelperRootView) ((AlertPageBinding) this.binding).rootView);
                                                                                            RecyclerView pageRecyclerView = (RecyclerView) ((AlertPageBinding) this.binding).recyclerView;
                                                                                            pageRecyclerView.setItemAnimator(null);
                                                                                            // Vertical and not reversed, as in mode 0.
                                                                                            pageRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity, 1, false));
                                                                                            this.recyclerHelper = new RecyclerItemHelper(
                                                                                                    ViewLayoutIds._base_view_alert_page_item, pageRecyclerView, 1);
                                                                                            pageRecyclerView.setAdapter((RecyclerView.Adapter) this.alertAdapter);
                                                                                            // The time part appended to the builder is HH:mm in
                                                                                            // 24-hour mode and h:mm a otherwise, so 14:05
                                                                                            // renders as 14:05 or as 2:05 PM. Locale.US keeps
                                                                                            // that form regardless of the device language.
                                                                                            StringBuilder patternBuilder = FloatLerp.builderOf(DateFormats.datePattern(), " ");
                                                                                            patternBuilder.append(DateFormats.is24HourFormat() ? "HH:mm" : "h:mm a");
                                                                                            // loadLifeIndex later sets its time zone to the
                                                                                            // location's zone, or to the device default when the
                                                                                            // location is unknown.
                                                                                            this.formatter = new SimpleDateFormat(patternBuilder.toString(), Locale.US);
                                                                                            // The two AlertPageAnimation steps span 0 to 400
                                                                                            // with acceleration and 200 to 600 with
                                                                                            // deceleration, so they overlap between 200 and 400.
                                                                                            // showDetails and showSummary start them when asked
                                                                                            // to animate.
                                                                                            this.animator.addStep(new AlertPageAnimation(this, 0), 0, 400,
                                                                                                    new AccelerateInterpolator());
                                                                                            this.animator.addStep(new AlertPageAnimation(this, 1), 200, 600,
                                                                                                    new DecelerateInterpolator());
                                                                                            this.animator.animation.addListener(new TypedAnimatorListener(this, 9));
                                                                                            this.loaded = false;
                                                                                            // Created last, on the binding's earthquake details
                                                                                            // layout. It then receives the forwarded flags, IDs,
                                                                                            // text styles and the earthquake shown by
                                                                                            // showSummary.
                                                                                            this.subSceneHelper = new JmaEarthquakeView((ConstraintLayout) ((AlertPageBinding) this.binding).earthquakeDetailsLayout,
                                                                                                    owner);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // As in the first constructor, id holds the ID of the lookup that returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Centre of the view, offset by the positions of all its parents.
    public static void computeCenter(View view, float[] out) {
        // Only getLeft and getTop are summed at each level, so scroll offsets and translations do
        // not enter the result. For example, a view 100 wide at left 20 gives 70, and a parent at
        // left 10 raises that to 80. out needs at least two elements.
        float left = (view.getWidth() / 2.0f) + view.getLeft();
        float top = (view.getHeight() / 2.0f) + view.getTop();
        // Climbs while the parent is a ViewGroup, adding each ancestor's offset. It stops at the
        // first parent that is not a ViewGroup.
        while (view.getParent() instanceof ViewGroup) {
            view = (View) view.getParent();
            left += view.getLeft();
            top += view.getTop();
        }
        out[0] = left;
        out[1] = top;
    }

    /**
     * Reloads only for the shown location, and only when the mode's bit is set: 16 in mode 0 and
     * 32 in mode 1. Flags of 48 would reload either mode, while flags of 16 reaching a mode 1 page
     * reload nothing there. The embedded earthquake view still receives every call, whatever the
     * ID or flags.
     */
    @Override // scenes.BaseSceneHelper
    public final void dispatchFlags(int id, int flags, boolean changed) {
        switch (this.type) {
            case 0:
                if (id == this.currentId && (flags & 16) != 0) {
                    loadAlerts();
                }
                break;
            default:
                if (id == this.currentId && (flags & 32) != 0) {
                    loadLifeIndex();
                }
                ((JmaEarthquakeView) this.subSceneHelper).dispatchFlags(id, flags, changed);
                break;
        }
    }

    /**
     * Registers the mode's PageBackCallback with the activity's back dispatcher. The activity is
     * passed as lifecycle owner, so the dispatcher removes the callback when the activity is
     * destroyed.
     */
    @Override // scenes.BaseSceneHelper
    public final void registerBackHandler() {
        switch (this.type) {
            case 0:
                FragmentActivity fragmentActivity = this.activity;
                fragmentActivity.getOnBackPressedDispatcher().addCallback(fragmentActivity, (PageBackCallback) this.alertAdapter);
                break;
            default:
                FragmentActivity fragmentActivity2 = this.activity;
                fragmentActivity2.getOnBackPressedDispatcher().addCallback(fragmentActivity2, (PageBackCallback) this.lifeIndexAdapter);
                break;
        }
    }

    /**
     * Ends the running transition, then resets the same PageBackCallback that registerBackHandler
     * registered for this mode.
     */
    @Override // scenes.BaseSceneHelper
    public final void cancelAnimation() {
        switch (this.type) {
            case 0:
                this.animator.animation.end();
                ((PageBackCallback) this.alertAdapter).reset();
                break;
            default:
                this.animator.animation.end();
                ((PageBackCallback) this.lifeIndexAdapter).reset();
                break;
        }
    }

    /**
     * Stores id before loading because both load methods look up the location by currentId. Mode 1
     * also passes the ID to the earthquake view.
     */
    @Override // scenes.BaseSceneHelper
    public final void setCurrentId(int id) {
        switch (this.type) {
            case 0:
                this.currentId = id;
                loadAlerts();
                break;
            default:
                this.currentId = id;
                loadLifeIndex();
                ((JmaEarthquakeView) this.subSceneHelper).setCurrentId(id);
                break;
        }
    }

    /**
     * Stores scale and colors, then sets sizes in dp (unit 1) as a base size times scale. For
     * example, at scale 1.2 a 15 dp line becomes 18 dp and a 13 dp line becomes 15.6 dp.
     */
    @Override // scenes.BaseSceneHelper
    public final void applyTextStyle(float scale, int primary, int secondary) {
        switch (this.type) {
            case 0:
                this.primaryColor = primary;
                this.secondaryColor = secondary;
                this.fontScale = scale;
                // Two text views get 15 dp in primary and one gets 13 dp in secondary. The
                // progress bar is tinted with -1, opaque white as an ARGB int, so its tint ignores
                // the passed colors.
                MergedBinding lifeBinding = (MergedBinding) this.binding;
                ((AppCompatTextView) lifeBinding.e_3).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) lifeBinding.f).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) lifeBinding.d_3).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) lifeBinding.e_3).setTextColor(primary);
                ((AppCompatTextView) lifeBinding.f).setTextColor(primary);
                ((AppCompatTextView) lifeBinding.d_3).setTextColor(secondary);
                ((ContentLoadingProgressBar) lifeBinding.g).setIndeterminateTintList(ColorStateList.valueOf(-1));
                break;
            default:
                this.primaryColor = primary;
                this.secondaryColor = secondary;
                this.fontScale = scale;
                // Title, no-data text and all values use primary, and labels use secondary. Title,
                // no-data, summary and text rows use 15 dp, while the area, start, end and source
                // rows use 13 dp. The earthquake view then receives the same scale and colors.
                AlertPageBinding pageBinding = (AlertPageBinding) this.binding;
                ((AppCompatTextView) pageBinding.titleView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.noDataView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.keyAreaView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.keyStartView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.keyEndView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.keySummaryView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.keySourceView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.keyTextView).setTextColor(secondary);
                ((AppCompatTextView) pageBinding.valueAreaView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.valueStartView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.valueEndView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.valueSummaryView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.valueSourceView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.valueTextView).setTextColor(primary);
                ((AppCompatTextView) pageBinding.titleView).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) pageBinding.noDataView).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) pageBinding.keyAreaView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.keyStartView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.keySourceView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.keyEndView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.valueAreaView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.valueStartView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.valueEndView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.valueSourceView).setTextSize(1, scale * 13.0f);
                ((AppCompatTextView) pageBinding.keySummaryView).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) pageBinding.keyTextView).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) pageBinding.valueSummaryView).setTextSize(1, scale * 15.0f);
                ((AppCompatTextView) pageBinding.valueTextView).setTextSize(1, scale * 15.0f);
                ((JmaEarthquakeView) this.subSceneHelper).applyTextStyle(scale, primary, secondary);
                break;
        }
    }

    /**
     * Shows one alert in the details pane in place of the list. A start or end time of 0 counts as
     * absent: the field gets null text and its row is hidden below.
     */
    public void showDetails(AlertItem2 alert, boolean animate) {
        // Set first because the non-animated branch reads it, so that branch always shows the
        // details layout and hides the list and the no-data text.
        this.loaded = true;
        AlertPageBinding pageBinding = (AlertPageBinding) this.binding;
        ((ConstraintLayout) pageBinding.alertDetailsLayout).setVisibility(View.VISIBLE);
        ((ConstraintLayout) pageBinding.earthquakeDetailsLayout).setVisibility(View.GONE);
        WeatherAppBase app = WeatherAppState.app;
        ((AppCompatTextView) pageBinding.titleView).setText(alert.title);
        ((AppCompatTextView) pageBinding.valueAreaView).setText(alert.area);
        ((AppCompatTextView) pageBinding.valueStartView).setText(alert.startTime == 0 ? null : ((SimpleDateFormat) this.formatter).format(new Date(alert.startTime)));
        ((AppCompatTextView) pageBinding.valueEndView).setText(alert.endTime == 0 ? null : ((SimpleDateFormat) this.formatter).format(new Date(alert.endTime)));
        ((AppCompatTextView) pageBinding.valueSourceView).setText(alert.source);
        ((AppCompatTextView) pageBinding.valueSummaryView).setText(alert.summary);
        ((AppCompatTextView) pageBinding.valueTextView).setText(alert.text);
        // Each label and value pair is shown or hidden together, based on the value's text after
        // setText. A TextView given null holds empty text, so an empty area, or a zero start or
        // end time, hides both views of that row.
        if (((AppCompatTextView) pageBinding.valueAreaView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keyAreaView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueAreaView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keyAreaView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueAreaView).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) pageBinding.valueStartView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keyStartView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueStartView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keyStartView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueStartView).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) pageBinding.valueEndView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keyEndView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueEndView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keyEndView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueEndView).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) pageBinding.valueSourceView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keySourceView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueSourceView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keySourceView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueSourceView).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) pageBinding.valueSummaryView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keySummaryView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueSummaryView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keySummaryView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueSummaryView).setVisibility(View.GONE);
        }
        if (((AppCompatTextView) pageBinding.valueTextView).getText().length() != 0) {
            ((AppCompatTextView) pageBinding.keyTextView).setVisibility(View.VISIBLE);
            ((AppCompatTextView) pageBinding.valueTextView).setVisibility(View.VISIBLE);
        } else {
            ((AppCompatTextView) pageBinding.keyTextView).setVisibility(View.GONE);
            ((AppCompatTextView) pageBinding.valueTextView).setVisibility(View.GONE);
        }
        ((RecyclerView) pageBinding.recyclerView).stopScroll();
        ((NestedScrollView) pageBinding.valueTextScrollView).scrollTo(0, 0);
        // Before this choice the list stops scrolling and the long text returns to its top, so the
        // pane never opens partway down. Without animation, the final visibilities are applied at
        // once and the back callback is refreshed with false. Otherwise the registered transition
        // starts instead.
        if (!animate) {
            ((ConstraintLayout) pageBinding.detailsLayout).setVisibility(this.loaded ? View.VISIBLE : View.GONE);
            ((RecyclerView) pageBinding.recyclerView).setVisibility(!this.loaded ? View.VISIBLE : View.GONE);
            ((AppCompatTextView) pageBinding.noDataView).setVisibility(this.loaded ? View.GONE : View.VISIBLE);
            ((PageBackCallback) this.lifeIndexAdapter).refresh(false);
        } else {
            this.animator.animation.start();
        }
    }

    /**
     * Shows one earthquake in the embedded earthquake view. It uses the same list-to-details
     * switch as showDetails, without the alert text fields or the text scroll reset.
     */
    public void showSummary(AlertItem alertItem, boolean animate) {
        // As in showDetails, setting it first makes the non-animated branch show the details
        // layout and hide the list.
        this.loaded = true;
        AlertPageBinding pageBinding = (AlertPageBinding) this.binding;
        ((ConstraintLayout) pageBinding.earthquakeDetailsLayout).setVisibility(View.VISIBLE);
        ((ConstraintLayout) pageBinding.alertDetailsLayout).setVisibility(View.GONE);
        ((JmaEarthquakeView) this.subSceneHelper).show(alertItem);
        ((RecyclerView) pageBinding.recyclerView).stopScroll();
        if (!animate) {
            ((ConstraintLayout) pageBinding.detailsLayout).setVisibility(this.loaded ? View.VISIBLE : View.GONE);
            ((RecyclerView) pageBinding.recyclerView).setVisibility(!this.loaded ? View.VISIBLE : View.GONE);
            ((AppCompatTextView) pageBinding.noDataView).setVisibility(this.loaded ? View.GONE : View.VISIBLE);
            ((PageBackCallback) this.lifeIndexAdapter).refresh(false);
        } else {
            this.animator.animation.start();
        }
    }

    /** The distance rule of the earthquake list: the epicentre lies within 700 km of the city. */
    public static boolean isNear(AlertItem alertItem, CityInfo city) {
        // The comparison is strict: an epicentre 699,999 from the city passes, and one at exactly
        // 700,000 does not.
        return alertItem.distanceTo(city) < 700000;
    }

    /**
     * In mode 1, rebuilds the list for currentId from the location's alerts followed by qualifying
     * earthquakes. When exactly one row results, it opens that row directly.
     */
    public void loadLifeIndex() {
        CityWeather cityWeather = LocationRepository.findLocationById(this.currentId);
        // Alert times are formatted in the location's own zone, or in the device zone when the
        // location is unknown.
        if (cityWeather != null) {
            ((SimpleDateFormat) this.formatter).setTimeZone(cityWeather.city.timeZone);
        } else {
            ((SimpleDateFormat) this.formatter).setTimeZone(TimeZone.getDefault());
        }
        // Cleared before refilling, so an unknown location, or one with no data, ends with an
        // empty list.
        this.items.clear();
        ArrayList alerts = cityWeather == null ? null : cityWeather.getAlerts();
        if (alerts != null) {
            this.items.addAll(alerts);
        }
        // This list is non-null only when cityWeather was found, and the loop below relies on that
        // when it reads cityWeather.city.
        ArrayList<AlertItem> earthquakes = cityWeather == null ? null : cityWeather.getEarthquakes();
        if (earthquakes != null) {
            // Read once, so every earthquake is judged against the same instant.
            long now = System.currentTimeMillis();

            // Only quakes within the distance limit, of magnitude 4.5 or more, from the last day
            for (AlertItem alertItem : earthquakes) {
                // 86,400,000 ms is 24 hours. For example, a magnitude 4.5 quake within range that
                // is 23 hours old is kept. One 25 hours old, or one of magnitude 4.4, is dropped.
                if (isNear(alertItem, cityWeather.city) && alertItem.magnitude >= 4.5d && (86400000 + alertItem.time) > now) {
                    this.items.add(alertItem);
                }
            }
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.alertAdapter;
        // Refreshes the whole list without per-row animation. The counts checked below are read
        // after this refresh.
        multiTypeAdapter.notifyDataSetChanged();
        // An empty list puts the empty-state string in noDataView; otherwise that text is cleared.
        if (multiTypeAdapter.getItemCount() == 0) {
            ((AppCompatTextView) ((AlertPageBinding) this.binding).noDataView).setText(StringResources.Wech_edgemode_provider_severe_empty);
        } else {
            ((AppCompatTextView) ((AlertPageBinding) this.binding).noDataView).setText((CharSequence) null);
        }
        // A single row skips the list and opens at once, without animation. Zero rows, several
        // rows, or a single row of another type change nothing more here.
        if (multiTypeAdapter.getItemCount() == 1) {
            Object firstItem = this.items.get(0);
            // AlertItem2 is tested first, so a row that passes this check goes to showDetails and
            // never reaches the AlertItem test.
            if (firstItem instanceof AlertItem2) {
                showDetails((AlertItem2) firstItem, false);
                return;
            } else {
                if (firstItem instanceof AlertItem) {
                    showSummary((AlertItem) firstItem, false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * In mode 0, replaces the list with those entries from getLifeIndexes whose 24-hour window
     * contains the current time. If none qualify, it reports or requests data instead.
     */
    public void loadAlerts() {
        CityWeather cityWeather = LocationRepository.findLocationById(this.currentId);
        ArrayList<AlertTime> lifeIndexes = cityWeather == null ? null : cityWeather.getLifeIndexes();

        // A null or empty result skips straight to the fallback at the end.
        if (lifeIndexes != null && !lifeIndexes.isEmpty()) {
            long now = System.currentTimeMillis();
            ArrayList current = new ArrayList();
            for (int i = 0; i < lifeIndexes.size(); i++) {
                AlertTime alertTime = (AlertTime) lifeIndexes.get(i);
                // The window runs from startTime up to, but not including, startTime plus 24
                // hours. With startTime 0, a now of 0 or 86,399,999 counts, and a now of
                // 86,400,000 does not.
                if (now >= alertTime.startTime && now < 86400000 + alertTime.startTime) {
                    current.add(alertTime);
                }
            }
            // When nothing is current, items is left untouched and control falls through to the
            // fallback.
            if (!current.isEmpty()) {
                ArrayList items = this.items;
                boolean empty = current.isEmpty();
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.lifeIndexAdapter;
                if (empty) {
                    int size = items.size();
                    items.clear();
                    multiTypeAdapter.notifyItemRangeRemoved(0, size);
                } else {
                    // calculateDiff runs synchronously with move detection on. It runs before
                    // items is cleared, while the list still holds the old rows, and
                    // dispatchUpdatesTo comes after the new rows are in place.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(this, current), true);
                    items.clear();
                    items.addAll(current);
                    diffResult.dispatchUpdatesTo(multiTypeAdapter);
                }
                // The progress bar is visible only while the adapter reports no rows.
                if (multiTypeAdapter.getItemCount() == 0) {
                    ((ContentLoadingProgressBar) ((MergedBinding) this.binding).g).setVisibility(View.VISIBLE);
                } else {
                    ((ContentLoadingProgressBar) ((MergedBinding) this.binding).g).setVisibility(View.GONE);
                }
                return;
            }
        }
        // An unknown location gets a short toast (duration 0 is LENGTH_SHORT) and no update
        // request.
        if (cityWeather == null) {
            Toast.makeText(this.activity, StringResources.Wech_display_stale_data_toast, 0).show();
            return;
        }
        // A known location with no current entries requests an update with 16, the same bit that
        // dispatchFlags watches for in mode 0.
        cityWeather.requestUpdate(16);
    }
}
