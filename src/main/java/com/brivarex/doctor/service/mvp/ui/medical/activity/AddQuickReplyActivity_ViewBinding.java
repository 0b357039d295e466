/*
 * Wires AddQuickReplyActivity to its layout. The constructor looks up the title TextView and the
 * EditText, then routes taps on the cancel text and the save button to the activity's single
 * onClick. unbind undoes this, and it can run only once because it clears target first.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class AddQuickReplyActivity_ViewBinding implements Unbinder {
  private AddQuickReplyActivity target;

  private View view2131297716;

  private View view2131296522;

  public AddQuickReplyActivity_ViewBinding(AddQuickReplyActivity target) {
    // Searches from the window's decor view, so each bound id must exist somewhere in the
    // activity's content or the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddQuickReplyActivity_ViewBinding(final AddQuickReplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mEditQuickReply = Utils.findRequiredViewAsType(source, R.id.edit_quick_reply, "field 'mEditQuickReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297716 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddQuickReplyActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mEditQuickReply = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
