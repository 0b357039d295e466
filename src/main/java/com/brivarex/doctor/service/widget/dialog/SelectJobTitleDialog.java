/*
 * Shows a centred, full-width dialog listing job titles and hands the tapped JobTitle to a
 * listener. The dialog and its adapter share one list instance, created in initData. setList
 * refills that list in place and notifies the adapter, so setList and setOnItemClickListener both
 * need initData to have run. Window size and animation are applied in show, after the base show.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职称弹框
 */
public class SelectJobTitleDialog extends BaseDialog {
    private JobTitleAdapter mJobTitleAdapter;
    private List<JobTitle> mJobTitles;
    private RecyclerView rvJobtitles;

    public SelectJobTitleDialog(Context context) {
        super(context);
    }

    public SelectJobTitleDialog(Context context, int themeResId) {
        super(context, themeResId);


    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_jobtitle;
    }

    @Override
    public void initView() {
        rvJobtitles = (RecyclerView) find(R.id.rv_jobtitles);

        // Draws gray dividers between items, with a left and right margin of 12 each.
        rvJobtitles.addItemDecoration(new RecyclerViewDivider.Builder(getContext())
                .setColor(Color.GRAY).setMarginLeft(12)
                .setMarginRight(12).build());
    }

    @Override
    public void initData() {
        mJobTitles = new ArrayList<>();
        // The adapter keeps this same list reference, which is why setList changes the list's
        // contents instead of replacing it.
        mJobTitleAdapter = new JobTitleAdapter(mJobTitles);
        rvJobtitles.setAdapter(mJobTitleAdapter);
    }

    @Override
    public void show() {
        // Window attributes are set after the base show runs, and they are set again on every call
        // to show.
        super.show();

        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.mystyle);  //添加动画
    }

    /**
     * Copies the given elements into the shared list, so later changes to the caller's list are
     * not seen. A null argument throws at addAll, and an empty one leaves the dialog with no
     * items.
     */
    public void setList(List<JobTitle> jobTitles) {
        mJobTitles.clear();
        mJobTitles.addAll(jobTitles);
        // Triggers a full refresh, which rebinds every item.
        mJobTitleAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(JobTitleAdapter.ItemClickListener listener) {
        // Forwards to the adapter, which reads the listener at click time, so it can be set before
        // or after items are shown.
        mJobTitleAdapter.setListener(listener);
    }

    public static class JobTitleAdapter extends RecyclerView.Adapter<JobTitleAdapter.ViewHolder> {
        private List<JobTitle> mJobTitles;
        private ItemClickListener mListener;

        public JobTitleAdapter(List<JobTitle> jobTitles) {
            mJobTitles = jobTitles;
        }

        public void setListener(ItemClickListener listener) {
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_jobtitle, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each bind installs a fresh click listener that captures this item's JobTitle,
            // replacing the one left from the holder's previous item.
            final JobTitle jobTitle = mJobTitles.get(position);
            holder.tvJobTitle.setText(jobTitle.getCode_name());
            holder.tvJobTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Tapping only reports the title; the dialog is not dismissed here.
                        mListener.onClick(jobTitle);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mJobTitles.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_job_title)
            TextView tvJobTitle;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills tvJobTitle through the binding class for this holder.
                ButterKnife.bind(this, itemView);
            }
        }

        public interface ItemClickListener {
            void onClick(JobTitle jobTitle);
        }
    }
}
