/*
 * Runs one captcha game screen whose mode comes from the "captchaGameType" intent extra.
 * checkGameType picks the code length and the coin reward, and for the two timed modes it also
 * starts a countdown that drives the progress bar. A correct submission posts the reward, draws a
 * new code through checkGameType, reloads the coin total from the profile endpoint and counts
 * towards an interstitial ad. The fields countDownTimer and timeLeft are shared by the submit,
 * refresh and toolbar handlers and by the lifecycle callbacks, so a pause cancels the timer and a
 * resume restarts it from the last recorded tick.
 */
package com.example.captchapro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class CaptchaActivity extends AppCompatActivity {

    TextView tvCaptcha, tvCoins;
    EditText etCaptcha;
    Button btnSubmit;
    ProgressBar pbCaptcha;
    ImageView ivRefresh;
    String email,captchaGameType;
    SharedPreferences prefs;
    /**
     * Reward for the current round, set by checkGameType and read by the submit handler.
     */
    int addedCoins;
    /**
     * Stays null in the two untimed modes because they never start a countdown, which is why every
     * cancel site checks for null first.
     */
    CountDownTimer countDownTimer;
    /**
     * Milliseconds remaining, updated on each tick so onResume can restart the countdown with what
     * was left.
     */
    long timeLeft;
    AdsManager adsManager;
    /**
     * Correct submissions since the last interstitial was shown; see showingInterstitialAds for
     * how it wraps.
     */
    int adsCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);
        email = prefs.getString("email",null);

        initViews();
        adsManager = new AdsManager();
        // Only the values "admob" and "applovin" trigger any ad setup; any other Config value
        // skips both branches.
        if (Config.ADS_NETWORK.equals("admob")){
            adsManager.showBannerAdmobAds(this);
            adsManager.setInterstitialAdmobAds(this);
        } else if (Config.ADS_NETWORK.equals("applovin")){
            adsManager.initApplovinAds(this);
            adsManager.setMaxInterstitialAd(this);
        }

        // The check only shows a dialog; setup carries on either way and the coin request below is
        // still queued.
        if (!Tools.isConnectingToInternet(this)){
            Tools.showNoInternetDialog(this);
        }

        Intent intent = getIntent();
        captchaGameType = intent.getStringExtra("captchaGameType");
        // Must run after initViews, because it writes to tvCaptcha and pbCaptcha.
        checkGameType();
        initToolbar();
        getUserCoins();

        btnSubmit.setOnClickListener(view -> {
            String etCaptchaText = etCaptcha.getText().toString().trim();
            // Both sides are trimmed but the match is case-sensitive, so a shown "aB3x9" rejects a
            // typed "ab3x9".
            if (etCaptchaText.isEmpty()){
                IbraToast.makeText(this,getString(R.string.enter_captcha),1).show();
            } else if (!etCaptchaText.equals(tvCaptcha.getText().toString().trim())){
                IbraToast.makeText(this,getString(R.string.wrong_captcha),1).show();
            } else{
                if (!Tools.isConnectingToInternet(this)){
                    Tools.showNoInternetDialog(this);
                } else{
                    // The reward is sent before checkGameType reassigns addedCoins, so it uses the
                    // value for the round just won.
                    Tools.addCoinsVolley(this,captchaGameType,addedCoins);
                    // Cancelling before the redraw stops the old timer from later firing onFinish
                    // and replacing the new code a second time.
                    if (this.countDownTimer != null) {
                        this.countDownTimer.cancel();
                    }
                    checkGameType();
                    getUserCoins();
                    etCaptcha.setText("");

                    showingInterstitialAds();
                }
            }
        });

        // Refresh draws a new code and, in timed modes, restarts the full countdown; the old timer
        // is cancelled first so two never run at once.
        ivRefresh.setOnClickListener(view -> {
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            checkGameType();
        });

    }

    private void initViews() {
        tvCoins = findViewById(R.id.tv_coin);
        tvCaptcha = findViewById(R.id.tv_captcha);
        etCaptcha = findViewById(R.id.et_captcha);
        btnSubmit = findViewById(R.id.btn_submit);
        pbCaptcha = findViewById(R.id.pb_captcha);
        ivRefresh = findViewById(R.id.iv_refresh);
    }

    private void initToolbar(){
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        // The game type string doubles as the screen title.
        tvTitle.setText(captchaGameType);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            // The timer is stopped before leaving so its onFinish cannot touch this screen's views
            // afterwards.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            Tools.startActivity(this, MainActivity.class);
        });
    }

    /**
     * POSTs the stored email to the profile URL, with the package name as the "app" query
     * parameter, and shows the "coins" field of the JSON reply. A reply that is not JSON or lacks
     * "coins" leaves the old total on screen and only prints the stack trace.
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
     * Draws each character from a 62-symbol set of letters and digits. Math.random() is below 1,
     * so 62 times it truncates to an index from 0 to 61; for example, 0.5 gives 31.
     */
    private void generatedNewCaptcha(int length) {
        String captchaText = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder( length);
        for( int i = 0; i < length; i++ )
            sb.append(captchaText.charAt((int)( captchaText.length() * Math.random())));
        tvCaptcha.setText(sb.toString());
    }

    /**
     * Compares captchaGameType with four home-screen strings. The easy modes draw 5 characters and
     * the hard modes draw 7. Only the timer modes show the bar and start a countdown, 30 s or 20
     * s. A type that matches none leaves the code and the reward as they were.
     */
    private void checkGameType() {
        if (captchaGameType.equals(getString(R.string.home_easy_captcha))){

            generatedNewCaptcha(5);
            addedCoins = Config.CAPTCHA_NORMAL_EASY_COIN;

        }else if (captchaGameType.equals(getString(R.string.home_hard_captcha))){

            generatedNewCaptcha(7);
            addedCoins = Config.CAPTCHA_NORMAL_HARD_COIN;

        } else if (captchaGameType.equals(getString(R.string.home_timer_easy))){

            generatedNewCaptcha(5);
            addedCoins = Config.CAPTCHA_TIMER_EASY_COIN;

            pbCaptcha.setVisibility(View.VISIBLE);
            pbCaptcha.setProgress(0);
            // The maximum is in seconds to match onTick, which sets the progress to whole seconds
            // left.
            pbCaptcha.setMax(30); // 30 seconds
            startCountDownTimer(30000); // 30 seconds

        } else if (captchaGameType.equals(getString(R.string.home_timer_hard))){

            generatedNewCaptcha(7);
            addedCoins = Config.CAPTCHA_TIMER_HARD_COIN;

            pbCaptcha.setVisibility(View.VISIBLE);
            pbCaptcha.setProgress(0);
            pbCaptcha.setMax(20); // 20 seconds
            startCountDownTimer(20000); // 20 seconds

        }
    }

    /**
     * Ticks once a second; each tick stores the remaining milliseconds and sets the bar to whole
     * seconds, so 17,400 ms shows 17. On expiry the typed text is cleared and checkGameType draws
     * a fresh code and starts a full new countdown, so a timed round repeats until the user
     * submits or leaves.
     */
    private void startCountDownTimer(long timeInMillis) {
        timeLeft = timeInMillis;
        this.countDownTimer = new CountDownTimer(timeInMillis, 1000L) {
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                pbCaptcha.setProgress((int) (millisUntilFinished / 1000));
            }
            public void onFinish() {
                pbCaptcha.setProgress(0);
                etCaptcha.setText("");
                cancel();
                checkGameType();
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is cancelled when the screen pauses: it goes on with the time that was left.
        if(this.countDownTimer != null) {
            countDownTimer.cancel();
            // timeLeft comes from the last tick, so any time that passed after that tick, under
            // one second, is given back.
            startCountDownTimer(timeLeft);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(this.countDownTimer != null) {
            // onPause, onStop and onDestroy each cancel on their own, so the timer is stopped
            // whichever of them runs.
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(this.countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows an interstitial once adsCounter has reached Config.ADS_INTERSTITIAL_CLICKS, resets the
     * count and loads the next ad; otherwise it only counts up. With a limit of 3, the fourth call
     * shows the ad, because the counter goes 1, 2, 3 before it matches.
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

}
