package com.tencent.connect.auth;

/**
 * Stand-in for the QQ Connect SDK's token (QQ sign-in is not rebuilt): WXEntryActivity only passes
 * it on to the WPA.
 */
public class QQToken {
}
