/*
 * Runs a race against a simulated opponent. startTheChallenge draws one 6-character code, puts it
 * in both the player's view and the opponent's view, and starts a 21-second timer whose ticks type
 * that code into the opponent's field one letter at a time. If the player enters the code
 * correctly first, the timer is cancelled, the reward is posted under the cpu_challenge label and
 * a win dialog appears; if the timer runs out, a loss dialog appears instead. Both dialogs begin
 * the next round through startTheChallenge, and the ad counter advances on every win and every
 * loss.
 */
package com.example.captchapro.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CaptchaCPUActivity extends AppCompatActivity {

    TextView tvCaptcha, tvCoins, tvCaptchaCPU;
    EditText etCaptcha, etCaptchaCPU;
    Button btnSubmit;
    String email;
    SharedPreferences prefs;
    /**
     * Fixed reward for a win, assigned once in onCreate and never changed.
     */
    int addedCoins;
    /**
     * Replaced by each startTheChallenge; it is cancelled on a win, by the toolbar back arrow and
     * in onDestroy.
     */
    CountDownTimer countDownTimer;
    AdsManager adsManager;
    int adsCounter = 0;
    /**
     * Position in the code of the next letter the opponent will type; reset to 0 at the start of
     * each round.
     */
    int currentLetterIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha_cpu_activity);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);
        email = prefs.getString("email",null);
        addedCoins = Config.CAPTCHA_CPU_CHALLENGE_COIN;

        initViews();
        initToolbar();
        getUserCoins();
        if (!Tools.isConnectingToInternet(this)){
            Tools.showNoInternetDialog(this);
        }

        adsManager = new AdsManager();
        if (Config.ADS_NETWORK.equals("admob")){
            adsManager.showBannerAdmobAds(this);
            adsManager.setInterstitialAdmobAds(this);
        } else if (Config.ADS_NETWORK.equals("applovin")){
            adsManager.initApplovinAds(this);
            adsManager.setMaxInterstitialAd(this);
        }

        // The first round starts here after the views are bound, even if the connection check
        // above failed.
        startTheChallenge();

        btnSubmit.setOnClickListener(view -> {
            String etCaptchaText = etCaptcha.getText().toString().trim();
            // The match is exact after trimming and case-sensitive, the same rule as the
            // single-player screen.
            if (etCaptchaText.isEmpty()){
                IbraToast.makeText(this,getString(R.string.enter_captcha),1).show();
            } else if (!etCaptchaText.equals(tvCaptcha.getText().toString().trim())){
                IbraToast.makeText(this,getString(R.string.wrong_captcha),1).show();
            } else{
                if (!Tools.isConnectingToInternet(this)){
                    Tools.showNoInternetDialog(this);
                } else{
                    // Cancelling before the dialog opens keeps onFinish from also showing the loss
                    // dialog on top of the win dialog.
                    if (this.countDownTimer != null) {
                        this.countDownTimer.cancel();
                    }
                    Tools.addCoinsVolley(this,getString(R.string.cpu_challenge),addedCoins);
                    getUserCoins();
                    etCaptcha.setText("");
                    showingInterstitialAds();
                    // The win dialog's button is the only path to the next round after a win,
                    // because the timer is already stopped.
                    showDialogYouWonCPUChallenge();
                }
            }
        });

    }

    private void initViews() {
        tvCoins = findViewById(R.id.tv_coin);
        tvCaptcha = findViewById(R.id.tv_captcha);
        etCaptcha = findViewById(R.id.et_captcha);
        btnSubmit = findViewById(R.id.btn_submit);
        tvCaptchaCPU = findViewById(R.id.tv_captcha_cpu);
        etCaptchaCPU = findViewById(R.id.et_captcha_cpu);
    }

    private void initToolbar(){
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_captcha_cpu));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            Tools.startActivity(this, MainActivity.class);
        });
    }

    /**
     * POSTs the stored email and shows the "coins" field of the JSON reply. If parsing fails, the
     * old total stays on screen and only the stack trace is printed.
     */
    private void getUserCoins() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.MY_PROFILE_URL + "?app=" +
                Tools.getAppPackageName(this), response -> {
            Log.e("getUserCoinsResponse", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                String coins = jsonObject.getString("coins");
                tvCoins.setText(coins);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getUserCoinsResponse", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("email", email);
                return MyData;
            }
        };

        MyRequestQueue.add(MyStringRequest);

    }

    /**
     * Uses the same 62-symbol set but always draws 6 characters. The same string goes to the
     * player's target and to tvCaptchaCPU, which displayNextLetter reads as the opponent's source.
     */
    private void generatedNewCaptcha() {
        String captchaText = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder( 6);
        for( int i = 0; i < 6; i++ )
            sb.append(captchaText.charAt((int)( captchaText.length() * Math.random())));
        tvCaptcha.setText(sb.toString());
        tvCaptchaCPU.setText(sb.toString());
    }

    /**
     * The previous timer is always stopped before this runs: it finished on a loss or was
     * cancelled on a win. That is why this method starts a new timer without cancelling one. The
     * code is redrawn before the index and the opponent field are reset, so the opponent starts
     * typing at letter 0 of the new code.
     */
    private void startTheChallenge() {
        generatedNewCaptcha();
        currentLetterIndex = 0;
        etCaptchaCPU.setText("");
        // Initialize the CountDownTimer with a 21-second duration and 3-second interval
        countDownTimer = new CountDownTimer(21000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished / 1000 <= 17) {
                    // The loss comes from onFinish at 21 seconds, not from the opponent's field
                    // filling up.
                    displayNextLetter();
                }
            }

            @Override
            public void onFinish() {
                // Show a dialog indicating that the user has lost the CPU challenge
                showDialogYouLostCPUChallenge();
                showingInterstitialAds();
            }
        }.start();
    }

    /**
     * Reads the opponent's source text on each call and appends the character at
     * currentLetterIndex. Once the index reaches the length, later ticks do nothing, so a 6-letter
     * code is never typed past its end.
     */
    private void displayNextLetter() {
        String inputText = tvCaptchaCPU.getText().toString();
        if (currentLetterIndex < inputText.length()) {
            char nextLetter = inputText.charAt(currentLetterIndex);
            etCaptchaCPU.append(String.valueOf(nextLetter));
            currentLetterIndex++;
        }
    }

    /**
     * Shows an interstitial when adsCounter equals Config.ADS_INTERSTITIAL_CLICKS and then resets
     * it; otherwise it increments. Wins and losses both count, so with a limit of 2 the third
     * finished round shows the ad.
     */
    private void showingInterstitialAds(){
        if(adsCounter == Config.ADS_INTERSTITIAL_CLICKS){
            adsCounter = 0;
            if (Config.ADS_NETWORK.equals("admob")){
                adsManager.showInterstitialAdmobAds(this);
                adsManager.setInterstitialAdmobAds(this);
            } else if (Config.ADS_NETWORK.equals("applovin")){
                adsManager.showMaxInterstitialAd();
                adsManager.setMaxInterstitialAd(this);
            }
        } else {
            adsCounter++;
        }
    }

    /**
     * Built on the shared dialog_custom layout. Back presses and outside touches cannot dismiss
     * it, so Play again is how it closes, and that starts a new round.
     */
    private void showDialogYouLostCPUChallenge() {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button btnCustom = dialog.findViewById(R.id.btn_custom);
        ImageView ivCustom = dialog.findViewById(R.id.iv_no_internet);
        TextView tvCustomTitle = dialog.findViewById(R.id.tv_custom_title);
        TextView tvCustomSubTitle = dialog.findViewById(R.id.tv_custom_subtitle);
        TextView tvCustomMsg = dialog.findViewById(R.id.tv_custom_message);

        tvCustomSubTitle.setVisibility(View.VISIBLE);

        ivCustom.setImageResource(R.drawable.cpu_chip_icon);
        tvCustomTitle.setText(R.string.cpu_won);
        tvCustomSubTitle.setVisibility(View.GONE);
        tvCustomMsg.setText(R.string.you_lost_cpu_challenge);
        btnCustom.setText(R.string.play_again);

        btnCustom.setOnClickListener(view -> {
            dialog.dismiss();
            startTheChallenge();
        });

        dialog.show();
    }

    /**
     * Same layout and dismissal rules as the loss dialog; only the image and the texts differ.
     */
    private void showDialogYouWonCPUChallenge() {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Button btnCustom = dialog.findViewById(R.id.btn_custom);
        ImageView ivCustom = dialog.findViewById(R.id.iv_no_internet);
        TextView tvCustomTitle = dialog.findViewById(R.id.tv_custom_title);
        TextView tvCustomSubTitle = dialog.findViewById(R.id.tv_custom_subtitle);
        TextView tvCustomMsg = dialog.findViewById(R.id.tv_custom_message);

        tvCustomSubTitle.setVisibility(View.VISIBLE);

        ivCustom.setImageResource(R.drawable.rewards);
        tvCustomTitle.setText(R.string.you_won);
        tvCustomSubTitle.setVisibility(View.GONE);
        tvCustomMsg.setText(R.string.you_won_cpu_challenge);
        btnCustom.setText(R.string.play_again);

        btnCustom.setOnClickListener(view -> {
            dialog.dismiss();
            startTheChallenge();
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // This is the only lifecycle hook that stops the timer, so the opponent's ticks and the
        // loss at 21 seconds also happen while the screen is in the background.
        super.onDestroy();
        if(this.countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
