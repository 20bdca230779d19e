// Stand-in for the video player library's controller bar: only its page type (shrunk or expanded).
package com.android.tedcoder.wkvideoplayer.view;

public class MediaController {

    public enum PageType {
        SHRINK, EXPAND
    }
}
