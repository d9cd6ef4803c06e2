/*
 * An activity that shows a promotion screen configured entirely by intent extras: background,
 * foreground image, icon with an optional aspect ratio, button and back drawables, and a flag for
 * light backgrounds. It finishes at once unless platinumPkgName is non-empty. Otherwise it lays
 * out under transparent status and navigation bars and wires the purchase and back buttons to
 * PromoteClickListener with indices 0 and 1.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import app.weather.view.ViewLayoutIds;

import helpers.PromoteClickListener;

//白金版支持页
public class PlatinumPromoteActivity extends AppCompatActivity {
    /**
     * Non-empty whenever onCreate gets past its check.
     */
    public String platinumPkgName;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        platinumPkgName = bundle == null ? null : bundle.getString("platinumPkgName");
        // This check also guarantees that bundle is non-null below, because a null bundle leaves
        // the name null.
        if (TextUtils.isEmpty(platinumPkgName)) {
            finish();
            return;
        }

        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Resource ids read with getInt default to 0 when the extra is missing.
        window.setBackgroundDrawableResource(bundle.getInt("bgId"));

        // Reads back the flags just set, so the light flags are added to them rather than
        // replacing them.
        int uiVisibility = window.getDecorView().getSystemUiVisibility();
        if (bundle.getBoolean("bgLight")) {
            // Before API 26 only the light status bar flag is added, because the light navigation
            // bar flag exists only from API 26.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                uiVisibility = uiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(uiVisibility);
        }
        setContentView(ViewLayoutIds._base_activity_platinum_promote);
        AppCompatImageView platinum_fg = findViewById(IdRes.base_platinum_fg);
        platinum_fg.setImageResource(bundle.getInt("fgId"));
        AppCompatImageView platinum_iv_platinum_icon = findViewById(IdRes.base_platinum_iv_platinum_icon);
        platinum_iv_platinum_icon.setImageResource(bundle.getInt("platinumIcon"));
        // With a ratio string such as 16:9, a height of 0 lets ConstraintLayout derive the icon's
        // height from its width.
        if(bundle.containsKey("platinumIconRatio")) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) platinum_iv_platinum_icon.getLayoutParams();
            layoutParams.dimensionRatio = bundle.getString("platinumIconRatio");
            layoutParams.height = 0;
            platinum_iv_platinum_icon.setLayoutParams(layoutParams);
        }
        View btn = findViewById(IdRes.base_platinum_btn_goto_play_store);
        btn.setBackgroundResource(bundle.getInt("purchaseBg"));
        btn.setOnClickListener(new PromoteClickListener(this, 0));
        AppCompatImageView btn_back = findViewById(IdRes.base_platinum_btn_back);
        btn_back.setImageResource(bundle.getInt("backIcon"));
        btn_back.setBackgroundResource(bundle.getInt("backBg"));
        btn_back.setOnClickListener(new PromoteClickListener(this, 1));
    }
}
