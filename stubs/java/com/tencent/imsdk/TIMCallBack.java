// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
