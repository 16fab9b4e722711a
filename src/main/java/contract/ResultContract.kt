/*
 * Alias for StartActivityForResult: launches an Intent, returns its ActivityResult.
 */
package contract

import androidx.activity.result.contract.ActivityResultContracts

typealias ResultContract = ActivityResultContracts.StartActivityForResult
