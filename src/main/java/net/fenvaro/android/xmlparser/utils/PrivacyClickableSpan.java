package net.fenvaro.android.xmlparser.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The privacy-policy link inside the terms text: a tap runs the given action. The link keeps the
 * colour set by its own ForegroundColorSpan, and the tap does not leave the text highlighted.
 */
public final class PrivacyClickableSpan extends ClickableSpan {
    public final Function0<Unit> onClick;
    public final TextView textView;

    public PrivacyClickableSpan(Function0<Unit> onClick, TextView textView) {
        this.onClick = onClick;
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        // Clears the selection LinkMovementMethod leaves on the tapped span.
        textView.setHighlightColor(0);
        onClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour and underline come from the spans set beside this one.
        ds.setUnderlineText(false);
    }
}
