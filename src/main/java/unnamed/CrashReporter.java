package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.crashcaught.CrashReportGrantAct;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Saves each uncaught exception's stack trace as a report file, then hands the exception on to the
 * handler that was installed before. It is installed once; a later init only changes the context.
 * Each init (the app's start) opens CrashReportGrantAct when reports of an earlier run are saved.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final CrashReporter instance = new CrashReporter();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    private boolean installed;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        if (!installed) {
            installed = true;
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        String[] reports = getCrashDir().list();
        if (reports != null && reports.length > 0) {
            context.startActivity(new Intent(context, CrashReportGrantAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public File getCrashDir() {
        return new File(context.getFilesDir(), "crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = getCrashDir();
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, System.currentTimeMillis() + ".txt")))) {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
