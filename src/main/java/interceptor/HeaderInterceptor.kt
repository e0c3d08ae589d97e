package interceptor

import okhttp3.Interceptor

/**
 * OkHttp interceptor that adds one service's request headers; API providers take it to build their
 * client.
 */
interface HeaderInterceptor : Interceptor
