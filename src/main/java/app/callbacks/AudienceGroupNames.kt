/*
 * Internal lowercase read-only aliases for an audience group's Code and Name.
 */
package app.callbacks

import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

internal val AudienceGroup.code get() = Code

internal val AudienceGroup.name get() = Name
