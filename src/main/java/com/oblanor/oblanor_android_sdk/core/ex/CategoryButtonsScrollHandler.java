package com.oblanor.oblanor_android_sdk.core.ex;

/**
 * Has no fields, constructors or methods, and is final, so nothing can extend it.
 */
public final class CategoryButtonsScrollHandler {}
