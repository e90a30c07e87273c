package com.project.sketchpad.draw.utils;

/**
 * Constants used to configure the caches.
 */
public interface CacheConfig {

    /**
     * Buffer size in bytes for I/O operations.
     */
    int IO_BUFFER_SIZE = 8 * 1024;

    /**
     * Constants for image caches.
     */
    interface Image {

        int MEMORY_SHRINK_FACTOR = 8;

        /**
         * Maximum disk usage in bytes.
         */
        int DISK_CACHE_MAX_SIZE = 40 * 1024 * 1024;

        String DISK_CACHE_NAME_2 = "/imagess";

        /**
         * Names start with a slash so they can be appended straight to a directory path.
         */
        String DISK_CACHE_NAME = "/images";
        String DISK_FILE_NAME = "/files";

    }

}
