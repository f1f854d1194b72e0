/*
 * Checks the four search screens against the catalogue served by AppHost.server. Each test opens a
 * screen with open, types a word, starts the search, then reads the result rows and the intent a
 * row starts. rows uses layoutAll to force a very tall layout, so the RecyclerView binds every row
 * at once and findViewHolderForAdapterPosition can reach each position. tapRow clicks a bound row
 * and returns the intent Robolectric recorded. Search history is checked by opening a new screen
 * after a search, so that check relies on what the earlier screen saved.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.activity.AlbumDetailActivity;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.SearchAlbumActivity;
import com.dradera.breadfm.activity.SearchBookActivity;
import com.dradera.breadfm.activity.SearchGroupActivity;
import com.dradera.breadfm.activity.SearchLiveActivity;
import com.dradera.breadfm.activity.WatchLivingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching books, albums, lives and groups in the server stand-in's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static Activity open(Class<? extends Activity> cls, Intent intent) throws Exception {
        // The server is started before the screen is built, so the requests the screen makes on
        // creation get replies.
        AppHost.server();
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.settle(1500);
        return a;
    }

    /** Taps a view and lets the reply come back (and ButterKnife's click debounce reset). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHost.settle(1500);
    }

    /** The text textId of each row of the list, after laying out all its rows. */
    static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView list = layoutAll(a.getWindow().getDecorView(), listId);
        List<String> out = new ArrayList<>();
        // The count comes from the adapter's data, so every data item needs a bound holder; the
        // tall layout above provides one, and an unbound row would give a null holder.
        for (int i = 0; i < ((BaseQuickAdapter) list.getAdapter()).getData().size(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Lays the list out tall enough for all its rows to be shown. */
    static RecyclerView layoutAll(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Measuring 1080 by 20000 px exactly and then laying out at that size leaves room for
        // every row of these short lists, whatever height the screen gave the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static Intent tapRow(Activity a, int listId, int i) {
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(i).itemView.performClick();
        // The result is null when the row's click starts no activity, as with the full group
        // below.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void searchBooksFromHomeBoxWithHotWordsAndHistory() throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_home_search).performClick();
        // The home search box only records an intent, so the search screen is built from that
        // intent.
        Activity search = open(SearchBookActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.texts(search).containsAll(Arrays.asList("大家都在搜", "三体", "鬼吹灯")));
        EditText box = search.findViewById(R.id.editText);
        // Searching with an empty box shows a toast and sends no request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        box.setText("童话");
        // onEditorAction with IME_ACTION_SEARCH calls the box's editor-action listener as the
        // keyboard's search key would; the settle waits for the reply.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle(1500);
        assertEquals(Arrays.asList("安徒生童话", "格林童话"), rows(search, R.id.rc_search_result, R.id.tv_book_name));
        // Row 1 is the second result, 格林童话, whose id goes out as the string "10".
        Intent info = tapRow(search, R.id.rc_search_result, 1);
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("10", info.getStringExtra("book_id"));
        // The next visit lists the word under 搜索历史.
        Activity next = open(SearchBookActivity.class, null);
        // The history list is laid out tall so every saved word is shown before the texts are
        // read.
        layoutAll(next.getWindow().getDecorView(), R.id.rc_search_word);
        List<String> again = AppHost.texts(next);
        // Only texts after the 搜索历史 heading are searched, so a hot word with the same text above
        // it cannot satisfy the check.
        assertTrue(again.subList(again.indexOf("搜索历史"), again.size()).contains("童话"));
    }

    @Test
    public void searchAlbumsOpensAlbumDetail() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity search = open(SearchAlbumActivity.class, null);
        assertTrue(AppHost.texts(search).containsAll(Arrays.asList("三体", "明朝那些事儿")));
        tap(search, R.id.iv_search);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.searchEdit)).setText("小满");   // an anchor's name
        tap(search, R.id.iv_search);
        // The search matches the anchor's name, so all three of that anchor's albums come back, in
        // the order the server sent them.
        assertEquals(Arrays.asList("明朝那些事儿", "三国演义", "万历十五年"), rows(search, R.id.recyclerView, R.id.tv_book_name));
        Intent detail = tapRow(search, R.id.recyclerView, 1);
        assertEquals(AlbumDetailActivity.class.getName(), detail.getComponent().getClassName());
        // String.valueOf compares the extra as text, whatever type it was put as.
        assertEquals("5", String.valueOf(detail.getExtras().get("book_id")));
        // The logged-in user's history now holds the word.
        assertTrue(AppHost.texts(open(SearchAlbumActivity.class, null)).contains("小满"));
    }

    @Test
    public void searchLivesOpensTheLiveRoom() throws Exception {
        Activity search = open(SearchLiveActivity.class, null);
        // Before any search, the screen already lists lives, including the replay.
        assertTrue(rows(search, R.id.recyclerView, R.id.tv_live_title).containsAll(Arrays.asList("深夜电台：聊聊三体", "鬼吹灯连播回放")));
        ((EditText) search.findViewById(R.id.searchEdit)).setText("聊聊三体");
        tap(search, R.id.iv_search);
        assertEquals(Arrays.asList("深夜电台：聊聊三体"), rows(search, R.id.recyclerView, R.id.tv_live_title));
        Intent room = tapRow(search, R.id.recyclerView, 0);
        assertEquals(WatchLivingActivity.class.getName(), room.getComponent().getClassName());
        // The live id travels as an int and the group id as a string, so each is read with the
        // matching getter.
        assertEquals(1, room.getIntExtra("liveId", 0));
        assertEquals("@TGS#L1", room.getStringExtra("tim_group_id"));
    }

    @Test
    public void searchGroupsShowsJoinState() throws Exception {
        AppHost.login("13800000001", "123456");
        Activity search = open(SearchGroupActivity.class, null);
        assertTrue(rows(search, R.id.recyclerView, R.id.tv_group_name).containsAll(Arrays.asList("面包的书友会", "读史的人")));
        ((EditText) search.findViewById(R.id.searchEdit)).setText("小组");
        tap(search, R.id.iv_search);
        assertEquals(Arrays.asList("悬疑推理小组"), rows(search, R.id.recyclerView, R.id.tv_group_name));
        tapRow(search, R.id.recyclerView, 0);
        // Tapping a full group shows a toast instead of joining, so the returned intent is not
        // used.
        assertEquals("该群已满", ShadowToast.getTextOfLatestToast());
    }
}
