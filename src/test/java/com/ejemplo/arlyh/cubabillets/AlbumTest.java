/*
 * Robolectric tests of Activity_Album, the album screen. They cover opening it from the main list,
 * the lock and view menu items, and how taps, spinners and note fields write to the Billete table.
 * Each test starts from a 500 Pesos album named Quinientos, whose grid holds the 1950 and 2010
 * notes, and reads the stored row back through Pruebas.filas. The static flags
 * Utilidades.editar_coleccion and visualizacion_lista decide whether taps edit and whether rows
 * form a grid or a list. Tests that need a given mode set them before abrir.
 */
package com.ejemplo.arlyh.cubabillets;

import static com.ejemplo.arlyh.cubabillets.Pruebas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Before
    public void album() {
        // These static flags belong to no activity, so each test resets them to locked and grid
        // view before building the album.
        Utilidades.editar_coleccion = false;
        Utilidades.visualizacion_lista = false;
        // Made through the create screen, so the album gets one Billete row per year of its type,
        // each with cantidad 0.
        crearAlbum("Quinientos", "500 Pesos");
    }

    private static Activity_Album abrir() {
        return abrir("Quinientos");
    }

    private static Activity_Album abrir(String nombre) {
        // The album name travels as the "nombre" extra; setup() takes the activity through create,
        // start and resume.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_Album.class).putExtra("nombre", nombre);
        Activity_Album a = Robolectric.buildActivity(Activity_Album.class, i).setup().get();
        // Runs posted main-looper tasks so the RecyclerView has laid out its children before tests
        // read them.
        esperar(0);
        return a;
    }

    private static View billete(Activity_Album a, int pos) {
        // getChildAt counts attached children, so pos matches the list position only while no
        // earlier row has scrolled off, as in these short lists.
        return ((RecyclerView) a.findViewById(R.id.rv_album)).getChildAt(pos);
    }

    private static Menu menu(Activity_Album a) {
        // PopupMenu only supplies a ready Menu instance; the activity's onCreateOptionsMenu fills
        // it as the toolbar would.
        Menu menu = new PopupMenu(a, a.findViewById(R.id.rv_album)).getMenu();
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    private static int icono(MenuItem item) {
        // The drawable resource the item's icon was loaded from, which tells the lock and view
        // states apart.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    private static void elegir(Activity_Album a, Menu menu, int id) {
        a.onOptionsItemSelected(menu.findItem(id));
        // Idling lets any re-layout the item triggers finish before the next check.
        esperar(0);
    }

    private static String fila(String ano) {
        // Joins cantidad, asunto, grado and nota with "|", so an untouched row reads "0|||".
        return filas("SELECT cantidad, asunto, grado, nota FROM Billete WHERE nombre = 'Quinientos' AND ano = ?", ano).get(0);
    }

    @Test
    public void tocarUnAlbumAbreSusBilletesEnCuadricula() {
        // Only 2010 is owned, so below an unowned note can be seen dimmed beside an owned one.
        cantidad("Quinientos", "2010", 1);
        Cuba_Billets lista = Robolectric.buildActivity(Cuba_Billets.class).setup().get();
        esperar(0);
        ((RecyclerView) lista.findViewById(R.id.rv_albunes)).getChildAt(0).performClick();
        Activity_Album a = siguiente(lista, Activity_Album.class);
        assertEquals("Quinientos", a.getSupportActionBar().getTitle());
        RecyclerView rv = a.findViewById(R.id.rv_album);
        // Grid view, the default after setUp, shows two notes per row.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(2, rv.getChildCount());
        View v1950 = billete(a, 0), v2010 = billete(a, 1);
        assertEquals(Arrays.asList("1950", "2010"), Arrays.asList(texto(v1950, R.id.ano_billete), texto(v2010, R.id.ano_billete)));
        assertEquals(R.drawable.quinientos_pesos_1950, imagen(v1950, R.id.imagen_amberso));
        assertEquals(R.drawable.quinientos_pesos_1950_r, imagen(v1950, R.id.imagen_reverso));
        // 1950 has cantidad 0, so both its sides are drawn at alpha 50 out of 255, while 2010,
        // with cantidad 1, stays at 255.
        assertEquals(50, ((ImageView) v1950.findViewById(R.id.imagen_amberso)).getImageAlpha());
        assertEquals(50, ((ImageView) v1950.findViewById(R.id.imagen_reverso)).getImageAlpha());
        assertEquals(255, ((ImageView) v2010.findViewById(R.id.imagen_amberso)).getImageAlpha());
        // Back finishes the album screen and reopens the main list.
        a.onBackPressed();
        siguiente(a, Cuba_Billets.class);
    }

    @Test
    public void candadoDesbloqueaYTocarCambiaLaPosesion() {
        Activity_Album a = abrir();
        Menu menu = menu(a);
        // Item 1 shows the edit icon while locked; once unlocked it shows the lock icon.
        assertEquals(R.drawable.edit, icono(menu.getItem(1)));
        // While locked, a tap only shows a toast and the row keeps cantidad 0.
        billete(a, 0).performClick();
        assertEquals("La colección está actualmente bloqueada, pulsa candado para desbloquear", ShadowToast.getTextOfLatestToast());
        assertEquals("0|||", fila("1950"));

        elegir(a, menu, R.id.lock);
        assertTrue(Utilidades.editar_coleccion);
        assertEquals(R.drawable.lock, icono(menu.findItem(R.id.lock)));
        // Unlocked, a tap on an unowned note sets cantidad to 1.
        billete(a, 0).performClick();
        assertEquals("1|||", fila("1950"));
        ContentValues valores = new ContentValues();
        valores.put("asunto", "Regalo");
        valores.put("grado", "VF-20");
        valores.put("nota", "Doblado");
        // Fills asunto, grado and nota without touching cantidad, which stays 1.
        Utilidades.Actualizar_Billete("Quinientos", "1950", valores, a);
        esperar(0);
        // A tap on an owned note sets cantidad back to 0 and, as the row shows, also empties
        // asunto, grado and nota.
        billete(a, 0).performClick();
        assertEquals("0|||", fila("1950"));
        // The flag is static, so an album opened now is already unlocked too.
        crearAlbum("Plata", "1 Peso (Plata)");
        // Position 2 of the 1 Peso (Plata) grid is "1936 A"; only that row changes, while the
        // plain "1936" row stays 0.
        billete(abrir("Plata"), 2).performClick();
        assertEquals(Arrays.asList("1936|0", "1936 A|1"), filas("SELECT ano, cantidad FROM Billete WHERE nombre = 'Plata' AND ano LIKE '1936%'"));

        // Choosing lock again locks the collection and restores the edit icon.
        elegir(a, menu, R.id.lock);
        assertFalse(Utilidades.editar_coleccion);
        assertEquals(R.drawable.edit, icono(menu.findItem(R.id.lock)));
    }

    @Test
    public void vistaCambiaEntreCuadriculaYLista() {
        Activity_Album a = abrir();
        Menu menu = menu(a);
        // Item 2 is the view toggle; view_plus marks grid mode and view_off marks list mode.
        assertEquals(R.drawable.view_plus, icono(menu.getItem(2)));
        elegir(a, menu, R.id.view);
        assertTrue(Utilidades.visualizacion_lista);
        assertEquals(R.drawable.view_off, icono(menu.findItem(R.id.view)));
        RecyclerView rv = a.findViewById(R.id.rv_album);
        // List mode replaces the grid manager, and its rows carry a quantity label that grid cells
        // lack, as the null check below shows.
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Cantidad: 0", texto(billete(a, 0), R.id.cantida));
        elegir(a, menu, R.id.view);
        assertFalse(Utilidades.visualizacion_lista);
        assertEquals(R.drawable.view_plus, icono(menu.findItem(R.id.view)));
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_album)).getLayoutManager() instanceof GridLayoutManager);
        assertNull(billete(a, 0).findViewById(R.id.cantida));
    }

    @Test
    public void listaDesbloqueadaGuardaCadaCambio() {
        // Set before opening, so the very first bind already makes editable list rows.
        Utilidades.visualizacion_lista = true;
        Utilidades.editar_coleccion = true;
        View v = billete(abrir(), 0);
        Spinner cant = v.findViewById(R.id.sp_cant), grado = v.findViewById(R.id.sp_grado);
        // Spinner positions map to stored values: cantidad position 3 stores 3, grado position 2
        // stores "Ch-63", and grado position 0 stores an empty grade. Passing false skips the
        // animation, and the idle lets the selection callbacks run.
        cant.setSelection(3, false);
        grado.setSelection(2, false);
        esperar(0);
        ((EditText) v.findViewById(R.id.notas)).setText("Serie AA");
        assertEquals("3||Ch-63|Serie AA", fila("1950"));
        // Grade position 0 clears the stored grade but leaves cantidad and the note.
        grado.setSelection(0, false);
        esperar(0);
        assertEquals("3|||Serie AA", fila("1950"));

        // In list mode a tap on the reverse image sets cantidad to 0, moves the quantity spinner
        // back to 0 and dims the row. Unlike the grid tap in the lock test, it keeps the note.
        v.findViewById(R.id.imagen_reverso).performClick();
        esperar(0);
        assertEquals("0|||Serie AA", fila("1950"));
        assertEquals(0, cant.getSelectedItemPosition());
        assertEquals(50, ((ImageView) v.findViewById(R.id.imagen_amberso)).getImageAlpha());
        // A tap on the front image sets cantidad to 1, and the spinner follows.
        v.findViewById(R.id.imagen_amberso).performClick();
        esperar(0);
        assertEquals("1|||Serie AA", fila("1950"));
        assertEquals(1, cant.getSelectedItemPosition());
    }

    @Test
    public void desplazarLaListaDesbloqueadaNoCambiaLoGuardado() {
        // The test scrolls 30 steps of 100 px down and the same back up, so row views are recycled
        // and bound again. The stored values must stay exactly as typed, with nothing carried from
        // one row to another.
        crearAlbum("Unos", "1 Peso");
        Utilidades.visualizacion_lista = true;
        Utilidades.editar_coleccion = true;
        RecyclerView rv = abrir("Unos").findViewById(R.id.rv_album);
        View v = rv.getChildAt(0);
        ((Spinner) v.findViewById(R.id.sp_cant)).setSelection(3, false);
        ((Spinner) v.findViewById(R.id.sp_grado)).setSelection(2, false);
        esperar(0);
        ((EditText) v.findViewById(R.id.notas)).setText("serie AA");
        ((EditText) rv.getChildAt(1).findViewById(R.id.notas)).setText("segunda");
        for (int paso : new int[]{100, -100}) {
            for (int k = 0; k < 30; k++) {
                rv.scrollBy(0, paso);
                esperar(0);
            }
        }
        // The first two rows in table order are 1949 T1 and 1953; the second must keep cantidad 0
        // and an empty grade, with only its note set.
        assertEquals(Arrays.asList("1949 T1|3|Ch-63|serie AA", "1953|0||segunda"),
                filas("SELECT ano, cantidad, grado, nota FROM Billete WHERE nombre = 'Unos' LIMIT 2"));
    }

    @Test
    public void listaBloqueadaMuestraGradoCantidadYNotas() {
        // Saved before opening, so the locked list shows these values as labels.
        ContentValues valores = new ContentValues();
        valores.put("cantidad", 2);
        valores.put("grado", "VF-20");
        valores.put("nota", "Serie AA");
        Utilidades.Actualizar_Billete("Quinientos", "2010", valores, RuntimeEnvironment.getApplication());
        Utilidades.visualizacion_lista = true;
        View v = billete(abrir(), 1);
        // Locked rows show plain text with prefixes: "Grado: ", "Cantidad: ", and "Notas:"
        // followed by a line break.
        assertEquals(Arrays.asList("2010", "Grado: VF-20", "Cantidad: 2", "Notas:\nSerie AA"), Arrays.asList(
                texto(v, R.id.ano_billete), texto(v, R.id.grado), texto(v, R.id.cantida), texto(v, R.id.notas)));
    }
}
