/*
 * Confirmation dialog that keeps CommonDialog's behaviour but uses a layout with a title view,
 * which setTitleText fills.
 */
package com.brivarex.doctor.service.widget.dialog

import android.content.Context
import android.widget.TextView
import com.brivarex.doctor.service.R

/**
 * 带标题的文字确认 Dialog
 */
class CommonTitleDialog(context: Context) : CommonDialog(context) {

  private lateinit var titleTv: TextView

  override fun initView() {
    super.initView()
    titleTv = find(R.id.tv_title)
  }

  override fun getLayoutId(): Int = R.layout.dialog_common_with_title

  /**
   * titleTv is bound in initView, so calling this first throws; it returns the dialog for
   * chaining.
   */
  fun setTitleText(text: String?): CommonDialog {
    titleTv.text = text
    return this
  }

}
