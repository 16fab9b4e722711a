package api

/**
 * The failures safeV2ApiCall reports, each with the message shown to the user.
 */
sealed class ApiException(message: String) : Exception(message) {
    class ServerException(message: String) : ApiException(message)
    class AuthException(message: String) : ApiException(message)
    class NetworkException(message: String) : ApiException(message)
    class ValidationException(message: String) : ApiException(message)
}
