/*
 * Static helpers shared by the activities: window colours, starting activities and intents,
 * network checks, and Volley POST calls to the backend. The network calls share one lazily created
 * RequestQueue and read the user's email from the same shared preferences file that the login
 * screen writes. The dialog helpers, except the payout form, delegate to showDialog. showDialog
 * fills one custom layout and runs an optional action after its button dismisses the dialog.
 */
package com.example.captchapro.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.captchapro.Config;
import com.example.captchapro.R;
import com.ibrahimodeh.ibratoastlib.IbraToast;

import java.util.HashMap;
import java.util.Map;

public class Tools {

    /**
     * Created on first use by getRequestQueue and shared by every request in the process. It holds
     * the application context, not an activity's.
     */
    private static RequestQueue requestQueue;

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, so the result is false instead
        // of a crash.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoInternetDialog(Context context) {
        showDialog(context, R.drawable.no_wifi, context.getString(R.string.no_internet), null,
                context.getString(R.string.no_internet_message), context.getString(R.string.retry), () -> {
                    // Retry recreates the calling activity so its onCreate runs again. For a
                    // non-activity context the button only closes the dialog.
                    if (context instanceof Activity) {
                        ((Activity) context).recreate();
                    }
                });
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // An activity context can start another activity in its own task. Any other context, such
        // as the application, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void changeNavigationBarColor(Activity activity, int colorRes) {
        // Takes a colour resource id, not a colour value, and resolves it against the activity's
        // theme.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarTransparent(Activity activity) {
        // Only the colour is cleared; this call does not lay the content out behind the status
        // bar.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    // One queue for the whole app, so that its dispatcher threads are started once and not at every request.
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context is used so the long-lived queue does not keep the first
            // caller's activity alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void addCoinsVolley(Context context, String gameType, int coins) {
        // Read at call time, so the request carries whichever email the login screen stored last.
        String email = context.getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE).getString("email", null);
        RequestQueue MyRequestQueue = getRequestQueue(context);
        // The server's answer, success or not, is only logged; callers get no result back.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.POINTS_URL,
                response -> Log.e("addCoinsResponse", response),
                error -> Log.e("addCoinsResponse", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                MyData.put("type", gameType);
                // Coins travel as text; for example 5 is sent as the form value "5".
                MyData.put("coins", String.valueOf(coins));
                return MyData;
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }

    public static void showCustomDialog(Context context, String title, String message, String button, int imageRes) {
        // No subtitle and no button action, so the button only dismisses the dialog.
        showDialog(context, imageRes, title, null, message, button, null);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a description for the clipboard entry, not part of the copied text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        IbraToast.makeText(context, context.getString(R.string.copied), 1).show();
    }

    public static void showDialogNotVerified(Context context) {
        showDialog(context, R.drawable.info_icon, context.getString(R.string.not_verified), null,
                context.getString(R.string.not_verified_msg), context.getString(R.string.close), null);
    }

    public static void showAboutUsDialog(Context context) {
        String versionName = "";
        try {
            // If the lookup fails, the version stays empty, so the subtitle shows the version
            // label followed by a space.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        showDialog(context, R.drawable.app_logo, context.getString(R.string.about_app_title),
                context.getString(R.string.version) + " " + versionName,
                context.getString(R.string.about_app_message), context.getString(R.string.close), null);
    }

    public static void rateUs(Context context) {
        // The market: scheme is opened by whichever store app handles it. NEW_TASK lets a
        // non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showContactUs(Context context) {
        // ACTION_SENDTO with a mailto: URI offers only email apps and fills in the recipient from
        // Config.EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Config.EMAIL));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showPayoutDialog(Context context, String method) {
        // Uses its own layout, unlike the other dialogs, because it needs an input field. It stays
        // cancelable by Back and outside taps, since setCancelable is left at its default.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText etDetails = dialog.findViewById(R.id.et_details);
        tvTitle.setText(method);
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.btn_payout).setOnClickListener(view -> {
            String details = etDetails.getText().toString().trim();
            // Empty or spaces-only details stop here with a toast, and the dialog stays open.
            if (details.isEmpty()) {
                IbraToast.makeText(context, context.getString(R.string.enter_payout_details), 1).show();
                return;
            }
            String email = context.getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE).getString("email", null);
            RequestQueue MyRequestQueue = getRequestQueue(context);
            // The server's reply text is shown to the user as is, and the dialog closes whatever
            // that text says. On a network error only a log line is written and the dialog stays
            // open.
            StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.PAYOUT_REQUEST_URL, response -> {
                Log.e("payoutResponse", response);
                IbraToast.makeText(context, response, 1).show();
                dialog.dismiss();
            }, error -> Log.e("payoutResponse", String.valueOf(error.getMessage()))) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<>();
                    MyData.put("email", email);
                    MyData.put("method", method);
                    MyData.put("details", details);
                    return MyData;
                }
            };
            MyRequestQueue.add(MyStringRequest);
        });
        dialog.show();
    }

    // Shared setup of the dialog_custom dialogs: a null subtitle is hidden; the button dismisses, then runs onButton.
    private static void showDialog(Context context, int imageRes, String title, String subtitle, String message,
                                   String button, Runnable onButton) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps are both disabled, so the button is the only way to close these
        // dialogs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button btnCustom = dialog.findViewById(R.id.btn_custom);
        ImageView ivCustom = dialog.findViewById(R.id.iv_no_internet);
        TextView tvCustomTitle = dialog.findViewById(R.id.tv_custom_title);
        TextView tvCustomSubTitle = dialog.findViewById(R.id.tv_custom_subtitle);
        TextView tvCustomMsg = dialog.findViewById(R.id.tv_custom_message);

        ivCustom.setImageResource(imageRes);
        tvCustomTitle.setText(title);
        // Both visibility and text are set on every call, so a null subtitle hides the view and
        // also clears its text.
        tvCustomSubTitle.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        tvCustomSubTitle.setText(subtitle);
        tvCustomMsg.setText(message);
        btnCustom.setText(button);

        btnCustom.setOnClickListener(view -> {
            // Dismissed before the action runs, so an action that recreates the activity, as the
            // no-internet retry does, does not leave this window attached to the old activity.
            dialog.dismiss();
            if (onButton != null) {
                onButton.run();
            }
        });
        dialog.show();
    }
}
