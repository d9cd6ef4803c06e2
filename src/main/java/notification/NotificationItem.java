package notification;

import android.content.Context;

/**
 * A notification of the app to cancel: type 0 the weather alert (id 10001), 1 the temperature
 * reminder (id 10002).
 */
public final class NotificationItem {
    public static final int ID_ALERT = 10001;
    public static final int ID_TEMP_REMIND = 10002;
    public final Context context;
    public final int type;
    public final int id;

    public NotificationItem(Context context, int type) {
        this.context = context;
        this.type = type;
        this.id = type == 0 ? ID_ALERT : ID_TEMP_REMIND;
    }
}
