// Stand-in for the mist template engine's item: one rendered template that its controller serves.
package com.tuya.android.mist.flex;

public class MistItem {
}
