/*
 * Builds the other-labels home page from two requests sent at once: the label's tag list and the
 * label's channel list. The tag response goes straight to the adapter. The channel response starts
 * a chain in which requestChannel asks for one channel's waterfall, the handler turns the reply
 * into a HomeOtherChannelData and asks for the next one. channels and channelDataList are shared
 * by these steps. The adapter receives the finished list only when every channel has answered.
 */
package com.dradera.breadfm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dradera.breadfm.R;
import com.dradera.breadfm.adapter.HomeOtherTagsAdapter;
import com.dradera.breadfm.bean.HomeOtherChannelData;
import com.dradera.breadfm.bean.HotLabelData;
import com.dradera.breadfm.bean.OthersData;
import com.dradera.breadfm.bean.TagsData;
import com.dradera.breadfm.bean.WaterfallData;
import com.dradera.breadfm.constant.Constants;
import com.dradera.breadfm.httpRequest.HttpManager;
import com.dradera.breadfm.utils.MyLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-其他 page (label type_id "-1"): the label's tags as a grid, then one short book list per
 * channel of fmapp_others, each channel filled from its waterfall in turn.
 */
public class HomeOtherTagsFragment extends BaseFragment {

    private static final String BASE_URL = "http://api.audioapp.example/api/";
    private HomeOtherTagsAdapter adapter;
    /**
     * Read from the arguments in initData; its type_id selects both the tags and the channel list.
     */
    private HotLabelData.ResultsBean bean;
    /**
     * The channel list in server order; the waterfall chain indexes into it.
     */
    private List<OthersData.ResultsBean> channels = new ArrayList<>();
    /**
     * Filled sections, appended in channel order, so its size is always the index of the channel
     * whose waterfall is awaited next.
     */
    private List<HomeOtherChannelData> channelDataList = new ArrayList<>();

    /**
     * The bean travels as a Serializable argument, so the fragment can be recreated with the same
     * label.
     */
    public static HomeOtherTagsFragment getInstance(HotLabelData.ResultsBean bean) {
        HomeOtherTagsFragment fragment = new HomeOtherTagsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HotLabelData", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_channel_recyclerview_view;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeOtherTagsAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Fails with a NullPointerException unless the fragment was made by getInstance, which
        // puts this argument in place.
        bean = (HotLabelData.ResultsBean) getArguments().getSerializable("HotLabelData");
        HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_12tags/" + bean.type_id, HttpManager.REQUEST_FMAPP_12TAGS_OTHER_TAG);
        Map<String, Object> params = new HashMap<>();
        params.put("type_id", bean.type_id);
        // Sent in parallel with the tag request; the two replies may arrive in either order
        // because each updates its own part of the adapter.
        HttpManager.executeHttpPostRequest(handler, BASE_URL + "fmapp_others", params, HttpManager.REQUEST_FMAPP_OTHERS);
    }

    /**
     * Channels are loaded one after another so the list keeps the server's channel order.
     */
    private void requestChannel(int index) {
        // Called with 0 to start and then with channelDataList.size() after each reply, so the
        // chain visits every index once and stops at the end.
        if (index < channels.size()) {
            OthersData.ResultsBean channel = channels.get(index);
            HttpManager.executeHttpGetRequest(handler, BASE_URL + "fmapp_waterfall/" + channel.type_id
                    + "/" + channel.order_type + "/0/6", HttpManager.REQUEST_FMAPP_WATERFALL_OTHER_TAG);
        } else {
            // Reached only after the last channel, or at once when the server sent an empty
            // channel list; the adapter then gets all sections in one call.
            adapter.setAllChannelDataList(channelDataList);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            MyLogger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_FMAPP_12TAGS_OTHER_TAG:
                    TagsData tagsData = gson.fromJson(response, TagsData.class);
                    if (tagsData != null && tagsData.errorcode == 200) {
                        adapter.allTagDataList = tagsData.results;
                        // The shared flag is reset before setTagDataList(false), so the grid is
                        // always rebuilt from the same starting state.
                        Constants.isChecked = false;
                        adapter.setTagDataList(false);
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_OTHERS:
                    OthersData othersData = gson.fromJson(response, OthersData.class);
                    // When the channel list is missing or the request failed, no waterfall is
                    // asked for and no channel sections are ever set.
                    if (othersData != null && othersData.errorcode == 200 && othersData.results != null) {
                        channels.addAll(othersData.results);
                        requestChannel(0);
                    }
                    break;
                case HttpManager.REQUEST_FMAPP_WATERFALL_OTHER_TAG:
                    WaterfallData waterfallData = gson.fromJson(response, WaterfallData.class);
                    // Works only because one waterfall request is in flight at a time: with two
                    // sections filled, this reply belongs to channels.get(2).
                    OthersData.ResultsBean channel = channels.get(channelDataList.size());
                    HomeOtherChannelData channelData = new HomeOtherChannelData();
                    channelData.setTitle(channel.title);
                    channelData.setType_id(channel.type_id);
                    // A failed or empty reply still adds a section with an empty list, so the
                    // chain keeps going and the later channels keep their positions.
                    channelData.setList(waterfallData != null && waterfallData.results != null
                            ? waterfallData.results : new ArrayList<WaterfallData.ResultsBean>());
                    channelDataList.add(channelData);
                    requestChannel(channelDataList.size());
                    break;
            }
        }
    };
}
