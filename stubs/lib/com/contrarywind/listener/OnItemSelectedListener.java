// Stand-in for Android-PickerView wheel (com.contrarywind): selection callback of a WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
