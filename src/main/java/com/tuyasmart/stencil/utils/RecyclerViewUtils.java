package com.tuyasmart.stencil.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Common list set-up.
 */
public class RecyclerViewUtils {

    /** For lists whose size changes with their content (paging, deleting). */
    public static void initRecyclerWithoutFixed(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(false);
    }
}
