package fenvaro.lib.weather.ui_component.cos_view.text_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose size follows the app's own text scale (TextScale) on top of the system font
 * scale.
 */
public class FontScaleTextView extends AppCompatTextView {
    public FontScaleTextView(Context context) {
        this(context, null);
    }

    public FontScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scale = TextScale.getScale();
        if (scale != 1.0F) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * scale);
        }
    }
}
