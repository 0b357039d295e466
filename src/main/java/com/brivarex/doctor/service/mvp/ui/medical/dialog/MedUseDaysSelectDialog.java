/*
 * Bottom-sheet picker for how many days a medication is used: a three-column grid of fixed day
 * options followed by a custom entry. setSelectedItem stores a day code, which show() pushes to
 * the adapter for highlighting. Picking an item reports a day and a display name through
 * OnSelectDayClickListener and closes the picker. The custom entry opens MedUseDaysCustomDialog,
 * whose result is forwarded through the same listener.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUseDayEntity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MedUseDaysAdapter;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class MedUseDaysSelectDialog extends BaseDialog implements View.OnClickListener {


    private RecyclerView mRecyclerView;
    private MedUseDaysAdapter mAdapter;
    private List<MedUseDayEntity> mList = new ArrayList<>();

    /**
     * Takes a day code such as "7". It takes effect only at the next show().
     */
    public void setSelectedItem(String code) {
        this.mText = code;
    }

    private String mText;

    public void setOnSelectDayClickListener(OnSelectDayClickListener onSelectDayClickListener) {
        mOnSelectDayClickListener = onSelectDayClickListener;
    }

    private OnSelectDayClickListener mOnSelectDayClickListener;

    private ImageView mBtnCancel;

    public MedUseDaysSelectDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_med_use_days_select;
    }

    @Override
    public void initData() {
        mList = buildItems();
        mAdapter = new MedUseDaysAdapter(mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The custom entry is recognised by being last, so buildItems must keep it at the end
            // of the list.
            if (position == mAdapter.getData().size() - 1) {
                //自定义
                MedUseDaysCustomDialog daysCustomDialog = new MedUseDaysCustomDialog(getContext());
                daysCustomDialog.setMenuClick(days -> {
                    if (mOnSelectDayClickListener != null) {
                        // Custom input has no separate label, so the typed text serves as both day
                        // and name: "12" arrives as ("12", "12").
                        mOnSelectDayClickListener.onItemClick(days, days);
                    }
                });
                daysCustomDialog.show();
            } else {
                MedUseDayEntity entity = mAdapter.getData().get(position);
                if (mOnSelectDayClickListener != null) {
                    // A preset reports its code and its label. For example, the fourth cell gives
                    // ("7", "7天").
                    mOnSelectDayClickListener.onItemClick(entity.getDay(), entity.getDayName());
                }
            }
            // The picker closes on every tap, including the custom entry, which leaves the custom
            // dialog on screen by itself.
            dismiss();
        });
    }

    private ArrayList<MedUseDayEntity> buildItems() {
        ArrayList<MedUseDayEntity> channels = new ArrayList<>();
        channels.add(new MedUseDayEntity(1, "1", "1天"));
        channels.add(new MedUseDayEntity(2, "3", "3天"));
        channels.add(new MedUseDayEntity(3, "5", "5天"));
        channels.add(new MedUseDayEntity(4, "7", "7天"));
        channels.add(new MedUseDayEntity(5, "10", "10天"));
        channels.add(new MedUseDayEntity(6, "15", "15天"));
        channels.add(new MedUseDayEntity(7, "20", "20天"));

        channels.add(new MedUseDayEntity(8, "30", "30天"));
        // Must stay last. Its code is never reported, because the custom branch replaces it with
        // the typed value.
        channels.add(new MedUseDayEntity(9, "0", "自定义"));
        return channels;
    }

    @Override
    public void show() {
        // Relies on mAdapter having been built in initData before show() is called. A null mText
        // is passed through as it is.
        mAdapter.setSelectedKey(mText);
        mAdapter.notifyDataSetChanged();
        super.show();
    }

    @Override
    public void initView() {
        mRecyclerView = find(R.id.rv_content);
        mBtnCancel = find(R.id.iv_cancel);
        mBtnCancel.setOnClickListener(this);
        setGravityBottom();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface OnSelectDayClickListener {
        void onItemClick(String day, String dayName);
    }
}
