/*
 * Connects HuntActivity to its layout: five view fields are looked up by id and assigned, and four
 * clickable views are routed to onViewClicked through debouncing listeners. unbind undoes all of
 * it and may run only once, because it clears target and throws if target is already null.
 */
package com.belsatra.qyg.module.hunt;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enjoy.xbase.view.FlexBoxLayout;
import com.belsatra.qyg.R;

public class HuntActivity_ViewBinding implements Unbinder {
  private HuntActivity target;

  private View ivBtnBack;
  private View tvBtnHunt;
  private View ivDell;
  private View ivBtnQr;

  public HuntActivity_ViewBinding(HuntActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HuntActivity_ViewBinding(final HuntActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws with the field named in the message.
    target.etIn = Utils.findRequiredViewAsType(source, R.id.et_hunt_in, "field 'etIn'", EditText.class);
    target.fblHistory = Utils.findRequiredViewAsType(source, R.id.fbl_history, "field 'fblHistory'", FlexBoxLayout.class);
    target.tvHintHistory = Utils.findRequiredViewAsType(source, R.id.tv_hint_history, "field 'tvHintHistory'", TextView.class);
    target.wwvHeat = Utils.findRequiredViewAsType(source, R.id.wwv_heat, "field 'wwvHeat'", FlexBoxLayout.class);
    target.tvHintHeat = Utils.findRequiredViewAsType(source, R.id.tv_hint_heat, "field 'tvHintHeat'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    // Each clickable view is kept so that unbind can detach its listener.
    ivBtnBack = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after a previous one,
    // so quick double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_hunt, "method 'onViewClicked'");
    tvBtnHunt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dell, "method 'onViewClicked'");
    ivDell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_qr, "method 'onViewClicked'");
    ivBtnQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuntActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIn = null;
    target.fblHistory = null;
    target.tvHintHistory = null;
    target.wwvHeat = null;
    target.tvHintHeat = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    ivBtnBack.setOnClickListener(null);
    ivBtnBack = null;
    tvBtnHunt.setOnClickListener(null);
    tvBtnHunt = null;
    ivDell.setOnClickListener(null);
    ivDell = null;
    ivBtnQr.setOnClickListener(null);
    ivBtnQr = null;
  }
}
