// Stand-in for the Bluetooth mesh radio. The devices in range that wait to join a mesh are the
// cloud stand-in store's "meshNodes" entries ({"mac", "devId", "name", ...}); a node joins under the
// next node id (answered with the node), commands reach the nodes that have joined, and a node is put into a group under the
// next group id. Each answer comes 1 s later on the main thread; a node that is not there answers
// "TIMEOUT". A search runs from startSearch to stopSearch.
package com.tuya.smart.android.blemesh;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.HashSet;
import java.util.Set;

public class BlueMeshRadio {

    public interface Callback {
        void onSuccess(String result);

        void onError(String errorCode, String errorMsg);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Set<String> joined = new HashSet<>();
    private static int lastNodeId;
    private static int lastGroupId;
    private static boolean searching;

    /** The node at mac joins the mesh; answers it (JSON) with its node id. */
    public static void join(String mac, String meshName, String meshPwd, Callback callback) {
        JSONObject node = TuyaHomeSdk.find("meshNodes", "mac", mac);
        if (node == null) {
            answer(callback, null);
            return;
        }
        JSONObject device = (JSONObject) node.clone();
        device.put("nodeId", String.format("%04x", ++lastNodeId));
        joined.add(device.getString("nodeId"));
        answer(callback, device.toJSONString());
    }

    /** Sends data to a node that has joined, or to every node when nodeId is null. */
    public static void send(String nodeId, Object data, Callback callback) {
        answer(callback, nodeId == null || joined.contains(nodeId) ? "ok" : null);
    }

    /** Puts a node that has joined into a new group; answers the group id. */
    public static void addToGroup(String nodeId, Callback callback) {
        answer(callback, joined.contains(nodeId) ? String.valueOf(++lastGroupId) : null);
    }

    /** The node leaves the mesh. */
    public static void leave(String nodeId, Callback callback) {
        answer(callback, joined.remove(nodeId) ? "ok" : null);
    }

    public static void startSearch() {
        searching = true;
    }

    public static void stopSearch() {
        searching = false;
    }

    public static boolean isSearching() {
        return searching;
    }

    private static void answer(final Callback callback, final String result) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onError("TIMEOUT", "mesh node not found");
                } else {
                    callback.onSuccess(result);
                }
            }
        }, 1000);
    }
}
