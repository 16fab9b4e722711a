/*
 * Maps plain Java objects to SQLite rows by reflection: the table is the class's simple name, and
 * each non-static declared field is a column of the same name. save turns an object's fields into
 * ContentValues through putFieldValue and then inserts or updates, while selectList runs a query
 * and fills new instances field by field through readColumn. The instance methods that touch the
 * database open it lazily and keep it in the database field. Most of them reset lastError on entry
 * and store an exception's message there instead of throwing, so callers check for a false or null
 * result and then read getErrorMessage. onCreate builds the schema from an asset script, and
 * onOpen turns on foreign key enforcement for every connection.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import util.TextUtil;

public abstract class DatabaseHelper2 extends SQLiteOpenHelper {
    /**
     * Opened on first use by whichever method needs it and reused after that; commitTransaction
     * and endTransaction do nothing while it is still null.
     */
    public SQLiteDatabase database ;
    public static String defaultPath = null ;
    public static String defaultName = null ;
    public static int defaultVersion ;
    /**
     * Message of the last caught exception; most calls reset it to null first, so it describes
     * only the most recent call.
     */
    public String lastError ;
    /**
     * Kept for onCreate, which reads the schema script from this context's assets.
     */
    public final Context context ;

    public DatabaseHelper2(Context cntxt , String dbName , SQLiteDatabase.CursorFactory fctr , int vrsn) {
        super(cntxt, dbName, fctr, vrsn);
        context = cntxt ;
    }



    /**
     * Writes one row to the table named after the object's class: a non-empty WhereClause updates
     * the matching rows, otherwise a new row is inserted. Any exception returns false with
     * lastError set. Example: a class with a static field Identity holding "id" and instance
     * fields id and name writes only name, because static fields and the id column are both left
     * out.
     */
    public final boolean save(Object object , String WhereClause, String... whereArgs){
        lastError = null ;
        String tableName = object.getClass().getSimpleName() ;
        ContentValues cv = new ContentValues();
        try {
            // the value of a field named "Identity" names the column that is left out of the row
            String identity = null;
            Field[] flds = object.getClass().getDeclaredFields();
            for (Field f : flds) {
                if (f.getName().equals("Identity")) {
                    // A null Identity value becomes the text "null", which matches no field name,
                    // so no column is left out.
                    identity = String.valueOf(f.get(object)) ;
                    break;
                }
            }
            flds = object.getClass().getDeclaredFields();
            for (Field f : flds) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    if (f.getName().startsWith("V_") || (identity != null && identity.equals(f.getName()))) {
                        // fields prefixed "V_" and the identity column are not written
                    } else {
                        // Needed so private fields can be read by the lines that follow.
                        f.setAccessible(true);
                        if(f.get(object) != null) {
                            putFieldValue(object, f, cv);
                        }
                        else{
                            // Null fields are written as SQL NULL, so an update clears those
                            // columns rather than keeping their old values.
                            cv.putNull(f.getName());
                        }
                    }
                }
            }
            if(database == null) database = this.getWritableDatabase() ;
            if(WhereClause != null && !WhereClause.isEmpty()) {
                // An empty whereArgs array is passed as null, meaning no bound arguments. The
                // updated-row count is not checked, so matching zero rows still returns true.
                database.update(tableName, cv, WhereClause, whereArgs.length > 0 ? whereArgs : null) ;
            }
            else{
                // insertOrThrow throws on a constraint failure, so the catch block records it,
                // whereas plain insert would only return -1.
                database.insertOrThrow(tableName, null, cv) ;
                // the save fails when the new row id cannot be read back
                Long.valueOf(lastInsertId(long.class).toString()) ;
            }
        } catch (Exception e) {
            lastError = e.getMessage() ;
            return false;
        }
        return true ;
    }

    /**
     * Copies one field into cv under the field's name, going through the value's text: numbers are
     * parsed back from toString, booleans are stored as 1 or 0, byte arrays as blobs, and any
     * other type as its toString text. Any exception, such as a null value reaching toString, is
     * swallowed and leaves that column out of cv.
     */
    public static void putFieldValue(Object object , Field field , ContentValues cv){
        try {
            if (field.getType() == long.class || field.getType() == Long.class) {
                    if (field.get(object).toString() == null) {
                        if (field.getType() == long.class) {
                            cv.put(field.getName(), 0);
                        } else {
                            cv.putNull(field.getName());
                        }
                    } else cv.put(field.getName(), Long.parseLong(field.get(object).toString()));
            } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    if (field.get(object).toString() == null) {
                        if (field.getType() == int.class) {
                            cv.put(field.getName(), Integer.valueOf(0));
                        } else {
                            cv.putNull(field.getName());
                        }
                    } else cv.put(field.getName(), Integer.parseInt(field.get(object).toString()));
            } else if (field.getType() == long.class || field.getType() == Long.class) {
                    if (field.get(object).toString() == null) {
                        if (field.getType() == long.class) {
                            cv.put(field.getName(), 0);
                        } else {
                            cv.putNull(field.getName());
                        }
                    }
                    cv.put(field.getName(), Long.parseLong(field.get(object).toString()));
            } else if (field.getType() == float.class || field.getType() == Float.class) {
                    if (field.getType() == float.class) {
                        cv.put(field.getName(), 0);
                    } else {
                        cv.putNull(field.getName());
                    }
                    cv.put(field.getName(), Float.parseFloat(field.get(object).toString()));
            } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                    if (field.get(object).toString() == null) {
                        if (field.getType() == boolean.class) {
                            cv.put(field.getName(), false);
                        } else {
                            cv.putNull(field.getName());
                        }
                    } else
                        cv.put(field.getName(), Boolean.parseBoolean(field.get(object).toString()) ? 1 : 0);
            } else if (field.getType() == byte[].class ){
                    if (field.get(object).toString() == null) {
                        cv.putNull(field.getName());
                    } else cv.put(field.getName(), (byte[])field.get(object));
            } else {
                        // Any other type, such as String, is stored as the text its toString
                        // returns.
                        cv.put(field.getName(), field.get(object).toString());
            }
        } catch (Exception e) {

        }
    }

    /**
     * When Select is empty, builds "select * from <class name>" with an optional where clause,
     * then adds the order clause through TextUtil.concat. For example, Item.class, Where "price >
     * ?" and Order "name" give "select * from Item where price > ?" plus " order by name". args
     * are bound to the ? placeholders, and each row becomes an instance made by the class's
     * no-argument constructor. Returns an empty list when there are no rows, and null with
     * lastError set on failure.
     */
    public final <T> ArrayList<T> selectList(Class<T> classType, String Select, String Where, String Order, String... args) {
        lastError = null ;
        if (Select == null || Select.isEmpty()) {
            StringBuilder selectString = new StringBuilder();
            selectString.append("*");
            String tableName = classType.getSimpleName();
            String whereString = Where != null && !Where.isEmpty() ? (" where " + Where) : "";
            String OrderString = Order != null && !Order.isEmpty() ? " order by " + Order : "";
            Select = TextUtil.concat(new StringBuilder("select ").append(selectString).append(" from ")
                    .append(tableName).append(whereString), OrderString, "");
        }
        Cursor cr = null ;
        try {
            if(database == null) database = this.getWritableDatabase() ;
            cr = database.rawQuery(Select, args.length > 0 ? args : null);
            if (cr == null) return null ;
            // On an empty result this leaves the cursor after the last row, so the loop runs zero
            // times.
            cr.moveToFirst();
            ArrayList<T> result = new ArrayList<>();
            while (!cr.isAfterLast()) {
                T instance = classType.newInstance();
                for (Field f : instance.getClass().getDeclaredFields()) {
                    // getColumnIndex returns -1 for a column missing from the result, so a
                    // narrower projection fills only its own fields, and the others keep the
                    // constructor's values.
                    if (!Modifier.isStatic(f.getModifiers()) && cr.getColumnIndex(f.getName()) > -1) {
                        f.setAccessible(true);
                        // The declared field type decides how readColumn reads the cell, so a
                        // primitive field gets 0 or false in place of NULL.
                        f.set(instance, readColumn(cr, f.getType(), f.getName()));
                    }
                }
                result.add(instance);
                cr.moveToNext();
            }
            // Closed here on success; the finally block closes the cursor if an exception came
            // first.
            cr.close();
            return result;
        } catch (Exception ignored) {
            // Also reached when a value cannot be set on its field, or when the class has no
            // accessible no-argument constructor.
            lastError = ignored.getMessage() ;
        } finally {
            if (cr != null && !cr.isClosed()) {
                cr.close();
            }
        }
        return null ;
    }

    /**
     * Same as selectList with no bound arguments, so any values in Where must be written inline.
     */
    public final <T> ArrayList<T> select(Class<T> classType, String Select, String Where, String Order) {
        return selectList(classType, Select, Where, Order);
    }

    /**
     * Same as selectList with no bound arguments.
     */
    public final <T> ArrayList<T> query(Class<T> classType, String Select, String Where, String Order) {
        return selectList(classType, Select, Where, Order);
    }

    /**
     * Same as selectList with no bound arguments.
     */
    public final <T> ArrayList<T> get(Class<T> classType, String Select, String Where, String Order) {
        return selectList(classType, Select, Where, Order);
    }

    /**
     * Returns a raw cursor already positioned on its first row; see queryCursor.
     */
    public final Cursor select(String SQL) {
        return queryCursor(SQL);
    }

    public final String getErrorMessage() {
        return lastError;
    }

    /**
     * Runs a statement that returns no rows. A failure only sets lastError, so callers must check
     * getErrorMessage afterward.
     */
    public final void execute(String SQL){
        lastError = null ;
        try{
            if(database == null) database = this.getWritableDatabase() ;
            database.execSQL(SQL);
        }catch (Exception ignored ){ lastError = ignored.getMessage(); }
    }

    /**
     * The returned cursor has already been moved to its first row, or past the end if there are no
     * rows, so a caller reads the first row without moveToFirst. The caller owns the cursor and
     * closes it. Returns null on failure.
     */
    public final Cursor queryCursor(String SQL){
        lastError = null ;
        try{
            if(database == null) database = this.getWritableDatabase() ;
            Cursor cr = database.rawQuery(SQL, null) ;
            if(cr != null){
                cr.moveToNext();
                return cr ;
            }
        }catch (Exception ignored ){ lastError = ignored.getMessage(); }
        return null ;
    }

    /**
     * Reads SQLite's last_insert_rowid(), which is kept per connection, so it reflects the latest
     * insert made through this database object. classType chooses how the cell is read, and other
     * classes get text. For example, after an insert that got rowid 42, long.class returns 42 and
     * String.class returns "42". Returns null with lastError set on failure.
     */
    public final Serializable lastInsertId(Class<?> classType) {
        lastError = null ;
        Serializable res = null;
        try {
            if (database == null) database = this.getWritableDatabase();
            Cursor cr = database.rawQuery("select last_insert_rowid()", null);
            if (cr != null) {
                cr.moveToNext();
                if (classType == int.class) {
                    res = cr.getCount() > 0 ? cr.getInt(0) : 0;
                } else if (classType == long.class) {
                    res = cr.getCount() > 0 ? cr.getLong(0) : 0;
                } else if (classType == long.class) {
                    res = cr.getCount() > 0 ? cr.getLong(0) : 0;
                } else if (classType == float.class) {
                    res = cr.getCount() > 0 ? cr.getLong(0) : 0;
                } else if (classType == boolean.class) {
                    // true exactly when the row id is above zero.
                    res = cr.getCount() > 0 ? cr.getInt(0) > 0 : false;
                } else if (classType == byte[].class) {
                    res = cr.getCount() > 0 ? cr.getBlob(0) : 0;
                } else {
                    res = cr.getCount() > 0 ? cr.getString(0) : null;
                }
            }
            cr.close();
        } catch (Exception ignored) {
            lastError = ignored.getMessage() ;
            return null;
        }
        return res;
    }

    /**
     * Builds SELECT max(column) FROM table with an optional WHERE clause, and reads the single
     * result cell as classType chooses. For example, int.class, "Item", "price" and "qty > 0" run
     * SELECT max(price) FROM Item WHERE qty > 0. max() returns one row even when nothing matches,
     * so getCount is 1 and the cell is NULL. The names are put straight into the SQL text.
     */
    public final Serializable queryMax(Class<?> classType , String tableName , String columnName , String Where) {
        lastError = null ;
        Serializable res = null ;
        try {
            if (database == null) database = this.getWritableDatabase();
            Cursor cr = database.rawQuery("SELECT max(" + columnName + ") FROM " + tableName + (Where != null && !Where.isEmpty() ? (" WHERE " + Where) : ""), null);
            if (cr != null) {
                cr.moveToNext();
                if (classType == int.class) {
                    res = cr.getCount() > 0 ? cr.getInt(0) : 0;
                } else if (classType == long.class) {
                    res = cr.getCount() > 0 ? cr.getLong(0) : 0;
                } else if (classType == long.class) {
                    res = cr.getCount() > 0 ? cr.getLong(0) : 0;
                } else if (classType == float.class) {
                    res = cr.getCount() > 0 ? cr.getFloat(0) : 0f;
                } else if (classType == boolean.class) {
                    res = cr.getCount() > 0 ? cr.getInt(0) > 0 : false;
                } else if (classType == byte[].class) {
                    res = cr.getCount() > 0 ? cr.getBlob(0) : 0;
                } else {
                    res = cr.getCount() > 0 ? cr.getString(0) : null;
                }
            }
            cr.close();
        } catch (Exception ignored) {
            lastError = ignored.getMessage() ;
            return null;
        }
        return res ;
    }

    /**
     * Reads one column of the current row into the boxed type that Field.set needs. A NULL cell,
     * detected because getString returns null, gives 0 or false for primitive types and null for
     * wrapper types, since a primitive field cannot hold null. Example: a NULL count read for an
     * Integer field gives null, and for an int field gives 0.
     */
    public static Serializable readColumn(Cursor cr , Class<?> type , String column){
        if(type == long.class || type == Long.class){
            if(cr.getString(cr.getColumnIndex(column)) != null)
                return cr.getLong(cr.getColumnIndex(column)) ;
            if(type == long.class) return 0 ;
            return null ;
        }
        else if(type == int.class || type == Integer.class){
            if(cr.getString(cr.getColumnIndex(column)) != null)
                return cr.getInt(cr.getColumnIndex(column)) ;
            if(type == int.class) return 0 ;
            return null ;
        }
        else if(type == long.class || type == Long.class){
            if(cr.getString(cr.getColumnIndex(column)) != null)
                return cr.getLong(cr.getColumnIndex(column)) ;
            if(type == long.class) return 0 ;
            return null ;
        }
        else if(type == float.class || type == Float.class || type == double.class || type == Double.class){
            if(cr.getString(cr.getColumnIndex(column)) != null) {
                // a float field cannot be set from a Double by reflection
                if(type == float.class || type == Float.class) return cr.getFloat(cr.getColumnIndex(column)) ;
                return cr.getDouble(cr.getColumnIndex(column)) ;
            }
            if(type == float.class || type == double.class) return 0 ;
            return null ;
        }
        else if(type == boolean.class || type == Boolean.class){
            // putFieldValue stores booleans as 1 or 0, and any value above zero reads back as
            // true.
            if(cr.getString(cr.getColumnIndex(column)) != null) return cr.getInt(cr.getColumnIndex(column)) > 0 ;
            if(type == boolean.class) return false ;
            return null ;
        }
        else if(type == byte[].class){
            // The blob is returned as stored, and a NULL cell gives null.
            return cr.getBlob(cr.getColumnIndex(column)) ;
        }
        else return cr.getString(cr.getColumnIndex(column)) ;
    }

    /**
     * The WhereClause cannot bind arguments, so its values go inline; a null clause deletes every
     * row of Table. Returns true even when no row matched.
     */
    public final boolean deleteRows(String Table , String WhereClause){
        lastError = null ;
        try{
            if(database == null) database = this.getWritableDatabase() ;
            database.delete(Table , WhereClause , null) ;
            return true ;
        }catch (Exception ignored){
            lastError = ignored.getMessage() ;
            return  false ;
        }
    }

    /**
     * Pair each call with commitTransaction or endTransaction on the same thread. Methods called
     * in between from that thread use the same database object, so their changes run inside this
     * transaction.
     */
    public final void beginTransaction(){
        if(database == null) database = this.getWritableDatabase() ;
        database.beginTransaction();
    }

    /**
     * Marks the transaction successful before ending it, so its changes are kept.
     */
    public final void commitTransaction(){
        if (database != null){
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }

    /**
     * Without setTransactionSuccessful, ending the transaction rolls back every change made since
     * beginTransaction.
     */
    public final void endTransaction(){
        if (database != null) database.endTransaction();
    }

    /**
     * Runs when no database file was there to open: the statements of the asset gheyasshop.sql,
     * separated by semicolons at line ends, create every table this class maps to.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A file being restored brings its own tables; an empty one must fail the restore check.
        if ("tempDb".equals(getDatabaseName())) return;
        try (InputStream in = context.getAssets().open("gheyasshop.sql")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            // Splits on a semicolon followed by optional whitespace and a line break, so a
            // semicolon in the middle of a line stays inside its statement.
            for (String statement : bytes.toString(StandardCharsets.UTF_8.name()).split(";\\s*\\n")) {
                // Pieces that hold only "--" comment lines or whitespace are skipped instead of
                // being executed.
                if (!statement.replaceAll("(?m)^--.*$", "").trim().isEmpty()) db.execSQL(statement);
            }
        } catch (IOException e) {
            // A missing or unreadable script makes creation fail, so the helper does not record a
            // version for a database that has no tables.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Keeps the database in rollback-journal mode, so its data sits in one file with no -wal
        // or -shm companions.
        db.disableWriteAheadLogging() ;
        db.execSQL("PRAGMA foreign_keys = ON");
    }

}
