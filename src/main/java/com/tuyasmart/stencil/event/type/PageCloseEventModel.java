package com.tuyasmart.stencil.event.type;

/**
 * Asks the open pages to close.
 */
public class PageCloseEventModel {
}
