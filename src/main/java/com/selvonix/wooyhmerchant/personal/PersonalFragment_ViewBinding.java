/*
 * Binds PersonalFragment's ll_setting and ll_exit_login rows and its tv_hotel_name text from
 * source. Both rows also send their clicks to the same onViewClicked, which gets the clicked view
 * as its only way of telling them apart. unbind() nulls the three fields and detaches both
 * listeners, and it throws when run twice.
 */
package com.selvonix.wooyhmerchant.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View llSettingView;
  private View llExitLoginView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // Each row is found once as a plain View, cast to LinearLayout for the field, and kept in its
    // own member so unbind() can still reach it after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_login, "field 'll_exit_login' and method 'onViewClicked'");
    target.ll_exit_login = Utils.castView(view, R.id.ll_exit_login, "field 'll_exit_login'", LinearLayout.class);
    llExitLoginView = view;
    // Each row gets its own listener instance; both capture target, which is why unbind() removes
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hotel_name = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tv_hotel_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_setting = null;
    target.ll_exit_login = null;
    target.tv_hotel_name = null;

    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llExitLoginView.setOnClickListener(null);
    llExitLoginView = null;
  }
}
