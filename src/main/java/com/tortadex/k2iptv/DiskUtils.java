package com.tortadex.k2iptv;

import java.io.File;

public class DiskUtils {
    private static final double MEGABYTE = 1024d * 1024d;

    // free space, in megabytes, of the file system that holds path
    public static double freeSpace(String path) {
        return new File(path).getFreeSpace() / MEGABYTE;
    }

    // used space, in megabytes, of the file system that holds path
    public static double busySpace(String path) {
        File f = new File(path);
        return (f.getTotalSpace() - f.getFreeSpace()) / MEGABYTE;
    }
}
