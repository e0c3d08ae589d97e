package com.oblanor.oblanor_android_sdk.core.ex;

/**
 * Has no state or behaviour, and being final it cannot be extended.
 */
public final class CheckinStatesRepository {}
