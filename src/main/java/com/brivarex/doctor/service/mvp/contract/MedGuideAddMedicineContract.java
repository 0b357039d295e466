/*
 * Declares the contract for adding medicines to a medication guide. The model loads departments,
 * searches medicines page by page and runs a firewatch check on a chosen medicine. The view gets
 * the departments, search success or failure, and a pass or warning outcome for each checked
 * medicine.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

import java.util.List;

public interface MedGuideAddMedicineContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onDepartmentsData(List<Department> data);

        /**
         * Echoes the keyword and page number back with the results, so the view can ignore a reply
         * that no longer matches its latest query.
         */
        void onSearchResultSuccess(String keyword, Integer pageNum, ListData<MedGuideMedicine> medicineList);

        void onSearchResultFail(String keyword, Integer pageNum, String msg);

        void onMedicineFireWatchPassed(MedGuideMedicine medicine);

        void onMedicineFireWatchWarning(String message, MedGuideMedicine wrappedItem);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<List<Department>>> getDepartmentsData();

        Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedicines(String searchKey, Integer category, Integer type, Integer pageNum);

        Observable<BaseResp> medicineFireWatch(FirewatchReqData firewatchReqData);
    }
}
