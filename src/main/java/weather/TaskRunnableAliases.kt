package weather

/** TaskRunnable kind 8: the details screens' tab/pager fragment (CityPageFragment posts it). */
typealias PromotionCallback = app.weather.adapter.CityPageFragment<*>

/** TaskRunnable kind 9: the map lookup that found no city (CityLookupTask posts it). */
typealias FailureNotifier = app.weather.adapter.CityLookupTask

/** TaskRunnable kind 9: the map screen's lookup host, holding its activity. */
typealias MapSearchHandler = adapter.MapListener
