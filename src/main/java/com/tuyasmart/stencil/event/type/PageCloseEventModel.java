package com.tuyasmart.stencil.event.type;

/**
 * Asks the pages of a flow that are still open to close.
 */
public class PageCloseEventModel {
}
