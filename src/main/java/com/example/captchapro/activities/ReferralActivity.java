/*
 * Shows the user's referral code and the bonus that both sides earn, loaded from the server.
 * onCreate reads the stored email, sets up the toolbar, binds the views, makes the code row copy
 * its text on a tap, and then calls getServerData. getServerData posts the email with type
 * "getCode". The success callback fills the code and bonus text from the JSON reply, and a parse
 * failure or network error shows a "went wrong" toast instead.
 */
package com.example.captchapro.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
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
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.ibrahimodeh.ibratoastlib.IbraToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReferralActivity extends AppCompatActivity {
    SharedPreferences prefs;
    String email;
    /**
     * initViews fills these fields. onCreate calls it before it touches llRefCode, and the
     * response callback later writes into both TextViews.
     */
    TextView tvRefCode, tvBonusCoins;
    LinearLayout llRefCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

//        Initialize SharedPreferences
        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        email = prefs.getString("email", null);

        initToolbar();
        initViews();
        // The click copies whatever tvRefCode shows at the moment of the tap, so before the reply
        // arrives it copies the layout's starting text. initViews must run first, or llRefCode is
        // still null here.
        llRefCode.setOnClickListener(view -> Tools.copyToClipboard(ReferralActivity.this, tvRefCode.getText().toString()));

        getServerData();
    }

    private void initToolbar() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_referrals));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view ->
                Tools.startActivity(ReferralActivity.this, MainActivity.class));
    }

    private void initViews() {
        tvRefCode = findViewById(R.id.tv_ref_code);
        llRefCode = findViewById(R.id.ll_ref_code);
        tvBonusCoins = findViewById(R.id.tv_bonus_coins);
    }

    /**
     * Posts the email and type "getCode" to the referrals URL as form fields of the POST body. The
     * callbacks below handle the reply when it arrives.
     */
    private void getServerData() {
//         Declare Request Queue
         RequestQueue MyRequestQueue = Tools.getRequestQueue(getApplicationContext());
//         Declare StringRequest
         StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                    Config.REFERRALS_URL,
                    response -> {
                        Log.e("referralResponse", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Both keys must be present. getString throws otherwise, and the catch
                            // leaves the views unchanged and tells the user that something went wrong.
                            String refCode = jsonObject.getString("refCode");
                            String refBonus = jsonObject.getString("refBonus");
                            tvRefCode.setText(refCode);
                            // Builds the bonus line from two string resources around the raw
                            // refBonus value. For refBonus "50" it reads the you_both_will_earn
                            // text, a space, 50, a space, then the coins text.
                            tvBonusCoins.setText(getString(R.string.you_both_will_earn) + " " + refBonus + " " + getString(R.string.coins));
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                            IbraToast.makeText(ReferralActivity.this, getString(R.string.went_wrong), 1).show();
                        }
                    },
                    error -> {
                        Log.e("referralResponse", String.valueOf(error.getMessage()));
                        // A network error leaves the code and bonus views as the layout set them
                        // and only shows the toast.
                        IbraToast.makeText(ReferralActivity.this, getString(R.string.went_wrong), 1).show();
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    //Create Map
                    Map<String, String> MyData = new HashMap<>();
                    MyData.put("email", email);
                    MyData.put("type", "getCode");
                    return MyData;
                }
            };
//         Insert Request
         MyRequestQueue.add(MyStringRequest);

    }


}
