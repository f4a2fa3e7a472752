/*
 * Reads an input stream to its end in 1024-byte chunks, closes it, and returns the bytes decoded
 * with the platform default charset; a null stream yields null.
 */
package com.zalrator.game.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtils {
    public static String read(InputStream inputStream) throws Exception{
        if(inputStream==null){
            return null;
        }
        ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
        int length=-1;
        byte[] buffer = new byte[1024];
        while((length=inputStream.read(buffer))!=-1){
            outputStream.write(buffer, 0, length);
        }
        outputStream.close();
        inputStream.close();
        return new String(outputStream.toByteArray());
    }
}
