/*
 * Drives the screen where a doctor gives up an order and gives a reason, then reads back what the
 * server recorded. open routes to the form through ARouter with the fixed consultation number and
 * builds the activity from the intent that navigation started on the main screen. Each test picks
 * a reason, submits, and waits for the page to finish before feedback reads the consultations
 * table. That order matters: reading the table before the form finishes could race the submit.
 * feedback then returns the cancel_feedback list of the matching row.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.event.RouterHub;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AbandonOrderFeedbackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The reason form after the doctor gives up an order he had taken hold of. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AbandonOrderFeedbackTest extends AppRun {

    /**
     * The same number is sent as the extra and used by feedback to find the row, so the two must
     * agree or feedback throws.
     */
    private static final String CONSULT_NO = "C20240301000001";

    /**
     * Scans every consultation row for the one whose consult_no equals CONSULT_NO.
     */
    private static JsonArray feedback() throws Exception {
        for (JsonElement e : admin("GET", "/admin/tables/consultations", null).getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            if (CONSULT_NO.equals(c.get("consult_no").getAsString())) {
                // A row without a cancel_feedback key gives an empty array rather than null, so a
                // missing submit shows up as a size of 0, not a NullPointerException.
                return c.has("cancel_feedback") ? c.getAsJsonArray("cancel_feedback") : new JsonArray();
            }
        }
        // Reached only when no row carries CONSULT_NO, so a missing seed row fails with the number
        // in the message.
        throw new AssertionError("no consultation " + CONSULT_NO);
    }

    private static AbandonOrderFeedbackActivity open(MainActivity main) throws Exception {
        ARouter.getInstance().build(RouterHub.APP_ABANDON_ORDER_FEEDBACK)
                .withString(AbandonOrderFeedbackActivity.EXTRA_CONSULT_NO, CONSULT_NO).navigation(main);
        // The form is not created by ARouter here; the intent recorded on main is taken and turned
        // into a real activity below.
        Intent intent = nextStarted(main);
        // setup() runs create, start and resume, so the views exist before the tests click them.
        return Robolectric.buildActivity(AbandonOrderFeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void aListedReasonIsSentAndThePageCloses() throws Exception {
        MainActivity main = startSignedIn();
        AbandonOrderFeedbackActivity form = open(main);
        assertEquals("放弃接诊反馈", ((TextView) form.findViewById(R.id.tv_titlebar_title)).getText().toString());
        click(form.findViewById(R.id.rb_abandon_reason_1));
        // Choosing a listed reason keeps the free-text box hidden.
        assertEquals(View.GONE, form.findViewById(R.id.edit_other_content_container).getVisibility());
        screenshot(form, "abandon-feedback");
        click(form.findViewById(R.id.btn_submit));
        // Submitting works asynchronously, so the test waits for the page to close before it
        // queries the server.
        waitUntil(form::isFinishing);
        JsonArray sent = feedback();
        // Exactly one feedback entry, whose reason is the label of the first listed option and
        // whose doctor_id is 501.
        assertEquals(1, sent.size());
        assertEquals("患者问题不属于本科室", sent.get(0).getAsJsonObject().get("reason").getAsString());
        assertEquals(501, sent.get(0).getAsJsonObject().get("doctor_id").getAsInt());
    }

    /** "Other" opens the text box; the text typed after choosing it is the reason. */
    @Test
    public void anotherReasonIsTypedIn() throws Exception {
        MainActivity main = startSignedIn();
        AbandonOrderFeedbackActivity form = open(main);
        // Choosing the other option must make the text container visible before the text can be
        // typed into it.
        click(form.findViewById(R.id.rb_consult_others));
        assertEquals(View.VISIBLE, form.findViewById(R.id.edit_other_content_container).getVisibility());
        ((EditText) form.findViewById(R.id.edit_other_content)).setText("正在手术，稍后再接");
        click(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);
        // The stored reason is the typed sentence, not any option label.
        assertEquals("正在手术，稍后再接", feedback().get(0).getAsJsonObject().get("reason").getAsString());
    }
}
