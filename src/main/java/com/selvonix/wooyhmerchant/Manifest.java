/*
 * Holds the name of the app's own JPUSH_MESSAGE permission as a constant.
 */
package com.selvonix.wooyhmerchant;

public final class Manifest {
  public static final class permission {
    /**
     * 属于商家自己的权限
     */
    public static final String JPUSH_MESSAGE = "com.selvonix.wooyhmerchant.permission.JPUSH_MESSAGE";
  }
}
