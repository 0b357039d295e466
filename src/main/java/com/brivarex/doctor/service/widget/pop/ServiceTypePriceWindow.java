/*
 * Full-width popup listing service prices from the service_type_price_list string array, with a
 * cancel button. Picking a fixed entry reports its text through ItemClickListener and closes the
 * popup. The "自定义" entry instead opens an InputStringDialog for a typed price. That price is
 * reported as the number followed by "元/次", together with that entry's position. The popup closes
 * only after a price is reported, and only when a listener is set.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;
import com.brivarex.doctor.service.widget.rv.ItemClickListener;

import java.util.Arrays;
import java.util.List;

public class ServiceTypePriceWindow extends BasePop {

    private RecyclerView mRecyclerView;
    private ServiceTypePriceAdapter mServiceTypePriceAdapter;
    private ItemClickListener<String> mItemClickListener;
    private TextView mCancel;
    private String title;
    /**
     * Upper bound enforced while the custom price is typed.
     */
    private final static int PRICE_MAX=300;
    private final static int PRICE_MIN=1;
    public ServiceTypePriceWindow(Context context,String title) {
        super(context);
        this.title=title;
    }

    public void setItemClickListener(ItemClickListener<String> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    protected void initView() {
        mRecyclerView = find(R.id.rv_service_price);
        mCancel = find(R.id.rv_service_cancel);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(RvUtils.createItemDecoration(getContext(), 0.5f, R.color.main_background));
        List<String> strings = Arrays.asList(getContext().getResources().getStringArray(R.array.service_type_price_list));
        mServiceTypePriceAdapter = new ServiceTypePriceAdapter(strings);
        mRecyclerView.setAdapter(mServiceTypePriceAdapter);
        mServiceTypePriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = (String) adapter.getItem(position);
            // Exact string comparison, so the resource entry must match this text for custom input
            // to open.
            if ("自定义".equals(s)) {
                // 输入自定义价格
                showInputPriceDialog(position);
            } else {
                // Without a listener, tapping a fixed price does nothing and the popup stays open.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((String) adapter.getItem(position), position);
                    dismiss();
                }
            }
        });
        // Cancel only dismisses the popup; no listener is called.
        mCancel.setOnClickListener(v -> dismiss());
        setFullWidth();
    }

    private void showInputPriceDialog(int position) {
        InputStringDialog inputDialog = new InputStringDialog(getContext());
        inputDialog
                .setEditHint("请输入0~300的整数")
                .setTitle(title)
                .setSingleLine()
                .setNumberLimited()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty input is let through while typing; the confirm handler is what
                        // rejects it.
                        if (TextUtils.isEmpty(s.toString().trim())) {
                            return;
                        }
                        // setEditMaxLength(3) caps the input at three characters. For example,
                        // typing 350 exceeds 300, so a toast appears and setLastValue puts 300
                        // back into the field.
                        if (Integer.parseInt(s.toString().trim())>PRICE_MAX){
                            ArmsUtils.makeText(getContext().getApplicationContext(),"已经达到价格上限");
                            inputDialog.setLastValue(String.valueOf(PRICE_MAX));
                        }
                    }
                })
                .setEditMaxLength(3)
                .setConfirmName(bindCard -> {
                    // An empty confirm shows a toast and leaves the dialog open.
                    if (TextUtils.isEmpty(bindCard)) {
                        ArmsUtils.makeText(getContext().getApplicationContext(), "请输入服务价格");
                        return;
                    }
                    // The dialog closes before the listener runs. For example, an input of 120 is
                    // reported as "120元/次" with the custom row's position.
                    inputDialog.dismiss();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(bindCard+"元/次", position);
                        // The price popup closes only when a listener is set, the same as for
                        // fixed entries.
                        dismiss();
                    }
                }).show();
    }

    public void updateSelectedStatus(String status) {
        mServiceTypePriceAdapter.setSelectedStatus(status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_service_price;
    }

    public static class ServiceTypePriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private String mSelectedStatus;

        public void setSelectedStatus(String selectedStatus) {
            // Stores the value and redraws all rows. This adapter's convert sets only the row
            // text, so the stored value changes no color.
            mSelectedStatus = selectedStatus;
            notifyDataSetChanged();
        }

        public ServiceTypePriceAdapter(@Nullable List<String> data) {
            super(R.layout.item_service_price_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_service_price_tx, item);
        }
    }
}
