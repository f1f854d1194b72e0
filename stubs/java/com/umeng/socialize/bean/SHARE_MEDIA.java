// Stand-in for UMeng share (com.umeng.socialize), written for this project: no share happens.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
