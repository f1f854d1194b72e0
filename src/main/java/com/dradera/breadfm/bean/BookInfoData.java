/*
 * Describes one book in detail: metadata, pricing, play and comment counts, an author block and
 * its list of chapters. Every type in the tree is Serializable, and chapters compare by section
 * index.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;
import java.util.List;

public class BookInfoData implements Serializable{



    public ResultsBean results;
    public String msg;
    public int errorcode;

    public static class ResultsBean implements Serializable {



        public String book_id;
        public String book_name;
        public String book_order_type;
        public String article_name;
        public int play_history;
        public String book_outline;
        public String player_bookoutline;
        public String article_count_text;
        public String first_tag_name;
        public int fav_info;
        public int praise_info;
        public String share_num;
        public String organization;
        public String author_info;
        public String author;
        public String book_cover;
        public String book_status;
        public int pricetype;
        /**
         * rmb and final_price are doubles, while fenbei is a String.
         */
        public double rmb;
        public int sale_parent;
        public String fenbei;
        public String play_num;
        public List<BookArticlesBean> book_articles;
        public int first_tag_id;
        public int second_tag_id;
        public String second_tag_name;
        public String anchor;
        public String anchor_id;
        public AnchorInfoBean anchor_info;
        public int is_sale;
        public int ispublic;
        public String is_free_name;
        public int is_pay;
        public String total_duration;

        public int article_count;
        public String http_host;
        public double final_price;
        public int comment_num;
        public int play_time;

        /**
         * A chapter entry with a numeric id and section_index, text duration and filesize, an
         * audio string, and long playtime and durationtime values.
         */
        public static class BookArticlesBean implements Serializable,Comparable<BookArticlesBean> {

            public String duration;
            public String filesize;
            public int id;
            public String play_num;
            public int section_index;
            public String section_title;
            public String pay_status;
            public String audio;
            public int fav_info;
            public long playtime;
            public long durationtime;
            /**
             * This list is declared with a wildcard element type. Java serialization of the outer
             * object needs whatever elements it holds at runtime to be serializable too.
             */
            public List<?> picture_list;

            @Override
            public int compareTo(BookArticlesBean o) {
               if (this.section_index<=o.section_index){
                   return -1;
               }else {
                   return 1;
               }
            }
        }

        /**
         * Author data nested inside the book, kept apart from the top-level anchor and anchor_id
         * strings.
         */
        public static class AnchorInfoBean implements Serializable {

            public String author_description;
            public int author_id;
            public String author_img;
            public String author_name;
            public String author_user_id;
        }
    }
}
