/*
 * Runs shell commands in two ways: one through a su process, by writing the command and an exit
 * line to its input and waiting for its exit status, the other by launching chmod 755 directly on
 * a path.
 */
package com.dradera.breadfm.utils.versonUtils;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Android系统管理功能
 * 需要ROOT权限
 */
public class SystemManager {			//需要ROOT权限

    //失败时返回-1
    public static int RootCommand(String command){
        Process process = null;
        DataOutputStream os = null;
        // Stays -1 if starting su, writing or waiting throws; otherwise it holds the exit code of
        // su.
        int i = -1;
        try{
            process = Runtime.getRuntime().exec("su");
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            // The exit line ends the su shell after the command, so waitFor can return.
            os.writeBytes("exit\n");
            os.flush();
            i = process.waitFor();		//ROOT命令已执行
            Log.d("SystemManager", "i:" + i);
        } catch(Exception e) {
            Log.d("SystemManager", e.getMessage());
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                process.destroy();
            } catch(Exception e) {
            }
        }
        return i;
    }

    /**
     *
     *  设置权限
     *
     * **/
    public static void setPermission(String file) {
        String command = "chmod 755 " + file;
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec does not wait, so chmod may still be running when this returns, and its exit
            // status is not read.
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
