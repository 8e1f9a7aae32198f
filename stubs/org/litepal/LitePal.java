// A replacement for LitePal written for this app: it keeps model objects in one SQLite database
// through android.database.sqlite, with only the members the app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per model class, named after the class (lower case). Every table has an
 * "id INTEGER PRIMARY KEY AUTOINCREMENT" column, mapped to the model's own `id` field when it has
 * one. The other columns are the model's fields: int, long, boolean and their boxes as INTEGER,
 * String as TEXT, List&lt;Integer&gt; as TEXT of comma-joined numbers. Other fields are not stored.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * LitePal's initialize only keeps the context. This one also closes any open database and
     * forgets which tables it has created, so the next call reopens the database and recreates any
     * missing table.
     */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (db != null) {
            db.close();
        }
        db = null;
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return open(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return open(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    /** Inserts the model as a new row and fills its `id` field, if any. Used by LitePalSupport. */
    public static long insert(LitePalSupport model) {
        Class<?> c = model.getClass();
        long id = open(c).insert(table(c), null, valuesOf(model));
        if (id != -1) {
            for (Field f : fields(c)) {
                if (f.getName().equals("id")) {
                    set(f, model, id);
                }
            }
        }
        return id;
    }

    /** The model's stored fields other than `id`, as column values. Used by LitePalSupport. */
    public static ContentValues valuesOf(LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            if (f.getName().equals("id")) {
                continue;
            }
            Object v = get(f, model);
            String name = f.getName();
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Integer) {
                values.put(name, (Integer) v);
            } else if (v instanceof Long) {
                values.put(name, (Long) v);
            } else if (v instanceof String) {
                values.put(name, (String) v);
            } else {
                StringBuilder sb = new StringBuilder();
                for (Object n : (List<?>) v) {
                    sb.append(sb.length() == 0 ? "" : ",").append(n);
                }
                values.put(name, sb.toString());
            }
        }
        return values;
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, clause(conditions), args(conditions), null);
        }
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = open(modelClass).query(table(modelClass), null, where, args, null, null, "id", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        if (i >= 0 && !f.getType().isPrimitive()) {
                            set(f, model, null);
                        }
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) {
                        set(f, model, cursor.getInt(i));
                    } else if (t == long.class || t == Long.class) {
                        set(f, model, cursor.getLong(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        set(f, model, cursor.getInt(i) != 0);
                    } else if (t == String.class) {
                        set(f, model, cursor.getString(i));
                    } else {
                        List<Integer> list = new ArrayList<>();
                        for (String s : cursor.getString(i).split(",")) {
                            if (!s.isEmpty()) {
                                list.add(Integer.valueOf(s));
                            }
                        }
                        set(f, model, list);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
        return result;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The stored fields of the class and its superclasses up to LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && columnType(f) != null) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    private static String columnType(Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == String.class) {
            return "TEXT";
        }
        // LitePal keeps generic collections in a table of their own; this replacement stores a
        // List<Integer> as one TEXT column in the model's table.
        Type g = f.getGenericType();
        if (t == List.class && g instanceof ParameterizedType
                && ((ParameterizedType) g).getActualTypeArguments()[0] == Integer.class) {
            return "TEXT";
        }
        return null;
    }

    /** The database, with the model's table created on first use. */
    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        if (db == null) {
            // The database name is fixed here, where LitePal takes it from litepal.xml.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            // LitePal upgrades its tables when the version in litepal.xml rises, but here an
            // existing table is never altered. A field added to the model later therefore has no
            // column, and inserting or updating it fails.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(columnType(f));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field f, Object model, Object value) {
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
