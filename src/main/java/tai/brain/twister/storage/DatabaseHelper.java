/*
 * Reads question rows from a bundled SQLite database. openDatabase returns zhaocha.db under the
 * app's databases directory; the first time the file is missing, it copies it from assets and then
 * calls itself to open the copy. queryAllTimu opens the file through the application context, maps
 * the content and answer of each timudetail row into a TimuEntity, and closes the cursor and
 * database before returning.
 */
package tai.brain.twister.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.brain.twister.App;
import tai.brain.twister.entity.TimuEntity;

public class DatabaseHelper {

    public static List<TimuEntity> queryAllTimu(){
        SQLiteDatabase sqLiteDatabase = new DatabaseHelper().openDatabase(App.getContext());
        String sql = "select * from timudetail";
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        List<TimuEntity> rsList = new ArrayList<>();
        // moveToFirst is false for an empty table, so the result is then an empty list.
        if(cursor.moveToFirst()){
            do {
                TimuEntity timuEntity = new TimuEntity();
                timuEntity.setContent(cursor.getString(cursor.getColumnIndex("content")));
                timuEntity.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                rsList.add(timuEntity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return rsList;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String pathStr = context.getApplicationInfo().dataDir + "/databases";
        String databasePath = pathStr +"/zhaocha.db";
        File databaseFile = new File(databasePath);
        if (databaseFile.exists()) {
            Log.i("test", "存在数据库");
            // Once the file exists it is opened directly, so the asset is copied only on first
            // use.
            return SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        } else {
            //数据库所在目录
            File pathDatabaseFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathDatabaseFile);
            //创建数据库所在目录
            boolean mkdir = pathDatabaseFile.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            //数据库文件
            InputStream is;
            try {
                is = context.getAssets().open("zhaocha.db");
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(databaseFile);
                // Copies the asset in 1024-byte chunks until read returns no more bytes.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
                //复制完成后再次调用，此时文件已存在，直接打开数据库
                return openDatabase(context);
            } catch (IOException e) {
                // Any I/O failure while opening or copying the asset ends here with a null result.
                e.printStackTrace();
                return null;
            }
        }
    }



}
