/*
 * Checks the order list screen against a server seeded through admin calls: paging, the status
 * drop-down and the type drop-down. takenOrder creates orders and assigns them to doctor 501. The
 * screen is reached either from the last main tab or through the router with a type and state
 * bundle. Rows are read back through name and state. choose must follow the tap that opens a
 * drop-down, because it reads the application's latest popup window.
 */
package com.brivarex.doctor.service.medical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/** My orders, paged, filtered by status and type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyOrderTest extends AppRun {

    /** A patient's order of {@code outType} that doctor 501 takes; returns its id. */
    private static int takenOrder(int outType, int specialFlag, String patient) throws Exception {
        // Creates the order and reads its id from the response's data object. The patient text is
        // spliced into the JSON as is, so it must hold no quote characters.
        int id = admin("POST", "/admin/orders", "{\"patient_name\":\"" + patient + "\",\"consultation_title\":\"复诊开药\","
                + "\"out_type\":" + outType + ",\"special_flag\":" + specialFlag + ",\"consult_type\":1}")
                .getAsJsonObject("data").get("id").getAsInt();
        admin("POST", "/admin/orders/" + id + "/take", "{\"doctor_id\":501}");
        return id;
    }

    /** The row's patient name; null while the list shows its empty view between two loads. */
    private static String name(RecyclerView rv, int i) {
        // findViewById gives null when the child at i is the empty view rather than an order row,
        // so this helper can be polled inside waitUntil while the list reloads.
        TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
        return name == null ? null : name.getText().toString();
    }

    /**
     * Unlike name, this casts without a null check, so call it only after a wait has shown the row
     * is an order row.
     */
    private static String state(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_state)).getText().toString();
    }

    /** Picks {@code text} in the drop-down the tap opened. */
    private static void choose(String text) throws Exception {
        // Reads the most recent popup in the whole application, so the tap that opens the
        // drop-down must come right before this call.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv_order_status);
        // The popup's list fills after it opens; searching before any child exists would fall
        // straight through to the AssertionError.
        waitUntil(() -> rv.getChildCount() > 0);
        // Only laid-out children are searched, so an entry outside the popup's visible area is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_order_status_type);
            if (t.getText().toString().equals(text)) {
                click(rv.getChildAt(i));
                return;
            }
        }
        // Reached when no laid-out entry's text equals text exactly.
        throw new AssertionError("no " + text);
    }

    @Test
    public void prescriptionOrdersFromTheMineTabPagedAndByStatus() throws Exception {
        // Twenty-one taken orders of out type 2 are made, so a first page of 20 leaves one for the
        // next page. The first id is kept so that order can be cancelled and later found as the
        // only closed one.
        int first = 0;
        for (int i = 1; i <= 21; i++) {
            int id = takenOrder(2, 5, "患者" + i);
            if (i == 1) first = id;
        }
        admin("POST", "/admin/orders/" + first + "/cancel", null);

        MainActivity main = startSignedIn();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // The tab layout's first child holds the tab views; the last of them is found by tab count
        // rather than by a fixed index.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        waitUntil(() -> main.findViewById(R.id.rl_my_prescription_order).isShown());
        click(main.findViewById(R.id.rl_my_prescription_order));
        // The activity is built from the intent main started on the tap, so it sees the same
        // extras the real launch would.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(main)).setup().get();
        assertEquals("看病开药订单", ((TextView) orders.findViewById(R.id.tv_titlebar_title)).getText().toString());
        // For this order list the type selector stays hidden and only the status selector is
        // offered.
        assertEquals(View.GONE, orders.findViewById(R.id.tv_state_left).getVisibility());
        RecyclerView rv = orders.findViewById(R.id.rv_my_order);
        // First page: 20 of the 21 orders.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20);
        screenshot(orders, "my-orders");
        // Scrolling far past the end is expected to load the next page, bringing the count to 21.
        rv.scrollBy(0, 100_000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 21);

        click(orders.findViewById(R.id.tv_state_selected));
        choose("已关闭");
        // Both counts are checked so that child 0 is a laid-out order row, not the empty view
        // shown between the reset and the filtered load.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        assertEquals("患者1", name(rv, 0));
        assertEquals("已关闭", state(rv, 0));

        // Tapping the closed row opens the detail screen with the order id as consultId; the
        // default 0 would not equal first.
        click(rv.getChildAt(0));
        Intent dtl = shadowOf(orders).getNextStartedActivity();
        assertEquals("com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity", dtl.getComponent().getClassName());
        assertEquals(first, dtl.getIntExtra("consultId", 0));
    }

    /** The home tab's missed-order dialog opens consultation orders at a state; the type filter narrows them. */
    @Test
    public void consultationOrdersByStateAndType() throws Exception {
        MainActivity main = startSignedIn();
        Bundle bundle = new Bundle();
        // Type 0 and state 2 preselect the list; the title and the preselected status text
        // asserted below show what the screen made of them.
        bundle.putInt("type", 0);
        bundle.putInt("state", 2);
        RouterNav.go(main, "/app/MyOrderActivity", bundle);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(main)).setup().get();
        assertEquals("我的问诊订单", ((TextView) orders.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertEquals("超时未接", ((TextView) orders.findViewById(R.id.tv_state_selected)).getText().toString());
        RecyclerView rv = orders.findViewById(R.id.rv_my_order);
        // Only one seeded order is listed at that state.
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("周婷", name(rv, 0));

        // Choosing a type in the left selector reloads the list for that type and hides the status
        // selector, as the assertions after the wait show.
        click(orders.findViewById(R.id.tv_state_left));
        choose("快速问诊");
        waitUntil(() -> rv.getChildCount() == 1 && "孙强".equals(name(rv, 0)));
        assertEquals("订单完成", state(rv, 0));
        assertEquals(View.GONE, orders.findViewById(R.id.tv_state_selected).getVisibility());

        click(orders.findViewById(R.id.tv_state_left));
        choose("专科问诊");
        // Switching to the other type shows the status selector again, reset to its all-states
        // text, with two rows in the asserted order.
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("全部状态", ((TextView) orders.findViewById(R.id.tv_state_selected)).getText().toString());
        assertEquals("服务中", state(rv, 0));
        assertEquals("超时未接", state(rv, 1));
    }
}
