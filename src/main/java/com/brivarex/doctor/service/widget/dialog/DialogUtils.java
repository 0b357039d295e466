/*
 * Offers static factories that build, configure and show a CommonDialog, a CommonTitleDialog or a
 * SetReviewTimeDialog, and return the shown instance so callers can dismiss it later. Results come
 * back through the two small listener interfaces declared here, and every factory checks the
 * listener for null before calling it. The reject and delete dialogs put confirmation on the left
 * button, while the showCommonDialog overloads put it on the right.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.view.View;

public class DialogUtils {
    public static CommonDialog showRejectDialog(Context context, ConfirmListener listener) {
        CommonDialog commonDialog = new CommonDialog(context);
        // The right button gets no handler, so pressing it only dismisses through
        // CommonDialog.onClick.
        commonDialog.setLeftText("确认").setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }).setRightText("取消").setMessage("点击“确定”后将关闭此订单，付款金额将按原付款途径退还。").show();
        return commonDialog;
    }

    public static SetReviewTimeDialog showReviewTimeDialog(Context context, SetReviewTimeDialog.ReviewTimeListener listener) {
        SetReviewTimeDialog reviewTimeDialog = new SetReviewTimeDialog(context);
        // The listener is attached before show, so it is in place before the dialog appears.
        reviewTimeDialog.setReviewTimeListener(listener);
        reviewTimeDialog.show();
        return reviewTimeDialog;
    }

    public static CommonDialog showDleteOrderDialog(Context context, ConfirmListener confirmListener) {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setLeftText("确定").setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        }).setRightText("取消").setMessage("是否确定删除此订单").show();
        return commonDialog;
    }

    /**
     * Builds a CommonTitleDialog and returns it typed as CommonDialog. Note that rightText comes
     * before leftText in the parameters, and the right button confirms.
     */
    public static CommonDialog showCommonDialog(Context context, String title, String message, String rightText, String leftText, ConfirmListener confirmListener) {
        CommonTitleDialog dialog = new CommonTitleDialog(context);
        dialog.setTitleText(title).setRightText(rightText).setRightClick(v -> {
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        }).setLeftClick(v -> dialog.dismiss()).setLeftText(leftText).setMessage(message).show();
        return dialog;
    }

    /**
     * Uses fixed labels; the left button only closes the dialog and reports nothing.
     */
    public static CommonDialog showCommonDialog(Context context, String message, ConfirmListener confirmListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setRightText("确定").setRightClick(v -> {
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        }).setLeftClick(v -> dialog.dismiss()).setLeftText("取消").setMessage(message).show();
        return dialog;
    }

    /**
     * isCancel controls both the back key and outside touches. Cancelling that way calls no
     * listener, since cancelListener is wired only to the left button.
     */
    public static CommonDialog showCommonDialog(Context context, String message, boolean isCancel, ConfirmListener confirmListener, CancelListener cancelListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setRightText("确定").setRightClick(v -> {
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        }).setLeftClick(v -> {
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        }).setLeftText("取消")
                .setMessage(message)
                .setCancelOutside(isCancel)
                .show();
        return dialog;
    }

    /**
     * Same as the overload above with a title added; here message comes before title, the reverse
     * of the titled overload with custom button texts.
     */
    public static CommonDialog showCommonDialog(Context context, String message, String title, boolean isCancel, ConfirmListener confirmListener, CancelListener cancelListener) {
        CommonTitleDialog dialog = new CommonTitleDialog(context);
        dialog.setTitleText(title).setRightText("确定").setRightClick(v -> {
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        }).setLeftClick(v -> {
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        }).setLeftText("取消")
                .setMessage(message)
                .setCancelOutside(isCancel)
                .show();
        return dialog;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
