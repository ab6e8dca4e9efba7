/*
 * Tests FeedbackActivity's form. send signs in, fills the title and message and presses send.
 * Blank fields are refused with a toast, while a filled form is delivered to the backend and
 * closes the activity.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends AppTest {

    private FeedbackActivity send(String title, String message) {
        signIn("Fay");
        FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) a.findViewById(R.id.title_EditText)).setText(title);
        ((EditText) a.findViewById(R.id.msg_EditText)).setText(message);
        a.findViewById(R.id.sendFeedback_Btn).performClick();
        return a;
    }

    @Test
    public void emptyTitleOrMessageIsRefused() {
        // A title of a single space is refused like an empty one; with the title filled, a blank
        // message gets its own toast.
        FeedbackActivity a = send(" ", "Nice app");
        assertEquals(a.getString(R.string.title_empty), ShadowToast.getTextOfLatestToast());
        a = send("Idea", " ");
        assertEquals(a.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filledFormIsDeliveredAndCloses() {
        FeedbackActivity a = send("Idea", "More captchas please");
        // The activity finishes only after the network answer, so the test waits for that before
        // reading the success toast.
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.feedback_sent_successfully), ShadowToast.getTextOfLatestToast());
    }
}
