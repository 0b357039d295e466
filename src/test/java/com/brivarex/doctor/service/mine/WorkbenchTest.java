/*
 * Exercises the mine tab's secondary screens: workbench and Q&A price, service types, income, QR
 * code, invitation, signature and feedback. Each screen is built under Robolectric after sign-in,
 * and its results are checked against the backend tables. doctor() reads the signed-in doctor's
 * row. topWindow and clickRow reach popup lists, decode reads a QR bitmap, and pickedPicture
 * builds the result intent of the picture picker. Screens that are not opened through a tap are
 * built without an intent.
 */
package com.brivarex.doctor.service.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackHistoryActivity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivarex.doctor.service.event.RouterHub;
import com.brivarex.doctor.service.mvp.ui.signature.activity.SignatureActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyIncomeActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyQRcodeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyWorkbenchActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.QnAPriceActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The mine tab's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WorkbenchTest extends AppRun {

    /**
     * The tests treat the first doctors row as the signed-in doctor, and it is re-read on every
     * call.
     */
    static JsonObject doctor() throws Exception {
        return admin("GET", "/admin/tables/doctors", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The workbench opens the Q&A price; a saved price comes back to the workbench's price row. */
    @Test
    public void workbenchSetsQnAPrice() throws Exception {
        startSignedIn();
        MyWorkbenchActivity bench = Robolectric.buildActivity(MyWorkbenchActivity.class).setup().get();
        click(bench.findViewById(R.id.rl_qa_price));
        Intent next = nextStarted(bench);
        QnAPriceActivity price = Robolectric.buildActivity(QnAPriceActivity.class, next).setup().get();
        EditText edit = price.findViewById(R.id.edt_custom_price);
        // With no price saved, the box starts at "0".
        assertEquals("0", edit.getText().toString());
        edit.setText("38.88");
        click(price.findViewById(R.id.btn_save));
        // Saving is asynchronous, and the screen finishes only after the backend accepts the
        // price.
        waitUntil(price::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(38.88, doctor().get("consult_price").getAsDouble(), 0);
        // The workbench row refreshes to the saved price with the "元/次" unit and no rounding.
        assertEquals("38.88元/次", ((TextView) bench.findViewById(R.id.tv_price_per)).getText().toString());

        // opened again, the box holds the saved price
        click(bench.findViewById(R.id.rl_qa_price));
        QnAPriceActivity again = Robolectric.buildActivity(QnAPriceActivity.class, nextStarted(bench)).setup().get();
        // Reopening the screen proves the saved price is loaded back into the box.
        assertEquals("38.88", ((EditText) again.findViewById(R.id.edt_custom_price)).getText().toString());
    }

    /** The price rules: PriceTextWatcher keeps 6 digits before the point and 2 after; the server refuses a price over its maximum. */
    @Test
    public void qnAPriceInputRules() throws Exception {
        startSignedIn();
        QnAPriceActivity price = Robolectric.buildActivity(QnAPriceActivity.class).setup().get();
        EditText edit = price.findViewById(R.id.edt_custom_price);
        // 1234567.891 keeps six whole digits and two decimals, giving 123456.89.
        edit.setText("1234567.891");
        assertEquals("123456.89", edit.getText().toString());
        // A second decimal point is dropped, so 1.2.3 becomes 1.23.
        edit.setText("1.2.3");
        assertEquals("1.23", edit.getText().toString());
        // Leading zeros are removed, so 007 becomes 7.
        edit.setText("007");
        assertEquals("7", edit.getText().toString());

        edit.setText("10000.01");
        click(price.findViewById(R.id.btn_save));
        // the refused price gets no answer on the screen: it stays open
        Thread.sleep(1000);
        waitUntil(() -> true);
        assertFalse(price.isFinishing());
        // The field is absent, not zero, so the refused price was never stored.
        assertFalse(doctor().has("consult_price"));

        edit.setText("");
        click(price.findViewById(R.id.btn_save));
        // An empty box is refused locally with a toast.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // 10000 itself is accepted, so the server's maximum includes that value.
        edit.setText("10000");
        click(price.findViewById(R.id.btn_save));
        waitUntil(price::isFinishing);
        assertEquals(10000, doctor().get("consult_price").getAsDouble(), 0);
    }

    /** The top window of the screen (a popup shown over it). */
    static View topWindow(Activity activity) {
        // The window manager keeps views in the order they were added, so the last one is the
        // popup most recently shown over the screen.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps the list row that shows the text. */
    static void clickRow(View root, String text) {
        View v = SettingTest.text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
    }

    /** From the mine tab, the service types; a price picked for the picture-text consultation and a switch are saved. */
    @Test
    public void serviceTypesAndPrices() throws Exception {
        MainActivity main = startSignedIn();
        SettingTest.mineTab(main);
        click(main.findViewById(R.id.rl_service_type_set));
        ServerTypeActivity types = Robolectric.buildActivity(ServerTypeActivity.class, nextStarted(main)).setup().get();
        SwitchButton quick = types.findViewById(R.id.ServerType_consult_Quick_Btn);
        TextView txtPrice = types.findViewById(R.id.ServerType_consult_TU_TX);
        // "不提供" in the picture-text price means the screen has loaded the doctor's current types.
        waitUntil(() -> "不提供".contentEquals(txtPrice.getText()));
        assertTrue(quick.isChecked());
        click(types.findViewById(R.id.ServerType_consult_TULayout));
        // The price popup is its own window, so the row is searched under the top window and not
        // inside the activity.
        clickRow(topWindow(types), "30元/次");
        assertEquals("30元/次", txtPrice.getText().toString());
        quick.setChecked(false);
        click(types.findViewById(R.id.save_btn));
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray rows = admin("GET", "/admin/tables/inquiry_types", null).getAsJsonArray("data");
        JsonObject special = null, quickRow = null;
        for (JsonElement e : rows) {
            JsonObject t = e.getAsJsonObject();
            // Keeps only doctor 501's rows: label_type 1 is the picture-text entry and label_type
            // 0 is the quick consultation entry.
            if (t.get("doctor_id").getAsInt() != 501) continue;
            if (t.get("label_type").getAsInt() == 1) special = t;
            if (t.get("label_type").getAsInt() == 0) quickRow = t;
        }
        assertEquals(1, special.get("txt_flag").getAsInt());
        // The price is stored as "30", without the unit the screen shows.
        assertEquals("30", special.get("txt_consult_price").getAsString());
        assertEquals(0, quickRow.get("support_flag").getAsInt());
        screenshot(types, "server-type");
    }

    /** The income screen, opened by its intent: the doctor's income list; the masked amounts shown on a tap. */
    @Test
    public void myIncome() throws Exception {
        startSignedIn();
        MyIncomeActivity income = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        RecyclerView list = income.findViewById(R.id.rv_income_list);
        // Waits for the adapter's data, not for laid-out rows, to reach the three seeded entries.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        TextView value = income.findViewById(R.id.tv_income_value), total = income.findViewById(R.id.tv_total_income);
        // The amount is masked as "******" until the title is tapped, and each further tap toggles
        // the mask.
        assertEquals("******", value.getText().toString());
        click(income.findViewById(R.id.tv_income_title));
        assertEquals("20.00", value.getText().toString());
        assertEquals("累计收入：85.50元", total.getText().toString());
        click(income.findViewById(R.id.tv_income_title));
        assertEquals("******", value.getText().toString());
        // Income entries in the list are shown with a leading "+".
        assertEquals("+20.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_income_expenses)).getText().toString());
        screenshot(income, "income");
    }

    /** The text of a QR code image. */
    static String decode(Bitmap bitmap) throws Exception {
        // Holds one ARGB int per pixel, so a 200×200 image needs 40000 ints.
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)));
        // QRCodeReader throws NotFoundException when the bitmap holds no readable code.
        return new QRCodeReader().decode(image).getText();
    }

    /** My QR code, opened by its intent, encodes the doctor's page. */
    @Test
    public void myQRCode() throws Exception {
        startSignedIn();
        MyQRcodeActivity qr = Robolectric.buildActivity(MyQRcodeActivity.class).setup().get();
        ImageView code = qr.findViewById(R.id.iv_my_qrcode);
        // The QR image is generated after setup, so the test waits until the view holds a bitmap.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        // The code encodes the doctor page for doctorId 501, whose name and hospital line are
        // checked next.
        assertEquals("http://m-consult.example/#/doctorInfo?see=true&doctorId=501", decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        assertEquals("王立", ((TextView) qr.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("全科 • 市第一人民医院", ((TextView) qr.findViewById(R.id.tv_hospital)).getText().toString());
        screenshot(qr, "qrcode");
    }

    /** From the mine tab, the invitation: a QR code of the doctor's invite link, shared with the server's invite text. */
    @Test
    public void inviteDownloadAndShare() throws Exception {
        MainActivity main = startSignedIn();
        SettingTest.mineTab(main);
        click(main.findViewById(R.id.rl_invite_download));
        InviteDownloadActivity invite = Robolectric.buildActivity(InviteDownloadActivity.class, nextStarted(main)).setup().get();
        ImageView code = invite.findViewById(R.id.ivQrcodeDown);
        // The invite link is built on the server's url with this doctor's invite code.
        String link = SERVER.url() + "invite?code=D000501";
        assertEquals(link, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        // shared again until the server's invite text has come in
        waitUntil(() -> {
            OnekeyShare.SHARED.clear();
            click(invite.findViewById(R.id.tvShowShare));
            return "王立邀请您下载医生端".equals(OnekeyShare.SHARED.get(0).title);
        });
        Platform.ShareParams shared = OnekeyShare.SHARED.get(0);
        // The link is shared both as the text and as the url.
        assertEquals(link, shared.text);
        assertEquals(link, shared.url);
        screenshot(invite, "invite");
    }

    /** A picture the picker hands back: a small PNG in the app's cache. */
    static Intent pickedPicture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // A 40×20 solid blue bitmap is saved as a PNG in the app's cache.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // The picked file is marked as already compressed, and both paths point at the same file.
        media.setCompressed(true);
        media.setMimeType("image/png");
        // putIntentResult wraps the list the way the picker returns its result, so the screen
        // reads it through its normal result handling.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** The signature screen by its route; a picture from the album becomes the signature, then previewed. */
    @Test
    public void signatureUploadAndPreview() throws Exception {
        MainActivity main = startSignedIn();
        // The screen is opened through its ARouter route. The launch is taken from the main screen
        // and built with that intent.
        ARouter.getInstance().build(RouterHub.APP_MODIFY_SIGN).navigation(main);
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, nextStarted(main)).setup().get();
        // The signature screen shows the doctor's name while no handwritten signature is set.
        waitUntil(() -> "王立".contentEquals(((TextView) sign.findViewById(R.id.name_tv)).getText()));
        assertTrue(sign.findViewById(R.id.ca_signature_view).isShown());

        shadowOf(sign.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Modifying goes through a confirm dialog, then a menu where the album choice starts the
        // picker.
        click(sign.findViewById(R.id.modify_signature_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.go_modify_btn));
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(R.id.image_choose_btn));
        Intent picker = nextStarted(sign);
        // Hands the picked PNG back as the picker's result, which starts the upload.
        shadowOf(sign).receiveResult(picker, Activity.RESULT_OK, pickedPicture(sign, "sign.png"));
        waitUntil(() -> "签名修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(menu.isShowing());
        String url = doctor().get("sign").getAsString();
        // The stored signature is a url on the test server, so the upload went through the app.
        assertTrue(url, url.startsWith(SERVER.url()));
        assertTrue(sign.findViewById(R.id.writing_signature_iv).isShown());
        // After upload, the signature image replaces the name.
        assertFalse(sign.findViewById(R.id.name_tv).isShown());

        click(sign.findViewById(R.id.preview_signature_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        // Opening the preview is recorded on the backend with the same signature url.
        assertEquals(url, doctor().getAsJsonArray("sign_previews").get(0).getAsString());
        screenshot(sign, "signature");
    }

    /** Feedback on a consultation with a picture from the album, then listed in the feedback history. */
    @Test
    public void feedbackWithPictureAndHistory() throws Exception {
        MainActivity main = startSignedIn();
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class,
                ProblemFeedbackActivity.getLauncherIntent(main, 9004)).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_feedback_phone)).setText(PHONE);
        ((EditText) feedback.findViewById(R.id.edt_feedback_reason)).setText("患者图片无法打开");
        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(feedback.findViewById(R.id.tv_add_pic));
        // Permissions are granted first, so the album menu launches the picker directly.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.menu_ablum));
        shadowOf(feedback).receiveResult(nextStarted(feedback), Activity.RESULT_OK, pickedPicture(feedback, "feedback.png"));
        // The counter updates to one picture once the result is received.
        assertEquals("已选1张", ((TextView) feedback.findViewById(R.id.tv_pic_count)).getText().toString());
        click(feedback.findViewById(R.id.btn_feedback_submit));
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first complaints row holds the reason, the consultation and exactly one image.
        JsonObject complain = admin("GET", "/admin/tables/complains", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("患者图片无法打开", complain.get("complain_reason").getAsString());
        assertEquals(9004, complain.get("consultation_id").getAsInt());
        assertEquals(1, complain.getAsJsonArray("img_srcs").size());

        // A fresh feedback screen without an intent only serves to reach the history link.
        ProblemFeedbackActivity again = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        click(again.findViewById(R.id.tv_feedback_history));
        ProblemFeedbackHistoryActivity history = Robolectric.buildActivity(ProblemFeedbackHistoryActivity.class, nextStarted(again)).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_feedback_history);
        waitUntil(() -> list.getChildCount() == 1);
        // The new complaint appears as the only history row, in the waiting state "等待解决".
        assertEquals("等待解决", ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback_state)).getText().toString());
        assertEquals("患者图片无法打开", ((TextView) list.getChildAt(0).findViewById(R.id.tv_feedback)).getText().toString());
        screenshot(history, "feedback-history");
    }
}
