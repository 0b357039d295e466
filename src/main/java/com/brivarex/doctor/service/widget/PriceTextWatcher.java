/*
 * Corrects each edit of a price field one rule at a time. Every correction changes the Editable in
 * place, which calls afterTextChanged again. So the method returns right after a change, and the
 * next pass applies the next rule. Only text that passes every rule reaches the listener.
 */
package com.brivarex.doctor.service.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an input to a price: at most integerDigits before the point and decimalDigits after it.
 * The listener gets the text after each accepted edit.
 */
public class PriceTextWatcher implements TextWatcher {

    public interface OnPriceChangedListener {
        void onPriceChanged(String price);
    }

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;
    private final OnPriceChangedListener listener;

    public PriceTextWatcher(EditText editText, int integerDigits, int decimalDigits, OnPriceChangedListener listener) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        // a second point is dropped
        if (point >= 0 && text.indexOf('.', point + 1) >= 0) {
            int second = text.indexOf('.', point + 1);
            s.delete(second, second + 1);
            return;
        }
        // Extra decimals are cut from the end; with decimalDigits 2, 3.456 becomes 3.45.
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            s.delete(point + 1 + decimalDigits, text.length());
            return;
        }
        int integerLength = point >= 0 ? point : text.length();
        if (integerLength > integerDigits) {
            // Digits past the limit are removed and the first integerDigits kept; with
            // integerDigits 4, 123456.7 becomes 1234.7.
            s.delete(integerDigits, integerLength);
            return;
        }
        // "05" becomes "5"
        if (integerLength > 1 && text.charAt(0) == '0') {
            s.delete(0, 1);
            return;
        }
        // Pulls the cursor back inside the text after deletions shortened it.
        if (editText.getSelectionEnd() > s.length()) {
            editText.setSelection(s.length());
        }
        // A null listener is allowed; the corrections apply either way.
        if (listener != null) {
            listener.onPriceChanged(s.toString());
        }
    }
}
