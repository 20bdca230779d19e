/*
 * Event naming a target page by integer id, with an optional Bundle of extras. The one-argument
 * constructor leaves the bundle null, and the two-argument constructor delegates to it before
 * storing the bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * 页面跳转事件
 *
 */
public class PageNavigationEvent {

    private int pageId;
    private Bundle bundle;

    public PageNavigationEvent(int pageId) {
        this.pageId = pageId;
    }

    public PageNavigationEvent(int pageId, Bundle bundle) {
        this(pageId);
        this.bundle = bundle;
    }

    public int getPageId() {
        return pageId;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
