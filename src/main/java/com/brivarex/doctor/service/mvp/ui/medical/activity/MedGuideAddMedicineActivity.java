/*
 * Lets a doctor pick medicines for an online consultation. Text in the search box queries the
 * presenter page by page; an empty box shows a department list, and the selected department fills
 * a disease list whose items search by disease name. Adding a medicine passes local checks (stock,
 * duplicate, at most five), an optional warning dialog and the presenter's check, then
 * addToMedGuideList stores it in MedGuideMedicineRepo under the consult ID and in addedMedicine.
 * addedMedicine feeds the search and pop-up cart adapters, is reloaded from the repo on each
 * resume, and every change is followed by notifying both adapters and redrawing the count.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMedGuideAddMedicineComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideAddMedicinePresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd.MedGuideDepartmentAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd.MedGuideDiseaseAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd.MedGuidePopCarAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd.MedGuideSearchResultAdapter;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用药指南-添加药品
 */
public class MedGuideAddMedicineActivity extends YBaseActivity<MedGuideAddMedicinePresenter>
        implements MedGuideAddMedicineContract.View {
    @OnClick(R.id.delete_text_btn)
    public void onEtDeleteTextClick() {
        // Focus is dropped before the text is emptied; the text watcher then sees an empty key and
        // switches back to the department and disease lists.
        etSearch.clearFocus();
        etSearch.setText("");
    }

    @OnClick({R.id.cart_wrapper, R.id.extend_pop_car_btn})
    public void onCarPopUpClick() {
        if (vMedGuidePopCar.isShown() == false) {
            // Clearing focus lets the focus listener close the keyboard before the cart covers the
            // screen.
            etSearch.clearFocus();
            toggleViewCar(true);
        } else {
            toggleViewCar(false);
        }
    }

    @OnClick(R.id.title_bar_back_btn)
    public void onTitleBarBackPressed() {
        onBackPressed();
    }

    @OnClick({R.id.transparent_up_view_for_close_car, R.id.close_wrapper_car})
    public void onCarPopUpCloseClick() {
        toggleViewCar(false);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // Nothing is sent here: each medicine is already written to the repo when added, so submit
        // only closes the screen, and only once at least one medicine is selected.
        if (addedMedicine.size() > 0) {
            finish();
        }
    }

    @BindView(R.id.ll_empty)
    View emptyView;
    @BindView(R.id.search_refresh_layout)
    SmartRefreshLayout vSearchRefreshLayout;
    @BindView(R.id.tv_title_on_title_bar)
    TextView vTitleTv;
    @BindView(R.id.delete_text_btn)
    View deleteSearchKeyBtn;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_result_rv)
    RecyclerView vSearchResultRv;
    private MedGuideSearchResultAdapter searchResultAdapter;
    /**
     * Filled in place by the search callbacks; emptied on each new key so page 1 replaces old
     * results.
     */
    private List<MedGuideMedicine> searchResultList = new ArrayList<>();
    @BindView(R.id.search_result_wrapper)
    View vSearchResultWrapper;
    /**
     * Selected medicines for this consult, mirrored from MedGuideMedicineRepo; given to both the
     * search adapter and the cart adapter, so it is only ever cleared, added to or removed from.
     */
    private List<MedGuideMedicine> addedMedicine = new ArrayList<>();
    @BindView(R.id.department_and_disease_list_wrapper)
    View departmentAndDiseaseListWrapper;
    @BindView(R.id.department_rv)
    RecyclerView vDepartmentRv;
    private MedGuideDepartmentAdapter departmentAdapter;
    List<String> departmentNameList = new ArrayList<>();
    /**
     * Disease lists keyed by department name, rebuilt each time department data arrives.
     */
    private Map<String, List<Department.Disease>> departmentDiseaseMap = new HashMap<>();
    String currentSelectedDepartmentName;
    @BindView(R.id.disease_rv)
    RecyclerView vDiseaseRv;
    private MedGuideDiseaseAdapter diseaseAdapter;
    List<Department.Disease> listDiseaseList = new ArrayList<>();
    @BindView(R.id.view_med_guide_pop_car)
    View vMedGuidePopCar;
    @BindView(R.id.car_recyclerview)
    RecyclerView vPopCarRv;
    private MedGuidePopCarAdapter popCarAdapter;
    @BindView(R.id.tv_selected_amount)
    TextView tvSelectedAmount;
    @BindView(R.id.tv_submit)
    TextView vTvSubmit;

    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    public static final String EXTRA_PATIENT_AGE = "extra_patient_age";
    public static final String EXTRA_PATIENT_SEX = "extra_patient_sex";
    Integer consultId;    // 线上问诊单ID
    Integer patientAge; // 就诊人年龄
    Integer patientSex; // 就诊人性别

    /**
     * Packs the consult ID and the patient's age and sex as extras; initData reads them back with
     * defaults.
     */
    public static Intent getLaunchIntent(Context context,
                                            Integer consultId,
                                            Integer patientAge,
                                            Integer patientSex) {
        Intent intent = new Intent(context, MedGuideAddMedicineActivity.class);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        intent.putExtra(EXTRA_PATIENT_AGE, patientAge);
        intent.putExtra(EXTRA_PATIENT_SEX, patientSex);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMedGuideAddMedicineComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_med_guide_add_medicine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vTitleTv.setText("选择药品");
        // A missing extra falls back to consult 0, age 18 and sex 1.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        patientAge = getIntent().getIntExtra(EXTRA_PATIENT_AGE, 18);
        patientSex = getIntent().getIntExtra(EXTRA_PATIENT_SEX, 1);
        initSearchEt();
        initSearchList();
        initDepartmentList();
        initDiseaseList();
        initCarList();
        // Department data is requested last so the adapters that onDepartmentsData notifies
        // already exist.
        getDepartmentsData();
    }

    /**************************************************车*************************************/
    private void toggleViewCar(Boolean visible) {
        // Guards against the view not being bound.
        if (vMedGuidePopCar == null) {
            return;
        }
        if (visible) {
            vMedGuidePopCar.setVisibility(View.VISIBLE);
            // The cart list is refreshed on each show so it reflects additions and removals made
            // while hidden.
            popCarAdapter.notifyDataSetChanged();
        } else {
            vMedGuidePopCar.setVisibility(View.GONE);
        }
    }

    /**
     * Last key the text watcher acted on; search callbacks compare against it to drop results for
     * an outdated key.
     */
    private String currentSearchKey;

    private void initSearchEt() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Equal text is ignored, so setting the same disease name twice does not requery
                // or reset the page.
                if (key.equals(currentSearchKey) == false) {
                    if (TextUtils.isEmpty(key)) {
                        currentSearchKey = key;
                        searchResultList.clear();
                        vSearchResultWrapper.setVisibility(View.GONE);
                        departmentAndDiseaseListWrapper.setVisibility(View.VISIBLE);
                    } else {
                        currentSearchKey = key;
                        vSearchResultWrapper.setVisibility(View.VISIBLE);
                        departmentAndDiseaseListWrapper.setVisibility(View.GONE);
                        // For example typing "a" then "ab" runs two page-1 queries, and only the
                        // "ab" response matches currentSearchKey when it returns.
                        refreshSearchResult(currentSearchKey);
                    }
                }
                // Runs on every change, so the clear button appears exactly while the box holds
                // text.
                ViewUtils.toggle(TextUtils.isEmpty(key) == false, deleteSearchKeyBtn);
            }
        });

        // 文本输入框获取焦点时, 才弹出键盘
        etSearch.clearFocus();
        etSearch.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                // The keyboard opens after the `duration` delay; the subscription is kept through
                // addObservable.
                addObservable(
                        RxUtils.applyDelay(duration)
                                .subscribe(aLong -> KeyboardUtils.openKeyboard(etSearch))
                );
            } else {
                KeyboardUtils.closeKeyboard(this);
            }
        });
    }

    private void refreshSearchResult(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A new key always restarts from page 1 with an empty list before the request goes out.
        searchPage = 1;
        searchResultList.clear();
        searchResultAdapter.notifyDataSetChanged();
        mPresenter.queryMedicines(key, consultId, searchPage, pageSize);
    }

    private void initSearchList() {
        ArmsUtils.configRecyclerView(vSearchResultRv, new LinearLayoutManager(this));
        searchResultAdapter = new MedGuideSearchResultAdapter(searchResultList, addedMedicine);
        vSearchResultRv.setAdapter(searchResultAdapter);
        vSearchRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; onSearchResultFail steps it back if that
            // page fails.
            searchPage++;
            mPresenter.queryMedicines(currentSearchKey, consultId, searchPage, pageSize);
        });
        searchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final MedGuideMedicine medGuideMedicine = (MedGuideMedicine)adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.btn_add_med_guide) {
                // The order of checks is stock, then duplicate by medicine ID, then the five-item
                // limit; the first that fails shows its message and stops.
                if (medGuideMedicine.getStock_num() <= 0) {
                    showMessage("当前药品库存不足，换其他药试试");
                    return;
                }
                if (isAdded(medGuideMedicine)) {
                    showMessage("该药品已添加");
                    return;
                }
                if (addedMedicine.size() >= 5) {
                    showMessage("药品不能超过5件");
                    return;
                }
                if (isAdded(medGuideMedicine)) {
                    showMessage("该药品已经添加");
                }

                /**
                 * 是否为严重问题药品
                 */
                if (medGuideMedicine.getWarning() && TextUtils.isEmpty(medGuideMedicine.getWarning_content()) == false) {
                    // A flagged medicine with warning text must be confirmed by the left button
                    // before the presenter check runs; the right button only dismisses.
                    final CommonDialog commonDialog = new CommonDialog(this);
                    commonDialog.setTitle("提示");
                    commonDialog.setMessage(medGuideMedicine.getWarning_content());
                    commonDialog.setCancelOutside(true);
                    commonDialog.setLeftText("确认选择")
                            .setLeftClick(v -> {
                                commonDialog.dismiss();
                                // The result comes back through onMedicineFireWatchPassed or
                                // onMedicineFireWatchWarning, the only shown callers of
                                // addToMedGuideList.
                                mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine, addedMedicine);
                            })
                            .setRightText("更换药品")
                            .setRightClick(v -> {
                                commonDialog.dismiss();
                            })
                            .show();
                } else {
                    mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine, addedMedicine);
                }
            }
        });
        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedGuideMedicine bean = (MedGuideMedicine)adapter.getData().get(position);
            // Tapping the row itself, not its add button, opens the detail screen with the same
            // consult and patient data.
            this.startActivity(MedGuideMedicineDetailActivity.getLaunchIntent(this, consultId, patientAge, patientSex, bean));
        });
    }

    private void renderSelectedAmount() {
        int selectedAmount = addedMedicine.size();
        if (selectedAmount > 0) {
            // For example three selected medicines show "已选3种药品" and turn the submit button
            // orange; zero clears the text and greys it.
            ViewUtils.text(tvSelectedAmount, String.format("已选%d种药品", selectedAmount));
            ViewUtils.backgroundColor(this, vTvSubmit, R.color.color_orange_2);
        } else {
            ViewUtils.text(tvSelectedAmount, "");
            ViewUtils.backgroundColor(this, vTvSubmit, R.color.gray_b);
        }
    }

    private boolean isAdded(MedGuideMedicine bean) {
        // Matches on medicine ID rather than object identity, so a medicine from a new search page
        // still counts as added.
        return Stream.of(addedMedicine)
                .filter(e -> e.getMedicine_id().equals(bean.getMedicine_id()))
                .findFirst()
                .orElse(null) != null;
    }

    /** 部门和科室 **/
    private void initDepartmentList() {
        ArmsUtils.configRecyclerView(vDepartmentRv, new LinearLayoutManager(this));
        departmentAdapter = new MedGuideDepartmentAdapter(departmentNameList);
        vDepartmentRv.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            String departmentName = (String) adapter.getData().get(position);
            // The adapter is told the selected name so it can highlight it, then redrawn.
            departmentAdapter.setSelectedDepartmentName(departmentName);
            departmentAdapter.notifyDataSetChanged();
            currentSelectedDepartmentName = departmentName;
            refreshDiseaseList(); // 点击科室时才去刷新一下就好了
            etSearch.clearFocus();
        });
    }

    private void refreshDiseaseList() {
        // A missing or null entry leaves the disease list empty rather than keeping the previous
        // department's diseases.
        List<Department.Disease> list = departmentDiseaseMap.get(currentSelectedDepartmentName);
        listDiseaseList.clear();
        if (list != null) {
            listDiseaseList.addAll(list);
        }
        diseaseAdapter.notifyDataSetChanged();
    }

    /** 疾病 **/
    private void initDiseaseList() {
        ArmsUtils.configRecyclerView(vDiseaseRv, new LinearLayoutManager(this));
        diseaseAdapter = new MedGuideDiseaseAdapter(listDiseaseList);
        vDiseaseRv.setAdapter(diseaseAdapter);
        diseaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Department.Disease diseaseBean = (Department.Disease) adapter.getData().get(position);
            etSearch.clearFocus();
            // Setting the text goes through the text watcher, which hides the lists and searches
            // by the disease name.
            etSearch.setText(diseaseBean.getDisease_name());
        });
    }
    /**************************************************集合弹出框*************************************/
    private void initCarList() {
        ArmsUtils.configRecyclerView(vPopCarRv, new LinearLayoutManager(this));
        popCarAdapter = new MedGuidePopCarAdapter(addedMedicine);
        popCarAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedGuideMedicine bean = (MedGuideMedicine) adapter.getData().get(position);
            this.startActivity(MedGuideMedicineDetailActivity.getLaunchIntent(this, consultId, patientAge, patientSex, bean));
        });
        popCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MedGuideMedicine bean = (MedGuideMedicine) adapter.getData().get(position);
            if (view.getId() == R.id.delete_btn) {
                // Removed both from the local list and from the repo by ID, so onResume's reload
                // does not bring it back.
                addedMedicine.remove(bean);
                MedGuideMedicineRepo.getInstance().remove(consultId, bean.getMedicine_id());
                // The search list is redrawn too so the removed item's add state updates there.
                searchResultAdapter.notifyDataSetChanged();
                popCarAdapter.notifyDataSetChanged();
                renderSelectedAmount();
                return;
            }
        });
        vPopCarRv.setAdapter(popCarAdapter);
    }

    private void reFetchMedGuideAdded() {
        addedMedicine.clear();
        // The repo is the source of truth per consult ID; the local list is replaced in place to
        // keep adapters on the same list.
        addedMedicine.addAll(MedGuideMedicineRepo.getInstance().getList(consultId));
    }

    private void renderAddedMedicineView() {
        popCarAdapter.notifyDataSetChanged();
        searchResultAdapter.notifyDataSetChanged();
        renderSelectedAmount();
    }

    /**************************************************总绘制*************************************/

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up repo changes made while this screen was not in front.
        reFetchMedGuideAdded();
        renderSelectedAmount();
        renderAddedMedicineView();
    }

    // Delay单位
    private int duration = 300;

    private void getDepartmentsData() {
        mPresenter.getDepartmentsData();
    }

    /**
     * Current search page, 1-based; pageSize is sent with every query and used in the has-more
     * calculation.
     */
    Integer searchPage = 1;
    Integer pageSize = 10;

    @Override
    public void onSearchResultSuccess(String key, Integer page, ListData<MedGuideMedicine> listData) {
        // The page and key of the response are compared with searchPage and currentSearchKey; on a
        // mismatch the list is left alone, but the empty-state view is still redrawn.
        if (page != searchPage || key.equals(currentSearchKey) == false) {
            // 非当前请求的结果, 不作处理
        } else {
            // More pages exist when the total count exceeds the items loaded so far: a count of 23
            // with page 2 of size 10 gives 23 > 20, true; page 3 gives 23 > 30, false.
            Boolean hasMore = listData.getCount() > page * pageSize;
            if (page == 1) {
                searchResultList.clear();
                searchResultList.addAll(listData.getItems());
                // On page 1 the no-more-data flag is reset as well as set, so a new search can
                // load more again.
                vSearchRefreshLayout.setNoMoreData(hasMore == false);
                searchResultAdapter.notifyDataSetChanged();
            } else {
                searchResultList.addAll(listData.getItems());
                searchResultAdapter.notifyDataSetChanged();
                if (hasMore) {
                    vSearchRefreshLayout.finishLoadMore();
                } else {
                    vSearchRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        renderSearchResultWrapper();
    }

    @Override
    public void onSearchResultFail(String key, Integer page, String message) {
        if (page != searchPage || key.equals(currentSearchKey) == false) {
            // 不作处理
        } else {
            // Only later pages step back and end the loading state; a failed page 1 leaves the
            // list cleared by refreshSearchResult, so the empty view shows.
            if (page != 1) { //　如果不是第一页
                searchPage--;
                vSearchRefreshLayout.finishLoadMore();
            }
        }
        renderSearchResultWrapper();
    }

    @Override
    public void onDepartmentsData(List<Department> departmentList) {
        departmentNameList.clear();
        departmentDiseaseMap.clear();
        // Names keep input order while the map keeps one entry per name; with duplicate names both
        // appear in the list but the later disease list wins.
        for (Department department: departmentList) {
            departmentNameList.add(department.getDepartment_name());
            departmentDiseaseMap.put(department.getDepartment_name(), department.getDisease_list());
        }
        if (departmentList.size() > 0) {
            // The first department is preselected; with an empty list the cleared map makes
            // refreshDiseaseList empty the disease list.
            currentSelectedDepartmentName = departmentNameList.get(0);
            departmentAdapter.setSelectedDepartmentName(currentSelectedDepartmentName);
        }
        departmentAdapter.notifyDataSetChanged(); // 科室选中绘制+科室选中
        refreshDiseaseList();
    }


    @Override
    public void onMedicineFireWatchPassed(MedGuideMedicine bean) {
        addToMedGuideList(bean);
    }

    @Override
    public void onMedicineFireWatchWarning(String message, MedGuideMedicine bean) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("提示");
        // The presenter's message is shown with a confirmation question; here the right button
        // adds and the left one cancels.
        commonDialog.setMessage(String.format("%s, 是否确认添加该药到药单", message));
        commonDialog.setCancelOutside(true);
        commonDialog.setLeftText("取消")
                .setLeftClick(v -> {
                    commonDialog.dismiss();
                })
                .setRightText("确定")
                .setRightClick(v -> {
                    addToMedGuideList(bean);
                    commonDialog.dismiss();
                })
                .show();
    }

    // 私 api start

    private void addToMedGuideList(MedGuideMedicine bean) {
        // Stored in the repo first under the consult ID, then mirrored locally and redrawn in both
        // lists and the count.
        MedGuideMedicineRepo.getInstance().add(consultId, bean);
        addedMedicine.add(bean);
        searchResultAdapter.notifyDataSetChanged(); // 绘制搜索列表中的[加入用药指南状态]
        popCarAdapter.notifyDataSetChanged(); // 绘制
        renderSelectedAmount();
    }

    private void renderSearchResultWrapper() {
        // Search results and the empty view are shown as alternatives, chosen by whether the list
        // holds any item.
        if (searchResultList.size() == 0) {
            ViewUtils.show(emptyView);
            ViewUtils.gone(vSearchRefreshLayout);
        } else {
            ViewUtils.gone(emptyView);
            ViewUtils.show(vSearchRefreshLayout);
        }
    }
}
