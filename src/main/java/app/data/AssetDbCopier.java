package app.data;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDbCopier {
    public void copyAsset(String dbName, Context context) throws IOException {
        String dbPath = context.getDatabasePath(dbName).getPath();
        // Overwrites any existing file at the database path; the databases directory must already
        // exist or this throws FileNotFoundException. Both streams are closed, also on failure.
        try (InputStream dbProfileStream = context.getAssets().open(dbName);
             OutputStream dbProfileOut = new FileOutputStream(dbPath)) {
            byte[] dbProfileBuffer = new byte[1024];

            int len;
            while ((len = dbProfileStream.read(dbProfileBuffer)) > 0) {
                dbProfileOut.write(dbProfileBuffer, 0, len);
            }

            dbProfileOut.flush();
        }
    }
}
