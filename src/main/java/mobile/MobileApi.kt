package mobile

/** Retrofit service of the mobile middleware; ApiServiceProvider builds it, no caller names an endpoint yet. */
interface MobileApi
