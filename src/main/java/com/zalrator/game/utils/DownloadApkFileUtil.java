/*
 * Saves an input stream to a file under the external storage root, sending cumulative byte counts
 * to an optional messager during the copy and a completion message afterwards. writeToSDFromInput
 * does the work: it calls createSDDir, then createSdFile, then streams the data. The other helpers
 * resolve names against the same root path.
 */
package com.zalrator.game.utils;

import android.content.Context;
import android.os.Environment;

import com.zalrator.game.frame.ZalraTorManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadApkFileUtil {
	private String SDPATH;
	ZalraTorManager.DownloadFileMessager messager = null;
	
	public DownloadApkFileUtil(ZalraTorManager.DownloadFileMessager messager2){
		if(messager2 != null){
			this.messager = messager2;
		}
		// The trailing slash lets every helper append a relative name directly.
		SDPATH = Environment.getExternalStorageDirectory() + "/";
	}
	
	public File createSdFile(String fileName) {
		File file = new File(SDPATH + fileName);
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	public File createSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		dir.mkdir();
		return dir;
	}

	public boolean isFileExist(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.exists();
	}

	public File writeToSDFromInput(Context act,String type, String path,InputStream input) {
		File file = null;
		OutputStream output = null;
		
		try {
			createSDDir(type);
			// The file path is type and path joined with no separator, so path needs a leading one
			// to land inside the directory, e.g. type "apk" with path "/a.apk" gives
			// <root>/apk/a.apk.
			file = createSdFile(type + path);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4096];
			int temp = 0;
			int totalSize = 0;
			while((temp = input.read(buffer)) != -1){
				totalSize += temp;
				if(messager != null){
					messager.sendMsg(1,totalSize);
				}
				output.write(buffer,0,temp);
			}
			output.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			if(file != null){
				file.delete();
			}
			file = null;
		} catch (IOException e) {
			e.printStackTrace();
			if(file != null){
				file.delete();
			}
			file = null;
		} finally{
			try {
				if(output != null){
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(messager != null){
			// Code 2 is sent after success and failure alike, while code 1 carried the running
			// total, e.g. 4096 then 8192.
			messager.sendMsg(2,0);
		}
		return file;
	}

}
