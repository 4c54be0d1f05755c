/*
 * Opens one of the composer's pickers (Dialogs.rememberInputHandlers): kind 0 the photo picker
 * for images, kind 1 the file picker for any type.
 */
package app.chat

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickLauncher(private val launcher: ManagedActivityResultLauncher<Any?, *>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            launcher.launch("*/*")
        }
    }
}
