// Stand-in for the log SDK's output-point log: appends events to log files (each opened with the
// stat file header) and lists the files to upload.
package tuya.com.log.sdk;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.stat.FileCore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class TuyaOutPointInterface {
    private static File current;
    private static int count;

    /** Appends one line; a new file starts with the header line. */
    public static synchronized void write(String line) {
        try {
            File dir = getLogDir();
            // A file of another app files dir (an earlier test's) is not continued.
            if (current == null || !current.exists() || !dir.equals(current.getParentFile())) {
                dir.mkdirs();
                current = new File(dir, System.currentTimeMillis() + "_" + (count++) + ".log");
                append(FileCore.getHeaderString());
            }
            append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The paths of the files no longer written to. When immediately, the file being written is
     * closed and listed too (the next write starts a new file).
     */
    public static synchronized ArrayList<String> getUploadFilesList(boolean immediately) {
        if (immediately) {
            current = null;
        }
        ArrayList<String> paths = new ArrayList<>();
        File[] files = getLogDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.equals(current)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    private static File getLogDir() {
        return new File(TuyaSdk.getApplication().getFilesDir(), "outpoint");
    }

    private static void append(String line) throws IOException {
        try (FileWriter writer = new FileWriter(current, true)) {
            writer.write(line + "\n");
        }
    }
}
