package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyWorkbenchActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.QnAPriceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J43 to J48 and J50: the mine tab's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTest extends AppRun {

    static JsonObject doctor() throws Exception {
        return admin("GET", "/admin/tables/doctors", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** J43: the workbench opens the Q&A price; a saved price comes back to the workbench's price row. */
    @Test
    public void workbenchSetsQnAPrice() throws Exception {
        startSignedIn();
        MyWorkbenchActivity bench = Robolectric.buildActivity(MyWorkbenchActivity.class).setup().get();
        click(bench.findViewById(R.id.rl_qa_price));
        Intent next = nextStarted(bench);
        QnAPriceActivity price = Robolectric.buildActivity(QnAPriceActivity.class, next).setup().get();
        EditText edit = price.findViewById(R.id.edt_custom_price);
        assertEquals("0", edit.getText().toString());
        edit.setText("25.5");
        click(price.findViewById(R.id.btn_save));
        waitUntil(price::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(25.5, doctor().get("consult_price").getAsDouble(), 0);
        assertEquals("25.5元/次", ((TextView) bench.findViewById(R.id.tv_price_per)).getText().toString());
    }

    /** J43's rules: PriceTextWatcher keeps 6 digits before the point and 2 after; the server refuses a price over its maximum. */
    @Test
    public void qnAPriceInputRules() throws Exception {
        startSignedIn();
        QnAPriceActivity price = Robolectric.buildActivity(QnAPriceActivity.class).setup().get();
        EditText edit = price.findViewById(R.id.edt_custom_price);
        edit.setText("1234567.891");
        assertEquals("123456.89", edit.getText().toString());
        edit.setText("1.2.3");
        assertEquals("1.23", edit.getText().toString());
        edit.setText("007");
        assertEquals("7", edit.getText().toString());

        edit.setText("10000.01");
        click(price.findViewById(R.id.btn_save));
        Thread.sleep(500);
        waitUntil(() -> true);
        assertFalse(price.isFinishing());
        assertFalse(doctor().has("consult_price"));

        edit.setText("");
        click(price.findViewById(R.id.btn_save));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        edit.setText("10000");
        click(price.findViewById(R.id.btn_save));
        waitUntil(price::isFinishing);
        assertEquals(10000, doctor().get("consult_price").getAsDouble(), 0);
    }
}
