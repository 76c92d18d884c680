/*
 * Connects IncrementOrderActivity to its layout when ButterKnife.bind runs. It stores the title
 * text view and the type radio group in the activity's fields. Clicks on the back button and the
 * right title are routed to onViewClicked through debouncing listeners. unbind clears the fields,
 * detaches both listeners and may be called only once.
 */
package com.belsatra.qyg.module.increment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatra.qyg.R;

public class IncrementOrderActivity_ViewBinding implements Unbinder {
  private IncrementOrderActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231518;

  private View view2131233170;

  @UiThread
  public IncrementOrderActivity_ViewBinding(IncrementOrderActivity target) {
    // With no root given, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncrementOrderActivity_ViewBinding(final IncrementOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // Required: a layout without rg_type fails here, naming the field in the message.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    view2131231518 = view;
    // The debouncing listener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right title is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    view2131233170 = view;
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
    IncrementOrderActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.rgType = null;

    // Listeners are removed before the references are cleared, so the views stop calling the
    // activity.
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131233170.setOnClickListener(null);
    view2131233170 = null;
  }
}
