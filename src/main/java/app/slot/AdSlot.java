package app.slot;

/** One ad placement kept by ReleasableCache (no member is read). */
public class AdSlot {
}
