/*
 * Opens a consultation's chat through RpEditTest's helpers and drives the western consultation
 * prescription editor, then checks what the prescriptions table holds. The editor is used to pick
 * a drug through AddWestMedActivity and its product detail, set counts, preview and submit.
 * openWestern is the shared way into the editor. REQUESTED_DRUG is a fragment appended to an
 * order's JSON so that the order carries a drug the patient asked for. Each picker or preview is
 * built by Robolectric from the intent the previous screen started, and the picker's result is
 * handed back to the editor with receiveResult.
 */
package com.brivarex.doctor.service.rp;

import static com.brivarex.doctor.service.rp.RpEditTest.addDiseaseIn;
import static com.brivarex.doctor.service.rp.RpEditTest.clickInDialog;
import static com.brivarex.doctor.service.rp.RpEditTest.openConsult;
import static com.brivarex.doctor.service.rp.RpEditTest.prescriptions;
import static com.brivarex.doctor.service.rp.RpEditTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddWestMedActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpPreviewActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ProductDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The consultation prescription, its western medicine picker and the product detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultRpTest extends AppRun {
    /** An order's field: the patient asks for two boxes of a catalogue drug. */
    public static final String REQUESTED_DRUG = ",\"products\":[{\"product_id\":104,\"common_name\":\"硝苯地平控释片\","
            + "\"med_spec\":\"30mg*7片\",\"unit\":\"盒\",\"med_unit\":\"片\",\"sale_price\":33.2,\"sale_num\":2}]";

    /**
     * Returns the editor only after its patient name field is filled, which marks that the
     * consultation's data has loaded. The class-name assertion fails early if the chat's entry
     * started some other screen.
     */
    static ConsultRpEditActivity openWestern(ConsultDtlRpActivity chat) throws Exception {
        // the chat's medicine-products entry opens the western consultation prescription
        click(chat.findViewById(R.id.tv_med_product_act));
        Intent i = nextStarted(chat);
        assertEquals(ConsultRpEditActivity.class.getName(), i.getComponent().getClassName());
        ConsultRpEditActivity rp = Robolectric.buildActivity(ConsultRpEditActivity.class, i).setup().get();
        TextView name = rp.findViewById(R.id.et_name);
        waitUntil(() -> name.getText().length() > 0);
        return rp;
    }

    /** Disease, a drug picked by search (its detail opened on the way), count, preview, confirm: the stand-in keeps it. */
    @Test
    public void westernFromConsultation() throws Exception {
        // Counting first lets the new prescription be found at that index, whatever the seed
        // holds.
        int seeded = prescriptions().size();
        ConsultDtlRpActivity chat = openConsult(9003);
        ConsultRpEditActivity rp = openWestern(chat);
        addDiseaseIn(rp, "高血压");
        click(rp.findViewById(R.id.tv_add_drug));
        Intent pick = nextStarted(rp);
        AddWestMedActivity add = Robolectric.buildActivity(AddWestMedActivity.class, pick).setup().get();
        // The cart panel starts hidden; the cart icon shows it and the close icon hides it again,
        // before any search.
        View cart = add.findViewById(R.id.view_car);
        assertFalse(cart.isShown());
        click(add.findViewById(R.id.iv_goods_car));
        assertTrue(cart.isShown());
        click(add.findViewById(R.id.iv_close));
        assertFalse(cart.isShown());
        ((TextView) add.findViewById(R.id.et_search)).setText("阿莫西林");
        assertFalse(add.findViewById(R.id.category_medicine_rv).isShown());
        RecyclerView found = add.findViewById(R.id.search_result_rv);
        waitUntil(() -> found.getChildCount() > 0);
        // Clicking the first result's product view opens its detail without adding it.
        click(found.getChildAt(0).findViewById(R.id.product_view));
        Intent detail = nextStarted(add);
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, detail).setup().get();
        TextView productName = product.findViewById(R.id.product_name_tv);
        waitUntil(() -> productName.getText().toString().startsWith("阿莫西林胶囊"));
        screenshot(product, "product-detail");
        click(product.findViewById(R.id.add_prescription_btn));
        // Right after the detail's add button is clicked, the picker's same result row reads
        // 已加入处方, so the detail changes the picker's selection directly.
        assertEquals("已加入处方", ((TextView) found.getChildAt(0).findViewById(R.id.btn_add_prescription)).getText().toString());
        // Submitting closes the picker at once. Its result intent is passed back to the editor by
        // hand as the result for the pick intent.
        click(add.findViewById(R.id.tv_submit));
        assertTrue(add.isFinishing());
        shadowOf(rp).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView drugs = rp.findViewById(R.id.rv_rp_drug);
        waitUntil(() -> drugs.getChildCount() == 1);
        // The drug arrives without a count, so preview is refused with 请输入数量 until the plus button
        // raises the count to 1.
        click(rp.findViewById(R.id.btnPreview));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        click(drugs.getChildAt(0).findViewById(R.id.drug_count_add));
        screenshot(rp, "consult-rp");

        click(rp.findViewById(R.id.btnPreview));
        ConsultRpPreviewActivity preview = Robolectric.buildActivity(ConsultRpPreviewActivity.class, nextStarted(rp)).setup().get();
        screenshot(preview, "consult-rp-preview");
        // The preview shows the consultation's patient name.
        assertEquals("赵敏", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());
        click(preview.findViewById(R.id.btnSubmit));
        // Submitting asks for confirmation in a dialog, answered with its 确定 button.
        clickInDialog("确定");
        waitUntil(() -> prescriptions().size() == seeded + 1);
        // The new prescription sits at the index of the earlier count; kind 1 and a sale_num of 1
        // are expected.
        JsonObject rx = prescriptions().get(seeded).getAsJsonObject();
        assertEquals(1, rx.get("kind").getAsInt());
        assertEquals(1, rx.getAsJsonArray("medicines").get(0).getAsJsonObject().get("sale_num").getAsInt());
    }

    /** The drug the patient asked for (two boxes) comes into the editor in its sale unit. */
    @Test
    public void requestedDrugInItsSaleUnit() throws Exception {
        // takenOrderOfPatientWithHistory creates a taken order with REQUESTED_DRUG in its JSON, so
        // the editor opens with that drug already listed.
        ConsultDtlRpActivity chat = openConsult(RpHistoryTest.takenOrderOfPatientWithHistory(REQUESTED_DRUG));
        ConsultRpEditActivity rp = openWestern(chat);
        RecyclerView drugs = rp.findViewById(R.id.rv_rp_drug);
        waitUntil(() -> drugs.getChildCount() == 1);
        // The row keeps the order's sale_num 2 and its unit 盒, not the med_unit 片.
        assertEquals("2", ((TextView) drugs.getChildAt(0).findViewById(R.id.et_count)).getText().toString());
        assertEquals("盒", ((TextView) drugs.getChildAt(0).findViewById(R.id.tv_unit)).getText().toString());
    }
}
