/*
 * Wraps the reply in two levels. data holds DataBean, whose list holds one ItemDate per activity
 * with its id, title, logo and price. Only getters exist, so Gson's reflection is the sole writer
 * of every field.
 */
package com.zalrator.game.gmstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Resource pavilion list (sourceActList reply), filled by Gson: field names are the JSON keys.
 */
public class ZygLeftBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null rather than empty when the JSON has no list key.
         */
        private List<ItemDate> list;

        public List<ItemDate> getList() {
            return list;
        }
    }

    public static class ItemDate implements Serializable {

        private int activity_id;
        private String title;
        private String logo;
        private String price;

        public int getActivity_id() {
            return activity_id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }
    }
}
