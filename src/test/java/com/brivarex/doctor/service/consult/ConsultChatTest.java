package com.brivarex.doctor.service.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.AppRun;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultationDetailAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J13: the consultation chat over the WebSocket against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ConsultChatTest extends AppRun {

    static ConsultDtlRpActivity openChat(int consultId) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConsultDtlRpActivity.class).putExtra("consultId", consultId);
        ConsultDtlRpActivity chat = Robolectric.buildActivity(ConsultDtlRpActivity.class, i).setup().get();
        waitUntil(() -> admin("GET", "/admin/ws", null).getAsJsonArray("data").size() > 0);
        return chat;
    }

    static ConsultationDetailAdapter messages(ConsultDtlRpActivity chat) {
        return (ConsultationDetailAdapter) ((RecyclerView) chat.findViewById(R.id.rv_medical_chat)).getAdapter();
    }

    static boolean shows(ConsultDtlRpActivity chat, String text) {
        for (MessageInfo m : messages(chat).getData()) if (text.equals(m.getTxt_content())) return true;
        return false;
    }

    /** The stand-in's stored messages of a consultation by a sender (2 doctor, 1 patient). */
    static int stored(int consultId, int initiator, String field, String value) throws Exception {
        int n = 0;
        for (JsonElement e : admin("GET", "/admin/tables/messages", null).getAsJsonArray("data")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("consultation_id") && m.get("consultation_id").getAsInt() == consultId && m.get("initiator").getAsInt() == initiator
                    && m.has(field) && !m.get(field).isJsonNull() && m.get(field).toString().contains(value)) n++;
        }
        return n;
    }

    @Test
    public void chatTextPatientMessageAndEnd() throws Exception {
        startSignedIn();
        ConsultDtlRpActivity chat = openChat(9003);
        waitUntil(() -> chat.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        EditText edit = chat.findViewById(R.id.edit_reply);
        edit.setText("最近血压多少？");
        click(chat.findViewById(R.id.btn_send));
        waitUntil(() -> shows(chat, "最近血压多少？"));
        assertEquals(1, stored(9003, 2, "txt_content", "最近血压多少？"));
        assertEquals("", edit.getText().toString());

        admin("POST", "/admin/consultations/9003/messages", "{\"msg_type\":1,\"text\":\"150/95\"}");
        waitUntil(() -> shows(chat, "150/95"));
        screenshot(chat, "j13-chat");
    }
}
