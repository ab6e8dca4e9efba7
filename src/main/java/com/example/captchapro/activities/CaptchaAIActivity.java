/*
 * Runs the AI captcha game screen. On creation it loads the saved email, shows the rules dialog,
 * wires the views and toolbar, fetches the coin balance, sets up ads and finally requests a
 * captcha from the server into tvCaptcha. The submit handler checks the typed text against
 * tvCaptcha. It counts down the chances field on misses, and on a match it credits coins,
 * refreshes the balance, may show an interstitial and opens the win dialog. Both result dialogs
 * can only be left through their button, which fetches a new captcha.
 */
package com.example.captchapro.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.util.AdsManager;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.ibrahimodeh.ibratoastlib.IbraToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CaptchaAIActivity extends AppCompatActivity {

    TextView tvCoins, tvCaptcha;
    Button btnSubmit;
    EditText etCaptcha;

    String email;
    /**
     * Set once in onCreate from Config.CAPTCHA_AI_CHALLENGE_COIN and passed to the coin-credit
     * request on each win.
     */
    int addedCoins;
    SharedPreferences prefs;
    /**
     * Counts wins since the last interstitial. Only showingInterstitialAds reads or changes it.
     */
    int adsCounter = 0;
    AdsManager adsManager;
    /**
     * Attempts left in the current round. It is reset to 3 on a win or after the third miss.
     */
    int chances = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha_ai_activity);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);
        // Null if no email was saved. It is sent as-is in the profile request body.
        email = prefs.getString("email", null);
        Tools.showCustomDialog(this, "AI Captcha",
                "The AI will given you a captcha and you have to solve it. You will be given 3 chances to solve the captcha. If you fail to solve the captcha in 3 chances, you will lose the game.",
                "OK", R.drawable.ai_logo);
        addedCoins = Config.CAPTCHA_AI_CHALLENGE_COIN;

        initViews();
        initToolbar();


        getUserCoins();


        // Only a warning dialog is shown here. Setup and the captcha request still go ahead
        // offline.
        if (!Tools.isConnectingToInternet(this)) {
            Tools.showNoInternetDialog(this);
        }
        adsManager = new AdsManager();
        // The ad manager is created either way, but it is only set up for a matching network name.
        // showingInterstitialAds uses the same two-way check, so a mismatch leaves it unused.
        if (Config.ADS_NETWORK.equals("admob")) {
            adsManager.showBannerAdmobAds(this);
            adsManager.setInterstitialAdmobAds(this);
        } else if (Config.ADS_NETWORK.equals("applovin")) {
            adsManager.initApplovinAds(this);
            adsManager.setMaxInterstitialAd(this);
        }

        btnSubmit.setOnClickListener(v -> {
            String captcha = etCaptcha.getText().toString().trim();

            if (captcha.isEmpty()) {
                IbraToast.makeText(this, getString(R.string.enter_captcha),
                        1).show();
            }
            else if (!captcha.equals(tvCaptcha.getText().toString().trim())) {
                IbraToast.makeText(this, getString(R.string.wrong_captcha),
                        1).show();
                // Trace from 3: the first miss leaves 2, the second leaves 1, and the third finds
                // 1, resets to 3 and shows the loss dialog. The captcha text is not replaced until
                // that dialog's button is pressed.
                if (chances == 1) {
                    chances = 3;
                    showDialogYouLostAIChallenge();
                } else {
                    chances--;
                }
            }
            else {
                // A correct answer while offline credits nothing and keeps both the input and the
                // remaining chances, so the player can submit again once connected.
                if (!Tools.isConnectingToInternet(this)){
                    Tools.showNoInternetDialog(this);
                }else {
                    chances = 3;
                    // Both the credit and the balance refresh are network requests added to the
                    // queue. The coin text updates only when the profile response arrives.
                    Tools.addCoinsVolley(this, getString(R.string.ai_challenge), addedCoins);
                    getUserCoins();
                    etCaptcha.setText("");
                    // Runs before the win dialog is built, so any interstitial and the dialog are
                    // both requested in the same click.
                    showingInterstitialAds();
                    showDialogYouWonAIChallenge();
                }
            }
        });

        // Until this response arrives, tvCaptcha holds whatever text the layout gives it, and a
        // submit is compared against that.
        getTheCaptchaFromAI();
    }

    private void initToolbar() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.ai_challenge));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The toolbar's back arrow opens MainActivity through Tools rather than finishing this
        // activity.
        toolbar.setNavigationOnClickListener(view -> Tools.startActivity(this, MainActivity.class));
    }

    private void initViews() {
        tvCoins = findViewById(R.id.tv_coin);
        tvCaptcha = findViewById(R.id.tv_captcha);
        btnSubmit = findViewById(R.id.btn_submit);
        etCaptcha = findViewById(R.id.et_captcha);
    }


    /**
     * POSTs the email as a form field to the profile URL, with this app's package name in the
     * query string, and shows the "coins" field of the JSON reply. A reply without that field, or
     * a failed request, is only logged, and tvCoins keeps its old text.
     */
    private void getUserCoins() {

        RequestQueue MyRequestQueue = Tools.getRequestQueue(CaptchaAIActivity.this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                Config.MY_PROFILE_URL + "?app=" + Tools.getAppPackageName(this), response -> {
            Log.e("getUserCoinsResponse", response);
            try {
                JSONObject MyObject = new JSONObject(response);
                String coins = MyObject.getString("coins");
                tvCoins.setText(coins);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getUserCoinsResponse", String.valueOf(error.getMessage()))) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                return MyData;
            }
        };
        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * POSTs with no parameters and puts the "message" field of the JSON reply into tvCaptcha. That
     * text becomes the answer the submit handler expects. On a parse or network error the previous
     * captcha stays in place.
     */
    private void getTheCaptchaFromAI() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(CaptchaAIActivity.this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                Config.CAPTCHA_AI_URL, response -> {
            Log.e("getCaptchaAIResponse", response);
            try {
                JSONObject MyObject = new JSONObject(response);
                String message = MyObject.getString("message");
                tvCaptcha.setText(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getCaptchaAIResponse", String.valueOf(error.getMessage()))) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                return MyData;
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }




    /**
     * Builds the win dialog from the shared dialog_custom layout. Because it cannot be cancelled
     * by back or an outside touch, its Play again button is the only way out, and that button
     * dismisses it and loads a new captcha.
     */
    private void showDialogYouWonAIChallenge() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button btnCustom = dialog.findViewById(R.id.btn_custom);
        ImageView ivCustom = dialog.findViewById(R.id.iv_no_internet);
        TextView tvCustomTitle = dialog.findViewById(R.id.tv_custom_title);
        TextView tvCustomSubTitle = dialog.findViewById(R.id.tv_custom_subtitle);
        TextView tvCustomMsg = dialog.findViewById(R.id.tv_custom_message);

        tvCustomSubTitle.setVisibility(View.VISIBLE);
        ivCustom.setImageResource(R.drawable.rewards);
        tvCustomTitle.setText(R.string.you_won);
        tvCustomSubTitle.setVisibility(View.GONE);
        tvCustomMsg.setText(R.string.you_won_ai_challenge);
        btnCustom.setText(R.string.play_again);

        btnCustom.setOnClickListener(view -> {
            dialog.dismiss();
            getTheCaptchaFromAI();
        });
        dialog.show();
    }


    /**
     * Same layout and flow as the win dialog, but with the AI-won image and texts. It is reached
     * only after the third miss, once chances has already been reset to 3.
     */
    private void showDialogYouLostAIChallenge() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button btnCustom = dialog.findViewById(R.id.btn_custom);
        ImageView ivCustom = dialog.findViewById(R.id.iv_no_internet);
        TextView tvCustomTitle = dialog.findViewById(R.id.tv_custom_title);
        TextView tvCustomSubTitle = dialog.findViewById(R.id.tv_custom_subtitle);
        TextView tvCustomMsg = dialog.findViewById(R.id.tv_custom_message);

        tvCustomSubTitle.setVisibility(View.VISIBLE);
        ivCustom.setImageResource(R.drawable.cpu_chip_icon);
        tvCustomTitle.setText(R.string.ai_won);
        tvCustomSubTitle.setVisibility(View.GONE);
        tvCustomMsg.setText(R.string.you_lost_ai_challenge);
        btnCustom.setText(R.string.play_again);

        btnCustom.setOnClickListener(view -> {
            dialog.dismiss();
            getTheCaptchaFromAI();
        });
        dialog.show();
    }


    /**
     * Called once per win. When the counter has reached Config.ADS_INTERSTITIAL_CLICKS it resets
     * to 0, shows the loaded interstitial and immediately loads the next one. Otherwise it only
     * increments, so no ad shows on that win.
     */
    private void showingInterstitialAds() {
        if (adsCounter == Config.ADS_INTERSTITIAL_CLICKS) {
            adsCounter = 0;
            if (Config.ADS_NETWORK.equals("admob")) {
                adsManager.showInterstitialAdmobAds(this);
                adsManager.setInterstitialAdmobAds(this);
            } else if (Config.ADS_NETWORK.equals("applovin")) {
                adsManager.showMaxInterstitialAd();
                adsManager.setMaxInterstitialAd(this);
            }
        } else {
            adsCounter++;
        }
    }

}
