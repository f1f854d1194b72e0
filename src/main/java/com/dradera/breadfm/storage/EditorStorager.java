/*
 * Connects IStorage objects to SharedPreferences files named by their own identifier. Load, update
 * and delete each open the private preferences file under getIdentifer() and pass it to unSer, ser
 * or del. They do nothing when the context, the object or its identifier is null.
 */
package com.dradera.breadfm.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class EditorStorager {
    private Context mContext;

    private EditorStorager(Context context){
        this.mContext=context;
    }

    /**
     * Builds a new wrapper on every call and caches nothing, so each caller's own context is used.
     */
    public static EditorStorager getInstance(Context context){
        return new EditorStorager(context);
    }

    public void loadStorage(IStorage sto){
        if (mContext==null||sto==null||sto.getIdentifer()==null){
            return;
        }
        // The identifier is the file name, so two storages returning the same identifier read and
        // write the same preferences file.
        SharedPreferences prefs=mContext.getSharedPreferences(sto.getIdentifer(),Context.MODE_PRIVATE);
        sto.unSer(prefs);
    }

    public void updateStorage(IStorage sto){
        if (mContext==null||sto==null||sto.getIdentifer()==null){
            return;
        }
        SharedPreferences prefs=mContext.getSharedPreferences(sto.getIdentifer(),Context.MODE_PRIVATE);
        sto.ser(prefs);
    }

    public void deleteStroage(IStorage sto){
        if (mContext==null||sto==null||sto.getIdentifer()==null){
            return;
        }
        SharedPreferences prefs=mContext.getSharedPreferences(sto.getIdentifer(),Context.MODE_PRIVATE);
        sto.del(prefs);
    }

    public void clear(){}
}
