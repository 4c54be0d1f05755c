/*
 * R8's merged class g.a_2 (kind): the activity result contracts the composer's pickers use
 * (Dialogs.rememberInputHandlers), told apart by the results their callbacks take:
 * 1 - GetContent (a Uri of any file type, UriPickHandler 1 imports it as a file);
 * 2 - PickVisualMedia (a Uri from the photo picker, UriPickHandler 0 imports it as an image);
 * 5 - TakePicture (a Boolean for the capture written to the given Uri, ActionLambda6 kind 3).
 */
package r8;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class Activity {
    private Activity() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class PickContract extends ActivityResultContract<Object, Object> {
        private final ActivityResultContract contract;

        public PickContract(int kind) {
            switch (kind) {
                case 1:
                    this.contract = new ActivityResultContracts.GetContent();
                    break;
                case 2:
                    this.contract = new ActivityResultContracts.PickVisualMedia();
                    break;
                case 5:
                    this.contract = new ActivityResultContracts.TakePicture();
                    break;
                default:
                    throw new IllegalArgumentException("g.a_2 kind " + kind);
            }
        }

        @Override
        public Intent createIntent(Context context, Object input) {
            return contract.createIntent(context, input);
        }

        @Override
        public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
            return contract.getSynchronousResult(context, input);
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            return contract.parseResult(resultCode, intent);
        }
    }
}
