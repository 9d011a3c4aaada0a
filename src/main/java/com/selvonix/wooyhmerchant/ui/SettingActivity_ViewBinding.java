/*
 * Binds SettingActivity's toolBar, toolbarLeftImg, toolbarCenterText and tv_user_name as fields
 * and routes clicks on toolbarLeftImg and rl_to_modify_pwd to onViewClicked. The one-argument
 * constructor finds them in the window's decor view; unbind() nulls the four fields, detaches both
 * listeners and throws when called again.
 */
package com.selvonix.wooyhmerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvonix.wooyhmerchant.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View toolbarLeftImgView;
  /**
   * rl_to_modify_pwd is bound only for clicks, so this member is the sole reference through which
   * unbind() can detach its listener.
   */
  private View rlToModifyPwdView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view holds the content only once setContentView has run, so binding earlier makes
    // the first lookup, toolBar, throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarLeftImg, "field 'toolbarLeftImg' and method 'onViewClicked'");
    target.toolbarLeftImg = Utils.castView(view, R.id.toolbarLeftImg, "field 'toolbarLeftImg'", ImageView.class);
    toolbarLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_modify_pwd, "method 'onViewClicked'");
    rlToModifyPwdView = view;
    // Both listeners capture target and pass the clicked view, so onViewClicked can tell
    // toolbarLeftImg from rl_to_modify_pwd only by that view.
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbarLeftImg = null;
    target.toolbarCenterText = null;
    target.tv_user_name = null;

    toolbarLeftImgView.setOnClickListener(null);
    toolbarLeftImgView = null;
    rlToModifyPwdView.setOnClickListener(null);
    rlToModifyPwdView = null;
  }
}
