package com.zalrator.game.constants;

import android.graphics.Bitmap;

import com.zalrator.game.gmstore.dao.PopDisplayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide SDK flags, plus what the gift stores keep between screens: the wheels' prize
 * icons, the pop-up activity's data and the online time.
 */
public class Constants {
    /**
     * Created on first getInstance; destory sets it back to null, so the next call builds a new
     * one.
     */
    private static Constants instance;
    /**
     * Static rather than an instance field, so destory leaves it as is and it lasts for the whole
     * process.
     */
    private static String schlgameId;

    private boolean debug;
    private boolean logFlag;
    private boolean debugModel;
    private PopDisplayBean.DataBean bean;
    private int online_time;

    /** Prize icons of the welfare wheel, in the order of its prize list. */
    public List<Bitmap> mFLZitmap = new ArrayList<Bitmap>();
    /** Prize icons of the super wheel, in the order of its prize list. */
    public List<Bitmap> mCJZP = new ArrayList<Bitmap>();

    /**
     * Synchronized so two threads asking at once cannot each build an instance and keep different
     * flags.
     */
    public static synchronized Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public static String getSchlgameId() {
        return schlgameId;
    }

    public static void setSchlgameId(String schlgameId) {
        Constants.schlgameId = schlgameId;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFlag() {
        return logFlag;
    }

    public void setLogFalg(boolean logFlag) {
        this.logFlag = logFlag;
    }

    public void setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public PopDisplayBean.DataBean getBean() {
        return bean;
    }

    public void setBean(PopDisplayBean.DataBean bean) {
        this.bean = bean;
    }

    public int getOnline_time() {
        return online_time;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    /**
     * Drops the flags and the kept data; the next getInstance starts afresh.
     */
    public void destory() {
        // Anyone still holding the old instance keeps its flags, bean and icon lists; only later
        // getInstance calls see a fresh one.
        instance = null;
    }
}
