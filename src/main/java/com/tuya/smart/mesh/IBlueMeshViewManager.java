package com.tuya.smart.mesh;

/**
 * The mesh device search that the mesh service runs for a page.
 */
public interface IBlueMeshViewManager {
}
