package app.click;

/** An action run on a click (ClickHandler kind 2). */
public interface ClickAction {
    void invoke();
}
