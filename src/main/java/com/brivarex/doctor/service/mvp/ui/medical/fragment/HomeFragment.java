package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseFragment;
import com.brivarex.doctor.service.di.component.DaggerHomeComponent;
import com.brivarex.doctor.service.di.module.HomeModule;
import com.brivarex.doctor.service.mvp.contract.HomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.HomePresenter;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyMessagesActivity;
import com.brivarex.doctor.service.widget.FragmentUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Home screen with three consultation tabs, shown only when the audit state is 1.
 */
public class HomeFragment extends YBaseFragment<HomePresenter> implements HomeContract.View {

    public static final String SAVE_STATE_INDEX = "save_state_index";

    @BindView(R.id.homeTabLayout)
    SegmentTabLayout mHomeTabLayout;
    @BindView(R.id.home_container)
    FrameLayout mHomeContainer;
    @BindView(R.id.rl_empty_view)
    View mEmptyView;
    @BindView(R.id.tv_no_tips)
    TextView mTvNoTips;
    @BindView(R.id.tv_audit_state)
    TextView mTvAuditState;
    @BindView(R.id.goto_auth)
    View mGotoAuth;

    private FragmentUtils.FragmentFactory mFragmentFactory;
    /**
     * -1 means no child fragment has been shown yet.
     */
    private int mLastPosition = -1;
    /**
     * Tab to show first; restored from saved state when valid.
     */
    private int mInitIndex = 0;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] mTitles = {"待回复", "服务中", "已完成"};
        if (savedInstanceState != null) {
            int currentTab = savedInstanceState.getInt(SAVE_STATE_INDEX);
            // Saved indexes outside the three titles are ignored, leaving tab 0.
            if (currentTab >= 0 && currentTab < mTitles.length) {
                mInitIndex = currentTab;
            }
            // Hide child fragments restored by the system so only the selected tab is shown
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < mTitles.length; i++) {
                // Children are looked up by their index as tag, "0" to "2".
                Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(i));
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
        }
        mHomeTabLayout.setTabData(mTitles);
        mHomeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passes the previous position so it can be hidden; the returned position becomes
                // mLastPosition.
                showFragment(position, mFragmentFactory, mLastPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Must be created before initViewByAuditState, because showAuthView passes it to
        // showFragment.
        mFragmentFactory = FragmentUtils.createFragmentFactory(1);
        initViewByAuditState(DoctorHelper.getInstance().getDoctorInfo());
        mPresenter.getConsultCount();
    }

    /**
     * Also re-run on "refresh_doctor_info" events; the argument is ignored and the state is read
     * from DoctorHelper.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    private void initViewByAuditState(DoctorInfo doctorInfo) {
        int audit = DoctorHelper.getInstance().getAuditState();
        // 1 shows the tabs; -1, 0 and 2 show the empty view with a prompt; any other value leaves
        // the views unchanged.
        switch (audit) {
            case -1:
                showState("请完成医生认证", "去认证");
                break;
            case 2:
                showState("您的认证信息已提交", "审核失败");
                break;
            case 0:
                showState("您的认证信息已提交", "审核中");
                break;
            case 1:
                showAuthView();
                break;
            default:
                break;
        }
    }

    private void showAuthView() {
        mHomeTabLayout.setVisibility(View.VISIBLE);
        mHomeContainer.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        showFragment(mInitIndex, mFragmentFactory, mLastPosition);
    }

    private void showState(String tips, String state) {
        mHomeTabLayout.setVisibility(View.GONE);
        mHomeContainer.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mTvNoTips.setText(tips);
        mTvAuditState.setText(state);
        mGotoAuth.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super so the tab index is in the bundle initData receives later.
        outState.putInt(SAVE_STATE_INDEX, mHomeTabLayout.getCurrentTab());
        super.onSaveInstanceState(outState);
    }

    /**
     * A count of zero or less hides the badge instead of showing a number.
     */
    public void showTabMsg(int position, int unReadCount) {
        if (unReadCount > 0) {
            mHomeTabLayout.showMsg(position, unReadCount);
        } else {
            mHomeTabLayout.hideMsg(position);
        }
    }

    /**
     * operate 0 adds one to the badge count; any other value subtracts one. A badge reading 1 that
     * is decremented reaches 0 and is hidden.
     */
    public void updateTabMsg(int position, int operate) {
        MsgView msgView = mHomeTabLayout.getMsgView(position);
        int value;
        try {
            value = Integer.parseInt(msgView.getText().toString().trim());
            if (operate == 0) {
                value++;
            } else {
                value--;
            }
        } catch (Exception e) {
            showTabMsg(position, 0);
            return;
        } catch (Throwable e) {
            showTabMsg(position, 0);
            throw e;
        }
        showTabMsg(position, value);
    }

    private void showFragment(int position, FragmentUtils.FragmentFactory factory, int oldPosition) {
        mLastPosition = FragmentUtils.showFragment(getChildFragmentManager(), factory, R.id.home_container, position, oldPosition);
    }

    @OnClick({R.id.iv_message, R.id.goto_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                startActivity(new Intent(getBaseActivity(), MyMessagesActivity.class));
                break;
            case R.id.goto_auth:
                launchActivity(CheckStateActivity.getLauncherIntent(getContext(), "exampleapp://app.example/auditbutton"));
                break;
        }
    }

    @Override
    public void onGetConsulCountSuccess(int count) {
        // The count goes to tab index 1, the second tab.
        showTabMsg(1, count);
    }
}
