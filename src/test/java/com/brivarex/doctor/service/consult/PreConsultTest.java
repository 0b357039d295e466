/*
 * Takes order 9001 for doctor 501 through an admin route, then opens PreConsultActivity for it
 * with from_type 1. The test checks that one greeting reaches the server's messages and that
 * confirming stores the prescribing notice and starts RpEditActivity for the same consultation.
 */
package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.medical.activity.PreConsultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The pre-consultation page greets the patient of a just-taken order and opens the prescription editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PreConsultTest extends AppRun {

    @Test
    public void greetsAndOpensPrescriptionEditor() throws Exception {
        startSignedIn();
        admin("POST", "/admin/orders/9001/take", "{\"doctor_id\":501}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PreConsultActivity.class)
                .putExtra("consultId", 9001).putExtra("from_type", 1);
        PreConsultActivity pre = Robolectric.buildActivity(PreConsultActivity.class, i).setup().get();
        // Opening the page alone must store exactly one greeting from the doctor, initiator 2.
        waitUntil(() -> ConsultChatTest.stored(9001, 2, "txt_content", "很高兴为您服务") == 1);
        screenshot(pre, "pre-consult");
        click(pre.findViewById(R.id.btn_confirm));
        // The confirm button finishes the page; by then the prescribing notice must be stored once
        // and the editor intent recorded.
        waitUntil(() -> pre.isFinishing());
        assertEquals(1, ConsultChatTest.stored(9001, 2, "txt_content", "正在为您开具处方"));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(edit.getComponent().getClassName().endsWith("RpEditActivity"));
        assertEquals(9001, edit.getIntExtra("consultId", 0));
    }
}
