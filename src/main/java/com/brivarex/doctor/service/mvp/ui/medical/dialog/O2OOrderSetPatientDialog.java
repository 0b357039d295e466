/*
 * Bottom dialog for choosing which patient an order is for. initView builds the list, the adapter
 * and the buttons, so it must run before setData, the selection setters or scrollToSelected.
 * Callers load patients with setData and can preselect by patient id or identity number. The
 * confirm button publishes the chosen patient on EventBus under the tag "o2o_patient_selected".
 * The add button routes to the add-patient screen with the consult id.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfo;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.O2OPatientInfoAdapter;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择就诊人信息
 */
public class O2OOrderSetPatientDialog extends BaseDialog {

    RecyclerView vPatientRv;
    Button vAddPatient;
    Button vConfirm;
    List<O2OPatientInfo> list;
    O2OPatientInfoAdapter o2OPatientInfoAdapter;
    /**
     * Boxed id. It must be non-null by the time the add button is tapped, because the cast there
     * unboxes it.
     */
    Integer consultId;

    public O2OOrderSetPatientDialog(Context context, Integer consultId) {
        super(context, R.style.BottomDialog);

        this.consultId = consultId;
    }

    public void initView() {
        list = new ArrayList<>();
        setGravityBottom();
        vPatientRv = findViewById(R.id.patient_info_rv);
        vPatientRv.setLayoutManager(new LinearLayoutManager(getContext()));
        o2OPatientInfoAdapter = new O2OPatientInfoAdapter(list);
        vPatientRv.setAdapter(o2OPatientInfoAdapter);
        o2OPatientInfoAdapter.notifyDataSetChanged();

        vAddPatient = findViewById(R.id.go_to_add_btn);
        vAddPatient.setOnClickListener(view -> {
            onAddPatientBtnClick();
        });

        vConfirm = findViewById(R.id.confirm_btn);
        vConfirm.setOnClickListener(view -> {
            O2OPatientInfo selectedItem = o2OPatientInfoAdapter.getSelected();
            // Confirming with nothing selected only shows a toast and keeps the dialog open.
            if (selectedItem == null) {
                ToastUtils.showShort("请选择一个就诊人");
                return;
            }

            this.onConfirmBtnClick(selectedItem);
        });

        // The dialog height is fixed at half the window height, for example 960 px on a 1920 px
        // window.
        this.setHeight((int) (ViewUtils.getWindowHeightPx(getContext()) * 0.5));
    }

    public void setSelectedByPatientId(String patientId) {
        o2OPatientInfoAdapter.changeSelectedItem(patientId);
        o2OPatientInfoAdapter.notifyDataSetChanged();
    }

    public void setSelectedByIdentityNo(String identityNo) {
        // Takes the first patient whose identity number equals the argument; if none matches, ""
        // is selected instead. Each patient's identity number must be non-null, because equals is
        // called on it.
        O2OPatientInfo matchedItem = Stream.of(o2OPatientInfoAdapter.getData()).filter(
                X -> X.getIdentity_no().equals(identityNo)
        ).findFirst().orElse(null);
        String selectedItemId = matchedItem != null ? matchedItem.getId() : "";
        o2OPatientInfoAdapter.changeSelectedItem(selectedItemId);
        o2OPatientInfoAdapter.notifyDataSetChanged();
    }

    public void setData(List<O2OPatientInfo> piList) {
        // Refills the same list instance that was handed to the adapter in initView, then notifies
        // the adapter of the change.
        list.clear();
        list.addAll(piList);
        o2OPatientInfoAdapter.notifyDataSetChanged();
    }

    public void scrollToSelected() {
        int seletedPosition = o2OPatientInfoAdapter.getSelectedPosition();
        // Scrolls so that the selected row, at the position the adapter reports, is visible.
        vPatientRv.scrollToPosition(seletedPosition);
    }

    private void onAddPatientBtnClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_consult_id", (int) this.consultId);
        RouterNav.go("/app/addO2OPatient", bundle);
    }

    private void onConfirmBtnClick(O2OPatientInfo selectedPi) {
        // The dialog stays open; subscribers to this tag decide what happens next.
        EventBus.getDefault().post(selectedPi, "o2o_patient_selected");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_o2o_patient_select;
    }

    @Override
    public void initData() {

    }
}
