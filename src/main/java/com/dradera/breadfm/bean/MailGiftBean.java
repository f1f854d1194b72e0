/*
 * Carries the points mall reply: a code and a list of gifts, each with an int id, a name and an
 * int core.
 */
package com.dradera.breadfm.bean;

import java.util.List;

/**
 * Reply of the gifts of the points mall.
 */
public class MailGiftBean {
    private int code;
    /**
     * Null until set; an empty reply and a missing list are told apart only by this null.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * core is an int here, while MyGiftBean keeps its core as a String, so moving a value
         * between the two needs a conversion.
         */
        private int core;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCore() {
            return core;
        }

        public void setCore(int core) {
            this.core = core;
        }
    }
}
