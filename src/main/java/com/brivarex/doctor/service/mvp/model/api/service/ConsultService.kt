/*
 * Declares Retrofit endpoints for medicine search, consultation details, western and Chinese
 * prescriptions, single-disease consultations and a product box, each returning an RxJava
 * Observable of a BaseResp wrapper. Every method sends the static header Domain-Name:
 * facade_doctor, so all calls share one routing tag. Paths begin with a slash, so Retrofit
 * resolves them against the base URL's host root and drops any path the base URL carries.
 */
package com.brivarex.doctor.service.mvp.model.api.service

import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultInfo
import com.brivarex.doctor.service.mvp.model.api.entity.SingleDiseaseConsultMsg
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.netv2.request.AddMedProductReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsultService {
    /**
     * A null typeId makes Retrofit leave type_id out of the query entirely, while key, page and
     * per are always sent.
     */
    @GET("/inquiry/medicines/western/medicine_search")
    @Headers("Domain-Name: facade_doctor")
    fun searchWestMedList(@Query("key") key: String,@Query("type_id")typeId:Int?, @Query("page") page: Int, @Query("per") pageSize: Int): Observable<BaseResp<ListData<WestMed>>>

    @GET("/inquiry/medicines/western/medicine_query")
    @Headers("Domain-Name: facade_doctor")
    fun queryWestMedList(@Query("key") key: String): Observable<BaseResp<List<WestMed>>>

    @GET("/consultInquiry/{consultation_id}")
    @Headers("Domain-Name: facade_doctor")
    fun getConsultInquiryDetail(@Path("consultation_id") consultId: Int): Observable<BaseResp<ConsultInfo>>

    /**
     * order_source travels as a per-call header rather than a query; the western and Chinese
     * variants differ only in their path segment.
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/inquiry/consultations/{consultation_id}/western/prescriptions")
    fun modifyWestPrescription(@Header("order_source") order_source:Int, @Path("consultation_id") consultId: Int, @Body info: PrescriptionInfo): Observable<BaseResp<ConsultPrescriptionResp>>

    @Headers("Domain-Name: facade_doctor")
    @POST("/inquiry/consultations/{consultation_id}/chinese/prescriptions")
    fun modifyChinesePrescription(@Header("order_source") order_source:Int, @Path("consultation_id") consultId: Int, @Body info: PrescriptionInfo): Observable<BaseResp<ConsultPrescriptionResp>>


    @GET("/single/disease/consult/{consult_no}")
    @Headers("Domain-Name: facade_doctor")
    fun getSingleDiseaseConsultDetail(@Path("consult_no") consultNo: String): Observable<BaseResp<SingleDiseaseConsultInfo>>

    /**
     * Paged with page and per like the medicine search, but keyed by the string consult_no rather
     * than a numeric id.
     */
    @GET("/single/disease/consult/historyMsgList/{consult_no}")
    @Headers("Domain-Name: facade_doctor")
    fun getSingleDiseaseConsultHistory(@Path("consult_no") consultNo: String, @Query("page") page: Int, @Query("per") per: Int): Observable<BaseResp<ListData<SingleDiseaseConsultMsg>>>

    /**
     * Same GET /product_box as getMedProductBox, but the response is parsed into WestMed items
     * instead of MedProductBox entries.
     */
    @GET("/product_box")
    @Headers("Domain-Name: facade_doctor")
    fun getProductBoxMed(): Observable<BaseResp<List<WestMed>>>

    /**
     * Adds several products in one POST; the ids all go in the single product_ids field of
     * AddMedProductReq.
     */
    @POST("/product_box/bulk")
    @Headers("Domain-Name: facade_doctor")
    fun addProductBox(@Body req: AddMedProductReq): Observable<BaseResp<Any>>

    @GET("/product_box")
    @Headers("Domain-Name: facade_doctor")
    fun getMedProductBox(): Observable<BaseResp<MutableList<MedProductBox>>>

    /**
     * The id is placed in the path, which Retrofit URL-encodes by default.
     */
    @DELETE("/product_box/{product_box_id}/delete")
    @Headers("Domain-Name: facade_doctor")
    fun delBox(@Path("product_box_id") id: String): Observable<BaseResp<Any>>

    /**
     * Closes a single-disease consultation; the Boolean result arrives inside BaseResp.
     */
    @POST("/single/disease/consult/closeConsult/{consult_no}")
    @Headers("Domain-Name: facade_doctor")
    fun finishSingleDiseaseConsult(@Path("consult_no") consult_no: String): Observable<BaseResp<Boolean>>

}
