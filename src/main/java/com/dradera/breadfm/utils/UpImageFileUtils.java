/*
 * Loads an image given by a Uri as a downsampled Bitmap, turns it upright from its EXIF
 * orientation and saves it as a file under one folder on external storage, returning the Bitmap
 * and saved path in an ImageFile. decodeFile turns the Uri into a file path through the MediaStore
 * DATA column. It reads only the image bounds to pick a sample size, decodes, then hands off to
 * rotationBitmap. rotationBitmap resolves the path again, gets the angle from getRotationDegree
 * and calls saveImage, which names the file from the given name or a timestamp. The only shared
 * state is the static folder path imapath.
 */
package com.dradera.breadfm.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class UpImageFileUtils
{
	/**
	 * Set once at class load; the trailing slash lets saveImage append the file name directly.
	 */
	private static String imapath = Environment
			.getExternalStorageDirectory()
			+ "/YSP_CardFile/";

	/**
	 * 获取图片
	 * 
	 * @param imageUri
	 * @param context
	 * @param fixedFilename
	 * @param maxLength
	 *            为0时以screenWidth为准
	 * @return
	 */
	public static ImageFile decodeFile(Uri imageUri, Context context,
			String fixedFilename, int maxLength)
	{
		ImageFile res = null;
		// maxLength 0 means the screen width from GlobalCache; a negative value skips
		// downsampling, because the size check below needs maxLength > 0.
		if (maxLength == 0)
		{
			maxLength = GlobalCache.getInstance().getScreenWidth();
		}
		try
		{
			String path = null;
			if (imageUri != null && context != null)
			{
				Cursor cursor = null;
				try
				{
					String[] proj = { MediaStore.Images.Media.DATA };
					cursor = context.getContentResolver().query(imageUri, proj,
							null, null, null);
					if (cursor != null)
					{
						int columnIndex = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						path = cursor.getString(columnIndex);
					} else
					{
						// With no cursor, the Uri's string form is used as the path.
						path = imageUri.toString();
					}
				} finally
				{
					if (cursor != null)
					{
						try
						{
							cursor.close();
						} catch (Exception e)
						{
						}
					}
				}
			}
			int scale = 1;
			if (maxLength > 0)
			{
				if (!TextUtils.isEmpty(path))
				{
					BitmapFactory.Options o = new BitmapFactory.Options();
					// A bounds-only pass reads the dimensions without allocating pixels.
					o.inJustDecodeBounds = true;
					InputStream is = new FileInputStream(path);
					BitmapFactory.decodeStream(is, null, o);
					is.close();
					int curSize = o.outWidth;
					if (curSize < o.outHeight)
					{
						curSize = o.outHeight;
					}
					// The longer side is halved while the half still reaches maxLength, then one
					// more step is added. Longest side 4000, maxLength 1080: 4000 becomes 2000
					// (scale 2); 2000/3*2 = 1332 >= 1080, so scale 4. Side 1500: no halving,
					// 1500/3*2 = 1000 < 1080, so scale 2. A side exactly equal to maxLength also
					// gets scale 2; a smaller side keeps 1.
					if (curSize >= maxLength)
					{
						int tmpscale = 1;
						while (true)
						{
							if (curSize / 2 >= maxLength)
							{
								curSize = curSize / 2;
								tmpscale = tmpscale * 2;
							} else
							{
								break;
							}
						}
						if (curSize / 3 * 2 >= maxLength)
						{
							tmpscale = tmpscale * 2;
						} else
						{
							tmpscale = tmpscale + 1;
						}
						scale = tmpscale;
					}
				}
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			// The decoder rounds sample sizes down to a power of two, so a scale of 3 decodes like
			// 2.
			o2.inSampleSize = scale;
			// A null or empty path gives a null result; a path that cannot be opened throws and
			// ends in the catch with a null result.
			if (TextUtils.isEmpty(path))
			{
				return null;
			}
			InputStream is = new FileInputStream(path);
			Bitmap b = BitmapFactory.decodeStream(is, null, o2);
			is.close();

			// decodeStream returns null for data it cannot decode, and the result then stays null.
			if (b != null)
			{
				// 处理旋转
				res = rotationBitmap(imageUri, b, context, fixedFilename);
				// rotationBitmap returns null when its save fails; the unrotated bitmap is then
				// saved once more.
				if (res == null)
				{
					String savePath = saveImage(b, fixedFilename, false);
					if (!TextUtils.isEmpty(savePath))
					{
						res = new ImageFile();
						res.btmap = b;
						res.path = savePath;
					}
				}
			}
		} catch (FileNotFoundException e)
		{
			MyLogger.e(e);
		} catch (IOException e)
		{
			MyLogger.e(e);
		}
		return res;
	}

	/**
	 * 处理旋转
	 * 
	 * @param imageUri
	 * @param b
	 * @param context
	 * @param fixedFilename
	 * @return
	 */
	private static ImageFile rotationBitmap(Uri imageUri, Bitmap b,
			Context context, String fixedFilename)
	{
		ImageFile res = null;
		String path = null;
		// decodeFile calls this only after resolving a non-empty path, so imageUri and context are
		// non-null here; the path is looked up again the same way.
		if (imageUri != null)
		{
			Cursor cursor = null;
			try
			{
				String[] proj = { MediaStore.Images.Media.DATA };
				cursor = context.getContentResolver().query(imageUri, proj,
						null, null, null);
				if (cursor != null)
				{
					int columnIndex = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					path = cursor.getString(columnIndex);
				} else
				{
					path = imageUri.toString();
				}
			} finally
			{
				if (cursor != null)
				{
					try
					{
						cursor.close();
					} catch (Exception e)
					{
					}
				}
			}
		}
		// 获取图片的旋转角度
		int degree = getRotationDegree(path);

		if (degree != 0)
		{
			// 把图片旋转为正的方向
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			// createBitmap with the matrix returns a new bitmap, with width and height swapped for
			// 90 and 270; true turns on filtering.
			b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(),
					matrix, true);
		}

		String savePath = saveImage(b, fixedFilename, false);
		if (!TextUtils.isEmpty(savePath))
		{
			res = new ImageFile();
			res.btmap = b;
			res.path = savePath;
		}

		return res;
	}

	/**
	 * 获取图片的旋转角度
	 * 
	 * @param path
	 * @return
	 */
	private static int getRotationDegree(String path)
	{
		int degree = 0;

		ExifInterface exifInterface = null;
		try
		{
			// If the EXIF data cannot be read, the angle stays 0 and the image is saved as
			// decoded.
			exifInterface = new ExifInterface(path);
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		if (exifInterface != null)
		{
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);

			// Any other orientation, including mirrored and undefined values, leaves 0.
			switch (orientation)
			{
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}

		return degree;
	}

	/**
	 * 保存图片
	 * 
	 * @param bm
	 * @param fixedFilename
	 * @param extension
	 *            为true时保存为png，否则为jpg
	 * @return
	 */
	public static String saveImage(Bitmap bm, String fixedFilename,
			boolean extension)
	{
		if (bm == null)
			return null;

		String path = null;
		String filename;
		if (!TextUtils.isEmpty(fixedFilename))
		{
			filename = extension ? (fixedFilename + ".png")
					: (fixedFilename + ".jpg");
		} else
		{
			DateFormat df = new DateFormat();
			// The name uses the 12-hour field hh; an existing file with the same name is
			// overwritten, because FileOutputStream truncates it.
			CharSequence fileName = df.format("yyyyMMdd_hhmmss",
					Calendar.getInstance(Locale.CHINA));
			if (extension)
			{
				filename = fileName + ".png";
			} else
			{
				filename = fileName + ".jpg";
			}
		}
		File dir = new File(imapath);
		// The mkdirs result is not checked; if the folder is still missing, opening the stream
		// fails and null is returned.
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		// Null is returned if the file cannot be opened; the path is still returned if writing
		// to the opened file failed.
		path = imapath + filename;
		File file = new File(path);
		try
		{
			// A failure here is only logged; opening the stream below decides the result.
			file.createNewFile();
		} catch (IOException e1)
		{
			MyLogger.e(e1);
		}
		MyLogger.d("image path = " + path);
		FileOutputStream fOut = null;
		try
		{
			fOut = new FileOutputStream(path);
			if (extension)
			{
				// PNG is lossless, so the quality value matters only for JPEG.
				bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			} else
			{
				bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			}
		} catch (FileNotFoundException e)
		{
			MyLogger.e(e);
			path = null;
		} finally
		{
			if (fOut != null)
			{
				try
				{
					fOut.flush();
					fOut.close();
				} catch (IOException e)
				{
					MyLogger.e(e);
				}
			}
		}

		return path;
	}
}
