/*
 * Provides stateless static helpers for Android UI code: screen size, emptiness and format checks
 * (mobile number, email, JSON), login state from the cached user-id/token bean, page-range labels,
 * random tag sampling, and toast, resource and status-bar shortcuts. Methods that take no Context
 * get one from getContext(), which returns FMApplication.getContext(), so they can run without an
 * Activity at hand. The class keeps no fields. Several methods only forward to other helpers such
 * as SystemUtils, APPUtil, ChannelUtil and TokenCache.
 */
package com.dradera.breadfm.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.smart.androidutils.utils.StringUtils;
import com.dradera.breadfm.FMApplication;
import com.dradera.breadfm.bean.LablesBean;
import com.dradera.breadfm.storage.impl.TokenCache;
import com.dradera.breadfm.storage.impl.UseridTokenCache;
import com.dradera.breadfm.utils.previewImage.CompleteImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class UIUtils
{

	public static Context getContext()
	{
		return FMApplication.getContext();
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenWidths(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The metrics follow the current configuration, so width and height swap when the device
		// rotates.
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getScreenHeights(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 判断传入的对象是否是empty或Null 如果是Collections and Maps 调用他们的isEmpty 方法
	 * 如果是Arrays 则判断是否为null,如果不为null判断其内的所有元素是否empty 如果是CharSequence长度是否为0
	 * 如果其他, 返回false 对于collection a,以下均为empty(a==null ||
	 * a.size()==0),maps,array余类似
	 * 
	 * @param o
	 * @return
	 */
	public static boolean isNullOrEmpty(Object o)
	{
		if (o == null)
			return true;
		if (o instanceof CharSequence)
			return ((CharSequence) o).length() == 0;
		if (o instanceof Collection)
			return ((Collection) o).isEmpty();
		if (o instanceof Map)
			return ((Map) o).isEmpty();
		// An array counts as empty only if every element is itself null or empty, checked
		// recursively: a zero-length array or {"", null} is empty, {"a"} is not.
		if (o instanceof Object[])
		{
			Object[] object = (Object[]) o;
			for (int i = 0; i < object.length; i++)
			{
				if (!isNullOrEmpty(object[i]))
					return false;
			}
			return true;
		}
		// Anything else is never empty, including numbers and primitive arrays such as int[],
		// which are not Object[].
		return false;
	}

	/**
	 * 是否登录
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLogin(Context context)
	{
		// Logged in requires a stored bean whose app token and user id are both non-empty; a
		// missing bean or either field null or "" means logged out.
		if (UseridTokenCache.getUseridTokenCache(context).getDataBean() != null)
		{
			String credential = UseridTokenCache.getUseridTokenCache(context)
					.getDataBean().getApptoken();
			String alias = UseridTokenCache.getUseridTokenCache(context)
					.getDataBean().getUserid();
			if (TextUtils.isEmpty(credential) || TextUtils.isEmpty(alias))
			{
				return false;
			} else
			{
				return true;
			}
		} else
		{
			return false;
		}
	}

	/**
	 * 判断app是否安装
	 * 
	 * @param context
	 * @param packagename
	 * @return
	 */
	public static boolean hasApp(Context context, String packagename)
	{
		PackageManager pm = context.getPackageManager();

		// Flag 0 asks for no extra package details; the loop checks every installed package even
		// after a match.
		List<PackageInfo> packinfos = pm.getInstalledPackages(0);

		boolean hasApp = false;
		for (int i = 0; i < packinfos.size(); i++)
		{
			if (packinfos.get(i).packageName.equals(packagename))
				hasApp = true;
		}
		return hasApp;
	}

	/**
	 * 手机号验证
	 * 
	 * @param mobile
	 *            手机号码
	 * @return boolean 是否为手机号码
	 */
	public static boolean isMobile(String mobile)
	{
		if (TextUtils.isEmpty(mobile))
		{
			return false;
		} else
		{
			// matches() needs the whole string to fit: 11 digits, first 1, second 3 to 9, so
			// "13812345678" passes while "12812345678", spaces or a "+86" prefix fail.
			return Pattern.compile("[1][3456789]\\d{9}").matcher(mobile).matches();
			
		}
	}

	/**
	 * 
	 * @method 验证输入的邮箱格式是否符合
	 * 
	 * 
	 * @param email
	 * @return
	 */
	public static boolean checkEmaile(String email)
	{

		/* 验证邮箱的正则表达式 */
		String format =
				"^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

		if (Pattern.compile(format).matcher(email).matches())
		{
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * 获取专辑封面的Uri
	 * 
	 * @param albumId
	 *            owner album id
	 * @return album cover image uri
	 */
	public static Uri getMediaStoreAlbumCoverUri(long albumId)
	{
		final Uri artworkUri = Uri.parse("content://media/external/audio/albumart");
		return ContentUris.withAppendedId(artworkUri, albumId);
	}

	public static boolean isAudioControlPanelAvailable(Context context)
	{
		// Lets a caller check that some activity can show the system audio-effects panel before
		// launching it.
		return isIntentAvailable(context, new Intent(
				AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL));
	}

	private static boolean isIntentAvailable(Context context, Intent intent)
	{
		final PackageManager packageManager = context.getPackageManager();
		// resolveActivity returns null when no activity matches the intent.
		return packageManager.resolveActivity(intent,
				PackageManager.GET_RESOLVED_FILTER) != null;
	}

	public static long durationToSecond(String duration)
	{
		// Expects "minutes:seconds"; "3:25" gives 3*60+25 = 205. Extra parts are ignored
		// ("1:02:03" gives 62), no colon throws ArrayIndexOutOfBoundsException, and non-digits
		// throw NumberFormatException.
		String durationSplit[] = duration.split(":");
		long totalSecond =
				Integer.parseInt(durationSplit[0]) * 60
						+ Integer.parseInt(durationSplit[1]);
		MyLogger.i("totalSecond", "totalSecond==" + totalSecond);
		return totalSecond;
	}

	public static String formatTime(long millisecond)
	{
		// Passes the pattern "mm:ss" and the millisecond value to SystemUtils.formatTime.
		return SystemUtils.formatTime("mm:ss", millisecond);
	}

	public static List<String> sortList(int count, int disCount)
	{

		int page = 0;
		List<String> pageList = new ArrayList<String>();
		// Ceiling division gives the page count: count 25, disCount 10 gives 3 pages labelled "1 ~
		// 10", "11 ~ 20", "21 ~ 25". disCount 0 throws ArithmeticException; count 0 gives an empty
		// list.
		if (count % disCount == 0)
		{
			page = count / disCount;
		} else
		{
			page = count / disCount + 1;
		}
		for (int i = 1; i <= page; i++)
		{
			if (i * disCount <= count)
			{
				pageList.add((i * disCount - disCount + 1) + " ~ " + i
						* disCount);
			} else if ((i * disCount > count))
			{
				// Only the last partial page reaches here, and its label ends at count, not at a
				// multiple of disCount.
				pageList.add((i * disCount - disCount + 1) + " ~ " + count);
			}
		}

		return pageList;
	}

	/**
	 * 随机获取subList
	 * 
	 * @param source
	 * @param length
	 * @return
	 */

	public static List<LablesBean.TagsBean> getSubStringByRadom(
			List<LablesBean.TagsBean> source, int length)
	{
		List<LablesBean.TagsBean> list = new ArrayList<LablesBean.TagsBean>();
		Random random = new Random();
		// Picks without replacement, so no tag repeats; length is capped at the source size, and
		// an empty source returns an empty list.
		if (source.size() < length)
		{
			length = source.size();
		}
		// The picks are taken from a copy, so the caller's list is left unchanged.
		List<LablesBean.TagsBean> pool = new ArrayList<LablesBean.TagsBean>(source);
		for (int i = 0; i < length; i++)
		{
			// Removing each pick shrinks the pool, so the nextInt bound always matches its size:
			// with 5 tags and length 3 the bounds are 5, 4, 3.
			list.add(pool.remove(random.nextInt(pool.size())));
		}
		return list;
	}

	/**
	 * 判断list中的数字是否为步长为1的连续序列
	 * 
	 * @param list
	 * @return
	 */
	public static boolean judgeListIsContinuous(List<Integer> list)
	{
		boolean flag = false;
		// An empty list goes to default, where the loop never runs, so it returns false.
		switch (list.size())
		{
		case 1:
			flag = true;
			break;
		case 2:
			// Two elements pass only when ascending by one, e.g. [4, 5] but not [5, 4].
			if ((list.get(1) - list.get(0)) == 1)
			{
				flag = true;
			}
			break;
		default:
			// From three elements up, each middle value must be the mean of its neighbours with a
			// step of magnitude 1. So [3, 4, 5] and [5, 4, 3] pass, and [1, 2, 4] fails at i = 1
			// and stops.
			for (int i = 1; i < list.size() - 1; i++)
			{
				if ((list.get(i) * 2 == list.get(i - 1) + list.get(i + 1)))
				{
					if (Math.abs(list.get(i + 1) - list.get(i)) == 1)
					{
						if (list.get(i + 1) - list.get(i) == list.get(i)
								- list.get(i - 1))
						{
							flag = true;
						} else
						{
							flag = false;
							break;
						}
					} else
					{
						flag = false;
						break;
					}
				} else
				{
					flag = false;
					break;
				}
			}
			break;
		}
		return flag;
	}

	/**
	 * 判断当前机器是否为平板
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isPad(Context context)
	{
		// Uses the screen size class, not physical inches: the large and xlarge buckets both count
		// as a tablet.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
				Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * 判断字符串是否形如json对象或json数组
	 * 
	 * @param content
	 * @return
	 */
	public static boolean getJSONType(String content)
	{
		boolean result = false;
		// Checks only the outer brackets after trimming, without parsing, so "{abc}" counts; null
		// or blank input gives false.
		if (StringUtils.isNotBlank(content))
		{
			String content2 = content.trim();
			if (content2.startsWith("{") && content2.endsWith("}")
					|| (content2.startsWith("[") && content2.endsWith("]")))
			{
				result = true;
			} else
			{
				result = false;
			}
		}
		return result;
	}

	public static boolean isJSON2(String str)
	{
		boolean result = false;
		try
		{
			// Uses a real fastjson parse, so any exception from malformed text gives false.
			JSON.parse(str);
			result = true;
		} catch (Exception e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * 查看大图
	 * 
	 * @param activity
	 * @param urls
	 * @param position
	 */
	public static void previewImageView(Activity activity, List<String> urls,
			int position)
	{
		MyLogger.i("previewImageView",JSON.toJSONString(urls));
		CompleteImageView mTestIv = new CompleteImageView(activity, null);
		mTestIv.setUrls(urls, position);
		mTestIv.create();

	}

	public static boolean isFreeChannel(Context context)
	{
		// The channel comes from the manifest meta-data key UMENG_CHANNEL; equals is called on the
		// result, so a null channel throws. Only an exact match with the literal returns true.
		String channelNumber =
				ChannelUtil.getAppMetaData(context, "UMENG_CHANNEL");
		MyLogger.i("quaryVersonCode", "channelNumber==" + channelNumber);
		if (channelNumber.equals("sogoufree"))
		{
			return true;
		} else
		{
			return false;
		}

	}

	public static Resources getResource()
	{
		return getContext().getResources();
	}

	public static String getString(int resId)
	{
		return getContext().getString(resId);
	}

	public static int getColor(int resId)
	{
		return ContextCompat.getColor(getContext(), resId);
	}

	public static void showToast(String msg)
	{
		// Uses the application context; Toast.makeText must run on a thread with a Looper,
		// normally the main thread.
		Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public static int getScreenWidth(Activity activity)
	{
		return getScreenWidths(activity);
	}

	public static int getVersionCode(Context context)
	{
		return APPUtil.getVersionCode(context);
	}

	/**
	 * 其他版本登录后保存的 token
	 */
	public static String getToken()
	{
		// Reads TokenCache's login cache, which is a different store from the UseridTokenCache
		// that isLogin checks.
		return TokenCache.getLoginCache(getContext()).getToken();
	}

	/**
	 * 毫秒时长格式化为 mm:ss
	 */
	public static String formatMusicTime(long millisecond)
	{
		return formatTime(millisecond);
	}

	/**
	 * 设置状态栏背景色
	 */
	public static void setStatusBarBgColor(Activity activity, int color)
	{
		Window window = activity.getWindow();
		// setStatusBarColor only takes effect while this window flag is set; both need API 21 or
		// later.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(color);
	}
}
