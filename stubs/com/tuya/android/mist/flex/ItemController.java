// Stand-in for the mist template engine's item controller: the template's events reach its methods.
package com.tuya.android.mist.flex;

public class ItemController {
    protected MistItem mistItem;

    public ItemController(MistItem item) {
        mistItem = item;
    }

    public void destroy() {
        mistItem = null;
    }
}
