/*
 * Model for the polling service with two requests through CommonService. pollingStatus sends an
 * optional last search time as a parameter map. pollingMsgList sends a page size and a message
 * number. Unlike the screen models it holds no Gson or Application and does not override
 * onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.text.TextUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.di.scope.ServiceScope;
import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ServiceScope
public class PollingServiceModel extends BaseModel implements PollingServiceContract.Model {

    @Inject
    public PollingServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<PollingStatusRes>> pollingStatus(String lastSearchTime) {
        // The service is fetched from the repository manager on every call instead of being stored
        // in a field.
        CommonService loginService = mRepositoryManager.obtainRetrofitService(CommonService.class);

        Map<String, Object> params = new HashMap<>();
        // A null or empty string leaves the map empty, so no last_search_time key is sent. For
        // example, null gives {}, while a non-empty value s gives {last_search_time=s}.
        if (!TextUtils.isEmpty(lastSearchTime)) {
            params.put("last_search_time", lastSearchTime);
        }
        return loginService.pollingStatus(params);
    }

    @Override
    public Observable<BaseResp<PollingDetailRes>> pollingMsgList(int pageSize, String msgNo) {
        CommonService loginService = mRepositoryManager.obtainRetrofitService(CommonService.class);
        // pageSize and msgNo are passed on unchanged, with no range or null check, so zero or
        // negative sizes go out as given.
        return loginService.pollingDetailMsgList(pageSize, msgNo);
    }
}
