/*
 * Declares Retrofit endpoints for the current user and doctor profile, income, audits, inquiry
 * service types, quick replies, a token and invites. Each method returns an RxJava Observable of
 * BaseResp and carries the static header Domain-Name: facade_doctor. Retrofit issues the HTTP
 * request when an Observable is subscribed, not when the method is called.
 */
package com.brivarex.doctor.service.mvp.model.api.service

import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose
import com.brivarex.doctor.service.mvp.model.api.entity.InquiryServiceType
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply
import com.brivarex.doctor.service.mvp.model.api.entity.User
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ModifyQuickReplyReq
import com.brivarex.doctor.service.mvp.model.api.netv2.request.PostDoctorReq
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetQuickReplyReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    @Headers("Domain-Name: facade_doctor")
    @GET("/current_user")
    fun getCurrentUser(): Observable<BaseResp<User>>

    /**
     * Both paging parameters are nullable, and Retrofit omits a query parameter whose value is
     * null, so passing null sends no per or page at all.
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/doctors/stat/incomes")
    fun getDoctorIncomeDetail(@Query("per") per: Int?, @Query("page") page: Int?): Observable<BaseResp<IncomeInfoRespose>>

    @Headers("Domain-Name: facade_doctor")
    @GET("/current_doctor")
    fun getCurrentDoctor(): Observable<BaseResp<DoctorInfo>>

    /**
     * Sent as a query string on a PUT with no body; a null number drops consult_count from the
     * URL.
     */
    @PUT("/doctors/consult_count")
    @Headers("Domain-Name: facade_doctor")
    fun setCanMaxOrder(@Query("consult_count") number: Int?): Observable<BaseResp<Any>>

    @GET("/doctors/audits/last_audit")
    @Headers("Domain-Name: facade_doctor")
    fun getLastAudit(): Observable<BaseResp<AuditInfo>>

    @GET("/doctor_inquiry_types/doctor")
    @Headers("Domain-Name: facade_doctor")
    fun getDoctorInquiryTypes(): Observable<BaseResp<List<InquiryServiceType>>>

    @POST("/doctor_inquiry_types/multiple")
    @Headers("Domain-Name: facade_doctor")
    fun setDoctorInquiryTypes(@Body serviceTypeList: @JvmSuppressWildcards List<InquiryServiceType>): Observable<BaseResp<Any>>

    @GET("/doctors/token")
    @Headers("Domain-Name: facade_doctor")
    fun getDoctorsToken(): Observable<BaseResp<String>>

    /**
     * doctor_id goes in the path and search_key is non-null, so a key value is always sent with
     * the request.
     */
    @GET("/doctor_exts/{doctor_id}")
    @Headers("Domain-Name: facade_doctor")
    fun getDoctorQuickReplys(@Path("doctor_id") doctor_id: Int, @Query("page") page: Int, @Query("per") per: Int, @Query("search_key") key: String): Observable<BaseResp<ListData<QuickReply>>>

    @POST("/doctors/audits/add")
    @Headers("Domain-Name: facade_doctor")
    fun postDoctors(@Body body: PostDoctorReq): Observable<BaseResp<Any>>

    /**
     * Quick replies share one path, /doctor_exts, using PUT to modify, POST to add and DELETE to
     * remove.
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/doctor_exts")
    fun modifyDoctorQuickReply(@Body modifyQuickReplyReq: ModifyQuickReplyReq): Observable<BaseResp<String>>

    /**
     * All ids to delete travel together as one ids string in the query.
     */
    @DELETE("/doctor_exts")
    @Headers("Domain-Name: facade_doctor")
    fun deleteDoctorQuickReply(@Query("ids") ids: String): Observable<BaseResp<String>>

    @Headers("Domain-Name: facade_doctor")
    @POST("/doctor_exts")
    fun setDoctorQuickReply(@Body setQuickReplyReq: SetQuickReplyReq): Observable<BaseResp<String>>

    @Headers("Domain-Name: facade_doctor")
    @GET("/doctor/invite")
    fun getDoctorInvite(): Observable<BaseResp<DoctorInvite>>

}
