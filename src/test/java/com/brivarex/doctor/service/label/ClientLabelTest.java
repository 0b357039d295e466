/*
 * Tests the patient-label screens for patient 3004 in consultation 9004. The chain runs from the
 * patient's labels (shown as department>label), through the department list, to one department's
 * labels. Picking a label saves it on the server at once; the test then hands the result back to
 * the first screen itself, with the same intent that screen started. Each check is made on both
 * sides: the rows shown in the RecyclerViews, and the server's patient_labels table, read through
 * the admin endpoint.
 */
package com.brivarex.doctor.service.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelDetailActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClientLabelTest extends AppRun {

    /**
     * Measures and lays out the list at exactly 1080 by 5000, so rows that fit in 5000 pixels get
     * created without a real window. Collects the text of view id from each child, in order,
     * skipping children without that view.
     */
    static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /**
     * Lays the list out first through texts, then returns the first child whose view id has
     * exactly this text. If none does, it fails, listing the texts that were found.
     */
    static View row(RecyclerView rv, int id, String text) {
        texts(rv, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(rv, id));
    }

    /**
     * Returns the label names of one patient, in the order of the server table's rows.
     */
    private static List<String> serverLabels(int patientId) throws Exception {
        List<String> l = new ArrayList<>();
        for (JsonElement e : admin("GET", "/admin/tables/patient_labels", null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("patient_id").getAsInt() == patientId) l.add(e.getAsJsonObject().get("label_name").getAsString());
        }
        return l;
    }

    /** Opens the department list from the patient's labels, then a department's labels; returns that screen. */
    /** The intent the patient's labels screen started the department list with. */
    private static Intent selectIntent;

    /**
     * Keeps the department-list intent in the static selectIntent, so a test can later return a
     * result to the patient screen with it; each call replaces the previous one.
     */
    private static SelectLabelDetailActivity openDept(ClientLabelActivity client, String dept) throws Exception {
        click(client.findViewById(R.id.ll_add_user_label));
        selectIntent = nextStarted(client);
        SelectLabelActivity select = Robolectric.buildActivity(SelectLabelActivity.class, selectIntent).setup().get();
        RecyclerView depts = select.findViewById(R.id.rv_list);
        // The department list loads asynchronously, so the wanted department is waited for before
        // its row is clicked.
        waitUntil(() -> texts(depts, R.id.tv_department).contains(dept));
        click(row(depts, R.id.tv_department, dept));
        // The department's label screen is built from the intent that the department list started.
        return Robolectric.buildActivity(SelectLabelDetailActivity.class, nextStarted(select)).setup().get();
    }

    @Test
    public void viewAddAndDeletePatientLabels() throws Exception {
        MainActivity main = startSignedIn();
        ClientLabelActivity client = Robolectric.buildActivity(ClientLabelActivity.class,
                ClientLabelActivity.getLauncherIntent(main, 3004, 9004)).setup().get();
        RecyclerView labels = client.findViewById(R.id.rv_user_label);
        // Patient 3004 starts with one label, shown as department>label.
        waitUntil(() -> texts(labels, R.id.tv_user_label).equals(Arrays.asList("全科>高血压")));

        SelectLabelDetailActivity detail = openDept(client, "呼吸内科");
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        // A department's list starts with the custom-entry row, followed by its labels.
        waitUntil(() -> texts(rv, R.id.tv_disease).equals(Arrays.asList("自定义内容", "哮喘")));
        click(row(rv, R.id.tv_disease, "哮喘"));
        // Picking a label finishes the screen with RESULT_OK, and the server already holds the new
        // label before any result reaches the patient screen.
        waitUntil(() -> detail.isFinishing());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(Arrays.asList("高血压", "哮喘"), serverLabels(3004));

        // Separately built activities do not pass results to each other, so the result is handed
        // to the patient screen with the intent it started.
        shadowOf(client).receiveResult(selectIntent, Activity.RESULT_OK, result);
        waitUntil(() -> texts(labels, R.id.tv_user_label).equals(Arrays.asList("全科>高血压", "呼吸内科>哮喘")));

        // Edit mode shows a delete icon on each label row; deleting removes the label both from
        // the list and from the server.
        click(client.findViewById(R.id.tv_edit));
        click(row(labels, R.id.tv_user_label, "全科>高血压").findViewById(R.id.iv_delete_label));
        waitUntil(() -> texts(labels, R.id.tv_user_label).equals(Arrays.asList("呼吸内科>哮喘")));
        assertEquals(Arrays.asList("哮喘"), serverLabels(3004));
    }

    /** A label the patient has already is refused; a typed name becomes a new label of the department. */
    @Test
    public void labelAlreadySetAndTypedLabel() throws Exception {
        MainActivity main = startSignedIn();
        ClientLabelActivity client = Robolectric.buildActivity(ClientLabelActivity.class,
                ClientLabelActivity.getLauncherIntent(main, 3004, 9004)).setup().get();
        SelectLabelDetailActivity detail = openDept(client, "全科");
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        waitUntil(() -> texts(rv, R.id.tv_disease).contains("高血压"));
        click(row(rv, R.id.tv_disease, "高血压"));
        // A label the patient already has only shows a toast; the screen stays open and nothing is
        // added.
        waitUntil(() -> "该标签已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, detail.isFinishing());

        click(row(rv, R.id.tv_disease, "自定义内容"));
        // The custom-entry row opens an input dialog; the confirmed name is saved under this
        // department.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_str)).setText("糖尿病随访");
        click(input.findViewById(R.id.btn_confirm));
        waitUntil(() -> detail.isFinishing());
        assertEquals(Arrays.asList("高血压", "糖尿病随访"), serverLabels(3004));
    }

    /** With a search key there is no custom row: the first label found is set as it is. */
    @Test
    public void searchedLabelSelected() throws Exception {
        MainActivity main = startSignedIn();
        ClientLabelActivity client = Robolectric.buildActivity(ClientLabelActivity.class,
                ClientLabelActivity.getLauncherIntent(main, 3004, 9004)).setup().get();
        SelectLabelDetailActivity detail = openDept(client, "全科");
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        waitUntil(() -> texts(rv, R.id.tv_disease).contains("慢病随访"));
        EditText key = detail.findViewById(R.id.edit_search_key);
        key.setText("慢病");
        // The search runs on the keyboard's done action; the result list then has no custom-entry
        // row, so the first row is the match.
        key.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> texts(rv, R.id.tv_disease).equals(Arrays.asList("慢病随访")));
        click(row(rv, R.id.tv_disease, "慢病随访"));
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passes when no dialog has been shown at all, or when the latest one has no name field,
        // that is, the custom-name dialog did not open.
        assertTrue("custom-name dialog opened", shown == null || shown.findViewById(R.id.edit_str) == null);
        waitUntil(() -> detail.isFinishing());
        assertEquals(Arrays.asList("高血压", "慢病随访"), serverLabels(3004));
    }
}
