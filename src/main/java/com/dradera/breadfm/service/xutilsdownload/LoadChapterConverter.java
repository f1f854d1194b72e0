/*
 * Lets the xUtils database layer store a LoadChapterBean in one TEXT column as JSON. Writing
 * serializes the bean with MGson, reading parses the column text back into a bean, and a SQL NULL
 * column reads as null.
 */
package com.dradera.breadfm.service.xutilsdownload;

import android.database.Cursor;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.dradera.breadfm.bean.LoadChapterBean;
import com.dradera.breadfm.utils.lib_mgson.MGson;

public class LoadChapterConverter implements ColumnConverter<LoadChapterBean> {
    @Override
    public LoadChapterBean getFieldValue(Cursor cursor, int index) {
        if (cursor.isNull(index)){
            return null;
        }
        String json=cursor.getString(index);
        // Parses with a new Gson built by MGson on each call; no parser state is shared between
        // reads.
        LoadChapterBean chapterBean= MGson.newGson().fromJson(json,LoadChapterBean.class);
        return chapterBean;
    }

    @Override
    public LoadChapterBean getFieldValue(String s) {
        return null;
    }

    @Override
    public Object fieldValue2ColumnValue(LoadChapterBean loadChapterBean) {
        // Produces the JSON text that getFieldValue(Cursor, int) later parses, so both must agree
        // on the bean's field layout.
        return MGson.newGson().toJson(loadChapterBean);
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.TEXT;
    }
}
