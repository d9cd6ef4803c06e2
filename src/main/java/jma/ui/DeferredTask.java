package jma.ui;

/**
 * Small deferred jobs of the JMA scenes, chosen by kind: 0 binds the report page's data on the main
 * thread, 1 the earthquake card's, 3 the earthquake page's; 2 is the earthquake feed's retry, which
 * loads again while someone observes the feed.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ReportPageHolder page = (ReportPageHolder) target;
                page.refreshAction.bind(page.lifecycleOwner);
                break;
            }
            case 1: {
                JmaCardHolder holder = (JmaCardHolder) target;
                holder.updater.bind(holder.lifecycleOwner);
                break;
            }
            case 3: {
                WindyRadarView page = (WindyRadarView) target;
                page.refreshAction.bind(page.lifecycleOwner);
                break;
            }
            default: {
                EarthquakeFeedLoader loader = (EarthquakeFeedLoader) target;
                if (loader.feed.hasActiveObservers()) {
                    loader.load();
                }
                break;
            }
        }
    }
}
