package com.brivarex.doctor.service.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientListFragment;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment;
import com.brivarex.doctor.service.mvp.ui.home.YBHomeFragment;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.HomeFragment;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.InServiceFragment;
import com.brivarex.doctor.service.mvp.ui.mine.fragment.MineFragment;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;

public class FragmentUtils {

    public static final int MAIN = 0;
    public static final int CHRONIC_PATIENT = 2;
    public static final int HOME = 1;

    /**
     * Only MAIN and CHRONIC_PATIENT have factories; any other type, including HOME, returns null.
     */
    public static FragmentFactory createFragmentFactory(int type) {
        switch (type) {
            case MAIN:
                return new JBMainFragmentFactory();
            case CHRONIC_PATIENT:
                return new ChronicPatientFactory();
            default:
                return null;
        }
    }


    /**
     * Shows the fragment at showIndex and hides the one at hideIndex in a single transaction. The
     * return value is the index now shown, so it can be passed as the next hideIndex.
     */
    public static int showFragment(FragmentManager fragmentManager, FragmentFactory fragmentFactory, int containerId, int showIndex, int hideIndex) {
        // Same index means nothing to switch, so no transaction is begun.
        if (showIndex == hideIndex) {
            return hideIndex;
        }


        // Tags are the factory's simple class name plus the index, e.g. "JBMainFragmentFactory2",
        // so each factory has its own tags and an existing fragment is reused.
        Fragment show = fragmentManager.findFragmentByTag(fragmentFactory.getClass().getSimpleName() + showIndex);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A hideIndex of -1 means nothing is shown yet, so the first fragment appears without
        // animation.
        if (hideIndex != -1) {
            // Moving to a higher index uses the left slide pair; moving to a lower one uses the
            // right pair.
            if (hideIndex < showIndex) {
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        }
        Fragment hide = fragmentManager.findFragmentByTag(fragmentFactory.getClass().getSimpleName() + hideIndex);
        // Hidden rather than removed, so the fragment keeps its view and state for the next
        // switch.
        if (hide != null) {
            transaction.hide(hide);
        }
        // On the first visit the factory creates the fragment, which is added under the tag that
        // later lookups use.
        if (show == null) {
            transaction.add(containerId, fragmentFactory.createFragment(showIndex), fragmentFactory.getClass().getSimpleName() + showIndex);
        } else {
            transaction.show(show);
        }
        // Commits even after the host has saved its state; such a switch may be lost on restore.
        transaction.commitAllowingStateLoss();
        return showIndex;
    }

    /**
     * showFragment calls this only when no fragment with the index's tag exists yet.
     */
    public interface FragmentFactory {
        Fragment createFragment(int index);
    }

    public interface MainFragmentFactory extends FragmentFactory {
        /**
         * No-op default, so factories without a chronic tab can ignore the flag.
         */
        default void showChronic(boolean showChronic){

        }
    }

    public static class JBMainFragmentFactory implements MainFragmentFactory {

        public static final int TAB_ORDER_POOL = 0;
        public static final int TAB_CHAT = 1;
        public static final int TAB_CLIENTS = 2;
        public static final int TAB_MINE = 3;

        @Override
        public Fragment createFragment(int index) {
            if (index == TAB_ORDER_POOL) {
                return OrderPoolFragment.newInstance();
            } else if (index == TAB_CHAT) {
                return InServiceFragment.newInstance();
            } else if (index == TAB_CLIENTS) {
                return MineFragment.newInstance();
            } else if (index == TAB_MINE) {
                return MineFragment.newInstance();
            }
            return null;
        }
    }

    public static class ChronicPatientFactory implements FragmentFactory {

        @Override
        public Fragment createFragment(int index) {
            // The index goes straight to the list fragment, so every index yields a fragment.
            return ChronicPatientListFragment.Companion.newInstance(index);
        }
    }


    public static class YBMainFragmentFactory implements MainFragmentFactory {


        public static final int TAB_HOME = 0;
        public static final int TAB_CHRONIC_PATIENT = 1;
        public static final int TAB_MINE = 2;
        private boolean showChronic = false;

        @Override
        public void showChronic(boolean showChronic) {
            this.showChronic = showChronic;
        }

        @Override
        public Fragment createFragment(int index) {
            if (index == TAB_HOME) {
                return YBHomeFragment.newInstance();
            } else if (index == TAB_CHRONIC_PATIENT) {
                // The flag is read only when the fragment is created. A tab that already exists
                // keeps whatever it got.
                if (!showChronic) {
                    return MineFragment.newInstance();
                }
                return ChronicPatientsFragment.newInstance();
            } else if (index == TAB_MINE) {
                return MineFragment.newInstance();
            }
            return null;
        }
    }


    /**
     * The parent must be a HomeFragment; a fragment with no parent is ignored.
     */
    public static void showHomeTabMsgNum(Fragment fragment, int index, int fromTab) {
        if (fragment.getParentFragment() != null) {
            ((HomeFragment) fragment.getParentFragment()).showTabMsg(index, fromTab);
        }
    }

    public static void updateHomeTabMsgNum(Fragment fragment, int index, int fromTab) {
        if (fragment.getParentFragment() != null) {
            ((HomeFragment) fragment.getParentFragment()).updateTabMsg(index, fromTab);
        }
    }

    public static void updateTabMsgDot(CommonTabLayout tab, int index, int msgNum, int dotSize) {
        if (tab == null) {
            return;
        }
        // A zero or negative count hides the badge. dotSize resizes the dot only when it is
        // positive.
        if (msgNum > 0) {
            tab.showDot(index);
            MsgView msgView = tab.getMsgView(index);
            if (msgView != null && dotSize > 0) {
                UnreadMsgUtils.setSize(msgView, dotSize);
            }
        } else {
            tab.hideMsg(index);
        }
    }

    public static void updateTabMsg(CommonTabLayout tab, int index, int msgNum) {
        if (tab == null) {
            return;
        }
        if (msgNum > 0) {
            tab.showMsg(index, msgNum);
            tab.setMsgMargin(index, -10, 4);
        } else {
            tab.hideMsg(index);
        }
    }
}
