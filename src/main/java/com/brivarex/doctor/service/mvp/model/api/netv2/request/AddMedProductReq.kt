/*
 * Body for bulk product-box adds; product_ids is one nullable string.
 */
package com.brivarex.doctor.service.mvp.model.api.netv2.request

class AddMedProductReq {
    var product_ids: String? = null
}
