// Stand-in for AppUpdater app-dialog (com.king.app.dialog): shows an AppDialogConfig as a DialogFragment.
package com.king.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class AppDialog {
    public static final AppDialog INSTANCE = new AppDialog();
    private static final String TAG = "AppDialogFragment";

    private AppDialog() {
    }

    public void showDialogFragment(FragmentManager fragmentManager, AppDialogConfig config) {
        AppDialogFragment fragment = new AppDialogFragment();
        fragment.config = config;
        fragment.show(fragmentManager, TAG);
    }

    public void dismissDialogFragment(FragmentManager fragmentManager) {
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    public static class AppDialogFragment extends DialogFragment {
        AppDialogConfig config;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (config == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            setCancelable(!config.hideCancel);
            // This stub builds a plain AlertDialog from the config's texts, unlike the AppUpdater
            // library, which inflates the layout set in AppDialogConfig.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(config.title)
                    .setMessage(config.content)
                    .setPositiveButton(config.ok, null);
            if (!config.hideCancel) {
                builder.setNegativeButton(config.cancel, (d, w) -> dismissAllowingStateLoss());
            }
            AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (config.onClickOk != null) {
                    config.onClickOk.onClick(v);
                } else {
                    dismissAllowingStateLoss();
                }
            }));
            return dialog;
        }
    }
}
