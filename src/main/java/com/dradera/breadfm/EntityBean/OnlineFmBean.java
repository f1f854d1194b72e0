/*
 * Field names match the server's JSON keys (section_id, play_num, mp3Url), so a mapper that fills
 * fields by name, such as the Gson the app uses elsewhere, can build the object; renaming a field
 * would break that mapping. Each chapter carries its own copy of the album's name, anchor and
 * author in AlbumBean, so one track can be shown without the album reply.
 */
package com.dradera.breadfm.EntityBean;

/**
 * One online chapter (track) of an album, as the server lists it.
 */
public class OnlineFmBean {
    private String section_id;
    /**
     * An int here, while UserLastPlayBean holds section_index as a string, so comparing the two
     * needs a conversion.
     */
    private int section_index;
    private String name;
    /**
     * Duration comes twice: duration is display text and durationtime is a number; this class does
     * not state the unit of durationtime.
     */
    private String duration;
    private int durationtime;
    /**
     * The file size is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String filesize;
    private String mp3Url;
    private int play_num;
    /**
     * Null when the reply carries no album object.
     */
    private AlbumBean album;

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public int getSection_index() {
        return section_index;
    }

    public void setSection_index(int section_index) {
        this.section_index = section_index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getDurationtime() {
        return durationtime;
    }

    public void setDurationtime(int durationtime) {
        this.durationtime = durationtime;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    /**
     * The album the chapter belongs to.
     */
    public static class AlbumBean {
        private String name;
        private String anchor;
        private String book_author;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnchor() {
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public String getBook_author() {
            return book_author;
        }

        public void setBook_author(String book_author) {
            this.book_author = book_author;
        }
    }
}
