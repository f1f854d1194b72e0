/*
 * Routes the app's server calls and names the endpoints and request codes they use. The two static
 * methods take a Handler, a URL and an int code and pass them unchanged to the singleton from
 * HttpClient.getInstance(), using its POST call when a parameter map is given and its GET call
 * otherwise. Neither method returns anything, so any reply has to come back through the Handler or
 * through HttpClient itself. The INTERFACE_ constants are URLs built on one base address. The
 * REQUEST_ constants are int codes that callers pass as whatFlag beside the matching URL.
 */
package com.dradera.breadfm.httpRequest;

import android.os.Handler;

import java.util.Map;

/**
 * Every member is static and no instance state exists, so callers use
 * HttpManager.executeHttpGetRequest(...) and the constants directly. All the String and int fields
 * are compile-time constants, so javac copies their values into the classes that read them; after
 * editing one, recompile those callers too.
 */
public class HttpManager {

    public static final String TAG = "HttpManager";

    /**
     * Sends a POST to url with params as the body. The handler, url, params and whatFlag go to
     * HttpClient untouched and nothing is checked here, so a null handler or map reaches
     * HttpClient exactly as given. The whatFlag is normally one of the REQUEST_ codes below.
     */
    public static void executeHttpPostRequest(Handler handler, String url, Map<String, Object> params,
                                              int whatFlag) {
        // HttpClient.getInstance() is called afresh on every request, so all POSTs share whatever
        // single client that method returns.
        HttpClient.getInstance().getHttpRequestPost(handler, url, params, whatFlag);
    }

    /**
     * GET form of the call above. It takes no parameter map, so any id or query has to be part of
     * url already, for example INTERFACE_FMAPP_CHANNEL with an id appended after its trailing
     * slash.
     */
    public static void executeHttpGetRequest(Handler handler, String url, int whatFlag) {
        // Same delegation as the POST method, so both request kinds go through the one shared
        // HttpClient instance.
        HttpClient.getInstance().getHttpRequestGet(handler, url, whatFlag);
    }

    // 服务器基本地址
    public static final String BASE_SERVER_URL = "https://wx.fm-server.example/api/";

    //首页模块接口
    public static final String INTERFACE_FMAPP_INDEX_MODULE = BASE_SERVER_URL + "fmapp_index_module";

    //热门标签接口2
    public static final String INTERFACE_FMAPP_HOT_TAG2 = BASE_SERVER_URL + "fmapp_hot_tag2";
    /**
     * The constant is named HOT_TAG, but its path segment is fmapp_first_tag. It pairs with
     * REQUEST_FMAPP_HOT_TAG (1), and INTERFACE_FMAPP_HOT_TAG2 pairs with code 39.
     */
    public static final String INTERFACE_FMAPP_HOT_TAG = BASE_SERVER_URL + "fmapp_first_tag";
    /**
     * The code for this hot-tag endpoint is REQUEST_FMAPP_HOT_TAG3 (9985), not a small number next
     * to 39.
     */
    public static final String INTERFACE_FMAPP_HOT_TAG3 = BASE_SERVER_URL + "fmapp_hot_tag3";

    //首页轮播图接口
    public static final String INTERFACE_FMAPP_INDEX_BANNER = BASE_SERVER_URL + "fmapp_index_banner";

    //频道瀑布流接口
    public static final String INTERFACE_FMAPP_TAGS = BASE_SERVER_URL + "fmapp_tags";

    //热门标签对应的专辑列表
    public static final String INTERFACE_FMAPP_WATERFALL = BASE_SERVER_URL + "fmapp_waterfall/";

    //搜索关键字
    public static final String INTERFACE_FMAPP_SEARCH_WORD = BASE_SERVER_URL + "fmapp_search_word/";

    //搜索结果页接口
    public static final String INTERFACE_FMAPP_SEARCH_RESULT = BASE_SERVER_URL + "fmapp_search/";

    //精品推荐
    public static final String INTERFACE_FMAPP_HOTRECOMMEND = BASE_SERVER_URL + "fmapp_hotrecommend";

    //频道
    public static final String INTERFACE_FMAPP_CHANNEL = BASE_SERVER_URL + "fmapp_channel/";

    //作品集详情
    public static final String INTERFACE_FMAPP_BOOKINFO = BASE_SERVER_URL + "fmapp_bookinfo";

    //用户订阅作品集
    public static final String INTERFACE_FMAPP_BOOK_SUBSCRIBE = BASE_SERVER_URL + "fmapp_book_subscribe";

    //用户购买独立音频
    public static final String INTERFACE_FMAPP_BUY_ARTICLE = "https://wx.fm-server.example/api/fmapp_buyarticle";

    //用户购买专辑
    public static final String INTERFACE_FMAPP_BUY_BOOK = "https://wx.fm-server.example/api/fmapp_buybook";

    //获取用户相关信息
    public static final String INTERFACE_FMAPP_RELATED = BASE_SERVER_URL + "fmapp_related/";

    //评论列表数据
    public static final String INTERFACE_FMAPP_COMMENT_LIST = BASE_SERVER_URL + "fmapp_commentlist/";

    //评论
    public static final String INTERFACE_FMAPP_BOOK_COMMENT = BASE_SERVER_URL + "fmapp_bookcomment";

    //点赞用户
    public static final String INTERFACE_FMAPP_BOOK_FAV = BASE_SERVER_URL + "fmapp_book_fav";

    //记录用户听书记录
    public static final String INTERFACE_FMAPP_PLAYLOG = BASE_SERVER_URL + "save_playlog";

    //主播作品集6
    public static final String INTERFACE_FMAPP_ANCHOR_BOOK_6 = BASE_SERVER_URL + "fmapp_anchorbook6";

    //主播详情
    public static final String INTERFACE_FMAPP_ANCHOR = BASE_SERVER_URL + "fmapp_anchor";
    //主播作品集
    public static final String INTERFACE_FMAPP_ANCHOR_BOOK = BASE_SERVER_URL + "fmapp_anchorbook";

    // 通过广播id 获取专辑作品集合
    public static final String INTERFACE_FMAPP_INDEX_ANCHORID = BASE_SERVER_URL + "fmapp_index_anchorid";

    //首页新的作品集合
    public static final String INTERFACE_FMAPP_ANCHOR_NEW = BASE_SERVER_URL + "fmapp_index_new";

    //首页分栏 作品集合
    public static final String INTERFACE_FMAPP_ANCHOR_WEMEDIA = BASE_SERVER_URL + "fmapp_index_wemedia";

    //个人信息获取
    public static final String INTERFACE_FMAPP_USER = BASE_SERVER_URL + "fmapp_user";

    //用户订阅的广播剧
    public static final String INTERFACE_FMAPP_SUBSCRIBE_BOOKLIST = BASE_SERVER_URL + "fmapp_subscribebooklist";

    //收藏
    public static final String INTERFACE_FMAPP_FAV_BOOKLIST = BASE_SERVER_URL + "fmapp_favbooklist";

    //历史
    public static final String INTERFACE_FMAPP_HISTORY_BOOKLIST = BASE_SERVER_URL + "fmapp_history";

    //已购
    public static final String INTERFACE_FMAPP_PURCHASED_BOOKLIST = BASE_SERVER_URL + "fmapp_purchased";

    //举报
    public static final String INTERFACE_FMAPP_REPORT = BASE_SERVER_URL + "fmapp_report";

    /**
     * Ends in a slash, so appending an id gives a path below fmapp_12tags. It is requested under
     * REQUEST_FMAPP_12TAGS (41) and also under the two 12tags codes 10497 and 10498.
     */
    public static final String INTERFACE_FMAPP_12TAGS = BASE_SERVER_URL + "fmapp_12tags/";

    //apprentice 学徒
    public static final String INTERFACE_FMAPP_APPRENTICE_BOOK = BASE_SERVER_URL + "fmapp_apprenticebook/";
    /**
     * Like INTERFACE_FMAPP_APPRENTICE_BOOK, this ends in a slash and expects a path segment to be
     * appended. Its code is REQUEST_FMAPP_APPRENTICE (54), and the book list uses 53.
     */
    public static final String INTERFACE_FMAPP_APPRENTICE = BASE_SERVER_URL + "fmapp_apprentice/";

    //精品集 边听边学
    public static final String INTERFACE_FMAPP_SIDELIGHTS = BASE_SERVER_URL + "fmapp_sidelights/";

    //书香剧林 周加班
    public static final String INTERFACE_SXJL_ZHOUJIABAN = BASE_SERVER_URL + "sxjl_zhoujiaban";

    //精品集 价格
    public static final String INTERFACE_FMAPP_PRICE_LIST = BASE_SERVER_URL + "fmapp_price_list";

    //APP内 VIP购买列表
    public static final String INTERFACE_FMAPP_VIP_PRICE_LIST = BASE_SERVER_URL + "fmapp_vip_price_list2";

    /**
     * The VIP payment URL for WeChat, used with REQUEST_APP_WXVIP (65). The Alipay URL on the next
     * constant uses 66, and the price list these draw on uses 64.
     */
    public static final String INTERFACE_APP_WXVIP = BASE_SERVER_URL + "app_wxvip";

    /**
     * The Alipay counterpart of the WeChat VIP endpoint above. Its code is REQUEST_APP_ALIPAYVIP
     * (66).
     */
    public static final String INTERFACE_APP_ALIPAYVIP = BASE_SERVER_URL + "app_alipay_vip";

    //验证码
    public static final String INTERFACE_APP_CHECKCODE = BASE_SERVER_URL + "app_checkcode";

    //注册短信
    public static final String INTERFACE_APP_REGISTERSMS = BASE_SERVER_URL + "app_registersms";

    /**
     * The trailing slash means a module id is concatenated onto this URL. Its code is
     * REQUEST_FMAPP_MODULE_INFO (49).
     */
    public static final String INTERFACE_FMAPP_MODULE_INFO = BASE_SERVER_URL + "fmapp_module_info/";

    /**
     * Unlike the module-info URL it has no trailing slash. It pairs with REQUEST_FMAPP_OTHERS
     * (48).
     */
    public static final String INTERFACE_FMAPP_OTHERS = BASE_SERVER_URL + "fmapp_others";

    //首页会员信息
    public static final String INTERFACE_INDEX_VIP = BASE_SERVER_URL + "index_vip";

    //相似作品集
    public final static String INTERFACE_SIMILAR_BOOK = BASE_SERVER_URL + "similar_book/";

    //用户历史记录
    public final static String INTERFACE_USER_HISTORY = BASE_SERVER_URL + "user_history";

    //清除历史
    public final static String INTERFACE_DELETE_HISTORY = BASE_SERVER_URL + "delete_history";

    //查出弹框
    public final static String INTERFACE_FMAPP_POPUP_ACTIVITY = BASE_SERVER_URL + "fmapp_popup_activity";

    //查看弹框信息
    public final static String INTERFACE_FMAPP_POPUP_ACTIVITY_INFO = BASE_SERVER_URL + "fmapp_popup_activity_info/";

    //用户收听任务状态
    public final static String INTERFACE_FMAPP_USER_TASK_STATUS = BASE_SERVER_URL + "user_task_status";

    //用户收听时长列表
    public final static String INTERFACE_FMAPP_USER_WEEKLOG = BASE_SERVER_URL + "user_weeklog";


    //会员兑换接口
    public final static String INTERFACE_FMAPP_USER_EXCHANGE_VIP = BASE_SERVER_URL + "user_exchange_vip";


    //登录当前周剩余时长
    public final static String INTERFACE_FMAPP_USER_CURRENT_DURATION = BASE_SERVER_URL + "user_current_duration";


    //开始收听记录时间&当天已收听分钟数
    public final static String INTERFACE_FMAPP_USER_USE_DURATION = BASE_SERVER_URL + "user_use_duration";

    //重置密码
    public final static String INTERFACE_RESET_PASSWORD = BASE_SERVER_URL + "reset_password";

    //开机欢迎页广告状态
    public static final String INTERFACE_FMAPP_STARTPAGE_AD_STATUS = BASE_SERVER_URL + "fmapp_startpage_ad_status/";

    //验证码
    public static final int REQUEST_APP_CHECKCODE = 71;

    //注册
    public static final int REQUEST_APP_REGISTERSMS = 72;

    //搜索结果
    public static final int REQUEST_FMAPP_SEARCH_RESULT = 6;

    //热门标签
    public static final int REQUEST_FMAPP_HOT_TAG = 1;

    //首页模块
    public static final int REQUEST_FMAPP_INDEX_MODULE = 40;

    //首页轮播图
    public static final int REQUEST_FMAPP_INDEX_BANNER = 2;
    //频道里瀑布流数据
    public static final int REQUEST_FMAPP_TAGS = 3;
    //热门标签对应的专辑列表
    public static final int REQUEST_FMAPP_WATERFALL = 4;
    //搜索关键字接口
    public static final int REQUEST_FMAPP_SEARCH_WORD = 5;
    //精品推荐
    public static final int REQUEST_FMAPP_HOTRECOMMEND = 7;
    // 频道
    public static final int REQUEST_FMAPP_CHANNEL = 8;

    /**
     * The 16385 to 16387 codes and the two 12tags codes can share one endpoint with a smaller
     * code, here INTERFACE_FMAPP_WATERFALL with REQUEST_FMAPP_WATERFALL (4). The whatFlag passed
     * in is the only thing in this class that tells such calls apart. These codes sit far above
     * the small codes in use, and no two REQUEST_ values in this class are equal.
     */
    public static final int REQUEST_FMAPP_WATERFALL_CHANNEL_TAG = 16386; //频道里 通过标签id显示

    /**
     * Follows 16386 as the next number. A new variant code must avoid every value already used
     * here, or two replies would carry the same code.
     */
    public static final int REQUEST_FMAPP_WATERFALL_OTHER_TAG = 16387; //其他页面地方，通过标签id显示

    /**
     * The lowest of the three consecutive waterfall variant codes. Its neighbours are 16386 for
     * the channel screen and 16387 for other screens.
     */
    public static final int REQUEST_FMAPP_WATERFALL_TAG_HOME = 16385; //首页点击热门标签 通过标签id显示

    /**
     * A 12tags variant of the channel-screen waterfall code. It goes with INTERFACE_FMAPP_12TAGS,
     * not with the waterfall URL.
     */
    public static final int REQUEST_FMAPP_12TAGS_CHANNEL_TAG = 10497; //频道里 通过标签id显示 12tags

    /**
     * The next number after 10497. It is the 12tags code for screens other than the channel
     * screen.
     */
    public static final int REQUEST_FMAPP_12TAGS_OTHER_TAG = 10498; //其他页面地方，通过标签id显示 12tags
    //作品集详情
    public static final int REQUEST_FMAPP_BOOKINFO = 9;
    // 订阅
    public static final int REQUEST_FMAPP_BOOK_SUBSCRIBE = 16;
    //付费独立音频
    public static final int REQUEST_FMAPP_BUY_ARTICLE = 17;
    //专辑购买
    public static final int REQUEST_FMAPP_BUY_BOOK = 18;
    //相关
    public static final int REQUEST_FMAPP_RELATED = 19;
    //评论列表
    public static final int REQUEST_FMAPP_COMMENT_LIST = 20;
    //评论
    public static final int REQUEST_FMAPP_BOOK_COMMENT = 21;
    //点赞
    public static final int REQUEST_FMAPP_BOOK_FAV = 22;
    //用户听书记录
    public static final int REQUEST_FMAPP_PLAYLOG = 23;
    //主播 详情
    public static final int REQUEST_FMAPP_ANCHOR = 24;
    //主播 作品集
    public static final int REQUEST_FMAPP_ANCHOR_BOOK = 25;

    // apprentice 学徒 作品集
    public static final int REQUEST_FMAPP_APPRENTICE_BOOK = 53;
    //apprentice 学徒
    public static final int REQUEST_FMAPP_APPRENTICE = 54;

    //订阅列表
    public static final int REQUEST_FMAPP_SUBSCRIBE_BOOKLIST = 33;
    //收藏列表
    public static final int REQUEST_FMAPP_FAV_BOOKLIST = 34;
    //历史列表
    public static final int REQUEST_FMAPP_HISTORY_BOOKLIST = 35;
    //已购列表
    public static final int REQUEST_FMAPP_PURCHASED_BOOKLIST = 36;
    //举报
    public static final int REQUEST_FMAPP_REPORT = 37;
    //开机欢迎页广告状态
    public static final int REQUEST_FMAPP_STARTPAGE_AD_STATUS = 38;
    //热门标签2
    public static final int REQUEST_FMAPP_HOT_TAG2 = 39;

    /**
     * Pairs with INTERFACE_FMAPP_HOT_TAG3. Its value stands apart from the run of small codes,
     * like the variant codes above.
     */
    public static final int REQUEST_FMAPP_HOT_TAG3 = 9985;

    //个人信息
    public static final int REQUEST_FMAPP_USER = 32;

    //12标签
    public static final int REQUEST_FMAPP_12TAGS = 41;

    //首页新的作品集合
    public static final int REQUEST_FMAPP_ANCHOR_NEW = 51;

    //首页分栏 作品集合
    public static final int REQUEST_FMAPP_ANCHOR_WEMEDIA = 52;

    //根据abid 获取对应的广播id 列表
    public static final int REQUEST_FMAPP_INDEX_ANCHORID = 50;

    //精品集 边听边学
    public static final int REQUEST_FMAPP_SIDELIGHTS = 55;


    //书香剧林 周加班
    public static final int REQUEST_SXJL_ZHOUJIABAN = 56;

    //精品集 获取价格
    public static final int REQUEST_FMAPP_PRICE_LIST = 57;


    //微信VIP支付
    public final static int REQUEST_APP_WXVIP = 65;

    //支付宝VIP支付
    public final static int REQUEST_APP_ALIPAYVIP = 66;

    //VIP价格列表
    public final static int REQUEST_FMAPP_VIP_PRICE_LIST = 64;

    //查询模块信息
    public final static int REQUEST_FMAPP_MODULE_INFO = 49;

    /**
     * The code for INTERFACE_FMAPP_OTHERS. It sits just below REQUEST_FMAPP_MODULE_INFO (49), the
     * code for the module-info endpoint declared next to it.
     */
    public final static int REQUEST_FMAPP_OTHERS = 48;

    //查看会员数据
    public static final int REQUEST_INDEX_VIP = 67;

    //通过书籍,获取类似书籍
    public static final int REQUEST_SIMILAR_BOOK = 70;

    //获取用户历史记录
    public static final int REQUEST_USER_HISTORY = 68;

    //清除历史记录
    public static final int REQUEST_DELETE_HISTORY = 69;

    //查出弹框
    public static final int REQUEST_FMAPP_POPUP_ACTIVITY = 80;
    //查看弹框信息
    public static final int REQUEST_FMAPP_POPUP_ACTIVITY_INFO = 81;


    //查看用户收听任务状态
    public static final int REQUEST_FMAPP_USER_TASK_STATUS = 82;

    //用户收听时长列表
    public static final int REQUEST_FMAPP_USER_WEEKLOG = 83;


    //会员兑换用户时长
    public static final int REQUEST_FMAPP_USER_EXCHANGE_VIP = 84;

    //开始收听记录时间&当天已收听分钟数
    public final static int REQUEST_FMAPP_USER_USE_DURATION = 86;

    /**
     * Pairs with INTERFACE_FMAPP_USER_CURRENT_DURATION. It is declared after code 86, which is
     * allowed because these int constants depend on nothing and may appear in any order.
     */
    public final static int REQUEST_FMAPP_USER_CURRENT_DURATION = 85;

    //重置密码
    public static final int REQUEST_RESET_PASSWORD = 73;


}
