/*
 * Alias for TakePicture: the camera writes to the given Uri; returns success.
 */
package contract

import androidx.activity.result.contract.ActivityResultContracts

typealias TakePictureContract = ActivityResultContracts.TakePicture
