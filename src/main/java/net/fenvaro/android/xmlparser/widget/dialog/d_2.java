/*
 * Shows a five-star rating prompt as a DialogFragment built in code. f stores the email and
 * package in the fragment's arguments and shows it. rate reads them back when the positive button
 * is pressed, so they survive the fragment being recreated. A receiver registered in onCreate and
 * removed in onDestroy lets the app close the dialog from outside.
 */
package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import rate.RateDialogListener;
import res.R;

/**
 * The rate dialog of the in-house library: five stars; four or five open the store page of the
 * package to rate, fewer open a mail to the feedback address. Either way the user counts as having
 * rated ("APP_RATE"). The dialog closes on the app's "DISMISS_RATE" broadcast (sent when the
 * activity stops).
 */
public class d_2 extends DialogFragment {
    public static final String TAG = "RateDialog";
    public static final String ARG_EMAIL = "email";
    public static final String ARG_PACKAGE = "package";
    private BroadcastReceiver dismissReceiver;

    /**
     * The arguments are set even when the dialog is not shown. Once the manager's state is saved,
     * show would throw, so the call is skipped and the unshown fragment is still returned.
     */
    public static d_2 f(FragmentManager manager, String email, String packageName) {
        d_2 dialog = new d_2();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PACKAGE, packageName);
        dialog.setArguments(args);
        if (!manager.isStateSaved()) {
            dialog.show(manager, TAG);
        }
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = requireContext();
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        // Starts at five stars with whole-star steps, so pressing the positive button without
        // touching the bar counts as five stars and opens the store.
        ratingBar.setRating(5f);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(android.view.Gravity.CENTER);
        frame.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new AlertDialog.Builder(context)
                .setTitle(R.string.start_rate_title)
                .setMessage(R.string.start_rate_message)
                .setView(frame)
                .setPositiveButton(R.string.start_rate_now, (dialog, which) -> rate(ratingBar.getRating()))
                .setNegativeButton(R.string.start_rate_later, null)
                .create();
    }

    public void rate(float stars) {
        Context context = requireContext();
        // Written first, so the user counts as having rated even when the store cannot open or no
        // mail address is given.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("APP_RATE", true).apply();
        Bundle args = getArguments();
        String packageName = args == null ? null : args.getString(ARG_PACKAGE);
        String email = args == null ? null : args.getString(ARG_EMAIL);
        // 4.0 and 5.0 go to the store, while 3.0 and below go to mail. An empty package falls back
        // to this app's own package.
        if (stars >= 4f) {
            RateDialogListener.openStore(requireActivity(), TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
        } else if (!TextUtils.isEmpty(email)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.start_rate_feedback));
            // Any failure to start a mail app is swallowed, and nothing tells the user.
            try {
                startActivity(intent);
            } catch (Exception e) {
                // no mail app
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        dismissReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The state-loss variant is used because the broadcast can arrive after the
                // activity has saved its state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        };
        // The action is prefixed with the package name so it cannot clash with another app's
        // DISMISS_RATE.
        IntentFilter filter = new IntentFilter(context.getPackageName() + ".DISMISS_RATE");
        // From API 33 the export flag is passed explicitly. Because the receiver is not exported,
        // only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(dismissReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(dismissReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        if (dismissReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws, and requireContext
                // throws once the fragment is detached. Both are caught so destroy always
                // finishes, and the field is cleared so the receiver is never unregistered twice.
                requireContext().unregisterReceiver(dismissReceiver);
            } catch (Exception e) {
                // already gone
            }
            dismissReceiver = null;
        }
        super.onDestroy();
    }
}
