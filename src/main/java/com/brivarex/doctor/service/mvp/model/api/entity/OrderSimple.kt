/*
 * Pairs an order id with an integer time value.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class OrderSimple(
        val id: Int,         // 订单id
        val time: Int)
