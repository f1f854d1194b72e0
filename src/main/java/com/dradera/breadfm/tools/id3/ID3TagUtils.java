/*
 * Builds a new ID3v2.3 tag in memory from the title, artist, album and cover. It writes that tag,
 * followed by the file's audio, into a temporary file next to the original, then swaps the
 * temporary file in. Any old ID3v2 tag is measured first so its bytes are skipped rather than
 * copied, leaving exactly one tag at the head.
 */
package com.dradera.breadfm.tools.id3;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * Writes an ID3v2.3 tag (TIT2, TPE1, TALB, APIC) at the head of a music file.
 */
public class ID3TagUtils {

    /**
     * @param keepOldTag true: a file that already has an ID3v2 tag is left as it is; false: its tag
     *                   is replaced
     */
    public static boolean setID3Tags(File musicFile, ID3Tags tags, boolean keepOldTag) {
        try {
            int oldTagSize = existingTagSize(musicFile);
            // false is returned both when an existing tag must be kept and when anything fails, so
            // false alone does not mean an error.
            if (keepOldTag && oldTagSize > 0) {
                return false;
            }
            ByteArrayOutputStream frames = new ByteArrayOutputStream();
            writeTextFrame(frames, "TIT2", tags.title);
            writeTextFrame(frames, "TPE1", tags.artist);
            writeTextFrame(frames, "TALB", tags.album);
            writePictureFrame(frames, tags);

            File tmp = new File(musicFile.getPath() + ".id3tmp");
            OutputStream out = new FileOutputStream(tmp);
            byte[] body = frames.toByteArray();
            // ID3 marker, version 3 revision 0 and a zero flags byte; with the four size bytes
            // after it this makes the 10-byte header.
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0});
            // The tag size counts the frames only, not the 10 header bytes, and is stored
            // sync-safe.
            out.write(syncSafe(body.length));
            out.write(body);
            InputStream in = new FileInputStream(musicFile);
            skipFully(in, oldTagSize);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            // The original is deleted only after the new file is fully written, and then the
            // temporary file takes its name.
            return musicFile.delete() && tmp.renameTo(musicFile);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Size in bytes of the ID3v2 tag at the head of the file (header included), 0 if none.
     */
    private static int existingTagSize(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            byte[] header = new byte[10];
            // A file shorter than a header cannot hold a tag.
            if (raf.length() < 10) {
                return 0;
            }
            raf.readFully(header);
            if (header[0] != 'I' || header[1] != 'D' || header[2] != '3') {
                return 0;
            }
            // Each size byte carries 7 bits, e.g. bytes 00 00 02 01 give 2*128 + 1 = 257, so the
            // whole tag is 267 bytes, or 277 when the footer flag 0x10 is set.
            int size = ((header[6] & 0x7f) << 21) | ((header[7] & 0x7f) << 14)
                    | ((header[8] & 0x7f) << 7) | (header[9] & 0x7f);
            boolean footer = (header[5] & 0x10) != 0;
            return 10 + size + (footer ? 10 : 0);
        } finally {
            raf.close();
        }
    }

    private static void writeTextFrame(ByteArrayOutputStream out, String id, String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Example: "Hi" gives data 01 FF FE 48 00 69 00, 7 bytes; FF FE is the little-endian byte
        // order mark matching the UTF-16LE bytes after it.
        data.write(1); // UTF-16 with BOM
        data.write(0xFF);
        data.write(0xFE);
        data.write(text.getBytes(Charset.forName("UTF-16LE")));
        writeFrame(out, id, data.toByteArray());
    }

    private static void writePictureFrame(ByteArrayOutputStream out, ID3Tags tags) throws IOException {
        byte[] image = null;
        String mime = "image/jpeg";
        // A cover file wins over a bitmap; its MIME type comes from a .png extension and is
        // otherwise taken as JPEG, while bitmaps are always stored as JPEG at quality 90.
        if (tags.coverFile != null && tags.coverFile.isFile()) {
            image = readAll(tags.coverFile);
            if (tags.coverFile.getName().toLowerCase().endsWith(".png")) {
                mime = "image/png";
            }
        } else if (tags.coverBitmap != null) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            tags.coverBitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            image = jpeg.toByteArray();
        }
        if (image == null) {
            return;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // APIC layout: text encoding, zero-terminated MIME type, picture type, zero-terminated
        // description, then the raw image bytes to the end of the frame.
        data.write(0); // ISO-8859-1
        data.write(mime.getBytes("ISO-8859-1"));
        data.write(0);
        data.write(3); // front cover
        data.write(0); // empty description
        data.write(image);
        writeFrame(out, "APIC", data.toByteArray());
    }

    private static void writeFrame(ByteArrayOutputStream out, String id, byte[] data) throws IOException {
        out.write(id.getBytes("ISO-8859-1"));
        int size = data.length;
        // ID3v2.3 frame sizes are plain big-endian 32-bit numbers, unlike the sync-safe tag size;
        // e.g. 300 gives 00 00 01 2C, followed by two zero flag bytes.
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size, 0, 0});
        out.write(data);
    }

    private static byte[] syncSafe(int size) {
        // Example: 300 = 2*128 + 44 gives 00 00 02 2C; only 28 bits fit, so the tag body has to
        // stay below 2^28 bytes.
        return new byte[]{(byte) ((size >> 21) & 0x7f), (byte) ((size >> 14) & 0x7f),
                (byte) ((size >> 7) & 0x7f), (byte) (size & 0x7f)};
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            // skip may return 0 before the end of the stream, so reading one byte then either
            // moves on or detects the end, and a tag longer than the file stops the loop instead
            // of spinning.
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    return;
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }
}
