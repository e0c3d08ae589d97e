package app.locale3

// generates the initialization upon usage
internal val platformLocaleProvider: PlatformLocaleProvider = createPlatformLocaleProvider()
