/*
 * Test steps shared by the Robolectric tests. They build albums through the create screen, set a
 * note's quantity, read rows from the app's database as "|"-joined strings, follow the activity
 * that a finishing screen started, idle the main looper, read texts and drawable ids, and feed
 * touch gestures. Several helpers idle the looper so posted work, such as spinner callbacks and
 * layout, has run before the caller checks anything.
 */
package com.ejemplo.arlyh.cubabillets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps shared by the tests; the app's own screens and Utilidades do the work. */
final class Pruebas {

    /** Creates an album as a user does, on Activity_Crear_Album. */
    static Activity_Crear_Album crearAlbum(String nombre, String tipo) {
        Activity_Crear_Album a = Robolectric.buildActivity(Activity_Crear_Album.class).setup().get();
        Spinner spinner = a.findViewById(R.id.spinner_nominal);
        // indexOf gives tipo's spinner position in the activity's own type array. The idle lets
        // the selection callback run before the name is typed and save is pressed.
        spinner.setSelection(Arrays.asList(a.tipo_album).indexOf(tipo), false);
        esperar(0);
        ((EditText) a.findViewById(R.id.ed_nombre_album)).setText(nombre);
        // The returned activity lets callers check the toast, whether it finished, and the image
        // shown.
        a.findViewById(R.id.fab_crear_album).performClick();
        return a;
    }

    static void cantidad(String album, String ano, int cantidad) {
        ContentValues valores = new ContentValues();
        valores.put("cantidad", cantidad);
        // Only cantidad is put, so the row's other columns keep their values.
        Utilidades.Actualizar_Billete(album, ano, valores, RuntimeEnvironment.getApplication());
    }

    /** Each row of a query on CubaBillets_DB, its columns joined by "|". */
    static List<String> filas(String sql, String... args) {
        // A new helper on the same database name is opened and closed on each call, so every read
        // sees what the app has written so far.
        SQLiteDatabase db = new AdminSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "CubaBillets_DB", null, 1).getReadableDatabase();
        Cursor c = db.rawQuery(sql, args);
        List<String> filas = new ArrayList<>();
        while (c.moveToNext()) {
            // The first column seeds the StringBuilder, which rejects null, so queries start with
            // a non-null column; later null columns append as "null".
            StringBuilder fila = new StringBuilder(c.getString(0));
            for (int i = 1; i < c.getColumnCount(); i++) fila.append('|').append(c.getString(i));
            filas.add(fila.toString());
        }
        c.close();
        db.close();
        return filas;
    }

    /** The screen that a finishing activity opened, created as Android would. */
    static <T extends Activity> T siguiente(Activity a, Class<T> clase) {
        // Only a finishing screen hands over. getNextStartedActivity pops the intent it started,
        // so each intent is read once.
        assertTrue(a.isFinishing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(clase.getName(), i.getComponent().getClassName());
        // Building from that same intent keeps its extras, as Android would.
        T nueva = Robolectric.buildActivity(clase, i).setup().get();
        esperar(0);
        return nueva;
    }

    static void esperar(long ms) {
        // Runs the main-looper tasks due within ms while advancing the clock; 0 runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int imagen(View v, int id) {
        // The resource id the shown drawable was created from.
        return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger on v: down, an optional long press, ten moves to (x1, y1), up. */
    static void arrastrar(View v, boolean largo, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // 1000 ms passes the long-press timeout; 20 ms stays well below it.
        esperar(largo ? 1000 : 20);
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            esperar(20);
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // Two seconds let drops, swipes and their animations settle.
        esperar(2000);
    }
}
