/*
 * Tests the patient list and the consult history screens. texts reads the row texts after a fixed
 * layout, and row returns the row whose view carries a given text. Each test signs in, builds the
 * screen, waits for rows, then taps a row and checks the next started intent from nextStarted.
 */
package com.brivarex.doctor.service.contact;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.contact.activity.MyPatientActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPatientTest extends AppRun {

    /** The texts of the rows' views with the id, in order. */
    static List<String> texts(RecyclerView rv, int id) {
        // Unlike the chronic test's helper, every found TextView counts here, hidden or not.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    static View row(RecyclerView rv, int id, String text) {
        // texts is called only for its measure and layout, so rows exist as children; the first
        // matching child is returned, and an AssertionError is thrown when none matches.
        texts(rv, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void myPatientsIndexedSearchedAndOpenHistory() throws Exception {
        MainActivity main = startSignedIn();
        MyPatientActivity a = Robolectric.buildActivity(MyPatientActivity.class, new Intent(main, MyPatientActivity.class)).setup().get();
        RecyclerView rv = ((IndexableLayout) a.findViewById(R.id.indexLayout)).getRecyclerView();
        // Waits for three names; the index titles below must come out as one letter per patient in
        // the same order.
        waitUntil(() -> texts(rv, R.id.tv_name).size() == 3);
        assertEquals(Arrays.asList("钱伟", "孙强", "赵敏"), texts(rv, R.id.tv_name));
        assertEquals(Arrays.asList("Q", "S", "Z"), texts(rv, R.id.tv_title));
        // The expected age is the current year minus 1983, so it counts whole calendar years and
        // ignores the birth month.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1983;
        assertEquals("男 | " + age + "岁", ((TextView) row(rv, R.id.tv_name, "孙强").findViewById(R.id.tv_sex_age)).getText().toString());

        ((EditText) a.findViewById(R.id.edit_search_key)).setText("孙");
        waitUntil(() -> texts(rv, R.id.tv_name).equals(Arrays.asList("孙强")));

        click(row(rv, R.id.tv_name, "孙强"));
        // The tapped row must open the history for patient 3004 and doctor 501, the same ids the
        // next test passes to getLauncherIntent.
        Intent history = nextStarted(a);
        assertEquals(3004, history.getIntExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, 0));
        assertEquals(501, history.getIntExtra(ConsultHistoryActivity.EXTRA_DOCTOR_ID, 0));
    }

    @Test
    public void consultHistoryOfPatient() throws Exception {
        MainActivity main = startSignedIn();
        ConsultHistoryActivity a = Robolectric.buildActivity(ConsultHistoryActivity.class,
                ConsultHistoryActivity.getLauncherIntent(main, 3004, 501)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_consult_history);
        waitUntil(() -> texts(rv, R.id.tv_question).equals(Arrays.asList("胃痛反酸")));
        // The labels sit in a nested RecyclerView inside the row; texts measures and lays it out
        // itself before reading.
        RecyclerView labels = row(rv, R.id.tv_question, "胃痛反酸").findViewById(R.id.rv_label);
        assertEquals(Arrays.asList("全科>高血压"), texts(labels, R.id.tv_user_label));

        click(row(rv, R.id.tv_question, "胃痛反酸"));
        Intent detail = nextStarted(a);
        // The regex keeps only the part after the last dot, so the check ignores the detail
        // activity's package.
        assertEquals("ConsultationDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
