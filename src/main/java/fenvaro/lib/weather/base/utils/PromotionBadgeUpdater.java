/*
 * Updates a promotion badge when promotions load, using the activity held by the observer. The
 * loaded list goes to com.bumptech.glide.c_2.a first, and then c_2.p() supplies the count. That
 * count decides whether the promotion icon shows and how the count badge is styled.
 */
package fenvaro.lib.weather.base.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import promotion.PromotionListener;

import res.R;

import java.util.ArrayList;

public final class PromotionBadgeUpdater implements PromotionListener {

    public final PromotionFunctionManager.LocalLifecycleEventObserver observer;

    public PromotionBadgeUpdater(PromotionFunctionManager.LocalLifecycleEventObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onPromotionsLoaded(ArrayList arrayList) {
        // A null activity means there is no screen to update, so the list is not passed on either.
        if (observer.activity != null) {
            com.bumptech.glide.c_2.a(arrayList);
            AppCompatActivity activity = observer.activity;
            try {
                TextView tv = (TextView) activity.findViewById(R.id.newcount_tv);
                int pctSetCount = com.bumptech.glide.c_2.p();
                if (pctSetCount > 0) {
                    activity.findViewById(R.id.promotion_icon).setVisibility(View.VISIBLE);
                    // Counts above 9 get the smaller background and 9sp text, so 12 shows as a
                    // compact two-digit badge; counts from 1 to 9 use 11sp.
                    if (pctSetCount > 9) {
                        tv.setBackgroundResource(R.drawable.newcount_bg_little);
                        tv.setText("" + pctSetCount);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    } else {
                        tv.setBackgroundResource(R.drawable.newcount_bg);
                        tv.setText("" + pctSetCount);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    }
                    tv.setVisibility(View.VISIBLE);
                    tv.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.newcount_in));
                } else {
                    activity.findViewById(R.id.promotion_icon).setVisibility(View.GONE);
                }
            } catch (Exception s) {
            }
        }
    }
}
