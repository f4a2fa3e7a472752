/*
 * Stores an object in a named private SharedPreferences file and reads it back. saveBean2Sp
 * serializes it with Java serialization, Base64-encodes the bytes and stores the string under a
 * key, and getBeanFromSp reverses these steps. Both calls must use the same file name and key, and
 * the object's class must be serializable.
 */
package com.zalrator.game.gmstore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ShPUtils {

    public static <T> void saveBean2Sp(Context context ,T bean, String sp_name,String key){
        ByteArrayOutputStream bos =null ;
        ObjectOutputStream oos =null;
        SharedPreferences sp = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        try {
             bos = new ByteArrayOutputStream();
             oos = new ObjectOutputStream(bos);
            // A bean that is not Serializable makes writeObject throw; the exception is printed
            // and nothing is stored.
            oos.writeObject(bean);
            //先将对象转化为byte[],然后转化为base64字符串
            String str = Base64.encodeToString(bos.toByteArray(),Base64.DEFAULT);
            //存数据
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(key,str);
            // commit writes synchronously, and its boolean result is ignored.
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (oos!=null){
                try {
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static <T> T getBeanFromSp(Context context,String sp_name,String key){
        SharedPreferences sp = context.getSharedPreferences(sp_name,Context.MODE_PRIVATE);
        String base64 = sp.getString(key, "");
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(decode);
        ObjectInputStream o1 =null;
        T o= null;
        try {
            o1 = new ObjectInputStream(bais);
              // The cast is unchecked, so a stored object of another type fails only where the
              // caller assigns the result.
              o = (T)o1.readObject();

            return o;
        }catch (IOException e) {
            e.printStackTrace();
        }  catch (ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            if (o1!=null){
                try {
                    o1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any caught exception, in which case it returns null.
        return o;
    }


}
