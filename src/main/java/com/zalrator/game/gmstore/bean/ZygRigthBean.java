/*
 * Holds a nested, serializable response object: a top-level code, message and time, plus one
 * DataBean that carries activity settings and two lists of goods items. Every type is a plain
 * mutable bean with a default constructor, private fields, and a getter and setter for each field,
 * and it does no validation or conversion of its own. Values go in through the setters and come
 * back out through the getters, so any range or meaning for the int flags and counters is
 * enforced, if at all, by the code that fills or reads them. The classes implement Serializable
 * without a serialVersionUID, so the JVM derives one from the class shape, and adding, removing or
 * retyping a field makes earlier serialized copies fail to deserialize.
 */
package com.zalrator.game.gmstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder. Until the setters run, code and time read as 0 and msg and data read as null,
 * so readers should check data before calling its getters.
 */
public class ZygRigthBean implements Serializable{

    private int code;
    private String msg;
    /**
     * time is a plain int, so the bean carries no unit or time zone; any conversion to a date
     * happens in the code that reads it.
     */
    private int time;
    /**
     * data is the only link to the nested payload. setData stores the given reference as is and
     * getData returns that same object, so changes made through it are seen by every holder of
     * this bean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * As a static nested class, it can be created and serialized without an outer ZygRigthBean
     * instance, and it depends only on the two item classes below.
     */
    public static class DataBean implements Serializable{

        private int activity_id;
        private String activity_intro;
        /**
         * The is_ fields are ints rather than booleans, so they may hold any int value; nothing
         * here restricts them to 0 or 1.
         */
        private int is_buy;
        private int is_receive;
        /**
         * count_down_start and count_down_minute are separate ints and are not combined here, so
         * any countdown arithmetic, along with its units, happens in the reading code.
         */
        private int count_down_start;
        private int count_down_minute;
        private int is_free;
        private int end_time;
        private int turntable_num;
        /**
         * Both lists start as null, not empty, so a reader must null-check before iterating. For
         * the bean to serialize, the list object set here must itself be serializable at run time,
         * since the List type does not require it.
         */
        private List<RootlistBean> rootlist;
        /**
         * sublist holds SublistBean, a separate type with the same fields as RootlistBean, so an
         * item cannot go into the other list without copying its fields into the other class.
         */
        private List<SublistBean> sublist;

        public int getTurntable_num() {
            return turntable_num;
        }

        public void setTurntable_num(int turntable_num) {
            this.turntable_num = turntable_num;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public int getCount_down_start() {
            return count_down_start;
        }

        public void setCount_down_start(int count_down_start) {
            this.count_down_start = count_down_start;
        }

        public int getCount_down_minute() {
            return count_down_minute;
        }

        public void setCount_down_minute(int count_down_minute) {
            this.count_down_minute = count_down_minute;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_intro() {
            return activity_intro;
        }

        public void setActivity_intro(String activity_intro) {
            this.activity_intro = activity_intro;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean.
         */
        public List<RootlistBean> getRootlist() {
            return rootlist;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here.
         */
        public void setRootlist(List<RootlistBean> rootlist) {
            this.rootlist = rootlist;
        }

        public List<SublistBean> getSublist() {
            return sublist;
        }

        public void setSublist(List<SublistBean> sublist) {
            this.sublist = sublist;
        }

        /**
         * One goods entry for rootlist. Its fields are identical to those of SublistBean, so a
         * field change in one has to be repeated in the other to keep the two field sets matching.
         */
        public static class RootlistBean implements Serializable {

            private int goodsid;
            private int gameid;
            private int acttype;
            private int parentid;
            private int fixnum;
            private String icon;
            private int weight;
            private int goodstype;
            private int goodsnum;
            private String cpgoodsid;
            private String goodsname;
            private String title;
            /**
             * price is kept as a String, not a number, so any sum or comparison needs parsing
             * first, and a non-numeric value only fails at that later point.
             */
            private String price;
            private int flashtime;
            /**
             * isbuy and isreceive on each item are separate from is_buy and is_receive on
             * DataBean, and nothing here keeps the item values and the activity values in step.
             */
            private int isbuy;
            private int isreceive;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCpgoodsid() {
                return cpgoodsid;
            }

            public void setCpgoodsid(String cpgoodsid) {
                this.cpgoodsid = cpgoodsid;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodstype() {
                return goodstype;
            }

            public void setGoodstype(int goodstype) {
                this.goodstype = goodstype;
            }

            public int getActtype() {
                return acttype;
            }

            public void setActtype(int acttype) {
                this.acttype = acttype;
            }

            public int getGameid() {
                return gameid;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public int getFixnum() {
                return fixnum;
            }

            public void setFixnum(int fixnum) {
                this.fixnum = fixnum;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public int getIsreceive() {
                return isreceive;
            }

            public void setIsreceive(int isreceive) {
                this.isreceive = isreceive;
            }

            public int getFlashtime() {
                return flashtime;
            }

            public void setFlashtime(int flashtime) {
                this.flashtime = flashtime;
            }
        }

        /**
         * Item type for sublist. It has the same field set as RootlistBean but no shared base
         * class, so code that handles both kinds must treat them as two unrelated types.
         */
        public static class SublistBean implements Serializable {

            private int goodsid;
            private int gameid;
            private int acttype;
            private int parentid;
            private int fixnum;
            private String icon;
            private int weight;
            private int goodstype;
            private int goodsnum;
            private String cpgoodsid;
            private String goodsname;
            private String title;
            private String price;
            private int flashtime;
            private int isbuy;
            private int isreceive;

            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCpgoodsid() {
                return cpgoodsid;
            }

            public void setCpgoodsid(String cpgoodsid) {
                this.cpgoodsid = cpgoodsid;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodstype() {
                return goodstype;
            }

            public void setGoodstype(int goodstype) {
                this.goodstype = goodstype;
            }

            public int getActtype() {
                return acttype;
            }

            public void setActtype(int acttype) {
                this.acttype = acttype;
            }

            public int getGameid() {
                return gameid;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public int getFixnum() {
                return fixnum;
            }

            public void setFixnum(int fixnum) {
                this.fixnum = fixnum;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public int getIsreceive() {
                return isreceive;
            }

            public void setIsreceive(int isreceive) {
                this.isreceive = isreceive;
            }

            public int getFlashtime() {
                return flashtime;
            }

            public void setFlashtime(int flashtime) {
                this.flashtime = flashtime;
            }
        }
    }
}
