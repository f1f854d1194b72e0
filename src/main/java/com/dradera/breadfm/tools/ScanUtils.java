/*
 * Walks a directory tree depth-first and logs each file whose extension names an audio format.
 * Each directory entry is either scanned by a nested call or split by a regular expression into
 * base name and extension. That extension is then passed to the three type tests below. Those
 * tests are plain static methods and can also be used on their own with any extension string.
 */
package com.dradera.breadfm.tools;

import android.content.Context;

import com.socks.library.KLog;
import com.dradera.breadfm.bean.Music;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanUtils {

    public static List<Music> simpleScanning(Context context, File dir) {
        // Matches only names with exactly one dot. "song.mp3" gives group 1 "song" and group 2
        // "mp3", and ".mp3" matches with an empty name. "a.b.mp3" and "README" do not match and
        // are skipped.
        Pattern p = Pattern.compile("([^\\.]*)\\.([^\\.]*)");
        // File.list returns null when dir is not a directory or cannot be read, hence the null
        // check below.
        String[] filelist = dir.list();
        if(filelist != null){
            for(String fileName:filelist){
                File file = new File(dir,fileName);
                String name;
                String type;
                if(file.isDirectory()){ // 如果是目录,则继续扫描
                    // Each subdirectory is scanned by a nested call, which logs its own matches,
                    // so the depth of recursion follows the depth of the tree.
                    simpleScanning(context, file);
                }else{
                    Matcher ma = p.matcher(fileName);
                    if(ma.matches()){
                        // 获取文件名称
                        name = ma.group(1);
                        // 获取文件类型
                        type = ma.group(2);
                        // 获取路径
                        String filepath = file.getAbsolutePath();
                        // 是否是音乐
                        if(isMusic(type)){
                            KLog.e("MusicFile", "fileName="+name+"."+type+",filePath="+filepath);
                        }
                        // 是否是图片
                        if(isPhoto(type)){

                        }
                        // 是否是视频
                        if(isVideo(type)){

                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 是否是音频文件
     * @param type
     * @return
     */
    public static boolean isMusic(String type){
        // Null, or any extension outside the list below, gives false.
        if(type == null){
            return false;
        }
        // Lower-casing lets "MP3" and "Mp3" match. The comparison is exact, so "mp3x" is rejected.
        type = type.toLowerCase();
        if(type.equals("mp3")  // MP3
                || type.equals("m4a")  // 手机录音
                || type.equals("wav")
                || type.equals("amr")
                || type.equals("awb")
                || type.equals("aac")
                || type.equals("flac")
                || type.equals("mid")
                || type.equals("midi")
                || type.equals("xmf")
                || type.equals("rtttl")
                || type.equals("rtx")
                || type.equals("ota")
                || type.equals("wma")
                || type.equals("ra")
                || type.equals("mka")
                || type.equals("m3u")
                || type.equals("pls")
                ){
            return true;
        }
        return false;
    }

    /**
     * 是否是图片文件
     * @param type
     * @return
     */
    public static boolean isPhoto(String type){
        if(type == null){
            return false;
        }
        type = type.toLowerCase();
        // Unlike isMusic, this uses endsWith, so any string ending in a listed suffix passes:
        // "jpg" and "xjpg" both return true, and the "bmp" entry already covers "wbmp".
        if(type.endsWith("jpg")
                || type.endsWith("jpeg")
                || type.endsWith("gif")
                || type.endsWith("png")
                || type.endsWith("bmp")
                || type.endsWith("wbmp")){
            return true;
        }
        return false;
    }

    /**
     * 是否是视频文件
     * @param type
     * @return
     */
    public static boolean isVideo(String type){
        if(type == null){
            return false;
        }
        type = type.toLowerCase();
        // A suffix test as in isPhoto, so "xrm" passes through the "rm" entry and "3gpp2" passes
        // through its own entry.
        if(type.endsWith("mpeg")
                || type.endsWith("mp4")
                || type.endsWith("mov")
                || type.endsWith("m4v")
                || type.endsWith("3gp")
                || type.endsWith("3gpp")
                || type.endsWith("3g2")
                || type.endsWith("3gpp2")
                || type.endsWith("avi")
                || type.endsWith("divx")
                || type.endsWith("wmv")
                || type.endsWith("asf")
                || type.endsWith("flv")
                || type.endsWith("mkv")
                || type.endsWith("mpg")
                || type.endsWith("rmvb")
                || type.endsWith("rm")
                || type.endsWith("vob")
                || type.endsWith("f4v")
                ){
            return true;
        }
        return false;
    }

}
