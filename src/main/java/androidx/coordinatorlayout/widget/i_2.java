package androidx.coordinatorlayout.widget;

import java.util.Comparator;

import settings.dialog.RadioOption;

/**
 * The app's comparator of data-source options (not a coordinatorlayout class, only filed under
 * this package). Kinds 12 and 13 (the two data-source rows) put the recommended option first and
 * keep the given order otherwise.
 */
public final class i_2 implements Comparator<RadioOption> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RadioOption a, RadioOption b) {
        return Boolean.compare(b.checked, a.checked);
    }
}
