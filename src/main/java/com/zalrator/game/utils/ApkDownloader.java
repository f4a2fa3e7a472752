package com.zalrator.game.utils;

import android.content.Context;

import com.zalrator.game.frame.ZalraTorManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from a URL to path plus fileName and returns 1 if that file already exists, -1
 * if the stream could not be opened or the write failed, and 0 on success.
 */
public class ApkDownloader {
    /**
     * Holds the last URL opened by getInputStreamFromUrl.
     */
    private URL url = null;
    File downloadedFile = null;
    ZalraTorManager.DownloadFileMessager messager;
    public ApkDownloader(ZalraTorManager. DownloadFileMessager messager){
        this.messager = messager;
    }

    /**
     * Progress is reported through the messager: sendMsg(2, 0) when the file already exists, and
     * sendMsg(0, length) once the connection opens. DownloadApkFileUtil does the writing.
     */
    public int download(Context context, String urlStr, String path, String fileName) {
        DownloadApkFileUtil fileUtils = new DownloadApkFileUtil(messager);
        if (fileUtils.isFileExist(path + fileName)) {
            messager.sendMsg(2, 0);
            return 1;
        } else {
            InputStream inputStream = null;
            try {
                inputStream = getInputStreamFromUrl(context, urlStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(inputStream==null){
                return -1;
            }
            File file = fileUtils.writeToSDFromInput(context, path, fileName, inputStream);
            if (file == null) {
                return -1;
            }
            // Kept so that getDownloadedFile can return it after a successful download; it stays
            // null otherwise.
            downloadedFile = file;
        }
        return 0;
    }
    /**
     * Static variant with no messager and no connect timeout; it uses the same 1, -1 and 0 return
     * codes as download.
     */
    public static int directDownload(Context context,String urlStr,String path, String fileName) {
        DownloadApkFileUtil fileUtils = new DownloadApkFileUtil(null);
        InputStream inputStream = null;
        if (fileUtils.isFileExist(path + fileName)) {
            return 1;
        } else {
            try {
                inputStream =  staticGetInputStreamFromUrl(context, urlStr);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(inputStream==null){
            return -1;
        }
        File file =fileUtils.writeToSDFromInput(context,path, fileName, inputStream);
        if(file==null){
            return -1;
        }
        return 0;
    }
    public static InputStream staticGetInputStreamFromUrl(Context context, String urlStr) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        return urlConnection.getInputStream();
    }

    public InputStream getInputStreamFromUrl(Context context, String urlStr)throws IOException {
        InputStream inputStream = null;
        url = new URL(urlStr);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Connecting times out after 10 seconds and surfaces as an IOException, which download
        // turns into -1.
        urlConnection.setConnectTimeout(10000);
        inputStream = urlConnection.getInputStream();
        // getContentLength returns -1 when the server sends no length.
        messager.sendMsg(0, urlConnection.getContentLength());
        return inputStream;
    }

    public File getDownloadedFile() {
        return downloadedFile;
    }
}
