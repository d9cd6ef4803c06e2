package net.fenvaro.android.xmlparser.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

/**
 * Text watcher shared by two screens, chosen by kind. 0: the feedback text enables or disables
 * Send. 1: the city search field shows its clear button only while it holds text.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                ((FeedbackActivity) target).onContentChanged(s);
                break;
            default:
                CitySearchActivityBase activity = (CitySearchActivityBase) target;
                if (activity.searchImageView != null) {
                    activity.searchImageView.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                break;
        }
    }
}
