/*
 * Signs the user in with a Google account and registers that account's email and display name with
 * the backend. The sign-in button starts the Google sign-in screen for a result. onActivityResult
 * reads the chosen account and passes it to registerUser. Only when the server answers Success are
 * the email, name and logged-in flag saved and MainActivity started, so a failed registration
 * leaves nothing stored. The two text links open the terms and privacy pages in an external
 * viewer.
 */
package com.example.captchapro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.ibrahimodeh.ibratoastlib.IbraToast;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends AppCompatActivity {

    /**
     * Ties the sign-in result back to the request that onActivityResult checks for.
     */
    private static final int RC_SIGN_IN = 100;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);

        findViewById(R.id.lyt_googleSign).setOnClickListener(view -> {
            // The default sign-in already supplies the basic profile with the display name; the
            // email is requested on top of it.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            // A new client is built on each tap, and the result arrives in onActivityResult under
            // RC_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_SIGN_IN);
        });
        // ACTION_VIEW hands the URL to whichever app handles it, normally a browser.
        findViewById(R.id.tv_termsOfService).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.TERMS_CONDITION_URL))));
        findViewById(R.id.tv_privacyPolicy).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.PRIVACY_POLICY_URL))));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. resultCode is not checked because a cancelled or failed
        // sign-in surfaces as an ApiException from getResult.
        if (requestCode == RC_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // Falls back to the email when the account has no display name, so the name sent
                // and stored is filled whenever an email is present.
                String name = account.getDisplayName() != null ? account.getDisplayName() : account.getEmail();
                registerUser(account.getEmail(), name);
            } catch (ApiException e) {
                Log.e("googleSignIn", String.valueOf(e.getStatusCode()));
                IbraToast.makeText(this, getString(R.string.went_wrong), 1).show();
            }
        }
    }

    private void registerUser(String email, String name) {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.LOGIN_URL, response -> {
            Log.e("registerResponse", response);
            // Exact match on the body text. On any other answer nothing is saved and the user
            // stays on this screen to retry.
            if (response.equals("Success")) {
                // All three values go in one editor and one apply, so they are stored together.
                // FeedbackActivity and Tools read the email back under this same key.
                prefs.edit()
                        .putString("email", email)
                        .putString("name", name)
                        .putBoolean("isUserLoggedIn", true)
                        .apply();
                Tools.startActivity(this, MainActivity.class);
                // Finishing removes the login screen, so Back from MainActivity does not return to
                // it.
                finish();
            } else {
                IbraToast.makeText(this, getString(R.string.went_wrong), 1).show();
            }
        }, error -> Log.e("registerResponse", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                MyData.put("name", name);
                return MyData;
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }
}
