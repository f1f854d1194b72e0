package com.dradera.breadfm.EntityBean;

/**
 * Reply describing a track's download.
 */
public class DownloadInfo {
}
