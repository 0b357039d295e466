/*
 * Manages a doctor's signature text. It reads, modifies and previews the text and uploads an image
 * file, and each model call has a matching view callback for its result.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.io.File;

public interface SignatureContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onModifySignSuccess(String content);

        void uploadPicSuccess(String url);

        void refreshSignature(String content);

        void renderSignaturePreview(String url);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp> modifySign(String content);

        Observable<BaseResp<String>> getSign();

        /**
         * Sends the text and gets back a String that the view renders as a preview url.
         */
        Observable<BaseResp<String>> getSignPreview(String content);

        /**
         * Uploads a File and returns a String, which the view then receives as a url in
         * uploadPicSuccess.
         */
        Observable<BaseResp<String>> uploadFile(File file);
    }
}
