/*
 * Holds an image's filename, its original size and where it is placed: x, y and a placed size.
 * Both classes are immutable and only carry data, and their toString prints every field.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.IntSize;

class BookImage {
    /**
     * The placed size can differ from originalSize; nothing here scales between the two.
     */
    public static class Location {
        public final int x;
        public final int y;
        public final IntSize size;

        public Location(int x, int y, IntSize size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }

        @Override
        public String toString() {
            return "Location{" +
                    "x=" + x +
                    ", y=" + y +
                    ", size=" + size +
                    '}';
        }
    }

    public final String filename;
    public final IntSize originalSize;
    public final Location location;

    public BookImage(String filename, IntSize originalSize, Location location) {
        this.filename = filename;
        this.originalSize = originalSize;
        this.location = location;
    }

    @Override
    public String toString() {
        return "BookImage{" +
                "filename='" + filename + '\'' +
                ", originalSize=" + originalSize +
                ", location=" + location +
                '}';
    }
}
