// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), written for this project.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/** One message as the chat list shows it. */
public class MessageInfo {

    private final String fromUser;
    private final String text;
    private final long timestamp;
    private final boolean self;

    public MessageInfo(TIMMessage msg) {
        fromUser = msg.getSender();
        timestamp = msg.timestamp();
        self = msg.isSelf();
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            text = ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMCustomElem) {
            text = new String(((TIMCustomElem) elem).getData());
        } else {
            text = elem == null ? "" : "[" + elem.getType() + "]";
        }
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }
}
