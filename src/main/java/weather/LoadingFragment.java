package weather;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.city.data.LocationRepository;
import fenvaro.lib.weather.base.base_view.ads.DispatchingObserver;

/**
 * A loading screen: a progress bar and a "message NN%" line that follow the load of the saved
 * cities (LocationRepository.progressData, a pair of progress 0..100 and the city being loaded),
 * filled by DispatchingObserver kind 3. Nothing in the app shows this fragment yet.
 */
public class LoadingFragment extends Fragment {
    /** Set once the view is gone; later emissions change nothing. */
    public boolean finished;
    /** Last applied progress (never moves backwards) and message. */
    public int progress;
    public String message;
    /** The loading string, looked up once at 100%. */
    public String loadingText;
    public ProgressBar progressBar;
    public TextView percentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percentView = new TextView(inflater.getContext());
        percentView.setGravity(Gravity.CENTER);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(percentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finished = false;
        LocationRepository.progressData.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 3));
    }

    @Override
    public void onDestroyView() {
        finished = true;
        super.onDestroyView();
    }
}
