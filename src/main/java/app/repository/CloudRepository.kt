/*
 * Declares suspending remote calls: login by license code or by username and password, each giving
 * a LoginResponse, and listing cloud users for a token.
 */
package app.repository

import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse

interface CloudRepository {

    suspend fun loginWithCode(licenseCode: String): Result<LoginResponse>

    suspend fun loginWithPassword(username: String, password: String): Result<LoginResponse>

    suspend fun getCloudUsers(token: String): Result<List<CloudUser>>
}
