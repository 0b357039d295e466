// Stand-in for AppUpdater app-dialog (com.king.app.dialog): the 1.0.x-style config with a no-arg constructor.
package com.king.app.dialog;

import android.view.View;

public class AppDialogConfig {
    CharSequence title;
    CharSequence content;
    CharSequence ok = "确定";
    CharSequence cancel = "取消";
    boolean hideCancel;
    /**
     * Only the OK button takes a listener in this stub; the library's config also has setCancel
     * and setOnClickCancel.
     */
    View.OnClickListener onClickOk;

    public AppDialogConfig() {
    }

    public AppDialogConfig setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AppDialogConfig setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public AppDialogConfig setOk(CharSequence ok) {
        this.ok = ok;
        return this;
    }

    public AppDialogConfig setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    public AppDialogConfig setOnClickOk(View.OnClickListener onClickOk) {
        this.onClickOk = onClickOk;
        return this;
    }
}
