package com.dradera.breadfm.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.dradera.breadfm.R;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;

import java.util.Date;
import java.util.List;

/**
 * Joined IM groups with unread dot, last message time and preview fetched from the local store.
 */
public class UserGroupAdapter extends BaseQuickAdapter<TIMGroupBaseInfo, BaseViewHolder> {

    private Context context;

    public UserGroupAdapter(Context context, @Nullable List<TIMGroupBaseInfo> data) {
        super(R.layout.item_user_group, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TIMGroupBaseInfo item) {
        Glide.with(context).load(item.getFaceUrl()).apply(GlideRequestOptions.getInstance().circleImgRequestOption()).into((ImageView) helper.getView(R.id.iv_group));
        // setVisible hides without collapsing, so the dot keeps its space in the layout.
        helper.setVisible(R.id.view_message, item.getUnReadMessageNum() != 0);
        helper.setText(R.id.tv_group_name, item.getGroupName());
        // Fetches only the newest local message. The callback is asynchronous and may arrive after
        // this holder was rebound to another group, writing text onto the wrong row. An error
        // leaves the previous row's time and preview showing.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, item.getGroupId()).getLocalMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // show time and preview of the last local message
                for (TIMMessage timMessage : timMessages) {
                    MyLogger.i("getLocalMessage", "get msg: " + timMessage.timestamp()
                            + " self: " + timMessage.isSelf()
                            + " seq: " + timMessage.toString());

                    String sendTime;
                    // IM timestamps are seconds; multiplied to milliseconds for Date, e.g.
                    // 1600000000 becomes 1600000000000.
                    sendTime = DateTimeUtil.getTimeFormatText(new Date(timMessage.timestamp() * 1000));
                    helper.setText(R.id.tv_msg_time, sendTime);

                    // Only the first element is previewed; a message with several elements shows
                    // just that one.
                    TIMElem elem = timMessage.getElement(0);
                    //获取当前元素的类型
                    TIMElemType elemType = elem.getType();
                    // Element types not listed below show an empty preview.
                    String showString = "";
                    switch (elemType) {
                        //文本元素
                        case Text:
                            TIMTextElem textElem = (TIMTextElem) elem;
                            showString = textElem.getText();
                            break;
                        //图片元素
                        case Image:
                            TIMImageElem imageElem = (TIMImageElem) elem;
                            showString = "[图片]";
                            break;
                        //语音元素
                        case Sound:
                            TIMSoundElem soundElem = (TIMSoundElem) elem;
                            showString = "[语音]";
                            break;
                        //自定义元素
                        case Custom:
                            TIMCustomElem customElem = (TIMCustomElem) elem;
                            // Custom payload bytes are decoded with the platform default charset.
                            showString = new String(customElem.getData());
                            break;
                        //文件元素
                        case File:
                            showString = "[文件]";
                            break;
                    }

                    helper.setText(R.id.tv_last_msg, showString);
                }

            }
        });
        // Divider hidden on the last row only, as in the search list.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
    }
}
