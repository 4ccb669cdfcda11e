/*
 * Answers whether external storage is mounted and how many bytes are free on it or on the data
 * partition. The free space is StatFs available blocks multiplied by block size.
 */
package tv.huan.sdk.pay2.jar;

import android.os.Environment;
import android.os.StatFs;

class FileUtils
{
	/**
	 * sd卡是否可读写
	 */
	static boolean isReadWrite()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * sd卡剩余空间（字节）
	 */
	static long SDFreeSize()
	{
		return freeSize(Environment.getExternalStorageDirectory().getPath());
	}

	/**
	 * TV存储（data分区）剩余空间（字节）
	 */
	static long DataFreeSize()
	{
		return freeSize(Environment.getDataDirectory().getPath());
	}

	@SuppressWarnings("deprecation")
	private static long freeSize(String path)
	{
		StatFs sf = new StatFs(path);
		// The cast makes the product long. For example, 1,000,000 available blocks of 4096 bytes
		// is 4,096,000,000, which would overflow int.
		return (long) sf.getAvailableBlocks() * sf.getBlockSize();
	}
}
