// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: beans kept in SQLite (xUtils.db), one table per class with a column per plain field and the @Id field as its auto-increment key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return query(type, null, null);
    }

    public long count(Class<?> type) throws DbException {
        return findAll(type).size();
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<?> rows = query(selector.entityType, selector.whereSql(), selector.whereArgs());
        return rows.isEmpty() ? null : (T) rows.get(0);
    }

    /** Inserts the bean and sets its @Id field to the new row's id. */
    public void saveBindingId(Object entity) throws DbException {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : fields(entity.getClass())) {
                // A class with no @Id gets no key column here, whereas xUtils falls back to a
                // field named id or _id.
                if (f.isAnnotationPresent(Id.class)) {
                    idField = f;
                } else if (f.get(entity) != null) {
                    // Every value is written as its text form, whereas xUtils converts by type and
                    // writes a boolean as 1 or 0 where this stub writes "true" or "false".
                    values.put(f.getName(), String.valueOf(f.get(entity)));
                }
            }
            long id = db.insertOrThrow(table(entity.getClass()), null, values);
            if (idField != null) {
                idField.set(entity, idField.getType() == int.class ? (Object) (int) id : (Object) id);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        try {
            db.delete(table(type), where.sql(), where.args());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Class<T> type, String where, String[] args) throws DbException {
        List<T> out = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, where, args, null, null, null)) {
            while (c.moveToNext()) {
                T bean = type.newInstance();
                for (Field f : fields(type)) {
                    int i = c.getColumnIndex(column(f));
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    f.set(bean, t == int.class ? (Object) c.getInt(i) : t == long.class ? (Object) c.getLong(i)
                            : t == boolean.class ? (Object) Boolean.parseBoolean(c.getString(i))
                            : t == float.class ? (Object) c.getFloat(i) : t == double.class ? (Object) c.getDouble(i) : c.getString(i));
                }
                out.add(bean);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return out;
    }

    /** The bean's table, made on first use. */
    private String table(Class<?> type) {
        String name = type.getName().replace('.', '_');
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
        String sep = "";
        for (Field f : fields(type)) {
            sql.append(sep).append(column(f)).append(f.isAnnotationPresent(Id.class) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : "");
            sep = ", ";
        }
        db.execSQL(sql.append(")").toString());
        return name;
    }

    private static String column(Field f) {
        Id id = f.getAnnotation(Id.class);
        return id != null && !id.column().isEmpty() ? id.column() : f.getName();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                // Only primitives and String become columns here, whereas xUtils also maps boxed
                // types and dates through its column converters.
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                        && (t.isPrimitive() || t == String.class)) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }
}
