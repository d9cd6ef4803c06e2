package appinfo;

import java.util.ArrayList;

/**
 * What the promotion library asks of the application: whether it may run, its key and the
 * classes of its widget receivers and configuration activities.
 */
public interface AppInfoProvider {
    boolean isAllowed();

    String getAppKey();

    ArrayList getWidgetReceivers();
}
