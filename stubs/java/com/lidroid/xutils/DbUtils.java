// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a small SQLite store of plain objects.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One table per entity class (named after the class, dots as underscores). The field named "id"
 * (int or long) is the auto-increment key. Stored fields: numbers, booleans, String, enums (by
 * name) and any type with a converter registered in ColumnConverterFactory; static, transient
 * and other fields are left out.
 */
public class DbUtils {

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase db;
    private final Set<Class<?>> tablesChecked = new HashSet<>();

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    /**
     * A missing table is created first here, so a type that was never saved gives an empty list,
     * whereas xUtils returns null when the table does not exist.
     */
    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> result = new ArrayList<>();
        try {
            checkTable(entityType);
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<Field> fields = columns(entityType);
            Cursor cursor = db.query(tableName(entityType), null, null, null, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0) {
                            field.set(entity, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    /** Inserts the entity and writes the new key into its id field. */
    public synchronized void saveBindingId(Object entity) throws DbException {
        try {
            checkTable(entity.getClass());
            ContentValues values = toValues(entity);
            values.remove("id");
            long id = db.insertOrThrow(tableName(entity.getClass()), null, values);
            Field idField = idField(entity.getClass());
            if (idField.getType() == int.class || idField.getType() == Integer.class) {
                idField.set(entity, (int) id);
            } else {
                idField.set(entity, id);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts an entity without a key yet, replaces the row of one that has it. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            checkTable(entity.getClass());
            if (idOf(entity) == 0) {
                saveBindingId(entity);
                return;
            }
            db.insertWithOnConflict(tableName(entity.getClass()), null, toValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * A missing table is created before the delete here, whereas xUtils returns at once when the
     * entity's table does not exist.
     */
    public synchronized void delete(Object entity) throws DbException {
        try {
            checkTable(entity.getClass());
            db.delete(tableName(entity.getClass()), "id=?", new String[]{String.valueOf(idOf(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static Field idField(Class<?> type) throws NoSuchFieldException {
        for (Field field : columns(type)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        throw new NoSuchFieldException(type.getName() + " has no int or long field named id");
    }

    private static long idOf(Object entity) throws Exception {
        Object id = idField(entity.getClass()).get(entity);
        return id == null ? 0 : ((Number) id).longValue();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || dbType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static ColumnDbType dbType(Class<?> t) {
        ColumnConverter<?> converter = ColumnConverterFactory.getColumnConverter(t);
        if (converter != null) {
            return converter.getColumnDbType();
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return ColumnDbType.INTEGER;
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return ColumnDbType.REAL;
        }
        if (t == String.class || t.isEnum()) {
            return ColumnDbType.TEXT;
        }
        return null;
    }

    private void checkTable(Class<?> type) throws NoSuchFieldException {
        if (tablesChecked.contains(type)) {
            return;
        }
        idField(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type))
                .append("\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (!field.getName().equals("id")) {
                sql.append(", \"").append(field.getName()).append("\" ").append(dbType(field.getType()).name());
            }
        }
        db.execSQL(sql.append(')').toString());
        tablesChecked.add(type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ContentValues toValues(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            String name = field.getName();
            Object value = field.get(entity);
            ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
            if (value != null && converter != null) {
                value = converter.fieldValue2ColumnValue(value);
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Enum) {
                values.put(name, ((Enum) value).name());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor cursor, int index, Class<?> t) {
        ColumnConverter<?> converter = ColumnConverterFactory.getColumnConverter(t);
        if (converter != null) {
            return converter.getFieldValue(cursor, index);
        }
        if (cursor.isNull(index)) {
            return t.isPrimitive() ? (t == boolean.class ? (Object) false : (Object) 0) : null;
        }
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        } else if (t.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) t, cursor.getString(index));
        }
        return cursor.getString(index);
    }
}
