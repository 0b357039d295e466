/*
 * Binds and releases the job-title text view of a SelectJobTitleDialog list holder. The
 * constructor fills tvJobTitle from R.id.tv_job_title and fails if that view is missing or not a
 * TextView. unbind nulls both the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class SelectJobTitleDialog$JobTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectJobTitleDialog.JobTitleAdapter.ViewHolder target;

  public SelectJobTitleDialog$JobTitleAdapter$ViewHolder_ViewBinding(
      SelectJobTitleDialog.JobTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectJobTitleDialog.JobTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobTitle = null;
  }
}
