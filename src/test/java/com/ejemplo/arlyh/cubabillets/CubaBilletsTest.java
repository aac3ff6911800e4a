/*
 * Robolectric tests of Cuba_Billets, the main list. They cover the launcher path when no album
 * exists, one card per album with its progress, the overall total in the action bar title,
 * long-press dragging to reorder, swiping to delete behind a confirmation dialog, and the info
 * button. Albums are made through Pruebas.crearAlbum and owned notes are set with Pruebas.cantidad
 * before the screen is opened.
 */
package com.ejemplo.arlyh.cubabillets;

import static com.ejemplo.arlyh.cubabillets.Pruebas.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CubaBilletsTest {

    private static Cuba_Billets abrir() {
        // setup() plus an idle, so the card list has laid out before tests read it.
        Cuba_Billets a = Robolectric.buildActivity(Cuba_Billets.class).setup().get();
        esperar(0);
        return a;
    }

    private static RecyclerView albunes(Cuba_Billets a) {
        return a.findViewById(R.id.rv_albunes);
    }

    @Test
    public void sinAlbumesElLanzadorAbreCrearAlbum() {
        Context c = RuntimeEnvironment.getApplication();
        Intent lanzador = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        // The manifest's launcher activity is Cuba_Billets; with no album it finishes and starts
        // the create screen.
        assertEquals(Cuba_Billets.class.getName(), lanzador.getComponent().getClassName());
        siguiente(Robolectric.buildActivity(Cuba_Billets.class, lanzador).setup().get(), Activity_Crear_Album.class);
    }

    @Test
    public void listaUnaTarjetaPorAlbumConSuAvanceYElTotalEnElTitulo() {
        crearAlbum("Uno", "200 Pesos");
        crearAlbum("Dos", "500 Pesos");
        cantidad("Uno", "2010", 1);
        cantidad("Dos", "1950", 3);
        Cuba_Billets a = abrir();
        // Uno (200 Pesos) has one year and Dos (500 Pesos) two, so 2 of 3 notes are owned: 2/3 =
        // 66.67 is shown as 66.7 %, while 1/2 shows as 50 % with no decimals. Dos holds cantidad 3
        // on 1950 yet counts as one note.
        assertEquals("Cuba Billets [2/3] 66.7 %", a.getSupportActionBar().getTitle());
        View uno = albunes(a).getChildAt(0), dos = albunes(a).getChildAt(1);
        assertEquals(Arrays.asList("Uno", "[1/1]", "Completado !!!", "Dos", "[1/2]", "50 %"), Arrays.asList(
                texto(uno, R.id.nombre_album), texto(uno, R.id.completacion), texto(uno, R.id.completado),
                texto(dos, R.id.nombre_album), texto(dos, R.id.completacion), texto(dos, R.id.completado)));
        // Only a complete album gets the green "Completado !!!".
        assertEquals(Color.GREEN, ((TextView) uno.findViewById(R.id.completado)).getCurrentTextColor());
        assertEquals(R.drawable.doscientos_pesos_2010, imagen(uno, R.id.imagen_album));
        assertEquals(2, albunes(a).getChildCount());
    }

    @Test
    public void desplazarLaListaNoPintaDeVerdeUnAlbumIncompleto() {
        crearAlbum("Doscientos", "200 Pesos");
        cantidad("Doscientos", "2010", 1);
        // Fifteen albums make the list scroll and recycle cards, and only Doscientos is complete.
        for (int k = 1; k <= 14; k++) crearAlbum("Mil" + k, "1000 Pesos");
        RecyclerView rv = albunes(abrir());
        for (int k = 0; k < 20; k++) {
            rv.scrollBy(0, 60);
            for (int m = 0; m < rv.getChildCount(); m++) {
                TextView completado = rv.getChildAt(m).findViewById(R.id.completado);
                // On every visible card the text and the green color must agree, so a card
                // recycled from the complete album must not stay green on an incomplete one.
                assertEquals(texto(rv.getChildAt(m), R.id.nombre_album), completado.getText().equals("Completado !!!"),
                        completado.getCurrentTextColor() == Color.GREEN);
            }
        }
    }

    @Test
    public void arrastrarUnaTarjetaCambiaElOrdenGuardado() {
        crearAlbum("Uno", "200 Pesos");
        crearAlbum("Dos", "500 Pesos");
        RecyclerView rv = albunes(abrir());
        View uno = rv.getChildAt(0), dos = rv.getChildAt(1);
        // A long press on the middle of the first card, then a drag down to 2 px above the bottom
        // of the second card.
        arrastrar(rv, true, uno.getWidth() / 2f, uno.getHeight() / 2f, uno.getWidth() / 2f, dos.getBottom() - 2);
        // Without ORDER BY the Album rows come back in stored order, which the drag has swapped; a
        // fresh screen shows the same order.
        assertEquals(Arrays.asList("Dos", "Uno"), filas("SELECT nombre FROM Album"));
        rv = albunes(abrir());
        assertEquals("Dos", texto(rv.getChildAt(0), R.id.nombre_album));
        assertEquals("Uno", texto(rv.getChildAt(1), R.id.nombre_album));
    }

    /** ItemTouchHelper moves a swiped card while the list is drawn. */
    private static void dibujar(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static AlertDialog deslizar(RecyclerView rv, int pos) {
        View v = rv.getChildAt(pos);
        // A quick horizontal swipe with no long press, through the card's vertical center, 10 px
        // in from each edge of the list.
        arrastrar(rv, false, 10, v.getY() + v.getHeight() / 2f, rv.getWidth() - 10, v.getY() + v.getHeight() / 2f);
        dibujar(rv);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deslizarPideConfirmacionYSiBorraElAlbumConSusBilletes() {
        crearAlbum("Uno", "200 Pesos");
        crearAlbum("Dos", "500 Pesos");
        cantidad("Dos", "1950", 1);
        Cuba_Billets a = abrir();
        AlertDialog dialogo = deslizar(albunes(a), 0);
        // The dialog names the swiped album.
        assertEquals("Decea eliminar el album: Uno", ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(0);
        assertEquals("El Album Uno se elimino.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Dos"), filas("SELECT nombre FROM Album"));
        // Only Uno's Billete rows go; Dos keeps its two.
        assertEquals(Arrays.asList("Dos", "Dos"), filas("SELECT nombre FROM Billete"));
        // The title is recomputed from Dos alone: 1 of 2 notes owned.
        assertEquals("Cuba Billets [1/2] 50 %", a.getSupportActionBar().getTitle());
        assertEquals(1, albunes(a).getChildCount());
    }

    @Test
    public void deslizarYNoDejaElAlbumEnSuSitio() {
        crearAlbum("Uno", "200 Pesos");
        Cuba_Billets a = abrir();
        AlertDialog dialogo = deslizar(albunes(a), 0);
        // While the dialog is open, the card stays swiped out by the list's full width.
        assertEquals(albunes(a).getWidth(), albunes(a).getChildAt(0).getTranslationX(), 0f);
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second of idle time and a redraw let the card animate back.
        esperar(1000);
        dibujar(albunes(a));
        assertEquals(Arrays.asList("Uno"), filas("SELECT nombre FROM Album"));
        View tarjeta = albunes(a).getChildAt(0);
        assertEquals("Uno", texto(tarjeta, R.id.nombre_album));
        assertEquals(0f, tarjeta.getTranslationX(), 0f);
        // Cancelling the dialog, rather than pressing No, also puts the card back.
        deslizar(albunes(a), 0).cancel();
        esperar(1000);
        dibujar(albunes(a));
        assertEquals(0f, albunes(a).getChildAt(0).getTranslationX(), 0f);
    }

    @Test
    public void infoSeAbreYVolverAbreLaLista() {
        crearAlbum("Uno", "200 Pesos");
        Cuba_Billets a = abrir();
        // The info button finishes the list and opens Activity_Info, whose back button reopens the
        // list.
        a.findViewById(R.id.fab_info).performClick();
        Activity_Info info = siguiente(a, Activity_Info.class);
        info.onBackPressed();
        siguiente(info, Cuba_Billets.class);
    }
}
