package fi.fenravo.kit.sanomakit_base.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * Reads a properties file from the app's assets; a missing file throws IOException.
     */
    public static Properties readProperties(String fileName, Context context) throws IOException {
        Properties properties = new Properties();
        InputStream in = context.getAssets().open(fileName);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }
}
