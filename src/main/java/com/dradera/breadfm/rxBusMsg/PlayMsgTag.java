/*
 * Plain mutable holder for playback state: album id, section id and index, play time and play
 * status, exposed through paired getters and setters.
 */
package com.dradera.breadfm.rxBusMsg;

public class PlayMsgTag {

    private String album_id;
    private String section_id;
    /**
     * Defaults to 0 until set; every String field defaults to null.
     */
    private int section_index;
    /**
     * Kept as text, with no parsing or validation here.
     */
    private String playtime;
    private String play_status;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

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

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getPlay_status() {
        return play_status;
    }

    public void setPlay_status(String play_status) {
        this.play_status = play_status;
    }
}
