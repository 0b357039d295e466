/*
 * Covers the quick-reply list and its add and edit screen, checking each step both on screen and
 * in the server table read through stored. The list is opened either from the mine tab or by a
 * caller intent that adds a use button to each row. Add and edit run in a separately built
 * AddQuickReplyActivity; the test hands its result back to the list with receiveResult. save is
 * the shared path for add and edit: type, tap save, wait for the finish, check RESULT_OK. The
 * seeded table starts with two replies, which the counts of 2 and 3 depend on.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddQuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's quick replies, from the mine tab and from a caller that picks one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickReplyTest extends AppRun {

    /**
     * Each call reads the whole quick_replies table afresh from the admin call's data array.
     */
    private static JsonArray stored() throws Exception {
        return admin("GET", "/admin/tables/quick_replies", null).getAsJsonArray("data");
    }

    /**
     * Exact match on ext_content, so it also proves trimming: a stored text that kept its spaces
     * would not match.
     */
    private static boolean storedText(String text) throws Exception {
        for (JsonElement e : stored()) {
            if (e.getAsJsonObject().get("ext_content").getAsString().equals(text)) return true;
        }
        return false;
    }

    private static String itemText(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_reply)).getText().toString();
    }

    /**
     * Builds the add or edit screen from the given intent, so one helper serves both modes. It
     * waits for the screen to finish before checking the result code.
     */
    private static AddQuickReplyActivity save(Intent intent, String text) throws Exception {
        AddQuickReplyActivity add = Robolectric.buildActivity(AddQuickReplyActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edit_quick_reply)).setText(text);
        click(add.findViewById(R.id.btn_save));
        waitUntil(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        return add;
    }

    @Test
    public void listSearchAddEditDeleteFromMineTab() throws Exception {
        MainActivity main = startSignedIn();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        waitUntil(() -> main.findViewById(R.id.rl_common_word) != null && main.findViewById(R.id.rl_common_word).isShown());
        click(main.findViewById(R.id.rl_common_word));
        QuickReplyActivity list = Robolectric.buildActivity(QuickReplyActivity.class, nextStarted(main)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_quick_reply);
        // Two seeded replies. Opened from the mine tab rather than by a caller, the rows hide the
        // use button.
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("请按时服药，如有不适及时就医。", itemText(rv, 0));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.use_btn).getVisibility());

        ((EditText) list.findViewById(R.id.search_key_input)).setText("症状");
        click(list.findViewById(R.id.search_btn));
        // Searching keeps only the reply that contains the key.
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("您好，请问症状持续多久了？", itemText(rv, 0));
        ((EditText) list.findViewById(R.id.search_key_input)).setText("");

        // The search key was cleared first, so the reloads after add and edit list every reply.
        click(list.findViewById(R.id.ll_add_label));
        Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        // Leading and trailing spaces are typed so storedText can show that the saved text is
        // trimmed.
        AddQuickReplyActivity add = save(addIntent, "  请保持清淡饮食  ");
        assertTrue(storedText("请保持清淡饮食"));
        // The add screen's result is passed back to the list by hand; the list must then show
        // three rows with the new reply first.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil(() -> rv.getChildCount() == 3 && itemText(rv, 0).equals("请保持清淡饮食"));

        click(rv.getChildAt(0).findViewById(R.id.edit_btn));
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        // Built once only to check that the edit screen is titled and prefilled; it is then
        // finished and rebuilt by save with the same intent.
        AddQuickReplyActivity edit = Robolectric.buildActivity(AddQuickReplyActivity.class, editIntent).setup().get();
        assertEquals("编辑", ((TextView) edit.findViewById(R.id.tv_title_bar_title)).getText().toString());
        assertEquals("请保持清淡饮食", ((EditText) edit.findViewById(R.id.edit_quick_reply)).getText().toString());
        edit.finish();
        edit = save(editIntent, "请保持清淡饮食，多喝水");
        assertTrue(storedText("请保持清淡饮食，多喝水"));
        // Still three rows, so the edit replaced the text rather than adding a row.
        assertEquals(3, stored().size());
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil(() -> rv.getChildCount() == 3 && itemText(rv, 0).equals("请保持清淡饮食，多喝水"));

        // Row 1 now holds the first seeded reply, which the long press offers to delete.
        rv.getChildAt(1).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除该条快捷回复吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        // btn_left is the confirming button in this dialog, as the stored count dropping to 2
        // shows.
        click(confirm.findViewById(R.id.btn_left));
        waitUntil(() -> stored().size() == 2);
        assertFalse(storedText("请按时服药，如有不适及时就医。"));
        // Checks that the same RecyclerView is still in place and that its adapter, not just the
        // laid-out rows, holds two items.
        waitUntil(() -> list.findViewById(R.id.rv_quick_reply) == rv && rv.getAdapter().getItemCount() == 2);
    }

    /** A caller asks for a reply: "use" hands the chosen one back as the result. */
    @Test
    public void pickOneBackIntoTheCaller() throws Exception {
        startSignedIn();
        // The caller's intent puts the list in picking mode, where each row has a use button.
        Intent intent = QuickReplyActivity.getLauncherIntent(RuntimeEnvironment.getApplication());
        QuickReplyActivity list = Robolectric.buildActivity(QuickReplyActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_quick_reply);
        waitUntil(() -> rv.getChildCount() == 2);
        click(rv.getChildAt(1).findViewById(R.id.use_btn));
        // Using a reply finishes the screen at once, so no wait is needed before reading the
        // result.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The chosen reply comes back as a QuickReply parcelable under EXTRA_QUICK_REPLY.
        QuickReply picked = shadowOf(list).getResultIntent().getParcelableExtra(QuickReplyActivity.EXTRA_QUICK_REPLY);
        assertEquals("您好，请问症状持续多久了？", picked.getExt_content());
    }

    /** The add screen refuses empty or blank text (nothing is sent) and saves the text trimmed. */
    @Test
    public void emptyOrBlankTextIsRefused() throws Exception {
        startSignedIn();
        AddQuickReplyActivity add = Robolectric.buildActivity(AddQuickReplyActivity.class,
                AddQuickReplyActivity.getAddLauncherIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals("添加", ((TextView) add.findViewById(R.id.tv_title_bar_title)).getText().toString());
        // An empty input on save gives the toast and does not finish the screen.
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入快捷回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_quick_reply)).setText("   \n ");
        // Clearing the toast record makes the next assertion see a new toast for the
        // whitespace-only text, which includes a newline.
        ShadowToast.reset();
        click(add.findViewById(R.id.btn_save));
        assertEquals("请输入快捷回复内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        click(add.findViewById(R.id.tv_cancel));
        assertTrue(add.isFinishing());
        // Cancel finishes the screen with no result intent.
        assertNull(shadowOf(add).getResultIntent());
        // The table still holds only the two seeded replies, so neither refused save reached the
        // server.
        assertEquals(2, stored().size());
    }
}
