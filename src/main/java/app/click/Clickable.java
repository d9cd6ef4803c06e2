package app.click;

/** Something that reacts to a click (ClickHandler kind 0). */
public interface Clickable {
    void onClicked();
}
