/*
 * Dialog built on the dialog_consult_unreply_end layout whose end button only dismisses it;
 * initData is empty, so it loads nothing.
 */
package com.brivarex.doctor.service.widget.dialog

import android.content.Context
import android.view.View
import com.brivarex.doctor.service.R

class ConsultEndNoReplyDialog(context: Context) : BaseDialog(context, R.style.BaseDialog) {

  override fun initView() {
    findViewById<View>(R.id.end_btn).setOnClickListener {
      dismiss()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_consult_unreply_end
  }

  override fun initData() {

  }

}
