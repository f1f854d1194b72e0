/*
 * Feeds a ListView with chat messages, picking one of two row layouts per message: LEFT_CHAT_MSG
 * messages use the left layout and all others the right. getView inflates a row only when no
 * recycled view is supplied, and caches the row's views in a ViewHolder stored as the tag. Because
 * getViewTypeCount returns 2, the ListView only hands back recycled views of the same type, so the
 * cached fields always match the layout. Right-hand rows also show the send state and a retry
 * button that reports the row's position to the registered ReSendMsgLinsener.
 */
package com.dradera.breadfm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dradera.breadfm.R;
import com.dradera.breadfm.bean.ChatMessage;
import com.dradera.breadfm.bean.DataImage;
import com.dradera.breadfm.listener.ReSendMsgLinsener;
import com.dradera.breadfm.utils.GlideRequestOptions;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Optional; with none set, retry clicks do nothing.
     */
    private ReSendMsgLinsener linsener;
    private Context context;

    public void setLinsener(ReSendMsgLinsener linsener) {
        this.linsener = linsener;
    }

    /**
     * Held by reference, so changes to the caller's list show up after notifyDataSetChanged.
     */
    private List<ChatMessage> mMsgList;

    public ChatMessageAdapter(Context context, List<ChatMessage> data) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mMsgList = data;
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage msg = mMsgList.get(position);
        if (msg.getType() == ChatMessage.Type.LEFT_CHAT_MSG) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatMessage msg = mMsgList.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            View view;
            // Left rows fill only the left avatar, while right rows also fill the retry text and
            // progress bar, so those three fields stay null in a left holder.
            if (getItemViewType(position) == 0) {
                view = mInflater.inflate(R.layout.item_group_chat_left, parent, false);
                viewHolder.mAvatarLeft = view.findViewById(R.id.iv_avatar_left);

            } else {
                view = mInflater.inflate(R.layout.item_group_chat_right, parent, false);
                viewHolder.mAvatarRight = view.findViewById(R.id.iv_avatar_right);
                viewHolder.mRetry = view.findViewById(R.id.tv_retry);
                viewHolder.mProgress = view.findViewById(R.id.pb_progress);

            }
            viewHolder.mDate = view.findViewById(R.id.tv_msg_date);
            viewHolder.mMsg = view.findViewById(R.id.tv_msg_info);
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Formats the date as year-month-day and 24-hour hours:minutes:seconds; a new formatter is
        // built on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.mDate.setText(format.format(msg.getDate()));
        // Only one avatar field is non-null in each holder, which is how this step tells which
        // side the row belongs to.
        if (viewHolder.mAvatarLeft != null) {
            Glide.with(context)
                    .load(DataImage.getImageList().get(1))
                    .apply(GlideRequestOptions.getInstance().circleRequestOption())
                    .into(viewHolder.mAvatarLeft);
        }
        if (viewHolder.mAvatarRight != null) {
            Glide.with(context)
                    .load(DataImage.getImageList().get(6))
                    .apply(GlideRequestOptions.getInstance().circleRequestOption())
                    .into(viewHolder.mAvatarRight);
        }
        viewHolder.mMsg.setText(msg.getMsg());
        if (getItemViewType(position) == 1) {
            // State 0 shows the progress bar and makes retry invisible, 1 hides both, and -1 hides
            // progress and shows retry; INVISIBLE in state 0 keeps the retry view's space in the
            // layout.
            if (msg.getState() == 0) {
                viewHolder.mRetry.setVisibility(View.INVISIBLE);
                viewHolder.mProgress.setVisibility(View.VISIBLE);
            } else if (msg.getState() == 1) {
                viewHolder.mRetry.setVisibility(View.GONE);
                viewHolder.mProgress.setVisibility(View.GONE);
            } else if (msg.getState() == -1) {
                viewHolder.mProgress.setVisibility(View.GONE);
                viewHolder.mRetry.setVisibility(View.VISIBLE);
            }
            // The listener is set again on every bind, so a recycled row reports its current
            // position rather than the position it was first created for.
            viewHolder.mRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linsener != null) {
                        linsener.onResendMsg(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Cached child views of one row, stored in the row's tag; which fields are filled depends on
     * the row's view type.
     */
    private class ViewHolder {
        private ImageView mAvatarLeft;
        private TextView mMsg;
        private TextView mDate;
        private ImageView mAvatarRight;
        private ProgressBar mProgress;
        private TextView mRetry;
    }

}
