/*
 * Holds one announcement's id, title, read flag and creation time string; the read flag alone has
 * a setter, so it can be flipped locally.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class Announcement {

    private int id;
    private String title;
    private boolean is_read;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getIs_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public String getCreated_at() {
        return created_at;
    }
}
