// Stand-in for the mist template engine's node event: the template node that fired.
package com.tuya.android.mist.flex.event;

public class NodeEvent {
}
