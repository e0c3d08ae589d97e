package com.oblanor.oblanor_android_sdk.core.ex;

/**
 * Declares no fields or methods; final, so no subclass can add any.
 */
public final class CollectPassportBadge {}
