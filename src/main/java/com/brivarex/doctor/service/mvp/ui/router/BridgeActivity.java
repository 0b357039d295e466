/*
 * Entry point for an incoming link URI. When a user is logged in and the main screen is alive, the
 * URI goes straight to the local activity router. Otherwise it is wrapped as
 * {"type":"app","value":uri}, the same shape push payloads use, and handed to SplashActivity. The
 * bridge finishes after either path.
 */
package com.brivarex.doctor.service.mvp.ui.router;

import android.net.Uri;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.login.activity.SplashActivity;

import org.json.JSONObject;

public class BridgeActivity extends YBaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (UserHelper.getInstance().isLogin() && MainApp.getInstance().isMainAlive()) {
            //go activity directly
            ActivityUtils.startLocalActivity(this, uri.toString());
        } else {
            //splash
            try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","app");
                // The Uri object is put as is, so the JSON holds its string form as the value.
                jsonObject.put("value",uri);
                startActivity(SplashActivity.getLauncherIntent(this,jsonObject.toString()));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        finish();
    }
}
