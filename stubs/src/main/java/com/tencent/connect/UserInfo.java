package com.tencent.connect;

/**
 * Stand-in for the QQ Connect SDK's user info request: WXEntryActivity only names the type.
 */
public class UserInfo {
}
