package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's error answer.
 */
public class UiError {
}
