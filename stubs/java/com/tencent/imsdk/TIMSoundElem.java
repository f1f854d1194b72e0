// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4-style API), written for this project: a local relay in the app's process.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
