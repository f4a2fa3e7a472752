/*
 * Maps the reply as a code plus a DataBean holding a name, intro, claim flag and activity_list.
 * Each ActivityListBean has an id, head title, end time and price, and one root good described by
 * id, name, count and desc. It also has a goods_list whose items carry an icon, count and name.
 * Only getters exist, so Gson's reflection writes every field.
 */
package com.zalrator.game.gmstore.dao;

import java.util.List;

/**
 * Purchase-limit packs (xglb) from /v1/game/purchaseLimitActList, parsed by Gson; field names
 * are the JSON keys.
 */
public class XglbBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String intro;
        /**
         * An int flag read as sent; it stays 0 when the key is missing.
         */
        private int is_receive;
        private List<ActivityListBean> activity_list;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public static class ActivityListBean {

            private int activity_id;
            private String headtitle;
            /**
             * A long, unlike the int end_time in ZztqExhibitionBean, so values beyond 2147483647
             * still fit.
             */
            private long endtime;
            /**
             * Text as sent, not a number; parse it before any arithmetic.
             */
            private String price;
            private int root_goods_id;
            private String root_goods_name;
            private int root_goods_num;
            private String root_goods_desc;
            /**
             * Null rather than empty when the key is absent.
             */
            private List<GoodsListBean> goods_list;

            public int getActivity_id() {
                return activity_id;
            }

            public String getHeadtitle() {
                return headtitle;
            }

            public long getEndtime() {
                return endtime;
            }

            public String getPrice() {
                return price;
            }

            public int getRoot_goods_id() {
                return root_goods_id;
            }

            public String getRoot_goods_name() {
                return root_goods_name;
            }

            public int getRoot_goods_num() {
                return root_goods_num;
            }

            public String getRoot_goods_desc() {
                return root_goods_desc;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Its keys are goodsnum and goodsname with no underscores, unlike the snake_case keys
             * above, so any rename must follow the JSON exactly.
             */
            public static class GoodsListBean {

                private String icon;
                private int goodsnum;
                private String goodsname;

                public String getIcon() {
                    return icon;
                }

                public int getGoodsnum() {
                    return goodsnum;
                }

                public String getGoodsname() {
                    return goodsname;
                }
            }
        }
    }
}
