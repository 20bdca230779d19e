// Stand-in for the camera and its QR decoder: while a scan screen holds the camera, present(text) hands it the text a scanned code would give.
package qrcode;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

public final class QrScanner {

    public interface Callback {
        void onDecoded(String text);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Callback holder;

    private QrScanner() {
    }

    public static void open(SurfaceHolder preview, Callback callback) {
        holder = callback;
    }

    public static void close(Callback callback) {
        if (holder == callback) {
            holder = null;
        }
    }

    public static boolean isOpen() {
        return holder != null;
    }

    /** A code in front of the camera: its text reaches the open screen on the main thread. */
    public static void present(final String text) {
        final Callback callback = holder;
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDecoded(text);
                }
            });
        }
    }
}
