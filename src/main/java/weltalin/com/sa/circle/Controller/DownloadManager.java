package weltalin.com.sa.circle.Controller;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a remote file into the public Downloads folder.
 */
public class DownloadManager {

    /**
     * Callers run on the main thread and use the result at once, so the transfer runs on a
     * worker thread and this call waits for it. A name without an extension takes the URL's,
     * for example "file0" from ".../a.pdf" is saved as "file0.pdf". Returns true only when the
     * whole file was written.
     */
    public boolean downloadFile(Context context, String url, String name) {
        final boolean[] saved = {false};
        Thread thread = new Thread(() -> saved[0] = save(url, name));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return saved[0];
    }

    private boolean save(String url, String name) {
        File file = null;
        HttpURLConnection connection = null;
        try {
            String last = Uri.parse(url).getLastPathSegment();
            if (name == null)
                name = last;
            if (!name.contains(".") && last != null && last.contains("."))
                name += last.substring(last.lastIndexOf('.'));
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            file = new File(folder, name);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            if (connection.getResponseCode() / 100 != 2)
                return false;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1)
                    out.write(buffer, 0, count);
            }
            return true;
        } catch (Exception e) {
            if (file != null)
                file.delete();
            return false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
