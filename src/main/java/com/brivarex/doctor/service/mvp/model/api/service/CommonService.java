/*
 * Declares the doctor app's HTTP API as one Retrofit interface, whose annotations Retrofit turns
 * into request builders at runtime; every method returns an RxJava Observable of a response
 * wrapper. Most calls use the netv2 BaseResp wrapper, while the four calls that take a
 * caller-supplied @Url use the older BaseResponse with a BaseRequestParams body. Paths that begin
 * with a slash replace the base URL's path, and relative paths are appended to it. In this
 * interface the Domain-Name header, naming facade_doctor or jbt_core, appears only on
 * slash-prefixed paths. The interface holds no state, and each method describes one independent
 * request, so changing a signature changes the wire request directly.
 */
package com.brivarex.doctor.service.mvp.model.api.service;

import com.brivarex.doctor.service.mvp.model.api.entity.AccessToken;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.ChinesePrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum;
import com.brivarex.doctor.service.mvp.model.api.entity.ClientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.entity.MedType;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ModifyConsultPatientInfoReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ReviewNotice;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.api.entity.WesternPrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.entity.triage.CancelOrderFeedback;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequestParams;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetUploadTokenResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.ModifyUserResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.CommitComplainsReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.DoctorRestReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit needs an interface here because it builds the implementation from these annotations.
 * Each method must carry exactly one HTTP verb annotation, and every parameter must carry a valid
 * Retrofit annotation; a malformed method fails when Retrofit first parses it, not at compile
 * time.
 */
public interface CommonService {


    /**
     * 获取医师状态信息
     */
    @GET("/doctor/current_state")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<DoctorStatus>> getDoctorStatus();

    /**
     * Because the path starts with a slash, it resolves from the host root. With a base URL path
     * of /v1/, this goes to /permit/doctors/privacy_protocol, not
     * /v1/permit/doctors/privacy_protocol. plat is sent as a query value, and a null plat drops
     * the parameter.
     */
    @GET("/permit/doctors/privacy_protocol")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<PrivacyProtocolEntity>> getProtocol(@Query("plat") String plat);

    /**
     * protocol_id is a boxed Integer that fills the path, and Retrofit throws
     * IllegalArgumentException for a null path value before any request is sent. The raw BaseResp
     * gives callers no typed payload.
     */
    @POST("/doctors/update_protocol/{protocol_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> agreeReg(@Path("protocol_id") Integer protocol_id);

    /**
     * The online time is sent as one query string on a PUT with no body. Apart from URL encoding
     * it goes out exactly as given, so the caller must supply whatever format the server accepts.
     */
    @PUT("/doctors/onlineTime")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> modifyDoctorOnlineTime(@Query("online_time") String time);

    /**
     * 更新医师状态信息
     *
     * @param rest_state 状态
     */
    @PUT("doctors/simple_rest")
    Observable<BaseResp> postDoctorOnOffLine(@Query("rest_state") int rest_state);

    // =========== 用户信息相关 =======

    /**
     * 更新用户信息
     */
    @PUT("doctors")
    Observable<BaseResp> putDoctorProfile(@Body EditProfileReq req);

    /**
     * 获取医师职称
     */
    @GET("doctors/job_titles")
    Observable<BaseResp<List<JobTitle>>> getDoctorJobTitles();

    /**
     * 获取患者列表
     */
    @GET("doctors/{doctor_id}/patients")
    Observable<BaseResp<ListData<Patient>>> getPatients(@Path("doctor_id") int doctor_id, @QueryMap Map<String, Object> options);

    /**
     * 获取患者列表
     */
    @GET("doctors/{doctor_id}/users")
    Observable<BaseResp<ListData<ClientInfo>>> getClientList(@Path("doctor_id") int doctor_id, @QueryMap Map<String, Object> options);

    /**
     * 获取医师的患者标签列表
     */
    @GET("patients/{patient_id}/labels")
    Observable<BaseResp<ListData<UserLabel>>> getLabels(@Path("patient_id") int patient_id);

    /**
     * Keyword search with paging. page and per are primitives and are always sent, while a null
     * keyword is omitted from the URL. getDisease uses the relative path diseases without the
     * header and filters by dept_id instead.
     */
    @GET("/diseases")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(@Query("disease_name") String keyWord,
                                                                  @Query("page") int page,
                                                                  @Query("per") int per);
    /**
     * 获取该医师的患者标签列表
     */
    @GET("doctor_depts")
    Observable<BaseResp<ListData<UserLabel>>> getDepartment(@QueryMap Map<String, Object> options);

    /**
     * 获取该科室下的患者标签列表
     */
    @GET("depts/{dept_id}/labels")
    Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(@Path("dept_id") int dept_id, @QueryMap Map<String, Object> options);

    /**
     * 设置患者标签
     */
    @POST("patient_labels")
    Observable<BaseResp<UserLabel>> setPatientLabels(@Body SetPatientLabelReq req);

    /**
     * 删除患者标签
     */
    @DELETE("patients/{patient_id}/labels")
    Observable<BaseResp<String>> deleteUserLabels(@Path("patient_id") int patient_id, @Query("ids") String ids);

    /**
     * The relative path resolves under the base URL path and sends no Domain-Name header. Every
     * map entry becomes a query parameter, and a null key or value makes Retrofit throw when the
     * request is built, so callers must leave absent filters out of the map.
     */
    @GET("consultations/update_flag")
    Observable<BaseResp<PollingStatusRes>> pollingStatus(@QueryMap Map<String, Object> options);

    /**
     * invite_code and dept_name may each be null to drop them, while page and per are always sent.
     * The item type is UserLabel, the same type that the relative doctor_depts and labels calls
     * return.
     */
    @GET("/depts")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<UserLabel>>> getDepts(@Query("invite_code") String invite_code,
                                                       @Query("dept_name") String dept_name,
                                                       @Query("page") int page,
                                                       @Query("per") int per);

    /**
     * This has the same verb, path and header as getYBConsultInService but no query.
     * getYBConsultInService called with two nulls produces an identical URL.
     */
    @GET("/consultInquiry/doing")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<ConsultInService>>> getConsultInService();

    /**
     * 查询是否有待处方的订单
     */
    @GET("/inquiry/has_no_property")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Integer>> getOrderHaveProperty();

    /**
     * 等待中问诊订单列表
     */
    @GET("/inquiry/un_confirm")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<Order>>> getPoolOrdersByConsult
    (@Query("consult_type") Integer consult_type,
     @Query("last_search_time") String lastSearchTime,
     @Query("sort") Integer sort,
     @Query("special_flag") Integer special_flag,
     @Query("source") Integer source,
     @Query("per") Integer per,
     @Query("page") Integer page);

    /**
     * PUT with no body. consult_id fills the path, so a null id is rejected before anything is
     * sent.
     */
    @PUT("/inquiry/doctor/mark/did_not_see/{consult_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> markInquiryDoctorDidNotSee(@Path("consult_id") Integer consult_id);


    /**
     * The SendMessageReq body is serialised by the converter configured on the Retrofit instance,
     * and last_search_time travels beside it as a query value. The reply is a ListData of
     * MessageInfo rather than a single acknowledgement, and it is keyed by the same query name
     * that pollingDetailMsgList sends.
     */
    @POST("consultations/msg/send")
    Observable<BaseResp<ListData<MessageInfo>>> sendMessage(
            @Query("last_search_time") String last_search_time
            , @Body SendMessageReq req
    );

    /**
     * consultation_id is a primitive int and always fills the path. last_search_time is passed
     * through as a string, and a null value drops it from the URL.
     */
    @GET("consultations/{consultation_id}/msg_and_state")
    Observable<BaseResp<PollingDetailRes>> pollingDetailMsgList(@Path("consultation_id") int consultation_id,
                                                                @Query("last_search_time") String last_search_time);

    /**
     * PUT with no body whose only input is the consult id in the path. The String payload is
     * whatever the server places in BaseResp.
     */
    @PUT("consultations/{consult_id}/receive")
    Observable<BaseResp<String>> receiverOrder(@Path("consult_id") int consult_id);

    /**
     * 获取医师收益
     */
    @GET("doctors/incomes")
    Observable<BaseResp<DoctorBalance>> getDoctorBalance();


    /**
     * 获取问诊记录
     */
    @GET("patients/{patient_id}/consultations")
    Observable<BaseResp<ListData<ConsultHistory>>> getConsultationHistory(@Path("patient_id") int patient_id, @QueryMap Map<String, Object> options);

    /**
     * Both inputs are primitives, so delay is always sent, zero included. For example, delay 3
     * goes out as ?delay=3. The payload comes back as a ReviewNotice.
     */
    @PUT("consultations/{consult_id}/notice")
    Observable<BaseResp<ReviewNotice>> setReviewTime(@Path("consult_id") int consult_id, @Query("delay") int delay);

    /**
     * PUT with no body on a relative path, so this is resolved under the base URL path without a
     * Domain-Name header.
     */
    @PUT("consultations/{consultation_id}/doctor_finish")
    Observable<BaseResp<String>> doctorRemindFinish(@Path("consultation_id") int consultation_id);

    /**
     * The path uses the singular consultation segment on the facade_doctor host, unlike the
     * relative consultations calls. consult_end_time is an int query, so a value of 30 is sent as
     * consult_end_time=30.
     */
    @PUT("/consultation/{consultation_id}/end_time")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> delayConsultEndTime(@Path("consultation_id") int consultation_id
            , @Query("consult_end_time") int consult_end_time);

    /**
     * 已完成列表
     */
    @GET("/consultInquiry/finished")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<FinishedOrder>>> getFinishedOrder
    (@Query("sort") Integer sort,
     @Query("inquiry_type") Integer inquiry_type,
     @Query("page") int page,
     @Query("per") int per);

    /**
     * sort and inquiry_type are boxed, and a null for either omits that parameter. For example,
     * sort 1 with a null inquiry_type yields only ?sort=1.
     */
    @GET("/consultInquiry/doing")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<ConsultInService>>> getYBConsultInService
            (@Query("sort") Integer sort, @Query("inquiry_type") Integer inquiry_type);

    /**
     * GET with no parameters on the facade_doctor host, returning counts wrapped in
     * YBHomeMessageCountModel.
     */
    @GET("/consultInquiry/count")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<YBHomeMessageCountModel>> getMessageCount();

    /**
     * GET with no parameters. The ProtocolEntity payload is the server's answer about the doctor's
     * protocol state.
     */
    @GET("/protocol/doctor/has_protocol")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ProtocolEntity>> invokeProtocolState();

    /**
     * 取消或超时的订单您未查看
     */
    @GET("/inquiry/doctor/did_not_see")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder();

    /**
     * 问诊列表
     */
    @GET("/consultInquiry/list")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<OrderInfo>>> getInquiryDoctorList
    (@Query("out_type") Integer out_type,
     @Query("special_flag") Integer special_flag,
     @Query("state") Integer state,
     @Query("page") int page,
     @Query("per") int per);

    /**
     * product_id fills the path and must not be null. The payload is a single WestMed rather than
     * a list.
     */
    @GET("/inquiry/medicines/western/medicine_detail/{product_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<WestMed>> getProductDetail(@Path("product_id") Integer product_id);

    /**
     * showUnSell is a Boolean query sent as the text true or false, and null drops it. key is
     * URL-encoded, so spaces or non-ASCII search text survive the trip.
     */
    @GET("/inquiry/medicines/chinese/medicine_query")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<ChineseMed>>> invokeChineseMedList(@Query("key") String key,@Query("show_unsell") Boolean showUnSell);

    /**
     * GET with no parameters, returning the full list of MedType entries without paging.
     */
    @GET("/product/types")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<MedType>>> westCategoryList();


    /**
     * GET with no parameters under the permit prefix, returning a single MedUnitEntity.
     */
    @GET("/permit/codes/med")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<MedUnitEntity>> getMedUnit();

    /**
     * Both path values are percent-encoded, so a consult_no that contains a slash becomes %2F and
     * stays one segment. A null out_type or consult_no makes Retrofit throw before sending.
     */
    @POST("/consultInquiry/{out_type}/{consult_no}/accept")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> acceptOrderCommon
    (@Path("out_type") Integer out_type, @Path("consult_no") String consult_no);

    /**
     * The header is placed before the verb here, but Retrofit reads method annotations in any
     * order. consult_id fills the path and O2OAddPatientReq is the body; getO2OPatientList reads
     * the same path with GET.
     */
    @Headers({"Domain-Name: facade_doctor"})
    @PUT("/o2o/consult/{consult_id}/patients")
    Observable<BaseResp<String>> addO2OPatient(
            @Path("consult_id") Integer consult_id,
            @Body O2OAddPatientReq req
    );

    /**
     * 院内单院内用药指导药品搜索
     * @param key
     * @param consultId
     * @param page
     * @param per
     */
    @GET("/inquiry/pharmacy/medicine_query")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedGuidedMedicines(@Query("key") String key,
                                                                             @Query("consult_id")Integer consultId,
                                                                             @Query("page")Integer page,
                                                                             @Query("per") Integer per);

    /**
     * 院内单院内用药指导获取科室科室列表
     */
    @GET("/inquiry/pharmacy/departments")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<Department>>> getMedGuideDepartments();

    /**
     * 提交院内单数据
     * @param consultId
     * @param data
     */
    @POST("/inquiry/consultations/{consultation_id}/pharmacy/prescriptions")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> submitMedGuide(@Path("consultation_id") Integer consultId,@Body MedGuideSubmitData data);

    /**
     * 获取医师签名
     */
    @GET("/doctor_sign")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> getDoctorSign();

    /**
     * 创建或编辑医师签名
     */
    @PUT("/doctor_sign")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> modifyDoctorSign(@Query("sign") String sign);

    /**
     * 获取签名预览图
     */
    @GET("/doctor_sign/preview")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> getSignPreview(@Query("sign") String sign);

    /**
     * 获取往期电子处方
     */
    @GET("/prescriptions/recent/details/{patient_identity_no}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<RecentPrescriptionDetailEntity>>> getPrescriptionsRecentDetails(@Path("patient_identity_no") String patient_identity_no);

    /**
     * GET with no parameters on the facade_doctor host, returning a single ConsultStatisticEntity.
     */
    @GET("/consultations/statistics")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ConsultStatisticEntity>> getConsultStatistic();

    /**
     * 获取更新信息
     */
    @GET("/app/{plat}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<AppVersionEntity>> getAppVer(@Path("plat") String plat);

    /**
     * The relative path without a header sends this under the base URL path, not to the
     * facade_doctor host that getDiseasesList uses. dept_id is a String query and is omitted when
     * null, while per and page are always sent.
     */
    @GET("diseases")
    Observable<BaseResp<DiseaseResponse>> getDisease(@Query("per") int per,
                                                     @Query("page") int page,
                                                     @Query("dept_id") String dept_id);

    /**
     * 下载pdf电子处方
     */
    @GET("/prescriptions/pdf/{prescription_no}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> getPdfImage(@Path("prescription_no") String prescription_no);

    /**
     * Same verb, path, header and single path value as getPdfImage, so the two build the same
     * request and differ only in their Java name.
     */
    @GET("/prescriptions/pdf/{prescription_no}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> getPrescriptionsFile(@Path("prescription_no") String prescription_no);

    /**
     * POST with no body under the same /inquiry/{consult_no} prefix as lockOrder and
     * reportCancelOrderReason. The Boolean payload is the server's reply.
     */
    @POST("/inquiry/{consult_no}/cancelLock")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> abandonOrder(@Path("consult_no") String consult_no);

    /**
     * The whole CommonChinesePrescription object is the body. modifyCommonPrescription and
     * deleteCommonPrescriptions address the same path with an id segment, and
     * searchCommonUsePrescriptions reads it with GET.
     */
    @POST("/chinese/medicines/commonUsePrescription")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> addCommonPrescription(@Body CommonChinesePrescription prescription);

    /**
     * The mobile number goes out as a query value, so it appears in the request URL rather than in
     * a body.
     */
    @GET("/permit/user/exist")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> checkUser(@Query("mobile") String mobile);

    /**
     * Relative path without a header. The CommitComplainsReq body is serialised by the configured
     * converter, and the reply is a String.
     */
    @POST("complains")
    Observable<BaseResp<String>> commitComplains(@Body CommitComplainsReq req);

    /**
     * price is a double that Retrofit converts with String.valueOf. So 12.5 is sent as price=12.5,
     * 10 as price=10.0, and values of ten million or more switch to exponent form, as in 1.0E7.
     */
    @PUT("doctors/confirm_price")
    Observable<BaseResp> confirmPrice(@Query("price") double price);

    /**
     * DELETE by path id. A null id throws before sending, and the Boolean payload is the server's
     * result.
     */
    @DELETE("/chinese/medicines/commonUsePrescription/{id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> deleteCommonPrescriptions(@Path("id") Integer id);

    /**
     * msg_id is a primitive int, so it can never be null and always fills the path.
     */
    @DELETE("/consultation_msg/{msg_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> deleteMessage(@Path("msg_id") int msg_id);

    /**
     * Posts a FirewatchReqData body. getLockLength posts the same body type to
     * /inquiry/lock/seconds.
     */
    @POST("/inquiry/pharmacy/fireWatch")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> firewatch(@Body FirewatchReqData data);

    /**
     * GET with no parameters, returning one Announcement rather than a list.
     */
    @GET("/notice")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Announcement>> getAnnouncement();

    /**
     * page and per are boxed, and a null for either drops it from the URL.
     */
    @GET("/history/notice")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<Announcement>>> getAnnouncementList(@Query("page") Integer page,
                                                                     @Query("per") Integer per);

    /**
     * parent_id is a Long, so ids beyond int range fit. It fills the path, so null is rejected.
     */
    @GET("/areas/parent/{parent_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<Area>>> getAreasList(@Path("parent_id") Long parent_id);

    /**
     * order_no is a String path value and is percent-encoded, so a space becomes %20.
     */
    @GET("/inquiry/consultations/{order_no}/chinese/prescriptions")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ChinesePrescriptionDetail>> getChinesePrescriptionDetailByOrderNo(@Path("order_no") String orderNo);

    /**
     * GET with no parameters, returning the ChronicMessageNum counters.
     */
    @GET("/single/disease/consulting/num")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ChronicMessageNum>> getChronicMessageNum();

    /**
     * Relative path without a header or parameters. The result is a ListData of ComplainInfo.
     */
    @GET("doctors/complains")
    Observable<BaseResp<ListData<ComplainInfo>>> getComplains();

    /**
     * The leading slash and header send this to the facade_doctor host, even though other
     * consultations calls use relative paths.
     */
    @GET("/consultations/{consult_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ConsultInfo>> getConsultInfoDetail(@Path("consult_id") int consult_id);

    /**
     * consultation_id is a primitive int in the path. The returned PrescriptionInfo is the same
     * type that modifyPrescription posts back.
     */
    @GET("/consultations/{consultation_id}/default_prescription")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<PrescriptionInfo>> getDefPrescription(@Path("consultation_id") int consultation_id);

    /**
     * This overload targets /consultations/doctor_consultations on the facade_doctor host and
     * returns OrderInfo. The map overload below resolves doctor_consultations under the base URL
     * path and returns ConsultInfo. Java picks between them by argument types, so five scalar
     * arguments select this one.
     */
    @GET("/consultations/doctor_consultations")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<OrderInfo>>> getDoctorConsultations
    (@Query("out_type") Integer out_type,
     @Query("special_flag") Integer special_flag,
     @Query("state") Integer state,
     @Query("page") int page,
     @Query("per") int per);

    /**
     * Every map entry becomes a query parameter, and a null key or value makes the call throw when
     * it is built.
     */
    @GET("consultations/doctor_consultations")
    Observable<BaseResp<ListData<ConsultInfo>>> getDoctorConsultations(@QueryMap Map<String, Object> options);

    /**
     * patient_id, page and per are all boxed, and a null for any of them drops it from the query.
     */
    @GET("/chinese/medicines/hisPrescription")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<HistoryChinesePrescription>>> getHistoryChinesePrescriptions(@Query("patient_id") Integer patient_id,
                                                                                              @Query("page") Integer page,
                                                                                              @Query("per") Integer per);

    /**
     * per comes before page here, the reverse of most paged calls in this interface. So
     * getInconmeDetail(20, 1) asks for page 1 with 20 items per page.
     */
    @GET("income_details/doctors")
    Observable<BaseResp<IncomeDetailResponse>> getInconmeDetail(@Query("per") int per, @Query("page") int page);

    /**
     * Posts a FirewatchReqData body to the lock-seconds path. The raw BaseResp leaves the payload
     * untyped for callers.
     */
    @POST("/inquiry/lock/seconds")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> getLockLength(@Body FirewatchReqData data);

    /**
     * med_id is a String path value and is percent-encoded. The payload is a String.
     */
    @GET("/medicines/{med_id}/instruction")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> getMedInstruction(@Path("med_id") String med_id);

    /**
     * consultation_id, page and per are primitives and are always sent. Only key can be dropped,
     * by passing null.
     */
    @GET("/medicines/standard/medicine_query")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(@Query("consultation_id") int consultation_id,
                                                                   @Query("key") String key,
                                                                   @Query("page") int page,
                                                                   @Query("per") int per);

    @POST
    Observable<BaseResponse<GetMsgListResponse>> getMsgList(@Url String url, @Body BaseRequestParams params);

    /**
     * GET with no parameters, returning one O2ODistributionActivity.
     */
    @GET("/o2o/distribution_activity/doctor")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<O2ODistributionActivity>> getO2ODistributionActivityInfo();

    /**
     * Same path as addO2OPatient but with GET. consult_id must not be null.
     */
    @GET("/o2o/consult/{consult_id}/patients")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(@Path("consult_id") Integer consult_id);

    /**
     * This is not the endpoint of getPoolOrdersByConsult: the path here is
     * /consultInquiry/un_confirm. The result is a plain List rather than ListData, and
     * inquiry_type replaces special_flag, source and paging. Null values drop their parameters.
     */
    @GET("/consultInquiry/un_confirm")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<Order>>> getPoolOrders
    (@Query("consult_type") Integer consult_type,
     @Query("last_search_time") String lastSearchTime,
     @Query("sort") Integer sort,
     @Query("inquiry_type") Integer inquiry_type);

    /**
     * consultation_id is a boxed Integer that fills the path, so null throws. The payload is a
     * count.
     */
    @GET("/consultation/recentPrescriptions/count/{consultation_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Integer>> getPrescriptionCount(@Path("consultation_id") Integer consultation_id);

    /**
     * Returns the doctor's ServerType list, the same element type that setServerTypes posts back
     * as a whole list.
     */
    @GET("/doctor_consult_types/doctor")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<ServerType>>> getServerTypes();

    /**
     * The with_quick_consult variant returns one ServerTypeWithQuickData, which
     * setServerTypesWithQuick accepts as its body.
     */
    @GET("/doctor_consult_types/doctor/with_quick_consult")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ServerTypeWithQuickData>> getServerTypesWithQuick();

    /**
     * The relative consultations/un_confirm path is driven entirely by the map. Null keys or
     * values throw.
     */
    @GET("consultations/un_confirm")
    Observable<BaseResp<ListData<ConsultInfo>>> getUnConfirmConsultations(@QueryMap Map<String, Object> options);

    /**
     * GET with no parameters, returning the unread count as an Integer.
     */
    @GET("/notice/un_read/count")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Integer>> getUnreadAnnounceCount();

    /**
     * GET with no parameters, returning a count as an Integer.
     */
    @GET("/consultation/unqualified/count")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Integer>> getUnreadComplainCount();

    @POST
    Observable<BaseResponse<GetUploadTokenResponse>> getUploadToken(@Url String url, @Body BaseRequestParams params);

    /**
     * Sent to the jbt_core host, as are logout and quickLogin. The mobile number is a query value
     * on a POST with no body.
     */
    @POST("/login/verify_code/quick_send")
    @Headers({"Domain-Name: jbt_core"})
    Observable<BaseResp> getVerifyCode(@Query("mobile") String mobile);

    /**
     * order_no is a percent-encoded String path value. This mirrors
     * getChinesePrescriptionDetailByOrderNo with western in place of chinese.
     */
    @GET("/inquiry/consultations/{order_no}/western/prescriptions")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<WesternPrescriptionDetail>> getWesternPrescriptionDetailByOrderNo(@Path("order_no") String orderNo);

    /**
     * GET with no parameters, returning a single OrderSimple.
     */
    @GET("/consultation/will_time_out")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<OrderSimple>> getWillTimeoutOrder();

    /**
     * Shares the /inquiry/{consult_no} prefix with abandonOrder but returns an Integer payload
     * instead of a Boolean.
     */
    @POST("/inquiry/{consult_no}/lock")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Integer>> lockOrder(@Path("consult_no") String consult_no);

    /**
     * POST with neither body nor parameters to the jbt_core host.
     */
    @POST("/revoke")
    @Headers({"Domain-Name: jbt_core"})
    Observable<BaseResp> logout();

    /**
     * id fills the path and the full prescription is the body. A null id or a null body makes
     * Retrofit throw before sending.
     */
    @PUT("/chinese/medicines/commonUsePrescription/{id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> modifyCommonPrescription(@Path("id") Integer id, @Body CommonChinesePrescription prescription);

    /**
     * The body carries the request data, and consult_id and patient_id go in the path.
     */
    @PUT("/o2o/consult/{consult_id}/updateRequest/{patient_id}")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> modifyConsultPatientInfo(@Path("consult_id") Integer consult_id, @Path("patient_id") String patient_id, @Body ModifyConsultPatientInfoReq req);

    /**
     * fire_watch_flag is a Boolean query: null omits it, and true or false is sent as text. The
     * PrescriptionInfo body has the type that getDefPrescription returns for the same consultation
     * path.
     */
    @POST("/consultations/{consultation_id}/prescriptions")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> modifyPrescription(@Path("consultation_id") int consultation_id,
                                            @Query("fire_watch_flag") Boolean fire_watch_flag,
                                            @Body PrescriptionInfo prescription);

    @POST
    Observable<BaseResponse<ModifyUserResponse>> modifyUserInfo(@Url String url, @Body BaseRequestParams params);

    /**
     * The rest settings travel in a DoctorRestReq body. setServerState and postDoctorOnOffLine
     * instead send a single rest_state query value.
     */
    @POST("doctors/rest")
    Observable<BaseResp> postDoctorRest(@Body DoctorRestReq req);

    /**
     * POST to /consultation/{id}/summary. sendInquiryConsultSummary posts the same
     * ConsultSummaryReq type to /inquiry/{id}/summary.
     */
    @POST("/consultation/{consultation_id}/summary")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> putConsultSummary(@Path("consultation_id") int consultation_id, @Body ConsultSummaryReq req);

    /**
     * page and per are boxed, and null omits them.
     */
    @GET("/single/disease/consulting")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<ChronicConsultPatient>>> queryChronicConsultingPatientList(@Query("page") Integer page,
                                                                                            @Query("per") Integer per);

    /**
     * A null patient_name drops the name filter, and null page or per values are likewise omitted.
     */
    @GET("/single/disease/consult/list")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<ListData<ChronicConsultPatient>>> queryChronicPatientList(@Query("patient_name") String patient_name,
                                                                                  @Query("page") Integer page,
                                                                                  @Query("per") Integer per);

    /**
     * All three values are query parameters on the POST, so the verification code travels in the
     * URL. A null channel_id is omitted, and the AccessToken payload is the login result.
     */
    @POST("/login/verify_code/submit")
    @Headers({"Domain-Name: jbt_core"})
    Observable<BaseResp<AccessToken>> quickLogin(@Query("mobile") String mobile,
                                                 @Query("verify_code") String verify_code,
                                                 @Query("channel_id") String channel_id);

    /**
     * The body is listed before the path value. Retrofit binds each value by its annotation, so
     * the order matters only to Java callers.
     */
    @POST("/inquiry/{consult_no}/cancelLock/feedback")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> reportCancelOrderReason(@Body CancelOrderFeedback feedback, @Path("consult_no") String consult_no);

    /**
     * A null name drops the filter from the query.
     */
    @GET("/chinese/medicines/commonUsePrescription")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonUsePrescriptions(@Query("name") String name);

    /**
     * POST with a ConsultAppendMsgReq body on the facade_doctor host.
     */
    @POST("/doctor/consultation_msg")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> sendAppendMsg(@Body ConsultAppendMsgReq req);

    /**
     * consult_id is a primitive int in the path. The body type is shared with putConsultSummary.
     */
    @POST("/inquiry/{consult_id}/summary")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> sendInquiryConsultSummary(@Path("consult_id") int consult_id, @Body ConsultSummaryReq req);

    /**
     * consultation_id is a boxed Integer in the path, so null throws.
     */
    @PUT("/consultInquiry/{consultation_id}/readMsg")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<Boolean>> setConsultMsgRead(@Path("consultation_id") Integer consultation_id);

    /**
     * POST to /doctors on the facade_doctor host with rest_state as a query. The int is always
     * sent, including 0.
     */
    @POST("/doctors")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> setServerState(@Query("rest_state") int rest_state);

    /**
     * The whole list is the body. An empty list is still serialised and sent.
     */
    @POST("/doctor_consult_types/multiple")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> setServerTypes(@Body List<ServerType> serverTypes);

    /**
     * Sends the ServerTypeWithQuickData obtained from getServerTypesWithQuick, or a modified copy
     * of it, as the body.
     */
    @POST("/doctor_consult_types/multiple/with_quick_consult")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> setServerTypesWithQuick(@Body ServerTypeWithQuickData data);

    @Multipart
    @POST("/upload")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp<String>> uploadFile(@Part MultipartBody.Part file);

    @POST
    Observable<BaseResponse<Object>> uploadPushId(@Url String url, @Body BaseRequestParams params);

    /**
     * PUT with no body or parameters on the facade_doctor host.
     */
    @PUT("/doctor/deduct")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> watchDeduct();

    /**
     * PUT with no body or parameters on the facade_doctor host.
     */
    @PUT("/doctor/video")
    @Headers({"Domain-Name: facade_doctor"})
    Observable<BaseResp> watchDoctorVideo();
}
