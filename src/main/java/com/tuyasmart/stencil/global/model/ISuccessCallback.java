/*
 * Single-method callback that returns a String result and has no failure path.
 */
package com.tuyasmart.stencil.global.model;

public interface ISuccessCallback {
    void onSuccess(String result);
}
