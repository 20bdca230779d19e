/*
 * Looks up the BlueMeshService from ServiceManager by its class name and forwards calls to it.
 * Both methods do nothing further when no service is found.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshViewManager;

public class BlueMeshHelper {
    public static IBlueMeshViewManager getBlueMeshViewManager(Activity activity) {
        // The lookup key is the fully qualified class name of BlueMeshService, not a short alias.
        BlueMeshService service = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (service != null) {
            return service.getBlueMeshViewManager(activity);
        }
        // Callers must handle null, which is returned when the service lookup finds nothing.
        return null;
    }

    public static void stopMeshSearch() {
        BlueMeshService service = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (service != null) {
            service.stopMeshSearch();
        }
    }
}
