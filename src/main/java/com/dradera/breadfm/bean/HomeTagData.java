/*
 * Only a nested ResultsBean holding one name string; the outer class itself has no fields.
 */
package com.dradera.breadfm.bean;

/**
 * The tags of the home page.
 */
public class HomeTagData {
    public static class ResultsBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
