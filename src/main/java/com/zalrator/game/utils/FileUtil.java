/*
 * Creates a package-named working directory with a Debug log subdirectory on external storage
 * once, when the class loads, and offers helpers to locate the log file and read key=value files.
 * If storage is not mounted or a directory cannot be made, setup stops early and the later
 * directories stay null.
 */
package com.zalrator.game.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class FileUtil {
	public static String DEBUGLOG = "debugLog";
	public static final String LOG_FILE_NAME = "debug.txt";
	public static final String LOG_FILE = "Debug";
	private static File mRootDir;
	private static File mLogDir;
	
	static{
		initDirector();
	}
	
	/*初始化工作目录及日志目录*/
	private static void initDirector(){
		/**
		 * 首先查看外部是否有SD卡插入
		 * */
		if(!FileUtil.isSDKIn()){
			LogUtil.log("SD card is not in This phone");
			return;
		}
		
		/*以包名作为工作目录*/
		
		try{
			mRootDir = new File(Environment.getExternalStorageDirectory(), ContextUtil.getInstance().getmCtx().getPackageName());
		}catch(Exception e){
			e.printStackTrace();
			return;
		}
		
		// If the path exists as a plain file, mkdir fails, so this branch also logs and stops.
		if(!(mRootDir.exists() && (!mRootDir.isFile())) && (!mRootDir.mkdir())){
			LogUtil.log("创建sdkall目录失败");
			return;
		}
		
		/**
		 * 日志存储的目录
		 */
		mLogDir = new File(mRootDir, LOG_FILE);
		if(!(mLogDir.exists() && !mLogDir.isFile()) && !mLogDir.mkdir()){
			LogUtil.log("创建Log目录失败");
			return;
		}
		
	}
	
	/**
	 * sd卡是否正确插入手机并且可读写
	 */
	public static boolean isSDKIn(){
		boolean b = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		return b;
	}
	
	/**
	 * 用于获取保存的日志文件的地址
	 * @return 日志文件的绝对路径
	 */
	public static String getLogFile() throws IOException{
		File log = new File(mLogDir, LOG_FILE_NAME);
		if(log.isFile() && log.exists()){
			
		}else if(log.createNewFile() == false){
			LogUtil.log("创建Log.txt失败");
			return null;
		}
		return log.getAbsolutePath();
		
	}
	/**
	 * 读取文件
	 */
	public static HashMap<String, String> readFile(String path){
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
			String str = null;
			while( (str = reader.readLine()) != null){
				LogUtil.log(str);
				// The -1 limit keeps empty values, so "k=" stores an empty string. Text after a
				// second "=" is dropped, and a line with no "=" throws, which makes the whole read
				// return null.
				String [] value = str.split("=", -1);
				map.put(value[0], value[1]);
			}
			return map;	
		} catch (Exception e1) {
		}
		return null;
		
		
	}

}
