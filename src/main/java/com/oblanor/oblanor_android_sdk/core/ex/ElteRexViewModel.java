package com.oblanor.oblanor_android_sdk.core.ex;

/**
 * Declares no members and is final, so it cannot be subclassed.
 */
public final class ElteRexViewModel {}
