/*
 * Declares no fields or methods, so any instance carries no data.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Income {
}
