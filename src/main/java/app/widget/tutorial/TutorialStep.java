package app.widget.tutorial;

/**
 * One page of the widget tutorial: its picture and the line shown under it.
 */
public final class TutorialStep {
    public final int imageRes;
    public final int textRes;

    public TutorialStep(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }
}
