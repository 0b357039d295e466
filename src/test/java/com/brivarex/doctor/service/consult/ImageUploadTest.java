/*
 * Checks picture upload from the feedback screen. picked builds the result intent the picture
 * picker would return; the test delivers it to ProblemFeedbackActivity, submits, and compares the
 * server's complains and uploads tables. ConsultChatTest reuses picked for chat pictures.
 */
package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A picked picture goes up through the Qiniu SDK with the stand-in's token to the stand-in's upload host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageUploadTest extends AppRun {

    /** What the picture picker hands back: one picture, compressed to a file. */
    public static Intent picked(byte[] bytes) throws Exception {
        // System.nanoTime in the name gives each call its own cache file, so two picks in one run
        // do not overwrite each other.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        Files.write(f.toPath(), bytes);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        // The path and the compressed path name the same file and the compressed flag is set, so a
        // reader of either path gets the written bytes.
        m.setCompressPath(f.getAbsolutePath());
        m.setCompressed(true);
        List<LocalMedia> l = new ArrayList<>();
        l.add(m);
        // The list goes through PictureSelector.putIntentResult so the intent has the same shape
        // the library returns to onActivityResult.
        return PictureSelector.putIntentResult(l);
    }

    @Test
    public void feedbackPictureUploadsThroughQiniu() throws Exception {
        startSignedIn();
        ProblemFeedbackActivity feedback = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        // Request code 1 is the code the feedback screen is expected to handle for a picked
        // picture.
        shadowOf(feedback).callOnActivityResult(1, Activity.RESULT_OK, picked(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        ((EditText) feedback.findViewById(R.id.edt_feedback_reason)).setText("图片看不清");
        click(feedback.findViewById(R.id.btn_feedback_submit));
        // Waits for a complaint row, then expects exactly one upload. The complaint's first image
        // URL must start with the server URL and end with the upload's key, in the feedback
        // bucket.
        waitUntil(() -> admin("GET", "/admin/tables/complains", null).getAsJsonArray("data").size() > 0);
        JsonArray uploads = admin("GET", "/admin/tables/uploads", null).getAsJsonArray("data");
        assertEquals(1, uploads.size());
        JsonObject complain = admin("GET", "/admin/tables/complains", null).getAsJsonArray("data").get(0).getAsJsonObject();
        String url = complain.getAsJsonArray("img_srcs").get(0).getAsString();
        assertTrue(url, url.startsWith(SERVER.url()));
        JsonObject upload = uploads.get(0).getAsJsonObject();
        assertEquals("jb-feedback", upload.get("bucket").getAsString());
        assertTrue(upload.get("url").getAsString(), url.endsWith(upload.get("key").getAsString()));
    }
}
