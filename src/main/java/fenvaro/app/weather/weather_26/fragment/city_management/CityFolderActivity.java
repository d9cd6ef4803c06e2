/*
 * Shows the children of the city node picked on the search screen as a vertical list, under a
 * toolbar titled with that node's name. onCreate reads the shared static
 * CitySearchActivityBase.currentCity and closes at once when it is null. Otherwise it copies the
 * node's children into cityList and hands that list to the adapter.
 */
package fenvaro.app.weather.weather_26.fragment.city_management;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.data.CityNode;
import app.raldatra.CityFolderAdapter;
import app.res.DrawableIds;
import app.res.IdRes;
import app.res.LayoutIds;

import fenvaro.lib.weather.base.base_activity.CityFolderActivityBase;
import fenvaro.lib.weather.base.base_activity.CitySearchActivityBase;

import java.util.ArrayList;

public class CityFolderActivity extends CityFolderActivityBase {
    public static final int DEFAULT_INDEX = 0;
    public final CityFolderAdapter adapter = new CityFolderAdapter(this);
    public final ArrayList cityList = new ArrayList<>();
    /**
     * Holds the node whose children are listed; it is set only in onCreate, from the search
     * screen's shared static.
     */
    public CityNode currentFolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentFolder = CitySearchActivityBase.currentCity;
        // With no current city, finish() and return run before setContentView, so the title and
        // the list never touch a null node.
        if (currentFolder == null) {
            finish();
            return;
        }
        getWindow().setBackgroundDrawableResource(DrawableIds.drawable_bg_default_05_overcast);
        setContentView(LayoutIds.fragment_city_folder);
        findViewById(IdRes.toolbar_btn_back).setOnClickListener(new androidx.appcompat.app.TypedClickListener(this, 7));
        ((AppCompatTextView) findViewById(IdRes.toolbar_tv_title)).setText(currentFolder.name);

        RecyclerView rv = findViewById(IdRes.rv_search_result);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        // The children are copied into a new list and then appended to cityList, so the adapter
        // gets this activity's own list rather than the node's collection.
        cityList.addAll(new ArrayList<>(currentFolder.children()));
        adapter.setItems(cityList);
    }
}
