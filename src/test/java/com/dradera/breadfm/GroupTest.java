/*
 * Drives the group features end to end under Robolectric. An anchor account creates a group,
 * passing the form's validation toasts, and chats in it. A second account applies, is approved
 * from the owner's message list, chats, edits the notice and quits. The static helpers chain the
 * screens: home logs in and opens HomeActivity, anchorGroups opens one anchor's group list,
 * openChat clicks a row and follows the activity it starts, and say types and sends a chat line.
 * Group names carry System.nanoTime so each run makes a new group, because a name that already
 * exists is refused.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dradera.breadfm.activity.AnchorGroupActivity;
import com.dradera.breadfm.activity.CreateGroupActivity;
import com.dradera.breadfm.activity.HomeActivity;
import com.dradera.breadfm.activity.UserGroupActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dradera.breadfm.SocialTest.back;
import static com.dradera.breadfm.SocialTest.confirm;
import static com.dradera.breadfm.SocialTest.next;
import static com.dradera.breadfm.SocialTest.open;
import static com.dradera.breadfm.SocialTest.pickPicture;
import static com.dradera.breadfm.SocialTest.row;
import static com.dradera.breadfm.SocialTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Groups: create, list, apply and approve, chat through the IM relay, group info, notice, quit. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /** Logs in and opens the home that logs the user in to IM too. */
    static Activity home(String phone) throws Exception {
        // Logging in comes before the activity is built, so HomeActivity starts with the session
        // already in place.
        AppHost.login(phone, "123456");
        return open(HomeActivity.class, null);
    }

    static String toast() {
        // Settling first lets the reply to the last click arrive, so the latest toast belongs to
        // that click and not to an earlier step.
        AppHost.settle(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The anchor 面包's groups, as their page lists them. */
    static RecyclerView anchorGroups() {
        // Always lists the groups of user id 10399, the anchor that both tests create their groups
        // under.
        return open(AnchorGroupActivity.class, new Intent().putExtra("anchor_user_id", "10399")).findViewById(R.id.recyclerView);
    }

    static Activity openChat(String group) throws Exception {
        RecyclerView groups = anchorGroups();
        row(groups, group).performClick();
        // The list's context is the AnchorGroupActivity, so the next activity it started is the
        // chat opened by the row click.
        return next((Activity) groups.getContext());
    }

    static ChatLayout say(Activity chat, String text) {
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The input bar is taken by position: child 2 of the ChatLayout, with the text field at
        // its child 0 and the send button at its child 1. Reordering those children breaks these
        // casts.
        ViewGroup input = (ViewGroup) layout.getChildAt(2);
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        // The wait gives the sent message time to appear in the layout before callers read its
        // text.
        AppHost.settle(500);
        return layout;
    }

    @Test
    public void anchorCreatesGroupAndChatsInIt() throws Exception {
        Activity home = home("13900000399");
        home.findViewById(R.id.index_bottom_bar_me).performClick();
        home.findViewById(R.id.ll_user_group).performClick();
        Activity mine = next(home);
        mine.findViewById(R.id.iv_right).performClick();
        Activity create = next(mine);
        // Each press of create checks one rule and stops at the first failure: name given, cover
        // chosen, name not yet taken, then success. The steps below meet them in that order.
        create.findViewById(R.id.tv_create_group).performClick();
        assertEquals("请输入群名称", toast());
        ((EditText) create.findViewById(R.id.editText)).setText("面包的书友会");
        create.findViewById(R.id.tv_create_group).performClick();
        assertEquals("请选择群头像", toast());
        create.findViewById(R.id.iv_cover).performClick();
        pickPicture(create);
        create.findViewById(R.id.tv_create_group).performClick();
        assertEquals("群名称已存在", toast());
        // A fixed name would hit the already-exists toast on a second run, so the time suffix
        // keeps every run's group new.
        String name = "周末书友" + System.nanoTime();
        ((EditText) create.findViewById(R.id.editText)).setText(name);
        create.findViewById(R.id.tv_create_group).performClick();
        assertEquals("创建成功", toast());
        Activity chat = openChat(name);
        // The group name must show in the chat's title text, and the sent line must appear bounded
        // by the separators as a whole entry.
        assertTrue(shown(say(chat, "大家好")).contains(name + "|") && shown(chat.findViewById(R.id.chat_layout)).contains("|大家好|"));
        // Returning to the own-groups list must show the new group there too.
        back(mine);
        assertTrue(shown(mine.findViewById(R.id.recyclerView)).contains(name + "|"));
    }

    @Test
    public void memberAppliesIsLetInChatsAmendsNoticeAndQuits() throws Exception {
        // Creating straight from CreateGroupActivity skips the home navigation that the first test
        // already covers.
        AppHost.login("13900000399", "123456");
        Activity create = open(CreateGroupActivity.class, null);
        String name = "悬疑夜谈" + System.nanoTime();
        ((EditText) create.findViewById(R.id.editText)).setText(name);
        create.findViewById(R.id.iv_cover).performClick();
        pickPicture(create);
        create.findViewById(R.id.tv_create_group).performClick();
        // The wait lets the create request finish before the member looks for the group.
        AppHost.settle(1500);

        home("13800000001");
        RecyclerView groups = anchorGroups();
        // A non-member sees the apply label on the group's row; the same check after quitting
        // proves membership was dropped.
        assertTrue(shown(row(groups, name)).contains("申请加群"));
        row(groups, name).performClick();
        Activity apply = next((Activity) groups.getContext());
        apply.findViewById(R.id.tv_apply_add_group).performClick();
        // An empty verification message is refused before any request is sent.
        assertEquals("请输入验证消息", toast());
        ((EditText) apply.findViewById(R.id.editText)).setText("我是小王");
        apply.findViewById(R.id.tv_apply_add_group).performClick();
        assertEquals("申请已提交，请等待群主审核", toast());

        Activity home = home("13900000399");
        home.findViewById(R.id.tv_message).performClick();
        Activity messages = next(home);
        // The application appears in the owner's messages as the group name, a full-width colon
        // and the message, and agreeing is done from that row.
        row((RecyclerView) messages.findViewById(R.id.recyclerView), name + "：我是小王").findViewById(R.id.tv_agree_group).performClick();
        assertEquals("已同意", toast());
        // The owner's chat is opened and kept, so the member's later message can be checked as
        // arriving on the owner's side.
        Activity ownerChat = openChat(name);

        home("13800000001");
        Activity chat = openChat(name);
        // The title bar's child 2 opens the group info screen, which next(chat) then picks up.
        say(chat, "群主好").getTitleBar().getChildAt(2).performClick();
        // These checks read the owner's chat, not the member's, so they pass only if the message
        // reached the other session.
        assertTrue(shown(ownerChat.findViewById(R.id.chat_layout)).contains("10001  "));
        assertTrue(shown(ownerChat.findViewById(R.id.chat_layout)).contains("|群主好|"));
        Activity info = next(chat);
        // After approval the group counts two people: the owner and the member.
        assertTrue(shown(info.getWindow().getDecorView()).contains("共2人|"));
        info.findViewById(R.id.tv_group_notice).performClick();
        Activity amend = next(info);
        ((EditText) amend.findViewById(R.id.etKey)).setText("周五晚八点读书会");
        amend.findViewById(R.id.tv_feedback).performClick();
        assertEquals("修改成功", toast());
        // Coming back to the info screen must show the amended notice.
        back(info);
        assertTrue(shown(info.getWindow().getDecorView()).contains("|周五晚八点读书会|"));
        info.findViewById(R.id.tv_exit_group).performClick();
        confirm();
        // This toast is read without settling, so the quit is confirmed and reported within
        // confirm().
        assertEquals("已退出群聊", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(row(anchorGroups(), name)).contains("申请加群"));
        // The member's own group list must also drop the group after quitting.
        assertFalse(shown(open(UserGroupActivity.class, null).findViewById(R.id.recyclerView)).contains(name + "|"));
    }
}
