/*
 * Holds app-wide switches as mutable statics; DEBUG starts false.
 */
package com.tuyasmart.stencil.app;

/**
 * App-wide switches.
 */
public class GlobalConfig {
    public static boolean DEBUG = false;
}
