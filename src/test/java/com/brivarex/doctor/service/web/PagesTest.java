/*
 * Drives the signed-in app under Robolectric through the announcement list, the older message box,
 * web pages with their JavaScript bridge, sharing and the app update check. Each test reaches its
 * screen by clicks or by building an activity from a captured intent, then asserts on views,
 * loaded URLs, cookies, toasts, dialogs and started activities or services. Three static helpers
 * are shared: mineTab switches MainActivity to its last tab, webView finds the page's WebView, and
 * next pops the application's next started-activity intent. The tests read page data back with
 * admin GET calls so that assertions and bridge arguments use what the server holds, and they
 * publish app versions with admin POST calls before each update check.
 */
package com.brivarex.doctor.service.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import java.io.File;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.UrlConfig;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.main.activity.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyMessagesActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SettingActivity;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementAdapter;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import java.util.List;
import com.brivarex.doctor.service.mvp.ui.web.JsBridgeInterface;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.king.app.updater.service.DownloadService;
import com.jess.arms.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Announcements, the older message box, web pages and their bridge, share, update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PagesTest extends AppRun {

    /**
     * Taps the last tab of the bottom bar, whose tab views sit inside the layout's first child,
     * then waits until the announcement row exists so callers can find the mine page's views at
     * once.
     */
    static void mineTab(MainActivity main) throws Exception {
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        waitUntil(() -> main.findViewById(R.id.rl_announce_history) != null);
    }

    static WebView webView(WebActivity page) {
        ViewGroup root = page.findViewById(R.id.ll_root);
        // The WebView is taken as the last child of ll_root, so this relies on WebActivity adding
        // it after its other children; any other view in that slot makes the cast throw
        // ClassCastException.
        return (WebView) root.getChildAt(root.getChildCount() - 1);
    }

    static Intent next() {
        // Robolectric removes the intent it returns from the queue, so each call consumes one and
        // yields null once none is left, which bridgeWithMalformedData relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The mine tab opens the announcements, newest first; a tap marks one read and opens the announcement's page on the stand-in. */
    @Test
    public void announcements() throws Exception {
        MainActivity main = startSignedIn();
        mineTab(main);
        // The row is clicked only once it is visible, because being present in the layout is not
        // enough.
        waitUntil(() -> main.findViewById(R.id.rl_announce_history).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.rl_announce_history));
        Intent i = next();
        assertEquals(AnnouncementListActivity.class.getName(), i.getComponent().getClassName());
        // Robolectric only records started activities, so the list screen is built by hand from
        // the captured intent.
        AnnouncementListActivity list = Robolectric.buildActivity(AnnouncementListActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_announce);
        // The adapter fills asynchronously; three announcements are expected from the server's
        // data.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // RecyclerView creates no child views until it is measured and laid out, so the rows are
        // forced into existence at 1080x2000 px before getChildAt(0) is called.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        List<Announcement> rows = ((AnnouncementAdapter) rv.getAdapter()).getData();
        // The flag is read from the adapter's own list, so the click must change the same
        // Announcement object; a reloaded copy would leave rows.get(0) unread.
        assertFalse(rows.get(0).getIs_read());
        click(rv.getChildAt(0));
        assertTrue(rows.get(0).getIs_read());
        // The click also starts WebActivity from the list, and its URL must carry the token and
        // the first row's id, which is 3.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted(list)).setup().get();
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // The URL is passed as the assertion message, so a mismatch prints it.
        assertTrue(url, url.startsWith(SERVER.url() + "#/announcement?token=") && url.endsWith("&id=3"));
    }

    /** The older message box lists the doctor's messages from the action envelope. */
    @Test
    public void messageBox() throws Exception {
        startSignedIn();
        MyMessagesActivity box = Robolectric.buildActivity(MyMessagesActivity.class).setup().get();
        RecyclerView rv = box.findViewById(R.id.rv_msg_list);
        // Two messages are expected, and the check waits because they arrive asynchronously.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Measuring and layout are forced again so that row 0 exists as a view.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals("收入到账", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.msg_name)).getText().toString());
    }

    /** A page loads from the stand-in with the session cookie; the bridge does what the page's JSON asks. */
    @Test
    public void webPageAndBridge() throws Exception {
        MainActivity main = startSignedIn();
        String token = UserHelper.getInstance().getTokenId();
        ActivityUtils.startWebActivity(main, "个人资料", String.format(UrlConfig.URL_EDIT_DOCTOR_INFO, token));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
        WebView web = webView(page);
        String url = shadowOf(web).getLastLoadedUrl();
        // The route and token sit after '#', so the page is the server base URL with a hash route.
        assertEquals(SERVER.url() + "#/editDoctorInfo?token=" + token, url);
        // The session cookie must already be set for the page URL when it loads.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("userContent="));

        // The test fetches the JSON the page would receive for this route, so the bridge calls
        // below use real consultation and prescription ids.
        JsonObject data = admin("GET", "/h5/data?route=editDoctorInfo&token=" + token, null).getAsJsonObject("data");
        // No page script runs here, so the object registered under AndroidJS is taken from the
        // shadow and called directly.
        JsBridgeInterface js = (JsBridgeInterface) shadowOf(web).getJavascriptInterface("AndroidJS");
        js.openConsultationPage(data.getAsJsonArray("consultations").get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(next().getComponent().getClassName().endsWith("ConsultDtlRpActivity"));
        JsonObject rp = data.getAsJsonArray("prescriptions").get(0).getAsJsonObject();
        // The bridge takes a JSON string with camelCase keys, and rpType carries the
        // prescription's kind as a number. The edit screen is started for result with order_no as
        // an extra.
        js.modifyPrescription("{\"orderNo\":\"" + rp.get("order_no").getAsString() + "\",\"rpType\":" + rp.get("kind").getAsInt() + "}");
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(rp.get("order_no").getAsString(), edit.getStringExtra("order_no"));
        // The download saves an image to external storage, so both storage permissions are granted
        // before the bridge is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        js.jsBridgeDownload("{\"url\":\"" + data.getAsJsonObject("share").get("imageUrl").getAsString() + "\"}");
        // The image is fetched off the main thread, so the test waits on the toast, checks only
        // its prefix and prints the full text.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存"));
        System.out.println("DOWNLOAD " + ShadowToast.getTextOfLatestToast());
        // Once back_alert is registered, back shows a dialog instead of closing the page.
        // Dismissing the dialog keeps the page open, and only jsBridgeBackApp finishes it.
        js.jsBridgeNeedBackAlert(data.get("back_alert").toString());
        page.onBackPressed();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.dismiss();
        js.jsBridgeBackApp("");
        assertTrue(page.isFinishing());
    }

    /** The bridge with malformed JSON: no consultation opens, nothing is shared. */
    @Test
    public void bridgeWithMalformedData() throws Exception {
        MainActivity main = startSignedIn();
        // This test needs only the bridge, so the home page is opened with no title and no token.
        ActivityUtils.startWebActivity(main, "", UrlConfig.URL_YBDOCTOR_HOME);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
        JsBridgeInterface js = (JsBridgeInterface) shadowOf(webView(page)).getJavascriptInterface("AndroidJS");
        // The share count is taken first, so the check below holds however many shares earlier
        // tests recorded.
        int shared = OnekeyShare.SHARED.size();
        // The bridge must answer an id of "undefined" with a failure toast rather than start the
        // detail screen.
        js.openConsultationPage("undefined");
        assertEquals("打开问诊详情失败", ShadowToast.getTextOfLatestToast());
        // Truncated JSON must be swallowed: no share is recorded and, as next() being null shows,
        // no activity is started.
        js.jsBridgeShare("{title: ");
        assertEquals(shared, OnekeyShare.SHARED.size());
        assertEquals(null, next());
    }

    /** A page's share goes to the share stand-in, preselecting its platform. */
    @Test
    public void share() throws Exception {
        MainActivity main = startSignedIn();
        String token = UserHelper.getInstance().getTokenId();
        ActivityUtils.startWebActivity(main, "主页", String.format(UrlConfig.URL_DOCTOR_HOME, token));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
        // The share block the page would send for doctorHome is read from the server and passed
        // unchanged as the bridge's JSON.
        JsonObject share = admin("GET", "/h5/data?route=doctorHome&token=" + token, null).getAsJsonObject("data").getAsJsonObject("share");
        ((JsBridgeInterface) shadowOf(webView(page)).getJavascriptInterface("AndroidJS")).jsBridgeShare(share.toString());
        // Shares are appended, so the last recorded ShareParams belongs to this call.
        Platform.ShareParams shared = OnekeyShare.SHARED.get(OnekeyShare.SHARED.size() - 1);
        assertEquals(share.get("title").getAsString(), shared.title);
        assertEquals(share.get("url").getAsString(), shared.url);
        // The platform and share type are fixed by the bridge for this call, not taken from the
        // page's JSON.
        assertEquals("Wechat", shared.platform);
        assertEquals(4, shared.shareType);
    }

    /** A newer version published on the stand-in offers the update, whose download starts; the same version does not. */
    @Test
    public void appUpdate() throws Exception {
        // Granted up front because the test ends by writing the apk under external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // the main screen checks once the doctor (type 2) is loaded: a version for type-1 doctors only is not offered, one for type 2 is
        admin("POST", "/admin/app_versions/android", "{\"version_code\":999,\"version_name\":\"9.9.8\",\"is_update\":1,\"support_doctor_type\":[1]}");
        MainActivity first = startSignedIn();
        // A dialog that must not appear has no condition to wait for, so the test sleeps a second
        // and runs waitUntil once before asserting that the dialog is absent.
        Thread.sleep(1000);
        waitUntil(() -> true);
        assertNull(first.getSupportFragmentManager().findFragmentByTag("AppDialogFragment"));
        // The same version code, 999, now lists doctor type 2, so a fresh sign-in must offer the
        // dialog.
        admin("POST", "/admin/app_versions/android", "{\"version_code\":999,\"version_name\":\"9.9.8\",\"is_update\":1,\"support_doctor_type\":[2]}");
        MainActivity main = startSignedIn();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("AppDialogFragment") != null);
        mineTab(main);
        click(main.findViewById(R.id.rl_setting));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next()).setup().get();
        // Publishing the installed version code makes the server's latest equal to the app's, so a
        // manual check from settings must toast that the app is up to date.
        admin("POST", "/admin/app_versions/android", "{\"version_code\":" + DeviceUtils.getVersionCode(setting) + ",\"version_name\":\"1.0\",\"is_update\":1,\"support_doctor_type\":[2]}");
        click(setting.findViewById(R.id.rl_version));
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A higher code, 999, with name 9.9.9 and a description is published, so the next check
        // opens the dialog again.
        admin("POST", "/admin/app_versions/android", "{\"version_code\":999,\"version_name\":\"9.9.9\",\"desc\":\"修复问题\",\"is_update\":1,\"support_doctor_type\":[2]}");
        click(setting.findViewById(R.id.rl_version));
        waitUntil(() -> setting.getSupportFragmentManager().findFragmentByTag("AppDialogFragment") != null);
        Dialog d = ((DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("AppDialogFragment")).getDialog();
        // The positive button accepts the update and starts the download service.
        click(((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Intent service;
        // Started services are popped in order until the DownloadService intent, skipping any
        // started earlier.
        do service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!service.getComponent().getClassName().equals(DownloadService.class.getName()));
        // Robolectric does not run started services, so this one is built from its intent and its
        // start command is delivered by hand.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // The apk is saved beside the external files dir, under <package>/apk, as
        // doctor-<versionName>.apk, here doctor-9.9.9.apk.
        File apk = new File(setting.getExternalFilesDir(null).getParentFile(), setting.getPackageName() + "/apk/doctor-9.9.9.apk");
        // The download is complete once the file's length equals the length of the body the server
        // sends for this apk name.
        waitUntil(() -> apk.length() == "stub apk doctor-9.9.9.apk".length());
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast());
    }
}
