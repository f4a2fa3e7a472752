/*
 * Maps the reply as data, then a list of ListBean items, each with an id, title, price and an
 * ActivityInfoBean. That inner bean repeats the id and adds buy and receive flags, an end time,
 * and the rootlist and sublist goods lists. All classes are static and Serializable, so the tree
 * can be written out along with the outer bean. Only getters exist, so Gson fills every field and
 * nothing here changes them afterwards.
 */
package com.zalrator.game.gmstore.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Privilege pack list (privilegeActList reply), filled by Gson: field names are the JSON keys.
 */
public class ZztqExhibitionBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private int activity_id;
            private String title;
            /**
             * Display text as sent, unlike RootlistBean.price, which is a float.
             */
            private String price;
            private ActivityInfoBean activity_info;

            public int getActivity_id() {
                return activity_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public ActivityInfoBean getActivity_info() {
                return activity_info;
            }

            public static class ActivityInfoBean implements Serializable {

                /**
                 * Comes from a different JSON level than ListBean.activity_id; nothing here checks
                 * that the two agree.
                 */
                private int activity_id;
                private int is_buy;
                private int is_receive;
                /**
                 * An int, so it holds at most 2147483647. DensityTool.getDateToString takes a
                 * long, so the value is widened before the multiply by 1000L and does not overflow
                 * there.
                 */
                private int end_time;
                /**
                 * Null rather than empty when the key is absent.
                 */
                private List<RootlistBean> rootlist;
                private List<SublistBean> sublist;

                public int getActivity_id() {
                    return activity_id;
                }

                public int getIs_buy() {
                    return is_buy;
                }

                public int getIs_receive() {
                    return is_receive;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public List<RootlistBean> getRootlist() {
                    return rootlist;
                }

                public List<SublistBean> getSublist() {
                    return sublist;
                }

                /**
                 * price is a number here: it is the amount paid (ELPayInfo.setAmount).
                 */
                public static class RootlistBean implements Serializable {

                    private int goodsid;
                    private String goodsname;
                    private int goodsnum;
                    /**
                     * Stays 0.0f when the key is missing from the JSON.
                     */
                    private float price;

                    public int getGoodsid() {
                        return goodsid;
                    }

                    public String getGoodsname() {
                        return goodsname;
                    }

                    public int getGoodsnum() {
                        return goodsnum;
                    }

                    public float getPrice() {
                        return price;
                    }
                }

                /**
                 * Only a name and a count: no id and no price.
                 */
                public static class SublistBean implements Serializable {

                    private String goodsname;
                    private int goodsnum;

                    public String getGoodsname() {
                        return goodsname;
                    }

                    public int getGoodsnum() {
                        return goodsnum;
                    }
                }
            }
        }
    }
}
