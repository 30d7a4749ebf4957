/*
 * Stores string settings in config.properties under the app's private "config" directory. Each get
 * and set reads the whole file afresh through load, so instances cache nothing. set writes every
 * property back, replacing the file.
 */
package com.example.android_oa.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Properties kept in a file of the app, config/config.properties in its private storage.
 */
public class AppConfig {
    private final File file;

    private AppConfig(Context context) {
        file = new File(context.getDir("config", Context.MODE_PRIVATE), "config.properties");
    }

    /**
     * Each call builds a new instance over the same file, so instances see each other's writes.
     */
    public static AppConfig getAppConfig(Context context) {
        return new AppConfig(context);
    }

    public String get(String key) {
        return load().getProperty(key);
    }

    public void set(String key, String value) {
        Properties props = load();
        props.setProperty(key, value);
        // A failed write is printed and otherwise ignored; the caller isn't told.
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties load() {
        Properties props = new Properties();
        // A missing file gives empty properties, so get returns null for any key before the first
        // set.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return props;
    }
}
