/*
 * Callback that receives the clicked item and its position.
 */
package com.brivarex.doctor.service.widget.rv;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
