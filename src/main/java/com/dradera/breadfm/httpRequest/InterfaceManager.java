/*
 * Defines, in one static holder, the integer ids and endpoint URL strings an Android client uses
 * for its server calls, plus static wrappers that pass a request on to the HttpClient singleton.
 * Each URL is a compile-time constant formed by appending a path to one of two base URLs, and only
 * the four certification paths use BASE_SERVER_CERT_URL. A caller chooses a URL and an id and
 * hands them, with an android.os.Handler and any parameters, to one wrapper. That wrapper forwards
 * everything unchanged to HttpClient.getInstance(). No per-request state lives here; the one
 * mutable field is the process-wide isFreeChannel flag.
 */
package com.dradera.breadfm.httpRequest;

import android.os.Handler;

import java.util.Map;

/**
 * 接口管理
 *
 */
public class InterfaceManager {
    /**
     * Every constant in this class, including this tag, the two base URLs and all INTERFACE_
     * strings, is a compile-time constant, so the compiler copies its value into each class that
     * reads it; a change to a base URL reaches those classes only when they are recompiled too.
     */
    public final static String TAG = "InterfaceManager";

    // 正式
    public final static String BASE_SERVER_URL = "https://wx.audioapp.example/api/";
    // 正式_认证
    public final static String BASE_SERVER_CERT_URL = "https://a.audioapp.example/api/";

    /**
     * Ids are declared out of numeric order (89 follows 9, 4100 sits among the 80s, 100 comes
     * after 103, 132 after 145), so scan the whole list before choosing a new one. Every id here
     * is currently distinct, and a new one must stay distinct or two different requests would
     * carry the same number. This id, 1, matches INTERFACE_APP_INDEX_BANNER by name.
     */
    public final static int REQUEST_APP_INDEX_BANNER = 1;
    /**
     * Ids 1 to 9 form an unbroken run, and no constant takes 10 to 15. This login id pairs by name
     * with INTERFACE_APP_CHECKLOGIN (path app_login), while the other login path has its own id,
     * REQUEST_MOBILE_LOGIN (279), and its own URL.
     */
    public final static int REQUEST_APP_CHECKLOGIN = 2;// 用户登录
    public final static int REQUEST_APP_SAVEUSER = 3;// 用户注册
    public final static int REQUEST_APP_CHECKEMAIL = 4;// 邮箱校验
    public final static int REQUEST_APP_CHECKVARIFYCODE = 5;// 校验验证码
    public final static int REQUEST_APP_REGISTER = 6;// 注册
    public final static int REQUEST_APP_RESETPASSWORD = 7;// 重置密码
    public final static int REQUEST_APP_SAVEPASSWORD = 8;// 保存密码
    public final static int REQUEST_APP_REPORT = 9;// 上传错误信息
    /**
     * Declared here, but numerically it belongs after REQUEST_APP_USER_MESSAGE (88), which closes
     * the 80 to 88 run.
     */
    public static final int REQUEST_MY_UNREAD_MSG_NUM = 89; // 未读消息

    /**
     * Ids 16 to 19 are contiguous. The two pay ids, 17 and 18, match the two pay URL constants by
     * name, and both of those URLs have no trailing slash.
     */
    public final static int REQUEST_APP_FENBEI = 16;// 粉贝模块历史和本月基本信息
    public final static int REQUEST_APP_ALIPAY_PAY = 17;// 支付宝支付
    public final static int REQUEST_APP_WXPAY = 18;// 微信支付
    public final static int REQUEST_APP_VERSION_UPDATE = 19;// 检测版本升级

    // 延伸
    public final static int REQUEST_APP_BOOKINFO = 20;// 读书频道详情页
    /**
     * Continues the run that REQUEST_APP_BOOKINFO starts at 20 and that ends at 25. The detail
     * page has two URL constants, INTERFACE_APP_BOOKINFO and INTERFACE_APP_BOOKINFO_FREE, but only
     * the one id 20, so nothing in this class picks between them.
     */
    public final static int REQUEST_APP_COMMENT_LIST = 21;// 读书频道评论列表
    public final static int REQUEST_APP_RELATED = 22;// 读书频道相关推荐、热门推荐
    public final static int REQUEST_APP_BUYARTICLE = 23;// '读书频道单点'购买接口
    public final static int REQUEST_APP_BUYBOOK = 24;// '读书频道整本'购买接口
    public final static int REQUEST_APP_BOOK_FAV = 25;// 添加收藏接口,
    /**
     * After 25 the ids skip to 32 and then run from 34 to 39; no constant takes 26 to 31 or 33.
     */
    public final static int REQUEST_APP_TAGS = 32;// 标签库
    public final static int REQUEST_APP_NEWEST = 34;// 最新(最热,最新,标签)的数据接口
    public final static int REQUEST_APP_FAVBOOKLIST = 35;// 读书频道的收藏书籍列表
    public final static int REQUEST_APP_PURCHASED = 36;// 已购
    public static final int REQUEST_APP_HISTORY = 37;// 收听历史和购买数据
    public final static int REQUEST_APP_SHAREINFO = 38;// 分享
    /**
     * Distinct from REQUEST_APP_CORE_EXCHANGE (69). This id matches INTERFACE_APP_CARD_EXCHANGE,
     * whose path is just "exchange/", while 69 matches the app_core_exchange path.
     */
    public static final int REQUEST_APP_CARD_EXCHANGE = 39;// 年卡兑换

    /**
     * Apart from 48 and 49, these two are the only ids in the 40s. The result URL's path is
     * app_search2/, a word the id's name does not share, so look the URL up by its field name
     * rather than by its path.
     */
    public final static int REQUEST_APP_SEARCH_WORD = 40; // 搜索关键词接口
    public final static int REQUEST_APP_SEARCH_RESULT = 41; // 搜索结果接口

    public final static int REQUEST_APP_HOT_RECOMMEND = 48;// 热门推荐列表
    /**
     * 48 and 49 follow 41, and 42 to 47 are untaken.
     */
    public final static int REQUEST_APP_CHANNEL = 49;// 赛车方频道详情

    /**
     * Ids 50 to 57 run without gaps across this block and the next.
     */
    public final static int REQUEST_APP_BOOKCOMMENT = 50;// 收听单点章节评论
    public final static int REQUEST_APP_COMMENT_PRAISE = 51;// 收听赛车方频道，单点章节评论点赞

    public static final int REQUEST_APP_LISTEN = 52;// 收听频道
    /**
     * Ids 53 to 56 match the only four URLs built on BASE_SERVER_CERT_URL instead of
     * BASE_SERVER_URL. By name they also match the four submit wrappers at the bottom of the
     * class, each of which takes string-only maps.
     */
    public static final int REQUEST_APP_CERT = 53;// 领证认证
    public static final int REQUEST_APP_ROLESELECT = 54;// 认证流程 达人还是机构
    public static final int REQUEST_APP_CERT_PERSON = 55;// 达人认证信息提交
    public static final int REQUEST_APP_CERT_ORG = 56;// 机构认证信息提交
    public static final int REQUEST_APP_ANCHOR_AD = 57;// 主播推荐-banner
    /**
     * Ids 64 to 73 run without gaps. Then 74 to 79 are skipped, and 80 to 88 follow.
     */
    public static final int REQUEST_APP_ANCHORV2 = 64;// 主播页
    public static final int REQUEST_APP_GIFT_LIST = 65;// 礼物列表，直播间礼物列表
    public static final int REQUEST_APP_USER_SIGNIN_INFO = 66;// 用户签到数据
    public static final int REQUEST_APP_USER_SIGNIN = 67;// 用户签到
    public static final int REQUEST_APP_MY_CORE = 68;// 我的核源
    public static final int REQUEST_APP_CORE_EXCHANGE = 69;// 核源充值
    public static final int REQUEST_APP_EXCHANGE_LOG = 70;// 充值记录
    public static final int REQUEST_APP_MY_GIFT = 71;// 我的礼物
    public static final int REQUEST_APP_LIVE_GIFT = 72;// 给主播送礼
    public static final int REQUEST_APP_USER = 73;// 用户页接口
    public static final int REQUEST_APP_CREATE_GROUP = 80;// 创建群
    /**
     * The only id in the 80s with no trailing comment. Its URL, INTERFACE_ANCHOR_LIVE, ends in a
     * slash and, like INTERFACE_ANCHOR_BOOK, has no APP_ part in its name.
     */
    public static final int REQUEST_ANCHOR_LIVE = 81;
    public static final int REQUEST_CREATE_LIVE = 82;// 创建直播间
    public static final int REQUEST_STOP_LIVE = 83;// 结束直播间
    public static final int REQUEST_APP_GROUP_LIST = 84;// 查询直播群列表接口
    public static final int REQUEST_APP_JIAQUN = 85;// 加群
    public static final int REQUEST_APP_AGREE_JOIN_GROUP = 86;// 同意加群
    public static final int REQUEST_APP_EXIT_GROUP = 87;// 退群
    public static final int REQUEST_APP_USER_MESSAGE = 88;// 查询所有消息
    /**
     * Declared among the 80s, but numerically part of the 4096 block.
     * REQUEST_ZJL_ANCHOR_RECOMMEND_BOOK is 3 + 4096 = 4099, so this 4100 equals 4 + 4096 and is
     * the next number in that block.
     */
    public static final int REQUEST_ANCHOR_BOOK = 4100;
    /**
     * 96 to 99 match, by name, the paths app_index_anchor, app_index_anchor_more, app_follow/ and
     * app_timeline_grouplist/.
     */
    public static final int REQUEST_APP_INDEX_ANCHOR = 96;// 首页 - 主播推荐 - 显示
    public static final int REQUEST_APP_INDEX_ANCHOR_MORE = 97;// 首页 - 主播推荐 - 更多
    /**
     * Not the same constant as REQUEST_APP_USER_FOLLOW (149). This id matches the app_follow/
     * path, while that one matches app_userfollow/.
     */
    public static final int REQUEST_APP_FOLLOW = 98;// 首页 - 主播推荐 - 关注
    public static final int REQUEST_APP_TIMELINE_GROUPLIST = 99;// 查询某个群内的时间线接口
    public static final int REQUEST_APP_TIMELINE = 101;// 查询某个群的时间线接口
    public static final int REQUEST_APP_USER_TIMELINE = 102;// 查询某个用户的时间线接口
    public static final int REQUEST_APP_TIMELINE_PRAISE = 103;// 点赞时间线接口
    /**
     * 100 is declared after 103; once sorted, the run 99 to 105 has no gap.
     */
    public static final int REQUEST_APP_CREATE_TIMELINE = 100;// 发送时间线接口
    public static final int REQUEST_APP_TIMELINE_COMMENT = 104;// 时间线评论列表接口
    public static final int REQUEST_APP_TIMELINE_COMMENT_PRAISE = 105;// 时间线评论列表点赞接口
    /**
     * The ids jump from 105 to 112, and 112 to 121 then run without gaps over this block and the
     * next.
     */
    public static final int REQUEST_APP_TIMELINE_COMMENT_ADD = 112;// 时间线评论接口
    public static final int REQUEST_APP_TIMELINE_REWARD = 113;// 时间线打赏

    public static final int REQUEST_APP_DEL_TIMELINE = 114;// 删除时间线
    public static final int REQUEST_APP_LIVE_REWARD = 115;// 直播间打赏
    public static final int REQUEST_APP_ANCHOR_REWARD = 116;// 锚点打赏
    public static final int REQUEST_APP_SAVE_USERINFO = 117;// 修改个人信息
    /**
     * Matches INTERFACE_APP_GET_ANCHORID_BYTGID. REQUEST_APP_LIVE_BIND_TGID (147) is a separate id
     * with its own URL.
     */
    public static final int REQUEST_APP_GET_ANCHORID_BYTGID = 118;// 使用TGID查询主播id
    public static final int REQUEST_APP_MY_REWARD = 119;// 我的打赏
    /**
     * Shares its trailing comment with REQUEST_APP_MY_RECEIVE_REWARDFENBEI (151), but the two have
     * different ids and different URLs: app_my_receive_reward versus app_my_receive_rewardfenbei.
     */
    public static final int REQUEST_APP_MY_RECEIVE_REWARD = 120;// 我的收到的打赏
    public static final int REQUEST_APP_HOT_TAG = 121;// 热门标签
    /**
     * After 121 the ids jump to 128, and then every number from 128 to 137 appears. They are
     * spread across this block and the next two, with 130, 132 and 134 declared out of order.
     */
    public static final int REQUEST_APP_HOT_TAG_AD = 128;// 热门标签 底部广告
    public static final int REQUEST_APP_INDEX_LIVING = 129;// 正在直播
    public static final int REQUEST_APP_LIVE_INFO_OVER = 131;// 直播结束信息
    public static final int REQUEST_APP_USER_GROUP_LIST = 133;// 某人创建的直播列表

    /**
     * Shares its trailing comment with REQUEST_APP_SEARCH_GROUP (130), but that id matches
     * app_search_group while this one matches app_search_live, so the comment alone does not tell
     * them apart.
     */
    public static final int REQUEST_APP_SEARCH_LIVE = 135;// 搜索直播
    public static final int REQUEST_APP_USER_LIVE_LIST = 136;// 某个人的直播间列表
    /**
     * Enter (137) and leave (144) are separate ids with separate URLs, app_live_in and
     * app_live_out.
     */
    public static final int REQUEST_APP_LIVE_IN = 137;// 进入直播间
    /**
     * In number, 145 is followed by REQUEST_APP_ANCHOR_REWARD_RANK (146), which is declared
     * further down.
     */
    public static final int REQUEST_APP_LIVE_USER_LIST = 145;// 直播间 观众列表
    public static final int REQUEST_APP_LIVE_LIST = 132; // 直播列表

    public static final int REQUEST_APP_SEARCH_GROUP = 130;// 搜索直播
    public static final int REQUEST_APP_DEL_LIVE = 134;// 删除直播
    public static final int REQUEST_APP_LIVE_OUT = 144;// 离开直播间
    public static final int REQUEST_APP_LIVE_BIND_TGID = 147;// 直播间绑定TGID
    /**
     * The URL that matches this id by name uses the path app_live_anchorbanner/, not a path built
     * from the words in this id's name.
     */
    public static final int REQUEST_APP_LIVE_ROOM_ANCHOR_INFO = 148;// 直播间进入锚点信息

    public static final int REQUEST_APP_USER_FOLLOW = 149;// 关注用户
    public static final int REQUEST_APP_TIM_IMPORT_USER = 150;// 导入用户到IM

    public static final int REQUEST_MESSAGE_READ = 152;// 修改消息已读未读
    public static final int REQUEST_APP_SAVE_ANCHORINFO = 153;// 修改主播信息
    /**
     * Declared after 153 though its value is 146. Once the list is sorted, every number from 144
     * to 153 is taken.
     */
    public static final int REQUEST_APP_ANCHOR_REWARD_RANK = 146;// 主播个人界面 打赏榜单

    /**
     * Adding 4096 keeps this small block apart from the low ids: 1 + 4096 = 4097, 2 + 4096 = 4098
     * and 3 + 4096 = 4099. The sums are constant expressions, so each compiles to the plain
     * number.
     */
    public static final int REQUEST_ZJL_ANCHOR_INDEX_BANNER = 1 + 4096;// banner
    public static final int REQUEST_ZJL_ANCHOR = 2 + 4096;// 主播
    public static final int REQUEST_ZJL_ANCHOR_RECOMMEND_BOOK = 3 + 4096;// 主播-推荐书籍

    /**
     * There are two ids, 8449 and 8450, but only one rank URL constant, INTERFACE_APP_RANK, whose
     * path ends in a slash. Whatever separates the two is not in this class.
     */
    public static final int REQUEST_APP_RANK_1 = 8449;// 排行榜
    public static final int REQUEST_APP_RANK_2 = 8450;// 排行榜

    /**
     * 151 sits between REQUEST_APP_TIM_IMPORT_USER (150) and REQUEST_MESSAGE_READ (152). It shares
     * a trailing comment with REQUEST_APP_MY_RECEIVE_REWARD (120) but not its URL.
     */
    public static final int REQUEST_APP_MY_RECEIVE_REWARDFENBEI = 151;// 我的收到的打赏
    /**
     * The 255 + n ids cover n = 1 to 8, that is, 256 to 263; here 255 + 3 = 258.
     * REQUEST_APP_TOTAL_FENBEI fills n = 2 with a different sum, so compare totals, not addends,
     * when looking for a free number.
     */
    public static final int REQUEST_APP_FENBEI_DETAILED_MENU = 255 + 3;// 粉贝明细(二级菜单)
    public static final int REQUEST_APP_FENBEI_DETAILED_LIST = 255 + 4;// 粉贝明细列表
    /**
     * 219 + 38 = 257, the same as 255 + 2. That places it between REQUEST_APP_SETTLE_HOME (256)
     * and REQUEST_APP_FENBEI_DETAILED_MENU (258).
     */
    public static final int REQUEST_APP_TOTAL_FENBEI = 219 + 38;// 获取粉贝
    public static final int REQUEST_APP_SETTLE_HOME = 255 + 1;// 结算首页
    public static final int REQUEST_APP_SETTLE_SUBMIT = 255 + 8;// 结算提交
    public static final int REQUEST_APP_SAVE_USERACCOUNT = 255 + 5;// 提交结算账户
    /**
     * 261 and 262 carry the same trailing comment. Their URLs, app_user_settledlist and
     * app_user_settlelist, differ by one letter, so choose by the full constant name.
     */
    public static final int REQUEST_USER_SETTLEDLIST = 255 + 6;// 用户申请结算列表
    public static final int REQUEST_APP_USER_SETTLELIST = 255 + 7;// 用户申请结算列表
    /**
     * 255 + 25 = 280, which lands between REQUEST_MOBILE_LOGIN (279) and REQUEST_APP_USERCANCEL
     * (281). It is the only id from 264 upward that is written as a sum.
     */
    public static final int REQUEST_USER_BINDINFO = 255 + 25;// 更新用户腾讯IM、个推服务
    /**
     * 264 and 265 follow 263, and 266 to 271 are untaken. The run 272 to 274 is declared in the
     * order 273, 272, 274.
     */
    public static final int REQUEST_APP_TIMELINE_TIPOFF = 264;// 举报时间线
    public static final int REQUEST_APP_TIMELINE_ADDBLACK = 265;// 时间线拉黑
    public static final int REQUEST_APP_USER_BLACKLIST = 273;// 用户的拉黑名单列表
    public static final int REQUEST_APP_USER_ADDBLACK = 272;// 拉黑某个用户
    public static final int REQUEST_APP_USER_DELBLACK = 274;// 取消拉黑某个用户
    /**
     * 275 to 279 run without gaps, and then 280 (declared above) and 281 close the range.
     */
    public static final int REQUEST_APP_COMPILATION_INFO = 275;// 详情
    public static final int REQUEST_APP_BUY_COMPILATION = 276;// 书籍购买列表
    /**
     * Differs by one letter from REQUEST_APP_SHAREINFO (38) and its URL app_shareinfo/. This id
     * matches app_sharecinfo/.
     */
    public static final int REQUEST_APP_SHARECINFO = 277;//合辑sharecinfo
    public static final int REQUEST_GET_VALIDCODE = 278;// 发送短信验证码
    /**
     * Matches INTERFACE_MOBILE_LOGIN and is separate from REQUEST_APP_CHECKLOGIN (2), which
     * matches the app_login URL.
     */
    public static final int REQUEST_MOBILE_LOGIN = 279;// 手机验证码登录
    /**
     * 281 is the highest id below the 4097 to 4100 block.
     */
    public static final int REQUEST_APP_USERCANCEL = 281;// 注销账号


    /**
     * A plain mutable static, neither final nor volatile, so there is one value for the whole
     * process; it starts as false and any code can set it. Nothing in this class reads or writes
     * it after that.
     */
    public static boolean isFreeChannel = false; // 是否免费频道

    /**
     * 接口请求 用户登录
     */
    public static final String INTERFACE_APP_CHECKLOGIN = BASE_SERVER_URL + "app_login";// 用户登录接口
    /**
     * 接口请求 用户登录
     */
    public static final String INTERFACE_MOBILE_LOGIN = BASE_SERVER_URL + "mobile_login";// 用户登录接口

    /**
     * 接口请求 用户注册
     */
    public static final String INTERFACE_APP_SAVEUSER = BASE_SERVER_URL + "app_saveuser";// 用户注册接口
    /**
     * 接口请求 邮箱校验
     */
    public static final String INTERFACE_APP_CHECKEMAIL = BASE_SERVER_URL + "app_checkEmail";
    /**
     * 接口请求 校验验证码
     */
    public static final String INTERFACE_APP_CHECKVARIFYCODE = BASE_SERVER_URL + "app_checkvarifycode";
    /**
     * 接口请求 注册
     */
    public static final String INTERFACE_APP_REGISTER = BASE_SERVER_URL + "app_register";// 用户注册接口
    /**
     * 接口请求 重置密码
     */
    public static final String INTERFACE_APP_RESETPASSWORD = BASE_SERVER_URL + "app_resetpassword";
    /**
     * 接口请求 保存密码
     */
    public static final String INTERFACE_APP_SAVEPASSWORD = BASE_SERVER_URL + "app_savepassword";
    /**
     * 接口请求 上传错误信息
     */
    public static final String INTERFACE_APP_REPORT = BASE_SERVER_URL + "app_report";

    //延伸
    /**
     * 接口请求 读书频道详情页
     */
    public static final String INTERFACE_APP_BOOKINFO = BASE_SERVER_URL + "app_bookinfo";
    /**
     * 接口请求 免费频道详情页
     */
    public static final String INTERFACE_APP_BOOKINFO_FREE = BASE_SERVER_URL + "sogou_app_bookinfo";
    /**
     * 接口请求 频道评论
     */
    public static final String INTERFACE_APP_COMMENT_LIST = BASE_SERVER_URL + "app_commentlist/";// 频道评论列表
    /**
     * 接口请求 相关推荐
     */
    public static final String INTERFACE_APP_RELATED = BASE_SERVER_URL + "app_related/";// 相关推荐接口
    /**
     * 接口请求 最新
     */
    public static final String INTERFACE_APP_NEWEST = BASE_SERVER_URL + "app_newest/";
    /**
     * 接口请求 排行榜
     */
    public static final String INTERFACE_APP_RANK = BASE_SERVER_URL + "rank/";
    /**
     * 接口请求 '读书频道单点'购买接口
     */
    public static final String INTERFACE_APP_BUYARTICLE = BASE_SERVER_URL + "app_buyarticle";
    /**
     * 接口请求 '读书频道整本'购买接口
     */
    public static final String INTERFACE_APP_BUYBOOK = BASE_SERVER_URL + "app_buybook";
    /**
     * 接口请求 添加收藏接口
     */
    public static final String INTERFACE_APP_BOOK_FAV = BASE_SERVER_URL + "app_book_fav";
    /**
     * 接口请求 读书频道的收藏书籍列表
     */
    public static final String INTERFACE_APP_FAVBOOKLIST = BASE_SERVER_URL + "app_favbooklist/";
    /**
     * 接口请求 分贝模块收听历史和本月基本信息
     */
    public static final String INTERFACE_APP_FENBEI = BASE_SERVER_URL + "app_fenbei/";
    /**
     * 接口请求 粉贝支付方式(支付宝)
     */
    public static final String INTERFACE_APP_ALIPAY_PAY = BASE_SERVER_URL + "app_alipay_pay";
    /**
     * 接口请求 粉贝支付方式(微信)
     */
    public static final String INTERFACE_APP_WXPAY = BASE_SERVER_URL + "app_wxpay";
    /**
     * 接口请求 检测版本升级
     */
    public static final String INTERFACE_APP_VERSION_UPDATE = BASE_SERVER_URL + "app_versionupdate/";
    /**
     * 接口请求 标签库
     */
    public static final String INTERFACE_APP_TAGS = BASE_SERVER_URL + "app_tags";
    /**
     * 接口请求 已购
     */
    public static final String INTERFACE_APP_PURCHASED = BASE_SERVER_URL + "app_purchased/";
    /**
     * 接口请求 分享
     */
    public static final String INTERFACE_APP_SHAREINFO = BASE_SERVER_URL + "app_shareinfo/";
    /**
     * 接口请求 收听历史和购买数据
     */
    public static final String INTERFACE_APP_HISTORY = BASE_SERVER_URL + "history/";
    /**
     * 接口请求 年卡兑换
     */
    public static final String INTERFACE_APP_CARD_EXCHANGE = BASE_SERVER_URL + "exchange/";
    /**
     * 接口请求 搜索关键词
     */
    public final static String INTERFACE_APP_SEARCH_WORD = BASE_SERVER_URL + "app_search_word/";
    /**
     * 接口请求 搜索结果
     */
    public final static String INTERFACE_APP_SEARCH_RESULT = BASE_SERVER_URL + "app_search2/";

    /**
     * 接口请求 赛车方热门推荐
     */
    public static final String INTERFACE_APP_HOT_RECOMMEND = BASE_SERVER_URL + "app_hotrecommend";
    /**
     * 接口请求 赛车方频道详情
     */
    public static final String INTERFACE_APP_CHANNEL = BASE_SERVER_URL + "app_channel/";

    /**
     * 接口请求 收听单点章节评论
     */
    public static final String INTERFACE_APP_BOOKCOMMENT = BASE_SERVER_URL + "app_bookcomment";

    /**
     * 接口请求 收听单点章节评论点赞
     */
    public static final String INTERFACE_APP_COMMENT_PRAISE = BASE_SERVER_URL + "app_commentpraise/";

    /**
     * 接口请求 收听频道
     */
    public static final String INTERFACE_APP_LISTEN = BASE_SERVER_URL + "app_listen/";
    /**
     * 接口请求 请求领证信息
     */
    public static final String INTERFACE_APP_CERT = BASE_SERVER_CERT_URL + "app_cert";
    /**
     * 接口请求 角色选择 个人 还是 机构
     */
    public static final String INTERFACE_APP_ROLESELECT = BASE_SERVER_CERT_URL + "app_roleselect";
    /**
     * 接口请求 个人认证信息提交
     */
    public static final String INTERFACE_APP_CERT_PERSON = BASE_SERVER_CERT_URL + "app_cert_person";
    /**
     * 接口请求 机构认证信息提交
     */
    public static final String INTERFACE_APP_CERT_ORG = BASE_SERVER_CERT_URL + "app_cert_org";
    /**
     * 接口请求 主播频道Banner
     */
    public static final String INTERFACE_APP_ANCHOR_AD = BASE_SERVER_URL + "app_anchor_ad";
    /**
     * 接口请求 主播页
     */
    public static final String INTERFACE_APP_ANCHORV2 = BASE_SERVER_URL + "app_anchorV2";
    /**
     * 接口请求 礼物列表，直播间礼物列表
     */
    public static final String INTERFACE_APP_GIFT_LIST = BASE_SERVER_URL + "app_gift_list";
    /**
     * 接口请求 用户签到数据
     */
    public static final String INTERFACE_APP_USER_SIGNIN_INFO = BASE_SERVER_URL + "app_user_signin_info";
    /**
     * 接口请求 签到
     */
    public static final String INTERFACE_APP_USER_SIGNIN = BASE_SERVER_URL + "app_user_signin";
    /**
     * 接口请求 我的核源
     */
    public static final String INTERFACE_APP_MY_CORE = BASE_SERVER_URL + "app_my_core";
    /**
     * 接口请求 核源充值
     */
    public static final String INTERFACE_APP_CORE_EXCHANGE = BASE_SERVER_URL + "app_core_exchange";
    /**
     * 接口请求 充值记录
     */
    public static final String INTERFACE_APP_EXCHANGE_LOG = BASE_SERVER_URL + "app_exchange_log";
    /**
     * 接口请求 我的礼物
     */
    public static final String INTERFACE_APP_MY_GIFT = BASE_SERVER_URL + "app_my_gift";
    /**
     * 接口请求 给主播送礼
     */
    public static final String INTERFACE_APP_LIVE_GIFT = BASE_SERVER_URL + "app_live_gift";
    /**
     * 接口请求 用户页接口
     */
    public static final String INTERFACE_APP_USER = BASE_SERVER_URL + "app_user/";
    // 未读消息数
    public static final String INTERFACE_MY_UNREAD_MSG_NUM = BASE_SERVER_URL + "my_unread_msg_num";

    /**
     * 接口请求 创建群接口
     */
    public static final String INTERFACE_APP_CREATE_GROUP = BASE_SERVER_URL + "app_create_group";
    /**
     * 接口请求 查询直播群列表接口
     */
    public static final String INTERFACE_APP_GROUP_LIST = BASE_SERVER_URL + "app_group_list";
    /**
     * 接口请求 加群
     */
    public static final String INTERFACE_APP_JIAQUN = BASE_SERVER_URL + "app_jiaqun";
    /**
     * 接口请求 同意加群
     */
    public static final String INTERFACE_APP_AGREE_JOIN_GROUP = BASE_SERVER_URL + "app_agree_join_qroup";
    /**
     * 接口请求 退群
     */
    public static final String INTERFACE_APP_EXIT_GROUP = BASE_SERVER_URL + "app_exit_qroup";
    /**
     * 接口请求 查询所有消息
     */
    public static final String INTERFACE_APP_USER_MESSAGE = BASE_SERVER_URL + "app_user_message";
    /**
     * 接口请求 主播页 - 更多书
     */
    public static final String INTERFACE_ANCHOR_BOOK = BASE_SERVER_URL + "anchor_book/";
    /**
     * 接口请求 创建直播间
     */
    public static final String INTERFACE_CREATE_LIVE = BASE_SERVER_URL + "create_live";
    /**
     * 接口请求 结束直播间
     */
    public static final String INTERFACE_STOP_LIVE = BASE_SERVER_URL + "stop_live";
    /**
     * 接口请求 主播页
     */
    public static final String INTERFACE_ANCHOR_LIVE = BASE_SERVER_URL + "anchor_live/";
    /**
     * 接口请求 首页 - 主播推荐 - 关注
     */
    public static final String INTERFACE_APP_FOLLOW = BASE_SERVER_URL + "app_follow/";
    /**
     * 接口请求 发送时间线接口
     */
    public static final String INTERFACE_APP_CREATE_TIMELINE = BASE_SERVER_URL + "app_create_timeline";
    /**
     * 接口请求 查询某个群的时间线接口
     */
    public static final String INTERFACE_APP_TIMELINE = BASE_SERVER_URL + "app_timeline/";
    /**
     * 接口请求 查询某个群内的时间线接口
     */
    public static final String INTERFACE_APP_TIMELINE_GROUPLIST = BASE_SERVER_URL + "app_timeline_grouplist/";
    /**
     * 接口请求 查询某个用户的时间线接口
     */
    public static final String INTERFACE_APP_USER_TIMELINE = BASE_SERVER_URL + "app_user_timeline/";
    /**
     * 接口请求 点赞时间线接口
     */
    public static final String INTERFACE_APP_TIMELINE_PRAISE = BASE_SERVER_URL + "app_timeline_praise";
    /**
     * 接口请求 时间线评论列表接口
     */
    public static final String INTERFACE_APP_TIMELINE_COMMENT = BASE_SERVER_URL + "app_timeline_comment";
    /**
     * 接口请求 时间线评论列表点赞接口
     */
    public static final String INTERFACE_APP_TIMELINE_COMMENT_PRAISE = BASE_SERVER_URL + "app_timeline_comment_praise";
    /**
     * 接口请求 时间线评论接口
     */
    public static final String INTERFACE_APP_TIMELINE_COMMENT_ADD = BASE_SERVER_URL + "app_timeline_comment_add";
    /**
     * 接口请求 时间线打赏接口
     */
    public static final String INTERFACE_APP_TIMELINE_REWARD = BASE_SERVER_URL + "app_timeline_reward";
    /**
     * 接口请求 删除时间线
     */
    public static final String INTERFACE_APP_DEL_TIMELINE = BASE_SERVER_URL + "app_del_timeline";
    /**
     * 接口请求 直播间打赏
     */
    public static final String INTERFACE_APP_LIVE_REWARD = BASE_SERVER_URL + "app_live_reward";
    /**
     * 接口请求 直播间绑定TGID
     */
    public static final String INTERFACE_APP_LIVE_BIND_TGID = BASE_SERVER_URL + "app_live_bind_tgid";

    /**
     * 接口请求 锚点送礼
     */
    public static final String INTERFACE_APP_ANCHOR_REWARD = BASE_SERVER_URL + "app_anchor_reward";
    /**
     * 接口请求 主播个人界面 打赏榜单
     */
    public static final String INTERFACE_APP_ANCHOR_REWARD_RANK = BASE_SERVER_URL + "app_anchor_reward_rank/";
    /**
     * 接口请求 直播间进入锚点信息
     */
    public static final String INTERFACE_APP_LIVE_ROOM_ANCHOR_INFO = BASE_SERVER_URL + "app_live_anchorbanner/";
    /**
     * 接口请求 修改个人信息
     */
    public static final String INTERFACE_APP_SAVE_USERINFO = BASE_SERVER_URL + "app_save_userinfo";
    /**
     * 接口请求 提交结算账户
     */
    public static final String INTERFACE_APP_SAVE_USERACCOUNT = BASE_SERVER_URL + "app_save_useraccount";
    /**
     * 接口请求 用户申请结算列表
     */
    public static final String INTERFACE_USER_SETTLEDLIST = BASE_SERVER_URL + "app_user_settledlist";
    /**
     * 接口请求 用户申请结算列表
     */
    public static final String INTERFACE_APP_USER_SETTLELIST = BASE_SERVER_URL + "app_user_settlelist";
    /**
     * 接口请求 结算首页
     */
    public static final String INTERFACE_APP_SETTLE_HOME = BASE_SERVER_URL + "app_settle_home";
    /**
     * 接口请求 结算提交
     */
    public static final String INTERFACE_APP_SETTLE_SUBMIT = BASE_SERVER_URL + "app_settle_submit";
    /**
     * 接口请求 修改主播信息
     */
    public static final String INTERFACE_APP_SAVE_ANCHORINFO = BASE_SERVER_URL + "app_save_anchorinfo";
    /**
     * 接口请求 使用TGID查询主播id
     */
    public static final String INTERFACE_APP_GET_ANCHORID_BYTGID = BASE_SERVER_URL + "app_get_anchorid_by_tgid";
    /**
     * 接口请求 热门标签
     */
    public static final String INTERFACE_APP_HOT_TAG = BASE_SERVER_URL + "app_hot_tag";
    /**
     * 接口请求 热门标签底部广告数据
     */
    public static final String INTERFACE_APP_HOT_TAG_AD = BASE_SERVER_URL + "app_hot_tag_ad";
    /**
     * 接口请求 我的打赏
     */
    public static final String INTERFACE_APP_MY_REWARD = BASE_SERVER_URL + "app_my_reward";
    /**
     * 接口请求 我的粉贝
     */
    public static final String INTERFACE_APP_TOTAL_FENBEI = BASE_SERVER_URL + "app_total_fenbei";

    /**
     * 接口请求 我的收到的打赏
     */
    public static final String INTERFACE_APP_MY_RECEIVE_REWARDFENBEI = BASE_SERVER_URL + "app_my_receive_rewardfenbei";

    /**
     * 接口请求 关注用户
     */
    public static final String INTERFACE_APP_USER_FOLLOW = BASE_SERVER_URL + "app_userfollow/";

    /**
     * 接口请求 导入用户到IM
     */
    public static final String INTERFACE_APP_TIM_IMPORT_USER = BASE_SERVER_URL + "app_tim_import_user";

    /**
     * 接口请求 我的收到的打赏
     */
    public static final String INTERFACE_APP_MY_RECEIVE_REWARD = BASE_SERVER_URL + "app_my_receive_reward";
    /**
     * 分贝明细数据
     */
    public static final String INTERFACE_APP_FENBEI_DETAILED_MENU = BASE_SERVER_URL + "app_fenbei_detailed_menu";
    /**
     * 分贝明细列表
     */
    public static final String INTERFACE_APP_FENBEI_DETAILED_LIST = BASE_SERVER_URL + "app_fenbei_detailed_list";
    /**
     * 接口请求 首页 - 主播推荐
     */
    public static final String INTERFACE_APP_INDEX_ANCHOR = BASE_SERVER_URL + "app_index_anchor";
    /**
     * 接口请求 首页 - 主播推荐 - 更多
     */
    public static final String INTERFACE_APP_INDEX_ANCHOR_MORE = BASE_SERVER_URL + "app_index_anchor_more";

    /**
     * 接口请求 首页banner
     */
    public static final String INTERFACE_APP_INDEX_BANNER = BASE_SERVER_URL + "app_index_banner";
    /**
     * 接口请求 正在直播
     */
    public static final String INTERFACE_APP_INDEX_LIVING = BASE_SERVER_URL + "app_index_living";
    /**
     * 接口请求 赛车方结束直播间详情
     */
    public static final String INTERFACE_APP_LIVE_INFO_OVER = BASE_SERVER_URL + "app_live_info/";
    /**
     * 接口请求 直播列表
     */
    public static final String INTERFACE_APP_LIVE_LIST = BASE_SERVER_URL + "app_livelist/";
    /**
     * 接口请求 搜索直播
     */
    public static final String INTERFACE_APP_SEARCH_GROUP = BASE_SERVER_URL + "app_search_group";
    /**
     * 接口请求 搜索直播
     */
    public static final String INTERFACE_APP_SEARCH_LIVE = BASE_SERVER_URL + "app_search_live";
    /**
     * 接口请求 某人创建的直播列表
     */
    public static final String INTERFACE_APP_USER_GROUP_LIST = BASE_SERVER_URL + "app_user_group_list";
    /**
     * 接口请求 某个人的直播间列表
     */
    public static final String INTERFACE_APP_USER_LIVE_LIST = BASE_SERVER_URL + "app_user_livelist/";
    /**
     * 接口请求 删除直播
     */
    public static final String INTERFACE_APP_DEL_LIVE = BASE_SERVER_URL + "app_del_live";
    /**
     * 接口请求 进入直播间
     */
    public static final String INTERFACE_APP_LIVE_IN = BASE_SERVER_URL + "app_live_in";
    /**
     * 接口请求 离开直播间
     */
    public static final String INTERFACE_APP_LIVE_OUT = BASE_SERVER_URL + "app_live_out";
    /**
     * 接口请求 直播间 观众列表
     */
    public static final String INTERFACE_APP_LIVE_USER_LIST = BASE_SERVER_URL + "app_live_userlist/";

    /**
     * 接口请求 修改消息已读未读
     */
    public final static String INTERFACE_MESSAGE_READ = BASE_SERVER_URL + "message_read";

    /**
     * 接口请求 生成验证码
     */
    public final static String INTERFACE_GET_VALIDCODE = BASE_SERVER_URL + "get_validcode";

    /**
     * 接口请求 查询注销账号
     */
    public final static String INTERFACE_APP_USERCANCEL = BASE_SERVER_URL + "app_usercancel";

    /**
     * 接口请求 更新腾讯im 个推信息
     */
    public final static String INTERFACE_USER_BINDINFO = BASE_SERVER_URL + "user_bindinfo";

    /**
     * 接口请求 书籍购买列表
     */
    public static final String INTERFACE_APP_BUY_COMPILATION = BASE_SERVER_URL + "app_buycompilation";
    /**
     * 接口请求 合辑详情
     */
    public static final String INTERFACE_APP_COMPILATION_INFO = BASE_SERVER_URL + "app_compilationinfo";
    /**
     * 分享合辑
     */
    public static final String INTERFACE_APP_SHARECINFO = BASE_SERVER_URL + "app_sharecinfo/";

    /**
     * 接口请求 拉黑某个用户接口
     */
    public static final String INTERFACE_APP_USER_ADDBLACK = BASE_SERVER_URL + "app_user_addblack";
    /**
     * 接口请求 取消拉黑某个用户接口
     */
    public static final String INTERFACE_APP_USER_DELBLACK = BASE_SERVER_URL + "app_user_delblack";
    /**
     * 接口请求 用户的拉黑名单列表
     */
    public static final String INTERFACE_APP_USER_BLACKLIST = BASE_SERVER_URL + "app_user_blacklist";
    /**
     * 接口请求 时间线拉黑
     */
    public static final String INTERFACE_APP_TIMELINE_ADDBLACK = BASE_SERVER_URL + "app_timeline_addblack";
    /**
     * 接口请求 举报时间线
     */
    public static final String INTERFACE_APP_TIMELINE_TIPOFF = BASE_SERVER_URL + "app_timeline_tipoff";


    /**
     * 接口请求 banner
     */
    public static final String INTERFACE_ZJL_ANCHOR_INDEX_BANNER = BASE_SERVER_URL + "zjl_anchor_index_banner";
    /**
     * 接口请求 主播
     */
    public static final String INTERFACE_ZJL_ANCHOR = BASE_SERVER_URL + "zjl_anchor";
    /**
     * 接口请求 推荐书籍
     */
    public static final String INTERFACE_ZJL_ANCHOR_RECOMMEND_BOOK = BASE_SERVER_URL + "zjl_anchor_recommand_book/";


    /**
     * Passes handler, url and requestId, unchanged and in the same order, to getHttpRequestGet on
     * the HttpClient singleton, and returns nothing to the caller. The class does not tie a URL to
     * an id: to load the banner, a caller pairs INTERFACE_APP_INDEX_BANNER with
     * REQUEST_APP_INDEX_BANNER (1) itself. Any text appended to a URL constant ending in "/"
     * becomes a new path segment, while on the other constants it would be glued onto the last
     * word.
     */
    public static void executeHttpGetRequest(Handler handler, String url, int requestId) {
        // getInstance() is called on each request rather than held in a field, so the wrappers
        // keep no reference of their own. Nothing here catches exceptions, so anything thrown by
        // getInstance() or by the request method reaches the caller.
        HttpClient.getInstance().getHttpRequestGet(handler, url, requestId);
    }

    /**
     * Does the same forwarding as the GET wrapper, with the parameter map added. This is the one
     * wrapper whose map accepts Object values; every other wrapper below that takes a map takes
     * Map<String, String>.
     */
    public static void executeHttpPostRequest(Handler handler, String url, Map<String, Object> param, int requestId) {
        HttpClient.getInstance().getHttpRequestPost(handler, url, param, requestId);
    }

    /**
     * Forwards to the HttpClient method of the same name. Together with submitRoleselect,
     * submitCertPerson and submitCertOrg, it is one of the four wrappers whose names match ids 53
     * to 56.
     */
    public static void submitCertStatus(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().submitCertStatus(handler, url, param, requestId);
    }

    public static void submitRoleselect(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().submitRoleselect(handler, url, param, requestId);
    }

    /**
     * Takes two string maps and passes them on in the order given, param first and map second.
     * Because both have the same type, the compiler would not catch a call site that swaps them.
     */
    public static void submitCertPerson(Handler handler, String url, Map<String, String> param, Map<String, String> map, int requestId) {
        HttpClient.getInstance().submitCertPerson(handler, url, param, map, requestId);
    }

    /**
     * Has the same shape as submitCertPerson: two string maps forwarded in order, param then map,
     * with the same risk of a silent swap.
     */
    public static void submitCertOrg(Handler handler, String url, Map<String, String> param, Map<String, String> map, int requestId) {
        HttpClient.getInstance().submitCertOrg(handler, url, param, map, requestId);
    }

    /**
     * This wrapper and each one below it forward to the HttpClient method of the same name, with
     * the same four arguments in the same order. Only executeHttpGetRequest and
     * executeHttpPostRequest are renamed on the way through.
     */
    public static void createGroup(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().createGroup(handler, url, param, requestId);
    }

    /**
     * Matches INTERFACE_CREATE_LIVE and REQUEST_CREATE_LIVE (82) by name; both of those names lack
     * the APP_ part.
     */
    public static void createLive(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().createLive(handler, url, param, requestId);
    }

    /**
     * Matches INTERFACE_APP_CREATE_TIMELINE and REQUEST_APP_CREATE_TIMELINE by name; that id is
     * the 100 declared after 103.
     */
    public static void createTimeLine(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().createTimeLine(handler, url, param, requestId);
    }

    /**
     * Matches REQUEST_APP_SAVE_USERINFO (117) and the app_save_userinfo path by name.
     */
    public static void saveUserInfo(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().saveUserInfo(handler, url, param, requestId);
    }

    /**
     * Matches REQUEST_APP_SAVE_ANCHORINFO (153) and the app_save_anchorinfo path by name, not the
     * user-info id 117 used by saveUserInfo.
     */
    public static void saveAnchorUserInfo(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().saveAnchorUserInfo(handler, url, param, requestId);
    }

    /**
     * Matches REQUEST_APP_SAVE_USERACCOUNT by name, which evaluates to 255 + 5 = 260, and the
     * app_save_useraccount path.
     */
    public static void saveUserAccount(Handler handler, String url, Map<String, String> param, int requestId) {
        HttpClient.getInstance().saveUserAccount(handler, url, param, requestId);
    }

}
