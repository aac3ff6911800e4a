/*
 * Robolectric tests of Activity_Crear_Album and Utilidades.Buscar_Album. Saving an album writes
 * one Album row and one Billete row per year of its type. An empty or already used name is
 * rejected and the screen stays open. Back, or a successful save, ends the screen and opens the
 * main list. Each test expects the database to be empty at its start.
 */
package com.ejemplo.arlyh.cubabillets;

import static com.ejemplo.arlyh.cubabillets.Pruebas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CrearAlbumTest {

    @Test
    public void guardaElAlbumYUnBilletePorAno() {
        // Besides saving, the screen shows the type's cover image, tres_pesos_1995 for 3 Pesos.
        Activity_Crear_Album a = crearAlbum("Mis pesos", "3 Pesos");
        assertEquals(R.drawable.tres_pesos_1995, imagen(a.getWindow().getDecorView(), R.id.iv_imagen_album));
        assertEquals("El Album Mis pesos se ha guardado correctamente !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Mis pesos|3 Pesos"), filas("SELECT nombre, tipo_album FROM Album"));
        // Billete rows follow Anos_Album order, each tagged with the album name and nominal and
        // set to cantidad 0; 3 Pesos gives 10 rows in all.
        assertEquals(Arrays.asList(Utilidades.Anos_Album("3 Pesos")),
                filas("SELECT ano FROM Billete WHERE nombre = ? AND nominal = ? AND cantidad = 0", "Mis pesos", "3 Pesos"));
        assertEquals(10, filas("SELECT ano FROM Billete").size());
        siguiente(a, Cuba_Billets.class);
    }

    @Test
    public void sinNombreOConUnNombreYaUsadoNoGuarda() {
        // An empty name gets a toast, the screen stays open and nothing is stored.
        Activity_Crear_Album a = crearAlbum("", "1 CUC");
        assertEquals("Debe de poner un nombre a la colección", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(Collections.emptyList(), filas("SELECT nombre FROM Album"));

        crearAlbum("CUC", "1 CUC");
        // The same name with another type: the name field is cleared, and the first album with its
        // 7 rows of 1 CUC stays untouched.
        a = crearAlbum("CUC", "3 CUC");
        assertEquals("El Album CUC ya existe !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) a.findViewById(R.id.ed_nombre_album)).getText().toString());
        assertFalse(a.isFinishing());
        assertEquals(Arrays.asList("CUC|1 CUC"), filas("SELECT nombre, tipo_album FROM Album"));
        assertEquals(7, filas("SELECT ano FROM Billete").size());
    }

    @Test
    public void volverAbreLaLista() {
        Activity_Crear_Album a = Robolectric.buildActivity(Activity_Crear_Album.class).setup().get();
        a.onBackPressed();
        siguiente(a, Cuba_Billets.class);
    }

    @Test
    public void buscarAlbumDevuelveElGuardadoONull() {
        crearAlbum("Plata", "5 Pesos (Plata)");
        Album album = Utilidades.Buscar_Album("Plata", RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("Plata", "5 Pesos (Plata)"), Arrays.asList(album.getNombre(), album.getTipo_de_album()));
        assertEquals(R.drawable.cinco_pesos_1934, album.getImagen());
        // A name with no stored album gives null.
        assertNull(Utilidades.Buscar_Album("Oro", RuntimeEnvironment.getApplication()));
    }
}
