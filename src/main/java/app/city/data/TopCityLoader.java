/*
 * Loads city data and hands the result back to the main looper. Mode 0 builds a CityNode tree from
 * a bundled JSON resource, which is chosen by the device language. Any other mode fetches the
 * top-city list from CityRepository. Each result is posted through a b0_2 task with its own code:
 * 4 for the tree and 3 for the list.
 */
package app.city.data;

import android.os.Handler;
import android.os.Looper;

import app.support.MultiRoleHolder;
import mapper.TopCityMapper;
import model.CityInfo2;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.weather_data_api.bean.top_city._JsonLocalTopCityBean;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public final class TopCityLoader
    implements Runnable {
    public final int mode;
    public final WeakReference reference;

    public TopCityLoader(final int mode, final WeakReference reference) {
        this.mode = mode;
        this.reference = reference;
    }

    @Override
    public final void run() {
        // Every mode other than 0 takes the default branch.
        switch (mode) {
            case 0: {
                final WeatherAppBase app = AppHelper.app;
                final String language = Locale.getDefault().getLanguage();
                int resId = 0;
                String root = null;
                // Only the "ja" language selects a resource. For any other language resId stays 0,
                // nothing is read, and a null tree is posted.
                switch (language) {
                    case "ja":
                        resId = RawIds.japan_city_list;
                        root = "都道府県市町村選択";
                        break;
                }
                CityNode cityTree = null;
                if (resId != 0) {
                    final InputStream raw = AppHelper.app.getResources().openRawResource(resId);
                    // The type token lets the parser return a typed list of beans. A null result
                    // leaves the root with no children and no cities.
                    final ArrayList<_JsonLocalTopCityBean> list = (ArrayList<_JsonLocalTopCityBean>) new MultiRoleHolder(new TopCityTypeToken()).parseJsonStream(raw);
                    cityTree = new CityNode(root, 0);
                    if (list != null) {
                        // The first three index entries give the province, city and area keys, so
                        // a bean with index [2, 5, 1] is placed under
                        // root.child(2).child(5).child(1).
                        for (final _JsonLocalTopCityBean bean : list) {
                            final CityNode province = cityTree.child(bean.index.get(0));
                            final CityNode city = province.child(bean.index.get(1));
                            final CityNode area = city.child(bean.index.get(2));

                            // One CityInfo2 object is shared by all four levels, so each node
                            // lists every city beneath it and the root lists all of them.
                            CityInfo2 area_info = TopCityMapper.toCity(bean);
                            cityTree.cities.add(area_info);
                            province.cities.add(area_info);
                            city.cities.add(area_info);
                            area.cities.add(area_info);
                        }
                    }
                }
                final CityNode finalCityTree = cityTree;
                // The tree, which may be null, is delivered on the main thread.
                new Handler(Looper.getMainLooper()).post(new androidx.work.b0_2(4, this, finalCityTree));
                break;
            }

            default: {
                final ArrayList table = CityRepository.topCities();
                new Handler(Looper.getMainLooper()).post(new androidx.work.b0_2(3, this, table));
                break;
            }
        }
    }
}
