package pages

/** TaskRunnable kind 1's page host is the main screen fragment. */
typealias PageHost = app.weather.main.MainFragment
