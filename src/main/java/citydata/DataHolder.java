package citydata;

import androidx.lifecycle.MutableLiveData;

/**
 * The current session's data event (the selected city's weather shown), observed by the screens.
 */
public abstract class DataHolder {
    public static final MutableLiveData liveData = new MutableLiveData();
}
