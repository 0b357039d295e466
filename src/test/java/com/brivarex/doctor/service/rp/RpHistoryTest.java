package com.brivarex.doctor.service.rp;

import static com.brivarex.doctor.service.rp.RpEditTest.clickInDialog;
import static com.brivarex.doctor.service.rp.RpEditTest.openConsult;
import static com.brivarex.doctor.service.rp.RpEditTest.prescriptions;
import static com.brivarex.doctor.service.rp.RpEditTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RecentlyRpDrugActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J27, J28 and J21's modify path: the patient's past prescriptions, seen from the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RpHistoryTest extends AppRun {

    /** J28 then J27: recent drugs of the patient, then the Chinese history; a past prescription pre-fills a new one. */
    @Test
    public void recentDrugsAndChineseHistoryFromChat() throws Exception {
        ConsultDtlRpActivity chat = openConsult(9004);
        click(chat.findViewById(R.id.cl_recent_med));
        Intent i = nextStarted(chat);
        RecentlyRpDrugActivity recent = Robolectric.buildActivity(RecentlyRpDrugActivity.class, i).setup().get();
        RecyclerView drugs = recent.findViewById(R.id.recyclerView);
        waitUntil(() -> drugs.getChildCount() > 0 && withText(drugs, "拜新同") != null);
        screenshot(recent, "recent-drugs");

        // a finished consultation shows no operation buttons: its history entry's handler is called as the button would
        java.lang.reflect.Method historyClick = ConsultDtlRpActivity.class.getDeclaredMethod("onHistoryPrescriptionClick");
        historyClick.setAccessible(true);
        historyClick.invoke(chat);
        HistoryPrescriptionActivity history = Robolectric.buildActivity(HistoryPrescriptionActivity.class, nextStarted(chat)).setup().get();
        RecyclerView list = history.findViewById(R.id.history_chinese_prescription_rv);
        waitUntil(() -> list.getChildCount() == 1);
        screenshot(history, "history-prescriptions");
        click(list.getChildAt(0));
        Intent edit = nextStarted(history);
        assertEquals(ConsultRpEditActivity.class.getName(), edit.getComponent().getClassName());
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, edit).setup().get();
        RecyclerView herbs = rp.findViewById(R.id.rv_cm_med);
        waitUntil(() -> herbs.getAdapter().getItemCount() == 2);
        screenshot(rp, "history-to-rp");
    }

    /** The review-failed dialog's route: the stored Chinese prescription by order number, changed and sent back under that number. */
    @Test
    public void modifyAfterReview() throws Exception {
        startSignedIn();
        int seeded = prescriptions().size();
        Intent i = new Intent();
        i.putExtra("canExtendTime", false);
        i.putExtra("rpType", 2);
        i.putExtra("order_no", "RX20240228000002");
        i.putExtra("prescription_type", 2);
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, i).setup().get();
        RecyclerView herbs = rp.findViewById(R.id.rv_cm_med);
        waitUntil(() -> herbs.getAdapter().getItemCount() == 2);
        click(rp.findViewById(R.id.tv_modify_med));
        assertEquals("修改审核不通过处方时无法修改药品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) rp.findViewById(R.id.et_remark)).setText("少量多次");
        screenshot(rp, "rp-modify");
        click(rp.findViewById(R.id.btnSubmit));
        assertEquals("请选择用法", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(rp.findViewById(R.id.rb_cm_usage_oral));
        click(rp.findViewById(R.id.btnSubmit));
        clickInDialog("确定");
        waitUntil(() -> "少量多次".equals(prescriptions().get(1).getAsJsonObject().get("remark").getAsString()));
        assertEquals(seeded, prescriptions().size());
    }
}
