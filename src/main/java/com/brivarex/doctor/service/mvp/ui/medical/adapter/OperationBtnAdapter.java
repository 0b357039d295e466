/*
 * Renders a list of buttons, each an OperationBtn holding a label, an icon drawable and an index.
 * Only the label and icon are drawn; the index is reachable only through getBtnIndex.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;

import java.util.List;

public class OperationBtnAdapter extends BaseQuickAdapter<OperationBtnAdapter.OperationBtn, BaseViewHolder> {

    public OperationBtnAdapter(List<OperationBtn> data) {
        super(R.layout.item_consult_dtl_operation_btn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperationBtn item) {
        helper.setText(R.id.tv_btn, item.getText());
        // drawableRes is a boxed Integer unboxed here, so a null icon throws a
        // NullPointerException during binding.
        helper.setImageResource(R.id.iv_btn, item.getDrawableRes());
    }

    public static class OperationBtn {
        Integer btnIndex;
        String text;
        Integer drawableRes;

        public OperationBtn(Integer btnIndex, String text, Integer drawableRes) {
            this.btnIndex = btnIndex;
            this.text = text;
            this.drawableRes = drawableRes;
        }

        public Integer getBtnIndex() {
            return btnIndex;
        }

        public String getText() {
            return text;
        }

        public Integer getDrawableRes() {
            return drawableRes;
        }
    }
}
