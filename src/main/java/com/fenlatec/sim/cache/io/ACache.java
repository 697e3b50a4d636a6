package com.fenlatec.sim.cache.io;

import android.content.Context;

import com.telvivio.swapshop.library.log.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A small disk cache: each key is one file, holding a serialized object, in a named folder of the
 * app's cache directory. get returns one instance per folder.
 */
public class ACache {

    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        synchronized (INSTANCES) {
            String key = dir.getAbsolutePath();
            ACache cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    public synchronized void put(String key, Serializable value) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(fileFor(key)));
            out.writeObject(value);
        } catch (IOException e) {
            Log.e("ACache#put " + key + " " + e.toString());
            fileFor(key).delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /**
     * The stored object, or null when there is none or it cannot be read back.
     */
    public synchronized Object getAsObject(String key) {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            return in.readObject();
        } catch (Exception e) {
            Log.e("ACache#getAsObject " + key + " " + e.toString());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing to do
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }

    public synchronized boolean remove(String key) {
        return fileFor(key).delete();
    }

    /**
     * File names are the key's hash code, so any key is a valid name.
     */
    private File fileFor(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
