/*
 * Builds a rounded white dialog entirely in code, with no layout file. Both layers sit centred in
 * one FrameLayout, so once showContent fades in the content layer, which starts invisible, it
 * covers the loading layer. A caller creates the dialog with a message and shows it; showContent
 * can then swap in a finished view.
 */
package net.fenvaro.android.xmlparser.widget.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.weather.scene.TypedAnimatorListener;

/**
 * A small dialog with two layers: a loading view (spinner and message) shown first, and a content
 * view that fades in over it when showContent is called (TypedAnimatorListener kind 7 hides the
 * content while the fade starts, and hides the loading view when it ends).
 */
public class AnimatedDialog extends Dialog {
    public final FrameLayout rootView;
    public final LinearLayout loadingView;
    public final TextView messageView;
    public final FrameLayout contentView;

    public AnimatedDialog(Context context, CharSequence message) {
        super(context);
        // All sizes are given in dp and converted to pixels, so the dialog looks the same across
        // screen densities.
        int pad = dp(context, 20);
        rootView = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        rootView.setBackground(background);

        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER_VERTICAL);
        loadingView.setPadding(pad, pad, pad, pad);
        loadingView.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));
        messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(pad, 0, 0, 0);
        loadingView.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        contentView = new FrameLayout(context);
        contentView.setPadding(pad, pad, pad, pad);
        // Starts invisible, so only the spinner and message show until showContent runs. Its width
        // matches the root, so the content can use the full dialog width.
        contentView.setVisibility(View.INVISIBLE);
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setContentView(rootView);
        // A touch outside does not close the dialog. The back key still cancels it, because
        // Dialog's default of being cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The window's own background is made transparent so the rounded corners of the root
            // drawable show instead of a square frame.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Puts view in the content layer and fades it in over the loading view. */
    public void showContent(View view) {
        // Earlier content is removed first, so a second call replaces the view instead of stacking
        // it.
        contentView.removeAllViews();
        contentView.addView(view);
        ObjectAnimator fade = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f);
        fade.setDuration(250L);
        fade.addListener(new TypedAnimatorListener(this, 7));
        fade.start();
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels and truncates the result: 20 dp at density 2.75 gives 55 px, and
        // 12 dp at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
