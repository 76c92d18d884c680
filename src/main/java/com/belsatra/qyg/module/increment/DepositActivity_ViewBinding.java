/*
 * Connects DepositActivity to its layout when ButterKnife.bind runs. It looks up the two title
 * text views and stores them in the activity's fields. Clicks on the right title and on the back
 * button are routed to onViewClicked through debouncing listeners. unbind reverses all of this and
 * may be called only once.
 */
package com.belsatra.qyg.module.increment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatra.qyg.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131233170;

  private View view2131231518;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // A required lookup fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131233170 = view;
    // The debouncing listener ignores a click that comes right after another, so one tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTitleRight = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131233170.setOnClickListener(null);
    view2131233170 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
  }
}
