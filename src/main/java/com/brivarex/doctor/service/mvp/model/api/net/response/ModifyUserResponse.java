/*
 * Response holding a single int task_score, which is 0 unless set.
 */
package com.brivarex.doctor.service.mvp.model.api.net.response;

public class ModifyUserResponse {

    private int task_score;

    public int getTask_score() {
        return task_score;
    }

    public void setTask_score(int task_score) {
        this.task_score = task_score;
    }
}
