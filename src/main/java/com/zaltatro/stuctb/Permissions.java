/*
 * Holds the custom permission string used for JPush messages.
 */
package com.zaltatro.stuctb;

public final class Permissions {

  public static final class JPushPermission {

    /**
     * com.zaltatro.stuctb.permission.JPUSH_MESSAGE
     */
    public static final String JPUSH_MESSAGE_PERMISSION = "com.zaltatro.stuctb.permission.JPUSH_MESSAGE";
  }
}
