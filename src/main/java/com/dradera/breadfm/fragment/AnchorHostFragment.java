/*
 * Shows one anchor's page: avatar, name, description, a sidelights video, a three-column grid of
 * the anchor's books and a vertical list of member books. initView attaches adapters to two
 * backing lists. initData reads the user id and token when logged in, then fires three HTTP
 * requests that all reply through the shared handler, each with its own what code. The handler
 * dismisses the progress dialog, parses the body with gson and either fills the header views or
 * refills a list in place and notifies its adapter. Clicks open other activities, most of them
 * passing infoData once the anchor reply has arrived.
 */
package com.dradera.breadfm.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.dradera.breadfm.R;
import com.dradera.breadfm.activity.AnchorIntroductionActivity;
import com.dradera.breadfm.activity.AnchorMemberActivity;
import com.dradera.breadfm.activity.BookInfoActivity;
import com.dradera.breadfm.activity.MemberBookActivity;
import com.dradera.breadfm.activity.MoreAnchorTriviaActivity;
import com.dradera.breadfm.activity.MoreBookActivity;
import com.dradera.breadfm.adapter.AnchorHomeBookAdapter;
import com.dradera.breadfm.adapter.AnchorMemberBookAdapter;
import com.dradera.breadfm.bean.AnchorBookData;
import com.dradera.breadfm.bean.AnchorInfoData;
import com.dradera.breadfm.bean.MemberBookData;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.CustomDecoration;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorHostFragment extends BaseFragment {


    @BindView(R.id.iv_anchor_avatar)
    ImageView ivAnchorAvatar;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_user_profile)
    TextView tvUserProfile;
    @BindView(R.id.tv_about_anchor)
    TextView tvAboutAnchor;
    @BindView(R.id.more_anchor_book)
    TextView moreAnchorBook;
    @BindView(R.id.rc_anchor_book)
    RecyclerView rcAnchorBook;
    @BindView(R.id.more_anchor_trivia)
    TextView moreAnchorTrivia;
    @BindView(R.id.videoPlayer)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.more_member_book)
    TextView moreMemberBook;
    @BindView(R.id.rc_member_book)
    RecyclerView rcMemberBook;


    /**
     * Assigned from every parsed anchor reply before its errorcode is checked; null until then.
     */
    private AnchorInfoData infoData;
    /**
     * These defaults are sent as they are when the user is not logged in.
     */
    private String user_id="0";
    private String apptoken="";
    /**
     * Sent with all three requests and also forms the first path segment of the member-book GET.
     */
    private String anchor_id="399";

    /**
     * The same list object is given to the adapter, so the handler clears and refills it in place
     * rather than replacing it.
     */
    private List<AnchorBookData.ResultsBean> anchorBookList = new ArrayList<>();
    private AnchorHomeBookAdapter anchorHomeBookAdapter;

    private List<MemberBookData.BooksBean> anchorMemberBookList = new ArrayList<>();
    private AnchorMemberBookAdapter anchorMemberBookAdapter;



    /**
     * Nothing here changes offset or size, so the member-book request always asks for offset 0 and
     * size 6, e.g. .../fmapp_apprenticebook/399/0/6.
     */
    private int offset=0;
    private int size=6;

    public static AnchorHostFragment getInstance() {
        return new AnchorHostFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_host_layout;
    }

    /**
     * Both adapters must exist before any reply arrives, because the handler calls
     * notifyDataSetChanged on them.
     */
    @Override
    protected void initView(View view) {

        initAnchorBookRecyclerView();

        initAnchorMemberBookRecyclerView();

    }

    @Override
    protected void initData() {


        MyLogger.i("AnchorHostFragment", "--initData----");
        // When the user is not logged in, user_id and apptoken keep their defaults.
        if (UIUtils.isLogin(activity)) {
            user_id = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken();


        }
        // Each request shows the progress dialog, and every reply, whichever type it is, dismisses
        // it in the handler.
        requestAnchorInfo();


        requestAnchorBook();


        requestApprenticebook();



    }



    private void initAnchorBookRecyclerView() {

        // Books are laid out in three columns; the grid's height comes from its rows, not from its
        // own scrolling.
        rcAnchorBook.setLayoutManager(new GridLayoutManager(activity, 3));

        anchorHomeBookAdapter = new AnchorHomeBookAdapter(activity, anchorBookList);
        // Disabling nested scrolling lets this list move with the enclosing scroll container
        // instead of scrolling by itself.
        rcAnchorBook.setNestedScrollingEnabled(false);
        rcAnchorBook.setAdapter(anchorHomeBookAdapter);
        anchorHomeBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes anchorBookList, the same list the adapter shows, so the clicked
                // item and the book id line up.
                startActivity(new Intent(activity, BookInfoActivity.class).putExtra( "book_id",anchorBookList.get(position).book_id));


            }
        });
    }



    private void initAnchorMemberBookRecyclerView() {
        rcMemberBook.setLayoutManager(new LinearLayoutManager(activity));
        anchorMemberBookAdapter = new AnchorMemberBookAdapter(activity, anchorMemberBookList);
        rcMemberBook.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, 15));

        rcMemberBook.setNestedScrollingEnabled(false);
        rcMemberBook.setAdapter(anchorMemberBookAdapter);
        anchorMemberBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // As with the grid, position indexes the list backing this adapter.
                startActivity(new Intent(activity, BookInfoActivity.class).putExtra( "book_id",anchorMemberBookList.get(position).book_id));


            }
        });
    }

    /**
     * 获取播主信息
     */
    private void requestAnchorInfo() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

        Map<String, Object> paramsMap = new HashMap<String, Object>();

        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("anchor_id", anchor_id);
        // The reply comes back to the handler tagged with REQUEST_FMAPP_ANCHOR.
        HttpManager.executeHttpPostRequest(handler, "https://api.host.example/api/fmapp_anchor", paramsMap, HttpManager.REQUEST_FMAPP_ANCHOR);

    }


    /**
     * 播主的热门精选
     */
    private void requestAnchorBook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);

        Map<String, Object> paramsMap = new HashMap<String, Object>();

        paramsMap.put("user_id", user_id);
        paramsMap.put("apptoken", apptoken);
        paramsMap.put("anchor_id", anchor_id);
        // The reply's what code is the literal 25, matched by case 25 in the handler, so both must
        // change together.
        HttpManager.executeHttpPostRequest(handler, "https://api.host.example/api/fmapp_anchorbook6", paramsMap, 25);

    }


    /**
     * 内部会员精选
     */
    private void requestApprenticebook() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);


        // Unlike the two POSTs, this request carries no user id or token; the anchor, offset and
        // size are path segments.
        HttpManager.executeHttpGetRequest(handler,"http://api.host.example/api/fmapp_apprenticebook/" + anchor_id+"/"+offset+"/"+size, HttpManager.REQUEST_FMAPP_APPRENTICE_BOOK);


    }




    /**
     * Each reply arrives as a Message whose what is the request code passed to HttpManager and
     * whose obj is the response body as a String.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed first and for every reply, before parsing, so a reply that fails to parse
            // still closes the dialog.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();

            String object = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + object);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_ANCHOR:
                    infoData = gson.fromJson(object, AnchorInfoData.class);
                    // Only errorcode 200 fills the header and video views; any other code leaves
                    // them as they were, though infoData has already been replaced.
                    if (infoData.errorcode == 200) {
                        Glide.with(activity).load(infoData.results.anchor_img).apply(GlideRequestOptions.getInstance().circleRequestOption()).into(ivAnchorAvatar);
                        tvAnchorName.setText(infoData.results.anchor_name);
                        tvUserProfile.setText(infoData.results.anchor_description);
                        tvVideoName.setText(infoData.results.anchor_sidelights_title);
                        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
                        String videoUrl = infoData.results.anchor_sidelights;
                        videoPlayer.setUp(videoUrl, null);
                        // A new controller is built for each anchor reply, given the title and
                        // cover image from the reply and kept out of full screen before being
                        // attached.
                        TxVideoPlayerController controller = new TxVideoPlayerController(activity);
                        controller.setTitle(infoData.results.anchor_sidelights_title);
                        controller.setFullScreen(false);
                        Glide.with(activity).load(infoData.results.anchor_sidelights_img).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(controller.imageView());
                        videoPlayer.setController(controller);

                    }
                    break;
                case 25:
                    AnchorBookData anchorBookData = gson.fromJson(object, AnchorBookData.class);
                    // The list is cleared before the errorcode check, so a reply other than 200
                    // empties the grid instead of leaving old books.
                    anchorBookList.clear();
                    if (anchorBookData.errorcode == 200) {
                        anchorBookList.addAll(anchorBookData.results);
                    }
                    anchorHomeBookAdapter.notifyDataSetChanged();
                    break;


                case HttpManager.REQUEST_FMAPP_APPRENTICE_BOOK:
                    MemberBookData memberBookData = gson.fromJson(object, MemberBookData.class);

                    anchorMemberBookList.clear();
                    // This reply is judged by whether books is null or empty, not by an errorcode;
                    // either case leaves the list empty.
                    if (!UIUtils.isNullOrEmpty(memberBookData.books)) {
                        anchorMemberBookList.addAll(memberBookData.books);
                    }

                    anchorMemberBookAdapter.notifyDataSetChanged();
                    break;

            }

        }
    };

    /**
     * These five ids match the views the binder wires to this method.
     */
    @OnClick({R.id.tv_about_anchor, R.id.more_anchor_book, R.id.more_anchor_trivia, R.id.more_member_book, R.id.ll_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_anchor:
                // infoData stays null until reply 24 arrives, so a click before then is ignored.
                if (infoData == null) {
                    break;
                }
                startActivity(new Intent(activity,AnchorIntroductionActivity.class).putExtra("anchor_description",infoData.results.anchor_description));
                break;
            // The remaining infoData cases follow the rule above: a click before the anchor reply
            // does nothing.
            case R.id.more_anchor_book:
                if (infoData == null) {
                    break;
                }
                startActivity(new Intent(activity,MoreBookActivity.class) .putExtra("AnchorInfoData",infoData));
                break;
            case R.id.more_anchor_trivia:
                if (infoData == null) {
                    break;
                }
                startActivity(new Intent(activity,MoreAnchorTriviaActivity.class) .putExtra("AnchorInfoData",infoData));
                break;
            case R.id.more_member_book:
                if (infoData == null) {
                    break;
                }
                startActivity(new Intent(activity,MemberBookActivity.class) .putExtra("AnchorInfoData",infoData));
                break;

            // This case alone skips the null check, so the extra carries whatever infoData holds,
            // null before the anchor reply.
            case R.id.ll_member:
                startActivity(new Intent(activity,AnchorMemberActivity.class).putExtra("AnchorInfoData",infoData));
                break;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Releases the player held by NiceVideoPlayerManager's single instance, so playback stops
        // whenever the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }
}
