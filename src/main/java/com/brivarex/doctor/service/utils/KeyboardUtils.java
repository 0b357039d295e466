/*
 * Hides and shows the soft keyboard through InputMethodManager. Hiding uses the window token of
 * the focused view, or of the decor view when nothing has focus. The delayed variants post the
 * same work 200 ms later, and the delayed open goes through showKeyboard so the view gets focus
 * first.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private static final long DELAY = 200;

    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Any view in the window carries the same window token, so the decor view serves when
            // none is focused.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeyboardDelay(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().postDelayed(() -> closeKeyboard(activity), DELAY);
    }

    /**
     * Shows the keyboard for a view that already has focus.
     */
    public static void openKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openKeyboardDelay(View view) {
        // Goes through showKeyboard, unlike openKeyboard, so the view is focused before the
        // keyboard is asked for.
        view.postDelayed(() -> showKeyboard(view), DELAY);
    }

    /**
     * Gives the view focus, then shows the keyboard for it.
     */
    public static void showKeyboard(View view) {
        // Made focusable first, since requestFocus does nothing on a view that cannot take focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        openKeyboard(view);
    }
}
