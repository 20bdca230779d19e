package com.tuyasmart.stencil.event.type;

/**
 * Asks the open flow pages to close.
 */
public class PageCloseEventModel {
}
