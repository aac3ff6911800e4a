/*
 * Tests of three Utilidades lookups: the obverse and reverse drawables for a note's year string
 * and nominal, the empty result for an unknown album type, and the count of notes owned in an
 * album.
 */
package com.ejemplo.arlyh.cubabillets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilidadesTest {

    private static void par(int amberso, int reverso, String ano, String nominal) {
        // The year and nominal label the failure message, so a broken case names itself.
        assertArrayEquals(ano + " " + nominal, new int[]{amberso, reverso}, Utilidades.Imagen_Billete(ano, nominal));
    }

    @Test
    public void imagenBilleteSegunAnoYNominal() {
        // A suffix after the year picks another pair.
        par(R.drawable.un_peso_1995_c, R.drawable.un_peso_1995_c_r, "1995 C", "1 Peso");
        // The same year with no suffix gets the plain pair.
        par(R.drawable.un_peso_1995, R.drawable.un_peso_1995_r, "1995", "1 Peso");
        // A year within a range.
        par(R.drawable.un_peso_1967_t2, R.drawable.un_peso_1967_t2_r, "1969 T2", "1 Peso");
        // The range test after the if/else overrides the placeholder.
        par(R.drawable.un_cuc_2006, R.drawable.un_cuc_2006_r, "2006", "1 CUC");
        // Certificates are matched by their whole string.
        par(R.drawable.un_peso_cda_1985, R.drawable.un_peso_cda_1985_r, "1985\n1 Peso", "Certificado Divisa A");
        // A certificate string with no drawable of its own falls back to billete_null on both
        // sides.
        par(R.drawable.billete_null, R.drawable.billete_null, "1987 T1\n10 Pesos", "Certificado Compra C");
        // No image for the year, or an unknown nominal.
        par(R.drawable.billete_null, R.drawable.billete_null, "1990", "1 Peso");
        par(R.drawable.billete_null, R.drawable.billete_null, "2010", "7 Pesos");
    }

    @Test
    public void tipoDesconocidoNoTieneAnosNiImagen() {
        // An unknown type has no years and gets the placeholder cover.
        assertEquals(0, Utilidades.Anos_Album("7 Pesos").length);
        assertEquals(R.drawable.billete_null, Utilidades.Imagen_Album("7 Pesos"));
    }

    @Test
    public void cantidadMonedasRealesCuentaLosBilletesTenidos() {
        Pruebas.crearAlbum("Quinientos", "500 Pesos");
        Pruebas.cantidad("Quinientos", "1950", 3);
        // The owned 1950 note counts once, not as its 3 copies.
        assertEquals(1, Utilidades.Cantidad_Monedas_Reales("Quinientos", RuntimeEnvironment.getApplication()));
    }
}
