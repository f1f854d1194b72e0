/*
 * Shows an official activity page for the id passed in the "activity_id" extra. initData requests
 * the page info. handler then fills in the title, the cover and outline images, a header card for
 * the first book and a list of the remaining books. initRecyclerView binds the adapter to
 * storyJourneyList, and the handler updates that same list in place before notifying the adapter.
 * The header outline switches between short and full text. Each list item flips its own
 * isOutlineMore flag.
 */
package com.dradera.breadfm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.OfficialBookAdapter;
import com.dradera.breadfm.bean.PopupActivityInfoBean;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.GlideRequestOptions;
import com.dradera.breadfm.utils.MyLogger;
import com.dradera.breadfm.utils.UIUtils;
import com.dradera.breadfm.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方活动
 */
public class OfficialActivity extends BaseActivity {
	@BindView(R.id.rl_top_bar)
	RelativeLayout rl_top_bar;
	@BindView(R.id.titleBar)
	TextView titleBar;
	@BindView(R.id.iv_activity_cover)
	ImageView ivActivityCover;
	@BindView(R.id.iv_book_img)
	ImageView ivBookImg;
	@BindView(R.id.tv_book_name)
	TextView tvBookName;
	@BindView(R.id.tv_book_outline)
	TextView tvBookOutline;
	@BindView(R.id.tv_book_outline_all)
	TextView tv_book_outlineAll;
	@BindView(R.id.iv_outline_more)
	ImageView ivOutlineMore;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.iv_activity_outline)
	ImageView ivActivityOutline;
	/**
	 * The header toggle state: false means the short outline is visible and the arrow points down.
	 */
	private boolean isOutlineMore;
	private OfficialBookAdapter adapter;
	private String activity_id;
	/**
	 * The full book list from the last reply. Index 0 is the book shown in the header card.
	 */
	private List<PopupActivityInfoBean.ResultsBean.BookListBean> allBookList = new ArrayList<>();
	/**
	 * This is the adapter's backing list. Its contents are replaced in place and the list is never
	 * reassigned, so the adapter keeps seeing the current data.
	 */
	private List<PopupActivityInfoBean.ResultsBean.BookListBean> storyJourneyList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.layout_official_activity;
	}

	@Override
	protected void initView() {
		// A black status bar and top bar with a white title give this page its own look, in
		// contrast to the usual bar.
		StateAppBar.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.black));
		rl_top_bar.setBackgroundColor(getResources().getColor(R.color.black));
		titleBar.setTextColor(getResources().getColor(R.color.white));
		initRecyclerView();
	}

	@Override
	protected void initData() {
		// Read before the request, because the URL path ends with this id.
		activity_id = getIntent().getStringExtra("activity_id");
		requestPopupActivityInfo();
	}

	@Override
	protected void updateView() {

	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OfficialBookAdapter(activity, storyJourneyList);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Only the per-row arrow reacts. Other child clicks are ignored.
				if (view.getId() == R.id.iv_outline_more) {
					// Flips the tapped row's flag. notifyDataSetChanged then rebinds the rows so
					// the adapter can redraw that row's outline.
					if (storyJourneyList.get(position).isOutlineMore) {
						storyJourneyList.get(position).isOutlineMore = false;
					} else {
						storyJourneyList.get(position).isOutlineMore = true;
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	private void requestPopupActivityInfo() {
		DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
		String url = "http://app-server.example/api/fmapp_popup_activity_info/" + activity_id;
		HttpManager.executeHttpGetRequest(handler, url, HttpManager.REQUEST_FMAPP_POPUP_ACTIVITY_INFO);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			// Dismissed first, so the dialog closes whatever the reply contains.
			DialogProgressHelper.getInstance(activity).dismissProgressDialog();
			String response = (String) message.obj;
			MyLogger.i("handleMessage", "response--" + response);
			switch (message.what) {
				case HttpManager.REQUEST_FMAPP_POPUP_ACTIVITY_INFO:
					PopupActivityInfoBean popupActivityBean = gson.fromJson(response, PopupActivityInfoBean.class);
					// A code other than 200 leaves the page as it was.
					if (popupActivityBean.code == 200) {
						titleBar.setText(popupActivityBean.results.title);
						Glide.with(getApplicationContext()).load(popupActivityBean.results.cover).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivActivityCover);
						Glide.with(getApplicationContext()).load(popupActivityBean.results.outline).apply(GlideRequestOptions.getInstance().normalRequestOption()).into(ivActivityOutline);
						// A null or empty book list leaves the header card and the list untouched.
						if (!UIUtils.isNullOrEmpty(popupActivityBean.results.book_list)) {
							allBookList.clear();
							allBookList.addAll(popupActivityBean.results.book_list);
							// The header cover is loaded with rounded corners at radius 5.
							Glide.with(getApplicationContext()).load(allBookList.get(0).book_img).apply(GlideRequestOptions.getInstance().roundCornerRequestOption(5)).into(ivBookImg);
							tvBookName.setText(allBookList.get(0).book_name);
							tvBookOutline.setText(allBookList.get(0).book_outline);
							// Both outline views get the same text, and onViewClicked only
							// switches which one is visible.
							tv_book_outlineAll.setText(allBookList.get(0).book_outline);

							storyJourneyList.clear();
							// Example: with 4 books, book 0 fills the header and books 1 to 3 go
							// to the list. With a single book the list becomes empty. addAll
							// copies out of the subList view.
							storyJourneyList.addAll(allBookList.subList(1, allBookList.size()));
							adapter.notifyDataSetChanged();
						}
					}
					break;
			}

		}
	};

	@OnClick({R.id.iv_back, R.id.tv_to_pay, R.id.ll_book_info, R.id.iv_outline_more})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_to_pay:
				if (UIUtils.isLogin(activity)) {
					startActivity(new Intent(activity, RechargeActivity.class));
				} else {
					startActivity(new Intent(activity, LoginActivity.class));
				}
				break;
			case R.id.ll_book_info:
				// Tapping the header book card opens that book.
				if (!UIUtils.isNullOrEmpty(allBookList)) {
					// The check is needed because the list stays empty until a reply with books
					// arrives.
					startActivity(new Intent(activity, BookInfoActivity.class).putExtra("book_id", allBookList.get(0).book_id));
				}
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_outline_more:
				// The first tap shows the full outline and the up arrow, and the next tap restores
				// the short text.
				if (!isOutlineMore) {
					tvBookOutline.setVisibility(View.GONE);
					tv_book_outlineAll.setVisibility(View.VISIBLE);
					ivOutlineMore.setImageResource(R.drawable.icon_text_jiantou_up);
				} else {
					tvBookOutline.setVisibility(View.VISIBLE);
					tv_book_outlineAll.setVisibility(View.GONE);
					ivOutlineMore.setImageResource(R.drawable.icon_text_jiantou_down);
				}
				// Flipped after the views change, so the next tap takes the other branch.
				isOutlineMore = !isOutlineMore;
				break;
		}
	}
}
