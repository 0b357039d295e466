/*
 * Bottom dialog for choosing a confirmed disease. Text typed into the input becomes the search key
 * sent to the presenter, and results come back through showList into mList, which the adapter also
 * displays. Tapping a row or the send button passes a name to OnDialogListener and then closes the
 * dialog after a delay. The keyboard is raised after the same delay when the view is set up and
 * whenever the input gains focus, and it is closed when focus is lost. mList is only cleared and
 * appended to in place, so the adapter keeps seeing the same list object.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseDialogFragment;
import com.brivarex.doctor.service.di.component.DaggerAddConfirmedDiseaseComponent;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.AddConfirmedDiseasePresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.DiseaseLibraryAdapter;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.ArrayList;

public class AddConfirmedDiseaseFragment extends YBaseDialogFragment<AddConfirmedDiseasePresenter>
        implements AddConfirmedDiseaseContract.View {

    private RecyclerView mRecyclerView;
    private EditText mEtInput;          // 输入框
    private TextView mTvSend;
    private OnDialogListener mOnDialogListener;
    private ArrayList<DiseaseEntity> mList = new ArrayList<>();
    private DiseaseLibraryAdapter mAdapter;
    private String searchKey;
    /**
     * One delay value, passed to RxUtils.applyDelay, used both before raising the keyboard and
     * before dismissing after a selection.
     */
    private int duration = 300;         //键盘延时
    public static AddConfirmedDiseaseFragment newInstance() {
        return new AddConfirmedDiseaseFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAddConfirmedDiseaseComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void initDialogView(Bundle savedInstanceState) {
        mRecyclerView = find(R.id.rv_list);
        mEtInput = find(R.id.et_input);
        mEtInput.addTextChangedListener(new SearchTextChangedListener());
        mTvSend = find(R.id.tv_send);
        mTvSend.setOnClickListener(v -> selectContent(mEtInput.getText().toString().trim()));
        // Raises the keyboard once, after the delay, when the view is first set up; like the other
        // delayed actions, the subscription is kept through addDisposable.
        addDisposable(RxUtils.applyDelay(duration).subscribe(aLong -> KeyboardUtils.showKeyboard(mEtInput)));
        // Gaining focus reopens the keyboard after the delay; losing focus closes it at once, and
        // dismiss relies on this by clearing focus.
        mEtInput.setOnFocusChangeListener((v, b) -> {
            if (b) {
                addDisposable(RxUtils.applyDelay(duration).subscribe(aLong -> KeyboardUtils.openKeyboard(mEtInput)));
            } else {
                KeyboardUtils.closeKeyboard(getBaseActivity());
            }
        });
    }

    /**
     * Send-button text arrives already trimmed, so blank input is ignored here. Otherwise the
     * listener, if one is set, gets the text, and the dialog closes after the delay whether or not
     * a listener exists.
     */
    private void selectContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mOnDialogListener != null) {
            mOnDialogListener.onSelectContent(content);
        }
        addDisposable(RxUtils.applyDelay(duration).subscribe(aLong -> dismiss()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext()));
        mAdapter = new DiseaseLibraryAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a row submits that disease's name through the same path as the send button.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectContent(mList.get(position).getDis_name()));
    }

    private void loadList(boolean isPull) {
        mPresenter.loadList(isPull, searchKey);
    }

    @Override
    public void onStart() {
        super.onStart();
        int screenHeight = ViewUtils.getWindowHeightPx(getActivity());
        // The dialog is sized in onStart, once its window exists. For example, a 1920 px tall
        // window gives a full-width dialog 960 px high pinned to the bottom.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2, Gravity.BOTTOM);
    }

    @Override
    public void showList(ListData<DiseaseEntity> listData, boolean isPull) {
        // A pull load, which every text change requests, replaces the list; a non-pull load
        // appends the new items to those already shown.
        if (isPull) {
            mList.clear();
        }
        mList.addAll(listData.getItems());
        // The current key is handed to the adapter before the refresh, so rebound rows use it.
        mAdapter.setSearchKey(searchKey);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        // Clearing focus first fires the focus listener's loss branch, which closes the keyboard
        // before the dialog goes away.
        if (mEtInput != null && mEtInput.isFocused()) {
            mEtInput.clearFocus();
        }
        super.dismiss();
    }

    @Override
    public void endLoadList(boolean isPull) {

    }

    @Override
    protected int getCustomerTheme() {
        return R.style.BottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_confirmed_disease;
    }

    public interface OnDialogListener {
        void onSelectContent(String content);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mOnDialogListener = listener;
    }

    /**
     * 搜索框内容监听
     */
    private class SearchTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts a pull load with the whole text as the key, with no debounce, so
            // each keystroke calls the presenter. setSelection keeps the cursor at the end of the
            // text.
            searchKey = s.toString();
            mEtInput.setSelection(searchKey.length());
            loadList(true);
        }
    }
}
