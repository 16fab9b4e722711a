package app.remote

/**
 * Base URLs of the back end. The system property "app.server.url" (for example the stand-in
 * stubs.backend.BackendServer at http://127.0.0.1:<port>/) points all of them at one server; unset,
 * each keeps its own host.
 */
object ServerUrls {
    const val PROPERTY = "app.server.url"

    @JvmStatic fun portal(): String = base("https://portal.example/")
    @JvmStatic fun service(): String = base("https://service.example/")
    @JvmStatic fun api(): String = base("https://api.sample.example/")
    @JvmStatic fun downloads(): String = base("https://downloads.example/")
    @JvmStatic fun sso(): String = base("https://my.sso-portal.example/")

    private fun base(host: String): String =
        System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: host
}
