/*
 * Reads music tracks from the shared media store and turns each row into a Music object, either
 * for every track under a folder prefix or for one album name. Such a list can then be folded into
 * one AlbumInfo per album. Both lookups go through query, which adds the is-music filter and sorts
 * by title.
 */
package com.dradera.breadfm.tools;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dradera.breadfm.EntityBean.AlbumInfo;
import com.dradera.breadfm.bean.Music;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local music from the media store (downloaded files are handed to the media scanner, which reads
 * their ID3 tags): by folder, by album, and grouped into albums.
 */
public class MusicUtils {
    /**
     * The column order here fixes the cursor indexes 0 to 7 used in query.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE};

    /**
     * 扫描目录（含子目录）下的音乐
     */
    public static List<Music> scanMusic(Context context, String path) {
        // The prefix match also takes any path that merely starts with the same text, e.g.
        // "/Music" matches "/Music2/a.mp3"; a trailing separator in path avoids that.
        return query(context, MediaStore.Audio.Media.DATA + " LIKE ?", path + "%");
    }

    /**
     * 某个专辑的音乐
     */
    public static List<Music> scanMusicByAlbum(Context context, String album) {
        return query(context, MediaStore.Audio.Media.ALBUM + " = ?", album);
    }

    /**
     * 按专辑分组，保持首次出现的顺序
     */
    public static List<AlbumInfo> groupByAlbum(List<Music> musicList) {
        // LinkedHashMap keeps albums in the order their first track appears. The first track of
        // each album supplies its id, artist and path, and later tracks of the same album are
        // skipped. A null album name is one more key.
        Map<String, AlbumInfo> albums = new LinkedHashMap<>();
        for (Music music : musicList) {
            if (albums.containsKey(music.getAlbum())) {
                continue;
            }
            AlbumInfo info = new AlbumInfo();
            info.setAlbum(music.getAlbum());
            // A missing album id becomes 0.
            info.setAlbumId(music.getAlbumId() == null ? 0 : music.getAlbumId());
            info.setArtist(music.getArtist());
            info.setPath(music.getPath());
            albums.put(music.getAlbum(), info);
        }
        return new ArrayList<>(albums.values());
    }

    private static List<Music> query(Context context, String selection, String arg) {
        List<Music> list = new ArrayList<>();
        // selection carries a single ? that arg fills, and IS_MUSIC != 0 drops audio not flagged
        // as music.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + selection, new String[]{arg},
                MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            // A null cursor gives an empty list rather than an error.
            return list;
        }
        while (cursor.moveToNext()) {
            Music music = new Music();
            music.setId(cursor.getLong(0));
            music.setTitle(cursor.getString(1));
            music.setArtist(cursor.getString(2));
            music.setAlbum(cursor.getString(3));
            music.setAlbumId(cursor.getLong(4));
            music.setPath(cursor.getString(5));
            music.setDuration(cursor.getLong(6));
            music.setFileSize(cursor.getLong(7));
            // Both the raw byte count and its display form are stored, e.g. 3355443 gives
            // "3.20MB".
            music.setMusicFileSize(FileSizeUtil.formetFileSize(cursor.getLong(7)));
            list.add(music);
        }
        cursor.close();
        return list;
    }
}
