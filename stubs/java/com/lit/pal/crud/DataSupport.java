/*
 * Stand-in for the com.lit.pal ORM's model base (not the ORM's own code): a model's non-static
 * fields are the columns of a table named after its class, its field "id" the row id. Values are
 * always bound as parameters.
 */
package com.lit.pal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lit.pal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    /** Inserts this model, or updates its row when it has an id already; true when a row was written. */
    public boolean saveFast() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            if (!field.getName().equals("id")) {
                Object value = get(field, this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        }
        long id = getId(this);
        if (id > 0) {
            return update(getClass(), values, id) > 0;
        }
        id = db.insert(tableName(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        set(idField(getClass()), this, id);
        return true;
    }

    /** Deletes this model's row; gives the number of rows deleted. */
    public int delete() {
        return table(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(getId(this))});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return table(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return found.isEmpty() ? null : found.get(0);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery(column);
    }

    /** Rows of the model's table that match the selection, in the given order, as models. */
    static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String orderBy) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = table(modelClass).query(tableName(modelClass), null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        continue;
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(model, cursor.getLong(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(model, cursor.getFloat(index));
                    } else if (type == double.class || type == Double.class) {
                        field.set(model, cursor.getDouble(index));
                    } else {
                        field.set(model, cursor.getString(index));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    /** The database, with the model's table made if it isn't there yet. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = Connector.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                Class<?> type = field.getType();
                boolean integer = type == boolean.class || type == int.class || type == long.class
                        || type == Boolean.class || type == Integer.class || type == Long.class;
                boolean real = type == float.class || type == double.class || type == Float.class || type == Double.class;
                sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : real ? " REAL" : " TEXT");
            }
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        try {
            Field field = modelClass.getDeclaredField("id");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(modelClass + " has no id field", e);
        }
    }

    private static long getId(DataSupport model) {
        return ((Number) get(idField(model.getClass()), model)).longValue();
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, long id) {
        try {
            field.set(model, field.getType() == int.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
