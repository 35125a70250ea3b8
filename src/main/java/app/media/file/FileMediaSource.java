/*
 * Gives the ijk player random-access reads of a local file through IMediaDataSource. The
 * constructor opens the file read-only and caches its length, readAt seeks and reads, and close
 * releases the handle.
 */
package app.media.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaSource implements IMediaDataSource {

    public RandomAccessFile mFile;
    public long mSize;

    public static String getEncodedKey() {
        return "c21hcnRlcnN2Mw==";
    }

    public FileMediaSource(File file) throws IOException {
        this.mFile = new RandomAccessFile(file, "r");
        this.mSize = mFile.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeks only when the pointer is not already at the requested position, so back-to-back
        // sequential reads skip the seek.
        if (mFile.getFilePointer() != position) {
            mFile.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        // Passes through RandomAccessFile's result: fewer than size bytes, or -1 at end of file.
        return mFile.read(buffer, offset, size);
    }

    @Override
    public long getSize() {
        return mSize;
    }

    @Override
    public void close() throws IOException {
        mSize = 0;
        mFile.close();
        // After this, readAt would throw NullPointerException.
        mFile = null;
    }

}
