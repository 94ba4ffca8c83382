package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * What the data binding compiler would have generated: resource lookups for bindings whose
 * expressions pick a resource at run time.
 */
public class DynamicUtil {

    public static int getColorFromResource(View root, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return root.getContext().getColor(resourceId);
        } else {
            return root.getResources().getColor(resourceId);
        }
    }
}
