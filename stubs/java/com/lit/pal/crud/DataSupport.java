/*
 * Stand-in for the com.lit.pal ORM's model base (not the ORM's own code): a model's non-static
 * int, boolean and String fields are the columns of a table named after its class, its int field
 * "id" the row id. Values are always bound as parameters.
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

    /** Inserts this model as a new row and takes that row's id; true when the row was written. */
    public boolean saveFast() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            if (!field.getName().equals("id")) {
                Object value = get(field, this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value);
                } else if (value instanceof Integer) {
                    values.put(field.getName(), (Integer) value);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        }
        long id = db.insert(tableName(getClass()), null, values);
        if (id == -1) {
            return false;
        }
        set(idField(getClass()), this, id);
        return true;
    }

    /** Deletes this model's row; gives the number of rows deleted. */
    public int delete() {
        return database(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(getId(this))});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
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
        try (Cursor cursor = database(modelClass).query(tableName(modelClass), null, selection, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        continue;
                    } else if (type == boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (type == int.class) {
                        field.set(model, cursor.getInt(index));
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
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = Connector.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            if (!field.getName().equals("id")) {
                boolean integer = field.getType() == boolean.class || field.getType() == int.class;
                sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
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
            field.set(model, (int) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
