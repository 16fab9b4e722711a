/*
 * Alias for GetContent: takes a MIME type, returns the picked Uri or null.
 */
package contract

import androidx.activity.result.contract.ActivityResultContracts

typealias PickImageContract = ActivityResultContracts.GetContent
