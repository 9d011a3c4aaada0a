/*
 * Wires ModifyPWDActivity's annotated fields to views in a layout. It routes clicks on the back
 * image and the submit button to onViewClicked, which switches on the view id. It keeps the two
 * clickable views so unbind can detach their listeners after clearing every bound field.
 */
package com.selvonix.wooyhmerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class ModifyPWDActivity_ViewBinding implements Unbinder {
  private ModifyPWDActivity target;

  private View toolbarLeftImgView;

  private View btnModifyPwdView;

  @UiThread
  public ModifyPWDActivity_ViewBinding(ModifyPWDActivity target) {
    // Searches the window's decor view, so the activity must set its content view first, as
    // ModifyPWDActivity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPWDActivity_ViewBinding(final ModifyPWDActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type. The description
    // string names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_old_pwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_new_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_confirm, "field 'et_new_pwd_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd, "method 'onViewClicked'");
    btnModifyPwdView = view;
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
    ModifyPWDActivity target = this.target;
    // A second unbind throws, because target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbarCenterText = null;
    target.toolbarLeftImg = null;
    target.et_old_pwd = null;
    target.et_new_pwd = null;
    target.et_new_pwd_confirm = null;

    // Clearing the listeners releases the anonymous classes' hold on the activity.
    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    btnModifyPwdView.setOnClickListener(null);
    btnModifyPwdView = null;
  }
}
