package com.syverix.networking.common

import javax.inject.Qualifier

/** The interceptor that adds the signed-in user's bearer token. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthInterceptor

/** The interceptor that points each request at the server the configuration names. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UrlRequestInterceptor

/** The interceptor that logs requests and responses. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoggingInterceptor

/** The interceptor that tells the backend which app and version is calling. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppConfigInterceptor

/** The OkHttp client (with a disk cache) that loads images. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ImageNetworkClient
