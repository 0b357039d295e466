/*
 * Backs a letter-indexed patient list and the search box over it. The caller stores every patient
 * with setAllDataList, and the rows on screen come from setDatas of IndexableAdapter. The filter
 * reads that complete list and pushes its matches through setDatas, and clearSearchResult pushes
 * the complete list back. There are two row types: a title row with the index text and a content
 * row for each patient.
 */
package com.brivarex.doctor.service.mvp.ui.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

public class PatientAdapter extends IndexableAdapter<Patient> implements Filterable {
    private LayoutInflater mLayoutInflater;
    /**
     * Full unfiltered list. Filtering reads from it and never changes it, so each search starts
     * from all patients.
     */
    private List<Patient> mAllDataList;
    private Filter mFilter;

    public PatientAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setAllDataList(List<Patient> data) {
        mAllDataList = data;
    }

    /**
     * Returns 0 before setAllDataList has been called, or after it was given null.
     */
    public int getAllDataSize() {
        if (mAllDataList == null) {
            return 0;
        }
        return mAllDataList.size();
    }

    public void clearSearchResult() {
        setDatas(mAllDataList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_index_title, parent, false);
        return new IndexVh(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_index_content, parent, false);
        return new ContentVh(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVh vh = (IndexVh) holder;
        vh.tvTitle.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Patient entity) {
        ContentVh vh = (ContentVh) holder;
        // Holders are reused across patients, so the avatar is reset to the default image on every
        // bind.
        vh.mIvAvatar.setImageResource(R.drawable.ic_default_head);

        vh.mTvName.setText(entity.getShowPatientName());
        vh.mTvSexAge.setText(entity.getAge() + "岁");
        // Gender code 1 is passed as 1, and every other code, including 0, is passed as 2. The age
        // text set just above is the view this helper then works on.
        ViewUtils.showSexAndAge(vh.mTvSexAge, entity.getPatient_gender() == 1 ? 1 : 2);
    }

    @Override
    public Filter getFilter() {
        // Built once and then reused, so repeated calls share one Filter instance.
        if (mFilter == null) {
        mFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // On Android this runs on a worker thread. It only builds a new list and leaves
                // the shown data alone.
                List<Patient> filterDataList = new ArrayList<>();
                if (TextUtils.isEmpty(constraint)) {
                    filterDataList.addAll(mAllDataList);
                } else {
                    // 按拼音、姓名或首字母匹配
                    for (Patient entity : mAllDataList) {
                        // Matching is a case-sensitive String.contains against the pinyin, the
                        // name when it is not empty, or the head pinyin turned into a string. The
                        // checks are joined with ||, so a patient who matches more than one is
                        // still added only once.
                        if (entity.getPinyin().contains(constraint.toString()) ||
                                (!TextUtils.isEmpty(entity.getPatient_name()) && entity.getPatient_name().contains(constraint)) ||
                                String.valueOf(entity.getHeadPinyin()).contains(constraint))
                            filterDataList.add(entity);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filterDataList.size();
                filterResults.values = filterDataList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. When nothing matches, the full list is shown instead of
                // an empty one, so a search with no hits looks the same as no search.
                if (results.count > 0) {
                    setDatas((ArrayList<Patient>) results.values);
                } else {
                    setDatas(mAllDataList);
                }
            }
        };
        }
        return mFilter;
    }

    public static class IndexVh extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public IndexVh(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class ContentVh extends RecyclerView.ViewHolder {
        ImageView mIvAvatar;
        TextView mTvName;
        TextView mTvSexAge;

        public ContentVh(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvSexAge = itemView.findViewById(R.id.tv_sex_age);
        }
    }
}
