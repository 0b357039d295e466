package com.brivarex.doctor.service.mvp.model.api.entity;

/**
 * One user of the doctor's client list (doctors/{doctor_id}/users); no field is read yet.
 */
public class ClientInfo {
}
