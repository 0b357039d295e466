/*
 * Lists the doctor's saved Chinese prescriptions, filtered by a name box, in one of two modes
 * chosen by an intent extra. In choose mode, tapping a row returns that prescription's medicines
 * as the activity result. In modify mode, the title-bar button and row taps open
 * AddChineseMedActivity to add or edit, and a row's delete button asks for confirmation before
 * deleting. Dagger injects the presenter in setupActivityComponent. The presenter answers searches
 * and deletions through onCommonChinesePrescriptionsGet and onDeleteCommonPrescriptionsSuccess,
 * which redraw the list and the empty view. When the editor comes back with RESULT_OK, the full
 * list is reloaded.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerCommonChinesePrescriptionComponent;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.presenter.CommonChinesePrescriptionPresenter;
import com.brivarex.doctor.service.mvp.ui.common.CommonChinesePrescriptionAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddChineseMedActivity;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonChinesePrescriptionActivity extends YBaseActivity<CommonChinesePrescriptionPresenter> implements CommonChinesePrescriptionContract.View {

    /**
     * Extra key for the ArrayList of medicines put in the result intent in choose mode.
     */
    public static final String KEY_PRESCRIPTION_MEDICINES = "prescription_medicines";
    /**
     * Extra key the caller must set to PURPOSE_MODIFY or PURPOSE_CHOOSE; without it initData shows
     * a toast and finishes.
     */
    public static final String KEY_PURPOSE = "purpose";
    public static final int PURPOSE_MODIFY = 1;
    public static final int PURPOSE_CHOOSE = 2;
    /**
     * Request codes for the editor screen; onActivityResult reloads the list on RESULT_OK for
     * either code.
     */
    public static final int REQUEST_ADD_COMMON_PRESCRIPTION = 1002;
    public static final int REQUEST_MODIFY_COMMON_PRESCRIPTION = 1003;
    public static final String KEY_RET_MEDICINE = "RETURN_MEDICINES";
    @BindView(R.id.tv_back)
    View vBack;
    @BindView(R.id.tv_title)
    TextView vTitle;
    @BindView(R.id.tv_right)
    TextView vRightBtn;
    /**
     * The adapter is built over this same list object, so onCommonChinesePrescriptionsGet clears
     * it before adding new results, and item clicks index into it by position.
     */
    List<CommonChinesePrescription> prescriptions = new ArrayList<>();
    CommonChinesePrescriptionAdapter commonChinesePrescriptionAdapter;
    @BindView(R.id.common_chinese_prescription_rv)
    RecyclerView vCommonChinesePrescriptionRv;
    @BindView(R.id.prescription_name_et)
    EditText editText;
    @BindView(R.id.list_empty_wrapper)
    View vEmpty;
    /**
     * Holds -1 when the caller did not pass KEY_PURPOSE.
     */
    Integer purpose;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommonChinesePrescriptionComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getIntExtra returns -1 when the extra is absent, which the check below treats as an
        // invalid launch.
        purpose = intent.getIntExtra(KEY_PURPOSE, -1);
        if (purpose == -1) {
            ToastUtils.showShort("请设置选择目的");
            finish();
        }
        ViewUtils.text(vTitle, "常用处方");
        vBack.setOnClickListener(view -> onBackPressed());
        // The adapter gets true only in modify mode.
        commonChinesePrescriptionAdapter = new CommonChinesePrescriptionAdapter(prescriptions, purpose == PURPOSE_MODIFY);
        ArmsUtils.configRecyclerView(vCommonChinesePrescriptionRv, new LinearLayoutManager(this));
        vCommonChinesePrescriptionRv.setAdapter(commonChinesePrescriptionAdapter);
        // A null query asks the presenter for every saved prescription, not a filtered set.
        mPresenter.searchCommonChinesePrescriptions(null);
        if (purpose == PURPOSE_CHOOSE) {
            commonChinesePrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent retintent = new Intent();
                // Copies the medicines into a new ArrayList, because putParcelableArrayListExtra
                // accepts only an ArrayList.
                retintent.putParcelableArrayListExtra(KEY_PRESCRIPTION_MEDICINES, new ArrayList<>(prescriptions.get(position).getMedicines()));
                setResult(Activity.RESULT_OK, retintent);
                finish();
            });
            // Choose mode has no add action, so the right title button is hidden.
            ViewUtils.gone(vRightBtn);
        } else if (purpose == PURPOSE_MODIFY) {
            ViewUtils.show(vRightBtn);
            vRightBtn.setText("添加");
            vRightBtn.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The int under add_chinese_med_purpose tells AddChineseMedActivity to create a
                // new common prescription.
                bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_ADD_COMMON_PRESCRIPTION);
                RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle, REQUEST_ADD_COMMON_PRESCRIPTION);
            });
            commonChinesePrescriptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                CommonChinesePrescription chinesePrescription = prescriptions.get(position);
                // Passes the whole parcelable prescription, not just its id, under the key
                // common_prescription_id, along with the modify purpose.
                bundle.putParcelable("common_prescription_id", chinesePrescription);
                bundle.putInt("add_chinese_med_purpose", AddChineseMedActivity.PURPOSE_MODIFY_COMMON_PRESCRIPTION);
                RouterNav.goForResult(this, "/app/AddChineseMedActivity", bundle, REQUEST_ADD_COMMON_PRESCRIPTION);
            });
            commonChinesePrescriptionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.delete_btn) {
                    // Passes the row position first and the prescription id second.
                    deleteCommonPrescriptions(position, prescriptions.get(position).getId());
                }
            });
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the name box starts a new search with the trimmed text, so typing
                // "  ab " searches for "ab".
                mPresenter.searchCommonChinesePrescriptions(s.toString().trim());
            }
        });
    }

    private void renderEmpty() {
        // Shows the empty view only while the list holds no prescriptions, and hides it otherwise.
        ViewUtils.toggle(prescriptions.size() == 0, vEmpty);
    }

    @Override
    public void onCommonChinesePrescriptionsGet(List<CommonChinesePrescription> prescriptions) {
        this.prescriptions.clear();
        // The presenter's list replaces the cleared contents, and then the empty view is updated
        // to match.
        commonChinesePrescriptionAdapter.addData(prescriptions);
        renderEmpty();
    }

    @Override
    public void onDeleteCommonPrescriptionsSuccess(Integer id, Integer index) {
        // After a removal the empty-view check runs again, so deleting the last row shows the
        // empty view.
        commonChinesePrescriptionAdapter.remove(id);
        renderEmpty();
    }

    private void deleteCommonPrescriptions(Integer id, Integer index) {
        // The presenter is called only when the user confirms the dialog; cancelling leaves the
        // list unchanged.
        DialogUtils.showCommonDialog(this, "确认删除该药方吗？", () -> {
            mPresenter.deleteCommonChinesePrescriptions(id, index);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Item taps in modify mode also use REQUEST_ADD_COMMON_PRESCRIPTION, so both add and edit
        // reach this reload with a null (full) query.
        if (requestCode == REQUEST_ADD_COMMON_PRESCRIPTION || requestCode == REQUEST_MODIFY_COMMON_PRESCRIPTION) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.searchCommonChinesePrescriptions(null);
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for the base activity to inflate before the views are bound.
        return R.layout.activity_common_chinese_prescription;
    }
}
