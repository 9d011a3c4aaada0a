/*
 * Binds MainActivity's views from a source view, which by default is the window's decor view, by
 * looking up each id with Utils and writing the result into the activity's fields. ll_personal and
 * ll_order also get DebouncingOnClickListener instances that forward to onViewClicked. Those two
 * views are kept so unbind can detach their listeners. unbind sets every bound field and the
 * target to null, and a second call throws IllegalStateException.
 */
package com.selvonix.wooyhmerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Keep the ll_personal and ll_order views so unbind can remove their click listeners.
   */
  private View view2131624067;
  private View view2131624064;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LinearLayout.class);
    target.toolbarCenterText = Utils.findRequiredViewAsType(source, R.id.toolbarCenterText, "field 'toolbarCenterText'", TextView.class);
    // The untyped lookup is used because the view serves both as a field and as the listener host;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'll_personal' and method 'onViewClicked'");
    target.ll_personal = Utils.castView(view, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    view2131624067 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    view2131624064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replace_content = Utils.findRequiredViewAsType(source, R.id.replace_content, "field 'replace_content'", FrameLayout.class);
    target.tv_order_bg = Utils.findRequiredViewAsType(source, R.id.tv_order_bg, "field 'tv_order_bg'", TextView.class);
    target.tv_people_bg = Utils.findRequiredViewAsType(source, R.id.tv_people_bg, "field 'tv_people_bg'", TextView.class);
    target.iv_order_bg = Utils.findRequiredViewAsType(source, R.id.iv_order_bg, "field 'iv_order_bg'", ImageView.class);
    target.iv_people_bg = Utils.findRequiredViewAsType(source, R.id.iv_people_bg, "field 'iv_people_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbarCenterText = null;
    target.ll_personal = null;
    target.ll_order = null;
    target.replace_content = null;
    target.tv_order_bg = null;
    target.tv_people_bg = null;
    target.iv_order_bg = null;
    target.iv_people_bg = null;

    view2131624067.setOnClickListener(null);
    view2131624067 = null;
    view2131624064.setOnClickListener(null);
    view2131624064 = null;
  }
}
