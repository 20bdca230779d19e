package com.tuya.smart.mesh;

import android.app.Activity;

import com.tuya.smart.android.blemesh.BlueMeshRadio;

/**
 * The mesh service that ServiceManager hands out: it searches for mesh devices for a page and
 * stops the search.
 */
public class BlueMeshService {

    public IBlueMeshViewManager getBlueMeshViewManager(Activity activity) {
        BlueMeshRadio.startSearch();
        return new IBlueMeshViewManager() {
        };
    }

    public void stopMeshSearch() {
        BlueMeshRadio.stopSearch();
    }
}
