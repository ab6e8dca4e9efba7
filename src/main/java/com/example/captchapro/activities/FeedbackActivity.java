/*
 * Collects a feedback title and message from the user and posts them, together with the email
 * saved at sign-in, to the feedback endpoint. The email is read from shared preferences once in
 * onCreate and held in a field that the request body reads later. The send button checks both
 * inputs before sendFeedback is called. The activity closes only when the server answers with the
 * exact text Success.
 */
package com.example.captchapro.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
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

public class FeedbackActivity extends AppCompatActivity {

    SharedPreferences prefs;
    String email;
    EditText etTitle, etMessage;
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Null if nothing is stored under this key; LoginActivity writes it only after a
        // successful registration.
        email = prefs.getString("email", null);

        initToolbar();

        etTitle = findViewById(R.id.title_EditText);
        etMessage = findViewById(R.id.msg_EditText);
        btnSend = findViewById(R.id.sendFeedback_Btn);

        btnSend.setOnClickListener(view -> {
            // Trimmed, so input of only spaces counts as empty. The title is checked first, so
            // when both fields are empty only the title message is shown.
            String title = etTitle.getText().toString().trim();
            String message = etMessage.getText().toString().trim();
            if (title.isEmpty()) {
                IbraToast.makeText(this, getString(R.string.title_empty), 1).show();
            } else if (message.isEmpty()) {
                IbraToast.makeText(this, getString(R.string.msg_empty), 1).show();
            } else {
                sendFeedback(title, message);
            }
        });
    }

    private void initToolbar() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_feedback));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Safe to dereference only because setSupportActionBar was called just before with the
        // layout's toolbar; moving these calls above it would leave getSupportActionBar returning
        // null.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The up arrow starts MainActivity as a new activity instead of finishing this one.
        toolbar.setNavigationOnClickListener(view ->
                Tools.startActivity(FeedbackActivity.this, MainActivity.class));
    }

    private void sendFeedback(String title, String message) {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.FEEDBACK_URL, response -> {
            Log.e("feedbackResponse", response);
            // Exact, case-sensitive match. Any other body shows the generic error toast and keeps
            // the form filled for another try.
            if (response.equals("Success")) {
                IbraToast.makeText(this, getString(R.string.feedback_sent_successfully), 1).show();
                finish();
            } else {
                IbraToast.makeText(this, getString(R.string.went_wrong), 1).show();
            }
        }, error -> Log.e("feedbackResponse", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so the values go as form fields.
                // The email is read from the field at that moment.
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                MyData.put("title", title);
                MyData.put("message", message);
                return MyData;
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }
}
