/*
 * Carries three values for an activity: a Boolean enabled flag, a link string and an image source
 * string, each with a plain getter and setter. The flag is a boxed Boolean, so it can be null and
 * any caller that unboxes it must handle that case.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class O2ODistributionActivity {
    private Boolean activity_enabled;
    private String activity_link;
    private String activity_image_src;

    public Boolean getActivity_enabled() {
        return activity_enabled;
    }

    public void setActivity_enabled(Boolean activity_enabled) {
        this.activity_enabled = activity_enabled;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public String getActivity_image_src() {
        return activity_image_src;
    }

    public void setActivity_image_src(String activity_image_src) {
        this.activity_image_src = activity_image_src;
    }
}
