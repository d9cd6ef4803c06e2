package feedback;

import res.R;

/** The feedback screen's result messages (DispatchingObserver kind 1). */
public final class FeedbackStrings {
    public static final int fenvaro_your_feedback_useful = R.string.fenvaro_your_feedback_useful;
    public static final int feedback_failed = R.string.feedback_failed;

    private FeedbackStrings() {
    }
}
