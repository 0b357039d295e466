/*
 * Registers the screens of the "app" route group with the ARouter navigation library by filling a
 * map that the caller supplies, keyed by path string, with route metadata. Each entry ties one
 * path to an activity class, so a later navigation by that path can find which screen to start.
 * All entries are activity routes in group "app", with no declared parameter types, priority -1
 * and the extra value Integer.MIN_VALUE. The class holds no state of its own, and the map passed
 * in is the only thing it changes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AbandonOrderFeedbackActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddChineseMedActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddWestMedActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpPreviewActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.PreConsultActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ProductDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RecentlyRpDrugActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectLimitActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpPreviewActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.brivarex.doctor.service.mvp.ui.noticelist.AnnouncementListActivity;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.brivarex.doctor.service.mvp.ui.signature.activity.SignatureActivity;

import java.util.Map;

/**
 * Implements the IRouteGroup contract, so the router can treat this class as one group loader
 * among others and ask it to fill the shared route table.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds 22 entries to the given map and returns nothing, so the caller's map must be non-null and
   * writable.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps the path's capitals, while the path stored inside the RouteMeta is the same
    // string in lower case. For example, the key "/app/AddChineseMedActivity" holds the path
    // "/app/addchinesemedactivity". Map.put replaces an existing value with the same key, so a
    // repeated key here would silently drop the earlier screen; every key in this method is
    // distinct.
    atlas.put("/app/AddChineseMedActivity", RouteMeta.build(RouteType.ACTIVITY, AddChineseMedActivity.class, "/app/addchinesemedactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/AddWestMedActivity", RouteMeta.build(RouteType.ACTIVITY, AddWestMedActivity.class, "/app/addwestmedactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConsultDtlRpActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultDtlRpActivity.class, "/app/consultdtlrpactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConsultRpEditActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultRpEditActivity.class, "/app/consultrpeditactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ConsultRpPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultRpPreviewActivity.class, "/app/consultrppreviewactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key need not match the class name: "/app/ModifySign" opens SignatureActivity, so
    // navigation must use this path string rather than anything derived from the class.
    atlas.put("/app/ModifySign", RouteMeta.build(RouteType.ACTIVITY, SignatureActivity.class, "/app/modifysign", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/app/myorderactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/PreConsultActivity", RouteMeta.build(RouteType.ACTIVITY, PreConsultActivity.class, "/app/preconsultactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProductDetailActivity.class, "/app/productdetailactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/QuickReplyActivity", RouteMeta.build(RouteType.ACTIVITY, QuickReplyActivity.class, "/app/quickreplyactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RecentlyRpDrugActivity", RouteMeta.build(RouteType.ACTIVITY, RecentlyRpDrugActivity.class, "/app/recentlyrpdrugactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RpDrugSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RpDrugSelectActivity.class, "/app/rpdrugselectactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RpDrugSelectLimitActivity", RouteMeta.build(RouteType.ACTIVITY, RpDrugSelectLimitActivity.class, "/app/rpdrugselectlimitactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RpEditActivity", RouteMeta.build(RouteType.ACTIVITY, RpEditActivity.class, "/app/rpeditactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RpPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, RpPreviewActivity.class, "/app/rppreviewactivity", "app", null, -1, Integer.MIN_VALUE));
    // This key drops the "Activity" suffix of its class, SingleDiseaseConsultDtlActivity, which
    // again shows that paths are chosen freely rather than built from class names.
    atlas.put("/app/SingleDiseaseConsultDtl", RouteMeta.build(RouteType.ACTIVITY, SingleDiseaseConsultDtlActivity.class, "/app/singlediseaseconsultdtl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/abandonOrderFeedback", RouteMeta.build(RouteType.ACTIVITY, AbandonOrderFeedbackActivity.class, "/app/abandonorderfeedback", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/addO2OPatient", RouteMeta.build(RouteType.ACTIVITY, AddO2OPatientActivity.class, "/app/addo2opatient", "app", null, -1, Integer.MIN_VALUE));
    // The path names the screen differently from its class: "/app/announceHistory" leads to
    // AnnouncementListActivity.
    atlas.put("/app/announceHistory", RouteMeta.build(RouteType.ACTIVITY, AnnouncementListActivity.class, "/app/announcehistory", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/commonChinesePrescription", RouteMeta.build(RouteType.ACTIVITY, CommonChinesePrescriptionActivity.class, "/app/commonchineseprescription", "app", null, -1, Integer.MIN_VALUE));
    // Although the key speaks of Chinese prescriptions, the destination is
    // HistoryPrescriptionActivity; changing the key changes the string that navigation to this
    // screen must use.
    atlas.put("/app/historyChinesePrescription", RouteMeta.build(RouteType.ACTIVITY, HistoryPrescriptionActivity.class, "/app/historychineseprescription", "app", null, -1, Integer.MIN_VALUE));
    // A path may have more than two segments; "/app/medGuide/submit" still belongs to group "app",
    // given as the fourth argument, not to a group named by its middle segment.
    atlas.put("/app/medGuide/submit", RouteMeta.build(RouteType.ACTIVITY, MedGuideSubmitActivity.class, "/app/medguide/submit", "app", null, -1, Integer.MIN_VALUE));
  }
}
