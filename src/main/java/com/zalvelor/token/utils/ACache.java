/*
 * Persists strings and Serializable objects as one file per key, and reads them back. get hands
 * out one instance per directory path from a static map, guarded by synchronized so two threads
 * cannot create two instances for the same path.
 */
package com.zalvelor.token.utils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * 本地缓存：每个键一个文件，放在应用自己的目录 files/ACache 下，进程重启后仍然可读。
 * A missing key reads as null.
 */
public class ACache {
    private static HashMap<String, ACache> instances = new HashMap<>();
    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getFilesDir(), "ACache");
        ACache cache = instances.get(dir.getPath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getPath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's hashCode, so two keys with equal hash codes share one file,
        // and the later put replaces the earlier value.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * 缓存字符串
     */
    public void put(String key, String value) {
        // Opening the stream empties the file first. A null value, whose getBytes throws inside
        // the try, therefore leaves an empty file that reads back as an empty string.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no sign that nothing was
            // stored.
            e.printStackTrace();
        }
    }

    /**
     * 缓存对象
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any read failure returns null, the same as a missing key. Examples are a file
            // written by put(String) or a class that has changed since it was written.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除缓存
     */
    public boolean remove(String key) {
        return file(key).delete();
    }
}
