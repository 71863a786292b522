// Stand-in for the Tiny image compression library (com.zxy.tiny), written for this build.
// Tiny: compresses an image file by decoding it and re-encoding it as JPEG into a new file next to
// the source (or in the cache folder of the application given to init, else java.io.tmpdir, when
// that folder is not writable).
// Use: Tiny.getInstance().init(application) once, then
// Tiny.getInstance().source(path).asFile().withOptions(options).compressSync().
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Tiny {

    private static final int JPEG_QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();

    private static Application application;

    private Tiny() {
    }

    /** Keeps the application, whose cache folder takes outputs the source folder can't. */
    public void init(Application app) {
        application = app;
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Starts a compression of the image file at path. */
    public FileSource source(String path) {
        return new FileSource(path);
    }

    /** Options of a compression to a file. */
    public static class FileCompressOptions {
    }

    /** An image file to compress. */
    public static final class FileSource {
        private final String path;

        private FileSource(String path) {
            this.path = path;
        }

        /** Compress to a file. */
        public FileCompressEngine asFile() {
            return new FileCompressEngine(path);
        }
    }

    /** Compression of an image file into a new JPEG file. */
    public static final class FileCompressEngine {
        private final String path;

        private FileCompressEngine(String path) {
            this.path = path;
        }

        /** The options the app passes carry no settings; the re-encode uses JPEG quality 76. */
        public FileCompressEngine withOptions(FileCompressOptions options) {
            return this;
        }

        /**
         * Decodes the source and writes it re-encoded as JPEG on the calling thread. On failure
         * success is false and outfile null.
         */
        public FileResult compressSync() {
            FileResult result = new FileResult();
            File out = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    throw new IOException("cannot decode image: " + path);
                }
                out = outputFile(new File(path));
                boolean written;
                try (OutputStream os = new FileOutputStream(out)) {
                    written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
                } finally {
                    bitmap.recycle();
                }
                if (!written) {
                    throw new IOException("JPEG encoding failed for " + path);
                }
                result.success = true;
                result.outfile = out.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                if (out != null) {
                    out.delete();
                }
                result.success = false;
                result.outfile = null;
            }
            return result;
        }

        private static File outputFile(File source) {
            File dir = source.getAbsoluteFile().getParentFile();
            if (dir == null || !dir.canWrite()) {
                dir = application != null ? application.getCacheDir()
                        : new File(System.getProperty("java.io.tmpdir"));
            }
            return new File(dir, "tiny_" + System.nanoTime() + ".jpg");
        }
    }
}
