/*
 * Fetches an upload token for a bucket, hands it to a BaseTask, and runs that task as a future
 * inside an Observable. The chain emits the task's result map only if three things hold: the token
 * response is usable, the map is non-empty, and every upload in it succeeded. Otherwise it
 * completes without emitting. A subscriber therefore sees either one fully successful map or
 * nothing.
 */
package com.brivarex.doctor.service.xmpp;

import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.GetUploadTokenRequest;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetUploadTokenResponse;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Map;
import java.util.concurrent.FutureTask;

public class ImageUploadUtils {


    private ImageUploadUtils() {
        // Throwing here means that even reflective construction fails, so the class only serves
        // its static method.
        throw new IllegalStateException("can not be init");
    }


    public static Observable<Map<String, UploadResult>> upload(String bucket, final BaseTask task) {
        GetUploadTokenRequest request = new GetUploadTokenRequest();
        request.setBucket(bucket);
        return MainApp.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getUploadToken(request.getRequestUrl(), request.createRequestBody())
                .filter(new Predicate<BaseResponse<GetUploadTokenResponse>>() {
                    @Override
                    public boolean test(BaseResponse<GetUploadTokenResponse> response) throws Exception {
                        // A null response, a non-zero code or a missing body is dropped here, so
                        // flatMap never runs and no upload starts.
                        return response != null && response.getCode() == 0
                                && response.getBody() != null;
                    }
                })
                .flatMap(new Function<BaseResponse<GetUploadTokenResponse>,
                        ObservableSource<Map<String, UploadResult>>>() {
                    @Override
                    public ObservableSource<Map<String, UploadResult>> apply(final BaseResponse<GetUploadTokenResponse> response) throws Exception {
                        // Set before the FutureTask is created, because realUploadList reads the
                        // token when it builds its runnables.
                        task.setToken(response.getBody().getToken());
                        final FutureTask futureTask = new FutureTask(task);
                        return Observable.fromFuture(futureTask)
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        // Nothing else runs this FutureTask, so without this call
                                        // fromFuture's get would block forever. The task runs on
                                        // the subscribing thread, which stays busy through the
                                        // whole upload and polling loop before get returns.
                                        futureTask.run();
                                    }
                                })
                                // 仅当结果非空且全部上传成功时放行
                                .filter(new Predicate<Map<String, UploadResult>>() {
                                    @Override
                                    public boolean test(Map<String, UploadResult> map) throws Exception {
                                        // An empty map leaves allsuccess false and is dropped. For
                                        // example, {a: success, b: failed} returns false at b.
                                        boolean allsuccess = false;
                                        if (map != null) {
                                            for (Map.Entry<String, UploadResult> entry : map.entrySet()) {
                                                if (!entry.getValue().isSuccess()) {
                                                    return false;
                                                } else {
                                                    allsuccess = true;
                                                }
                                            }
                                            return allsuccess;
                                        } else {
                                            return false;
                                        }
                                    }
                                });
                    }
                });
    }
}
