/*
 * The model fetches an announcement and a message-count model as Observables. The view accepts a
 * nullable Announcement, so it must cope with having no notice, but it always needs a non-null
 * count model.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp

import io.reactivex.Observable

interface YBHomeContract {

    interface View : IView {

        fun showNotice(notice: Announcement?)

        fun showMessageCounts(countModel: YBHomeMessageCountModel)
    }

    interface Model : IModel {

        fun getAnnouncement(): Observable<BaseResp<Announcement>>

        fun getMessageCounts(): Observable<BaseResp<YBHomeMessageCountModel>>
    }
}
