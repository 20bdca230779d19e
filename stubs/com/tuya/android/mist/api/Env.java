// Stand-in for the mist template engine's environment: the package the templates are read from.
package com.tuya.android.mist.api;

public class Env {
    public String packageName;
}
