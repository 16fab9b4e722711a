package api

import com.cyridex.gheyasintegrated.data.source.remote.obj.Audience

/**
 * An audience read from the server, as the party (TarafH) the screens show.
 */
class AudienceToPartyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as Audience).toTarafH()
}
