/*
 * Tests the home tab's finished page. Each test signs in, opens page tab 2 with
 * InServiceTest.openHomePage and finds FinishedOrderFragment anywhere in the fragment tree with
 * InServiceTest.find. The three cases are a doctor with ended consultations, a second doctor with
 * none, and a doctor whose audit state is set to 0 through an admin route before sign-in. Each
 * test waits for the fragment, then for list data or a view state, before asserting.
 */
package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.FinishedOrderFragment;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab's finished page lists the doctor's ended consultations and opens the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinishedOrderTest extends AppRun {

    @Test
    public void listsFinishedOrdersAndOpensChat() throws Exception {
        MainActivity main = startSignedIn();
        InServiceTest.openHomePage(main, 2);
        // find returns null until the page fragment exists, so the lookup is repeated after this
        // wait instead of being kept from inside it.
        waitUntil(() -> InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class) != null);
        FinishedOrderFragment page = InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Laying out the whole page gives position 0 a view and settles the wrappers before their
        // visibility is checked.
        InServiceTest.layOut(page.getView());
        assertEquals(View.GONE, page.getView().findViewById(R.id.list_empty_wrapper).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.authentication_wrapper).getVisibility());
        View row = rv.getLayoutManager().findViewByPosition(0);
        click(row);
        screenshot(row, "finished-row");
        // Tapping the first row must start ConsultDtlRpActivity for consultation 9004, the ended
        // one that ConsultChatTest also opens.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity", chat.getComponent().getClassName());
        assertEquals(9004, chat.getIntExtra("consultId", 0));
    }

    /** A doctor with no finished consultation is told so. */
    @Test
    public void emptyListSaysSo() throws Exception {
        // Signs in with a different number than startSignedIn, as a doctor who has no finished
        // consultation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                signIn(Robolectric.buildActivity(QuickLoginActivity.class).setup().get(), "13800000002")).setup().get();
        InServiceTest.openHomePage(main, 2);
        waitUntil(() -> InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class) != null);
        View page = InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class).getView();
        TextView empty = page.findViewById(R.id.list_empty_wrapper);
        // The empty wrapper is itself the TextView; once it shows, its text and the hidden
        // authentication wrapper are checked.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", empty.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.authentication_wrapper).getVisibility());
    }

    /** A doctor under review reads the audit state on the button and the notice beside it. */
    @Test
    public void auditStateOnItsButton() throws Exception {
        // Doctor 501's audit state is set before sign-in. Launching CheckStateActivity and waiting
        // for DoctorHelper's audit info means the state is in memory before the page reads it.
        admin("POST", "/admin/doctors/501/audit", "{\"audit_state\":0}");
        MainActivity main = startSignedIn();
        Robolectric.buildActivity(CheckStateActivity.class, CheckStateActivity.getLauncherIntent(main, "jbtapp://doctor-app.example/auditbutton")).setup();
        waitUntil(() -> DoctorHelper.getInstance().getAuditInfo() != null);
        InServiceTest.openHomePage(main, 2);
        waitUntil(() -> InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class) != null);
        View page = InServiceTest.find(main.getSupportFragmentManager(), FinishedOrderFragment.class).getView();
        TextView button = page.findViewById(R.id.tv_audit_state);
        // Waits for the under-review label on the button, then checks that the authentication
        // wrapper and its notice are shown.
        waitUntil(() -> "审核中".equals(button.getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.authentication_wrapper).getVisibility());
        assertEquals("您的认证信息已提交", ((TextView) page.findViewById(R.id.audit_state_tv)).getText().toString());
    }
}
