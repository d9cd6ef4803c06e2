/*
 * Turns animator progress into view transforms for LocationWizardFragment, with the mode fixed at
 * construction. Modes 0 and 1 set one of two views' scale to the progress value, and modes 2 and 3
 * set it to 1 minus progress. Any other mode moves and enlarges the icon view and shifts one text
 * view along with it. Views are read through the fragment's binding, so createView must have run
 * before any progress arrives.
 */
package app.raldatra;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_helper.utils.ProgressCallback;

import fenvaro.app.weather.weather_26.cos_view.LocationWizardIconView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

public final class WizardAnimator extends ProgressCallback {
    
    public final int mode;
    public final LocationWizardFragment wizard;
    
    public WizardAnimator(LocationWizardFragment wizard, int mode) {
        this.mode = mode;
        this.wizard = wizard;
    }
    
    @Override
    public final void onProgress(float value) {
        switch (mode) {
            case 0:
                ((FontScaleTextView) wizard.binding.d_3).setScaleX(value);
                ((FontScaleTextView) wizard.binding.d_3).setScaleY(value);
            // Each case needs its break; without it, control falls through into the next mode and
            // overwrites the scale.
            break;
            case 1:
                ((FontScaleTextView) wizard.binding.c).setScaleX(value);
                ((FontScaleTextView) wizard.binding.c).setScaleY(value);
            break;
            case 2:
                ((FontScaleTextView) wizard.binding.d_3).setScaleX(1 - value);
                ((FontScaleTextView) wizard.binding.d_3).setScaleY(1 - value);
            break;
            case 3:
                ((FontScaleTextView) wizard.binding.c).setScaleX(1 - value);
                ((FontScaleTextView) wizard.binding.c).setScaleY(1 - value);
            break;
            default:
                // Moves the icon toward the centre of the root while growing it.
                var iconCenter = ((LocationWizardIconView) wizard.binding.e_3).getHeight() / 2f
                        + ((LocationWizardIconView) wizard.binding.e_3).getTop();
                // offset is half the gap between the root's centre and the icon's centre. With a
                // root 1000 high and an icon at top 200 with height 100, the centre is 250 and
                // offset = (500 - 250) / 2 = 125.
                var offset = (((ConstraintLayout) wizard.binding.b).getHeight() / 2f - iconCenter) / 2f;
                // This is the same factor as the scale growth below. A 100-high icon gives
                // goalOffset 10, which moves the text view further than the icon so it clears the
                // enlarged icon.
                var goalOffset = ((LocationWizardIconView) wizard.binding.e_3).getHeight() * 0.20000005f / 2f;
                ((LocationWizardIconView) wizard.binding.e_3).setTranslationY(offset * value);
                ((FontScaleTextView) wizard.binding.f).setTranslationY(goalOffset * value + offset * value);

                // At progress 0 the scale is exactly 1, and at progress 1 it is about 1.2.
                var scale = 0.20000005f * value + 1f;
                ((LocationWizardIconView) wizard.binding.e_3).setScaleX(scale);
                ((LocationWizardIconView) wizard.binding.e_3).setScaleY(scale);
        }
    }
}
