package weltarex.wordpress.com.libs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers shared by the screens: the network check and the copy of a bundled asset.
 */
public class Utilities {
    /**
     * One shared instance; the class holds no state apart from this field.
     */
    private static Utilities mInstance;

    public static synchronized Utilities getInstance() {
        if (mInstance == null) {
            mInstance = new Utilities();
        }
        return mInstance;
    }

    /** True when the device has a connected network. */
    public boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated as offline rather than causing a NullPointerException.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Requires a connected network; a network that is still connecting counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Copies the asset named assetName to the file at path, creating its folder; returns whether
     * the copy succeeded.
     */
    public boolean copyFile(Context context, String assetName, String path) {
        File out = new File(path);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; a failure surfaces as the IOException from
            // FileOutputStream, and the method returns false.
            parent.mkdirs();
        }
        try (InputStream input = context.getAssets().open(assetName);
             OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // length bytes just read.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
