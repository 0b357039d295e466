/*
 * Binds editable rows of Chinese medicines, each with name, unit, price and a count field whose
 * edits are written straight back into the row's ChineseMed. Rows are recycled, so every bind
 * swaps out the EditText's TextWatcher, kept in its tag, for one bound to the current item. The
 * row matching lastAddMed gets focus and the keyboard. Count edits and editor actions are passed
 * to the listeners registered through onEditWatcher and onEditAction.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.utils.KeyboardUtils

class AddChineseMedAdapter(data: List<ChineseMed>?) : BaseQuickAdapter<ChineseMed, BaseViewHolder>(R.layout.item_add_chinese_med, data) {

    /**
     * Set by the caller and matched by product_id on each bind to pick the row that gets focus.
     */
    var lastAddMed: ChineseMed? = null
    private var onEditActionListener: ((Int) -> Unit)? = null
    private var onEditWatcherListener: ((Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: ChineseMed?) {
        if (null == helper) return
        if (null != item) {
            // Any nonzero state adds a suffix to the name.
            if (item.state != 0) {
                helper.setText(R.id.tv_name, item.med_name + "（下架）")
            } else {
                helper.setText(R.id.tv_name, item.med_name)
            }
            helper.setText(R.id.tv_unit, item.med_unit)
            helper.setText(R.id.tv_price, formatMoneyRMB(item.price))
        }

        helper.addOnClickListener(R.id.iv_del)

        val etCount = helper.getView<AppCompatEditText>(R.id.et_count)
        // Removing the previous row's watcher before setText stops the new text from being written
        // into the old item.
        if (etCount.tag is TextWatcher) {
            etCount.removeTextChangedListener(etCount.tag as TextWatcher)
        }
        etCount.setOnEditorActionListener { _, actionId, _ ->
            onEditActionListener?.invoke(actionId)
            // Returning false leaves the default editor action handling in place.
            false
        }
        etCount.setText(item?.count)

        if (null != lastAddMed && item?.product_id == lastAddMed!!.product_id) {
            etCount.isFocusable = true
            etCount.isFocusableInTouchMode = true
            etCount.requestFocus()
            if (null != item?.count) {
                etCount.setSelection(item?.count?.length ?: 0)
            }
            KeyboardUtils.openKeyboardDelay(etCount)
        }

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (null != item) {
                    // An empty field stores an empty string, never null.
                    item.count = (if (null != s && s.isNotEmpty()) s.toString() else "")
                }
                onEditWatcherListener?.invoke(helper.layoutPosition)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Added only after setText, so binding itself fires neither the watcher nor the position
        // listener.
        etCount.addTextChangedListener(watcher)
        etCount.tag = watcher
    }

    /**
     * Returns the adapter so registration can be chained; onEditAction returns nothing.
     */
    fun onEditWatcher(onEditWatcherListener: (position: Int) -> Unit): AddChineseMedAdapter {
        this.onEditWatcherListener = onEditWatcherListener
        return this
    }

    fun onEditAction(onEditorActionListener: (actionId: Int) -> Unit) {
        this.onEditActionListener = onEditorActionListener
    }
}
