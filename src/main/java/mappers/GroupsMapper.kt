package mappers

import com.cyridex.gheyasintegrated.data.source.remote.obj.GetAudienceGroupsResponse

/**
 * The audience groups of a group-list answer.
 */
class GroupsMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = (input as GetAudienceGroupsResponse).result
}
