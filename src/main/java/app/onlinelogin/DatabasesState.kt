/*
 * Loading state of the cloud user list: idle, loaded with its users, or failed with an optional
 * message.
 */
package app.onlinelogin

import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser

sealed class DatabasesState {
    object Idle : DatabasesState()
    class Loaded(val users: List<CloudUser>) : DatabasesState()
    class Error(val message: String? = null) : DatabasesState()
}
