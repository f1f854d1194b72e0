/*
 * Holds one album-detail record as plain mutable fields: an outer object with an int code and a
 * BookInfoBean. The BookInfoBean carries the book's text, counters, price values, two person-info
 * objects and a list of BookArticlesBean entries. Every class here only stores and returns values
 * through get/set pairs. Nothing validates, derives or links one field to another, so keeping
 * values consistent (for example article_count against the size of book_articles) is up to whoever
 * fills them. Each class implements Serializable so the whole tree can be written as one object
 * graph.
 */
package com.dradera.breadfm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a no-argument one and every field starts at 0 or
 * null until set. No serialVersionUID is declared, so the runtime computes one from the class
 * shape. Adding or removing a field changes that value, and instances written earlier will then
 * fail to read back.
 */
public class AlbumDetailBean implements Serializable {

    /**
     * A plain int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until set, so callers of getBook_info must check for null before reaching the nested
     * fields.
     */
    private BookInfoBean book_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference, so changes made through the returned object show up in this
     * bean.
     */
    public BookInfoBean getBook_info() {
        return book_info;
    }

    public void setBook_info(BookInfoBean book_info) {
        this.book_info = book_info;
    }

    /**
     * Static nested, so instances need no outer AlbumDetailBean. It must stay Serializable because
     * the outer class holds it in a field; otherwise writing the outer object would throw
     * NotSerializableException.
     */
    public static class BookInfoBean implements Serializable{

        /**
         * book_id is an int while anchor_id is a String, so code comparing ids across these fields
         * must convert one side first.
         */
        private int book_id;
        private String book_name;
        private String book_cover;
        private String author;
        private String anchor;
        private String anchor_id;
        /**
         * Stored as given text; nothing here computes it from the per-entry durations in
         * book_articles.
         */
        private String total_duration;
        private String book_outline;
        private String player_bookoutline;
        private String article_name;
        private String book_status;
        private String book_order_type;
        /**
         * article_count and article_count_text are independent fields. Setting one does not update
         * the other, and neither tracks the size of book_articles.
         */
        private int article_count;
        private String article_count_text;
        private String http_host;
        private String is_free_name;
        /**
         * author_info and anchor_info use two distinct classes with identical fields. An
         * AnchorInfoBean therefore cannot be assigned where an AuthorInfoBean is expected, even
         * though the data has the same shape.
         */
        private AuthorInfoBean author_info;
        private AnchorInfoBean anchor_info;
        /**
         * The counters are int, so each is capped at 2147483647; FavoriteBooksBean and
         * PurchasedBooksBean keep play_num as a String instead.
         */
        private int play_num;
        private int share_num;
        private int comment_num;
        private int first_tag_id;
        private String first_tag_name;
        private int second_tag_id;
        private String second_tag_name;
        /**
         * An int here, the same type as AlbumFavBean.fav_info.
         */
        private int fav_info;
        /**
         * Kept as a String, unlike the int-typed fav_info beside it.
         */
        private String praise_info;
        /**
         * fenbei, rmb and final_price are double, so sums can pick up binary rounding (0.1 + 0.2
         * gives 0.30000000000000004). The list beans store bp_fenbei and bp_final_price as int.
         */
        private double fenbei;
        private double rmb;
        /**
         * pricetype, is_sale, is_pay and sale_parent are int, not boolean. Nothing here limits
         * them to 0 or 1, so the caller decides how any other value is read.
         */
        private int pricetype;
        private int is_sale;
        private int is_pay;
        private double final_price;
        private int sale_parent;
        /**
         * Typed Object so any value can be stored. For serialization the runtime object placed
         * here must itself be Serializable, or writing the bean throws NotSerializableException.
         */
        private Object play_history;
        private Object play_time;
        /**
         * The declared List type is not itself Serializable, so writing the bean works only if the
         * concrete list set here is serializable (ArrayList is). The field is null until set.
         */
        private List<BookArticlesBean> book_articles;

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public void setBook_cover(String book_cover) {
            this.book_cover = book_cover;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAnchor() {
            return anchor;
        }

        public void setAnchor(String anchor) {
            this.anchor = anchor;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(String anchor_id) {
            this.anchor_id = anchor_id;
        }

        public String getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(String total_duration) {
            this.total_duration = total_duration;
        }

        public String getBook_outline() {
            return book_outline;
        }

        public void setBook_outline(String book_outline) {
            this.book_outline = book_outline;
        }

        public String getPlayer_bookoutline() {
            return player_bookoutline;
        }

        public void setPlayer_bookoutline(String player_bookoutline) {
            this.player_bookoutline = player_bookoutline;
        }

        public String getArticle_name() {
            return article_name;
        }

        public void setArticle_name(String article_name) {
            this.article_name = article_name;
        }

        public String getBook_status() {
            return book_status;
        }

        public void setBook_status(String book_status) {
            this.book_status = book_status;
        }

        public String getBook_order_type() {
            return book_order_type;
        }

        public void setBook_order_type(String book_order_type) {
            this.book_order_type = book_order_type;
        }

        public int getArticle_count() {
            return article_count;
        }

        public void setArticle_count(int article_count) {
            this.article_count = article_count;
        }

        public String getArticle_count_text() {
            return article_count_text;
        }

        public void setArticle_count_text(String article_count_text) {
            this.article_count_text = article_count_text;
        }

        public String getHttp_host() {
            return http_host;
        }

        public void setHttp_host(String http_host) {
            this.http_host = http_host;
        }

        public String getIs_free_name() {
            return is_free_name;
        }

        public void setIs_free_name(String is_free_name) {
            this.is_free_name = is_free_name;
        }

        public AuthorInfoBean getAuthor_info() {
            return author_info;
        }

        public void setAuthor_info(AuthorInfoBean author_info) {
            this.author_info = author_info;
        }

        public AnchorInfoBean getAnchor_info() {
            return anchor_info;
        }

        public void setAnchor_info(AnchorInfoBean anchor_info) {
            this.anchor_info = anchor_info;
        }

        public int getPlay_num() {
            return play_num;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getFirst_tag_id() {
            return first_tag_id;
        }

        public void setFirst_tag_id(int first_tag_id) {
            this.first_tag_id = first_tag_id;
        }

        public String getFirst_tag_name() {
            return first_tag_name;
        }

        public void setFirst_tag_name(String first_tag_name) {
            this.first_tag_name = first_tag_name;
        }

        public int getSecond_tag_id() {
            return second_tag_id;
        }

        public void setSecond_tag_id(int second_tag_id) {
            this.second_tag_id = second_tag_id;
        }

        public String getSecond_tag_name() {
            return second_tag_name;
        }

        public void setSecond_tag_name(String second_tag_name) {
            this.second_tag_name = second_tag_name;
        }

        public int getFav_info() {
            return fav_info;
        }

        public void setFav_info(int fav_info) {
            this.fav_info = fav_info;
        }

        public String getPraise_info() {
            return praise_info;
        }

        public void setPraise_info(String praise_info) {
            this.praise_info = praise_info;
        }

        public double getFenbei() {
            return fenbei;
        }

        public void setFenbei(double fenbei) {
            this.fenbei = fenbei;
        }

        public double getRmb() {
            return rmb;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public int getPricetype() {
            return pricetype;
        }

        public void setPricetype(int pricetype) {
            this.pricetype = pricetype;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public int getSale_parent() {
            return sale_parent;
        }

        public void setSale_parent(int sale_parent) {
            this.sale_parent = sale_parent;
        }

        public double getFinal_price() {
            return final_price;
        }

        public void setFinal_price(double final_price) {
            this.final_price = final_price;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        /**
         * Returns the raw Object, so callers must cast to whatever type was stored.
         */
        public Object getPlay_history() {
            return play_history;
        }

        public void setPlay_history(Object play_history) {
            this.play_history = play_history;
        }

        public Object getPlay_time() {
            return play_time;
        }

        public void setPlay_time(Object play_time) {
            this.play_time = play_time;
        }

        /**
         * Returns the live list, not a copy, so adding, removing or toggling entries through it
         * changes this bean.
         */
        public List<BookArticlesBean> getBook_articles() {
            return book_articles;
        }

        public void setBook_articles(List<BookArticlesBean> book_articles) {
            this.book_articles = book_articles;
        }

        /**
         * Static nested and Serializable, since BookInfoBean holds it in a field and serialization
         * reaches it through that field.
         */
        public static class AuthorInfoBean implements Serializable {

            private String author_name;
            private String author_description;
            private String author_img;

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_description() {
                return author_description;
            }

            public void setAuthor_description(String author_description) {
                this.author_description = author_description;
            }

            public String getAuthor_img() {
                return author_img;
            }

            public void setAuthor_img(String author_img) {
                this.author_img = author_img;
            }
        }

        /**
         * Has the same three field names as AuthorInfoBean, author_ prefix included, so reading
         * the anchor's name means calling getAuthor_name on this class.
         */
        public static class AnchorInfoBean implements Serializable {

            private String author_name;
            private String author_description;
            private String author_img;

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_description() {
                return author_description;
            }

            public void setAuthor_description(String author_description) {
                this.author_description = author_description;
            }

            public String getAuthor_img() {
                return author_img;
            }

            public void setAuthor_img(String author_img) {
                this.author_img = author_img;
            }
        }

        /**
         * One entry of book_articles. It is Serializable for the same reason as its enclosing
         * classes: the list holding it is written along with the book.
         */
        public static class BookArticlesBean implements Serializable{

            private int id;
            private String section_title;
            private int play_num;
            private String audio;
            /**
             * durationtime (int) and duration (String) are separate values with no conversion
             * between them here; playtime is a third, independent int.
             */
            private int durationtime;
            private String duration;
            /**
             * Stored as given. Nothing here sorts book_articles by it, so list order and
             * section_index can differ.
             */
            private int section_index;
            private String type;
            private String filesize;
            private int playtime;
            /**
             * A String, so status checks need equals rather than ==.
             */
            private String pay_status;

            /**
             * The only field in these classes not in snake_case. Its accessors are
             * isChecked/setChecked, so bean introspection reports a property named checked. It
             * starts false and, not being transient, is serialized along with the data.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * The parameter is named checked while the field is isChecked, so the assignment needs
             * no this. prefix.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSection_title() {
                return section_title;
            }

            public void setSection_title(String section_title) {
                this.section_title = section_title;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public int getDurationtime() {
                return durationtime;
            }

            public void setDurationtime(int durationtime) {
                this.durationtime = durationtime;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getSection_index() {
                return section_index;
            }

            public void setSection_index(int section_index) {
                this.section_index = section_index;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

            public int getPlaytime() {
                return playtime;
            }

            public void setPlaytime(int playtime) {
                this.playtime = playtime;
            }
        }
    }
}
