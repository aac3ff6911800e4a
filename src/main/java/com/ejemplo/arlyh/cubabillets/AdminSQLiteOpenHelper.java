/*
 * Creates the SQLite schema: an Album table of name and album type, and a Billete table holding
 * the text and count fields of a note. On a version change both tables are dropped and rebuilt
 * empty, so all stored rows are lost.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdminSQLiteOpenHelper extends SQLiteOpenHelper{
    public AdminSQLiteOpenHelper(Context context, String nombre,
                                 SQLiteDatabase.CursorFactory factory, int version) {
        super(context, nombre, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Album (nombre TEXT,tipo_album TEXT)");
        db.execSQL("CREATE TABLE Billete (ano TEXT,asunto TEXT,cantidad INTIGER,grado TEXT,nota TEXT,nominal TEXT,nombre TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int version1,
                          int version2) {
        db.execSQL("drop table if exists Album");
        db.execSQL("drop table if exists Billete");
        onCreate(db);
    }
}
