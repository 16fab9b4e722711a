package app.service

/** The web-user client and its callback, under the names the verification screen uses. */
typealias WebServiceClient = app.api.ApiClient

typealias ServiceCallback<T> = app.api.ApiResponseCallback<T>
