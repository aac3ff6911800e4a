/*
 * Static helpers for a banknote collection stored in SQLite. The class holds the schema for two
 * tables, Album (name and type) and Billete (one row per note, tied to its album by the album
 * name), and static lookup tables that turn a nominal and a year string into a pair of drawable
 * IDs. Each database method builds its own AdminSQLiteOpenHelper on "CubaBillets_DB" version 1,
 * keeps it in the shared conn field, closes the database when done and swallows any exception.
 * Lista_Billetes reads the note rows and calls Imagen_Billete on each one to attach images.
 * Cantidad_Monedas_Reales builds on Lista_Billetes, and Buscar_Album calls Imagen_Album for the
 * cover image.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Used only through static members; it holds no instance state.
 */
public class Utilidades {

    /**
     * Process-wide flags that any screen can read or change. iniciar_app starts as true, and the
     * other two start as false by Java's default for static booleans.
     */
    public static boolean iniciar_app = true, editar_coleccion, visualizacion_lista;

    /**
     * Replaced by a new helper on every database call below, so it only ever points at the helper
     * from the most recent call.
     */
    private static AdminSQLiteOpenHelper conn;

    //-----------------------------------------------------------------------------
    // Nombre de la tabla Album
    public static final String Tabla_Album = "Album";
    // Campos de la tabla Album
    public static final String nombre_album = "nombre";
    /**
     * Stores the album's nominal string, such as "1 Peso". Buscar_Album passes this value to
     * Imagen_Album, so it must match one of that method's case labels or the album gets the
     * placeholder image.
     */
    public static final String tipo_album = "tipo_album";
    // Create table Album
    public static final String Crear_Tabla_Album = "CREATE TABLE " + Tabla_Album + " ("
            + nombre_album + " TEXT,"
            + tipo_album + " TEXT)";
    //-----------------------------------------------------------------------------
    // Nombre de la tabla Billete
    public static final String Tabla_Billete = "Billete";
    // Campos de la tabla Billete
    public static final String ano = "ano";
    /**
     * Lista_Billetes passes this column to Imagen_Billete as nominal_billete, so it must hold a
     * nominal string that Imagen_Billete's switch recognises.
     */
    public static final String nominal = "nominal";
    public static final String asunto_billete = "asunto";
    /**
     * Read with getInt in Lista_Billetes. Cantidad_Monedas_Reales counts a row as owned only when
     * this value is above zero.
     */
    public static final String cantida = "cantidad";
    public static final String grado = "grado";
    public static final String nota = "nota";
    // Create table Billete
    public static final String Crear_Tabla_Billete = "CREATE TABLE " + Tabla_Billete + " ("
            +ano + " TEXT,"
            + asunto_billete + " TEXT,"
            + cantida + " INTIGER,"
            + grado + " TEXT,"
            + nota + " TEXT,"
            + nominal + " TEXT,"
            + nombre_album + " TEXT)";
    //------------------------------------------------------------------------------

    public static int[] Imagen_Billete(String ano_lista, String nominal_billete){

        // Stays null unless the year string has exactly two space-separated tokens. Branches that
        // read sufijo therefore treat null as "no suffix".
        String sufijo = null;
        int imagen;
        // Stays 0 for the four certificate nominals. Their cases switch on the full ano_lista
        // string and never read parte1.
        int parte1 = 0;

        // Certificate year strings hold a newline, for example "1985\n1 Peso". split(" ") would
        // make "1985\n1" the first token, and Integer.parseInt would throw on it. So these four
        // nominals skip parsing and are matched later by the whole ano_lista string. For them
        // parte1 stays 0 and sufijo stays null.
        if(nominal_billete.equals("Certificado Divisa A") || nominal_billete.equals("Certificado Divisa B") ||
                nominal_billete.equals("Certificado Compra C") || nominal_billete.equals("Certificado Divisa D")){
            // Los certificados se identifican por el texto completo, no por el año
        } else{
            // A year string is "<year>" or "<year> <suffix>". "1995 C" gives parte1 = 1995 and
            // sufijo = "C". "1960 1E" gives 1960 and "1E". "2004" gives 2004 and leaves sufijo
            // null. The first token must be a plain integer, or parseInt throws
            // NumberFormatException out of this method.
            String[] valores = ano_lista.split(" ");
            parte1 = Integer.parseInt(valores[0]);

            // Only a two-token string sets sufijo; with three or more tokens the suffix is dropped
            // and sufijo stays null.
            if(valores.length == 2)
                sufijo = valores[1];
        }


        // Turns the nominal into an index from 0 to 28 for the second switch. Any other string,
        // including a different case or extra spaces, gives -1 and falls to the default, which
        // returns the placeholder for both sides.
        switch (nominal_billete){
            case "1 Peso": imagen = 0; break;
            case "3 Pesos": imagen = 1; break;
            case "5 Pesos": imagen = 2; break;
            case "10 Pesos": imagen = 3; break;
            case "20 Pesos": imagen = 4; break;
            case "50 Pesos": imagen = 5; break;
            case "100 Pesos": imagen = 6; break;
            case "200 Pesos": imagen = 7; break;
            case "500 Pesos": imagen = 8; break;
            case "1000 Pesos": imagen = 9; break;
            case "1 CUC": imagen = 10; break;
            case "3 CUC": imagen = 11; break;
            case "5 CUC": imagen = 12; break;
            case "10 CUC": imagen = 13; break;
            case "20 CUC": imagen = 14; break;
            case "50 CUC": imagen = 15; break;
            case "100 CUC": imagen = 16; break;
            case "Certificado Divisa A": imagen = 17; break;
            case "Certificado Divisa B": imagen = 18; break;
            case "Certificado Compra C": imagen = 19; break;
            case "Certificado Divisa D": imagen = 20; break;
            case "1 Peso (Plata)": imagen = 21; break;
            case "5 Pesos (Plata)": imagen = 22; break;
            case "10 Pesos (Plata)": imagen = 23; break;
            case "20 Pesos (Plata)": imagen = 24; break;
            case "50 Pesos (Plata)": imagen = 25; break;
            case "100 Pesos (Plata)": imagen = 26; break;
            case "500 Pesos (Plata)": imagen = 27; break;
            case "1000 Pesos (Plata)": imagen = 28; break;
            default:
                imagen = -1;
                break;
        }

        // imagen1 starts as the placeholder because many fallback branches below set only imagen2.
        // imagen2 has no initial value, so the compiler requires every path through the switch to
        // assign it.
        int imagen1 = R.drawable.billete_null;
        int imagen2;
        switch (imagen){
            // Branches are tried in order, and the first match wins. Example: "1960 T2" gives
            // parte1 1960 and un_peso_1960. "1957" falls into the 1956–1958 group and gets
            // un_peso_1958. Years that no branch covers, such as 1973 or 2013, reach the final
            // else and return the placeholder for both sides.
            case 0: if(parte1 == 1949) {
                imagen1 = R.drawable.un_peso_1949;
                imagen2 = R.drawable.un_peso_1949_r;}
            else if(parte1 == 1960) {
                imagen1 = R.drawable.un_peso_1960;
                imagen2 = R.drawable.un_peso_1960_r;}
            else if(parte1 == 1953){
                imagen1 = R.drawable.un_peso_1953;
                imagen2 = R.drawable.un_peso_1953_r;}
            else if(parte1 == 1956 || parte1 == 1957 || parte1 == 1958){
                imagen1 = R.drawable.un_peso_1958;
                imagen2 = R.drawable.un_peso_1958_r;}
            else if(parte1 == 1959){
                imagen1 = R.drawable.un_peso_1959;
                imagen2 = R.drawable.un_peso_1959_r;}
            else if(parte1 == 1961 || parte1 == 1964 || parte1 == 1965){
                imagen1 = R.drawable.un_peso_1961_t1;
                imagen2 = R.drawable.un_peso_1961_t1_r;}
            else if(parte1 == 1966){
                imagen1 = R.drawable.un_peso_1966_t1a;
                imagen2 = R.drawable.un_peso_1966_t1a_r;}
            else if(parte1 >= 1967 && parte1 <= 1972){
                imagen1 = R.drawable.un_peso_1967_t2;
                imagen2 = R.drawable.un_peso_1967_t2_r;}
            else if(parte1 >= 1978 && parte1 <= 1988 && parte1 != 1975){
                imagen1 = R.drawable.un_peso_1979_t2a;
                imagen2 = R.drawable.un_peso_1979_t2a_r;}
            else if(parte1 == 1975) {
                imagen1 = R.drawable.un_peso_1975;
                imagen2 = R.drawable.un_peso_1975_r;}
            else if(parte1 == 1995){
                // Any suffix selects the _c images, not only "C". "1995 C" gets un_peso_1995_c,
                // while "1995" with no suffix gets un_peso_1995.
                if(sufijo != null){
                    imagen1 = R.drawable.un_peso_1995_c;
                    imagen2 = R.drawable.un_peso_1995_c_r;}
                else{
                    imagen1 = R.drawable.un_peso_1995;
                    imagen2 = R.drawable.un_peso_1995_r;}}
            else if(parte1 == 2003){
                if(sufijo != null){
                    imagen1 = R.drawable.un_peso_2003;
                    imagen2 = R.drawable.un_peso_2003_r;}
                else{
                    imagen1 = R.drawable.un_peso_2001;
                    imagen2 = R.drawable.un_peso_2001_r;}}
            else if(parte1 >= 2001 && parte1 <= 2005){
                imagen1 = R.drawable.un_peso_2001;
                imagen2 = R.drawable.un_peso_2001_r;}
            else if(parte1 >= 2006 && parte1 <= 2011){
                imagen1 = R.drawable.un_peso_2006;
                imagen2 = R.drawable.un_peso_2006_r;}
            else if(parte1 >= 2016){
                imagen1 = R.drawable.un_peso_2006;
                imagen2 = R.drawable.un_peso_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // The first two tests check only an upper bound, so their order decides the result.
            // "1988" satisfies <= 1989 and gets tres_pesos_1983. "1995" fails the first test and
            // gets tres_pesos_1995. Years 1996 to 2003 and anything after 2006 return the
            // placeholder.
            case 1: if(parte1 <= 1989){
                imagen1 = R.drawable.tres_pesos_1983;
                imagen2 = R.drawable.tres_pesos_1983_r;}
            else if(parte1 <= 1995){
                imagen1 = R.drawable.tres_pesos_1995;
                imagen2 = R.drawable.tres_pesos_1995_r;}
            else if(parte1 >= 2004 && parte1 <= 2006){
                imagen1 = R.drawable.tres_pesos_2004;
                imagen2 = R.drawable.tres_pesos_2004_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 1949 and 1950 share the same images. 1958 and "1960 2E" both point to
            // cinco_pesos_1958_2e.
            case 2: if(parte1 == 1949 || parte1 == 1950){
                imagen1 = R.drawable.cinco_pesos_1949;
                imagen2 = R.drawable.cinco_pesos_1949_r;}
            else if(parte1 == 1958){
                imagen1 = R.drawable.cinco_pesos_1958_2e;
                imagen2 = R.drawable.cinco_pesos_1958_2e_r;}
            else if(parte1 == 1960 && sufijo.equals("1E")){
                imagen1 = R.drawable.cinco_pesos_1960_1e;
                imagen2 = R.drawable.cinco_pesos_1960_1e_r;}
            else if(parte1 == 1960 && sufijo.equals("2E")){
                imagen1 = R.drawable.cinco_pesos_1958_2e;
                imagen2 = R.drawable.cinco_pesos_1958_2e_r;}
            else if(parte1 == 1961 || parte1 == 1964 || parte1 == 1965){
                imagen1 = R.drawable.cinco_pesos_1961_t1;
                imagen2 = R.drawable.cinco_pesos_1961_t1_r;}
            else if(parte1 >= 1967 && parte1 <= 1972){
                imagen1 = R.drawable.cinco_pesos_1972_t2;
                imagen2 = R.drawable.cinco_pesos_1972_t2_r;}
            else if(parte1 >= 1984 && parte1 <= 1990){
                imagen1 = R.drawable.cinco_pesos_1988_t2a;
                imagen2 = R.drawable.cinco_pesos_1988_t2a_r;}
            else if(parte1 == 1991){
                imagen1 = R.drawable.cinco_pesos_1991;
                imagen2 = R.drawable.cinco_pesos_1991_r;}
            else if(parte1 >= 1997 && parte1 <= 2003){
                imagen1 = R.drawable.cinco_pesos_1997;
                imagen2 = R.drawable.cinco_pesos_1997_r;}
            else if(parte1 >= 2004 && parte1 <= 2012){
                imagen1 = R.drawable.cinco_pesos_2006;
                imagen2 = R.drawable.cinco_pesos_2006_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.cinco_pesos_2014;
                imagen2 = R.drawable.cinco_pesos_2014_r;}
            else
                imagen2 = R.drawable.billete_null;
                break;

            // Branch order matters here too. "1960 1E" is caught first and gets diez_pesos_1960.
            // "1960 2E" fails that test and lands in the plain 1960 branch, getting
            // diez_pesos_1960_2e, the same images as 1956 and 1958.
            case 3: if(parte1 == 1949){
                imagen1 = R.drawable.diez_pesos_1949;
                imagen2 = R.drawable.diez_pesos_1949_r;}
            else if(parte1 == 1960 && sufijo.equals("1E")){
                imagen1 = R.drawable.diez_pesos_1960;
                imagen2 = R.drawable.diez_pesos_1960_r;}
            else if(parte1 == 1956 || parte1 == 1958){
                imagen1 = R.drawable.diez_pesos_1960_2e;
                imagen2 = R.drawable.diez_pesos_1960_2e_r;}
            else if(parte1 == 1960){
                imagen1 = R.drawable.diez_pesos_1960_2e;
                imagen2 = R.drawable.diez_pesos_1960_2e_r;}
            else if(parte1 == 1961 || parte1 == 1964 || parte1 == 1965){
                imagen1 = R.drawable.diez_pesos_1961_t1;
                imagen2 = R.drawable.diez_pesos_1961_t1_r;}
            else if(parte1 == 1966){
                imagen1 = R.drawable.diez_pesos_1966_t1a;
                imagen2 = R.drawable.diez_pesos_1966_t1a_r;}
            else if(parte1 >= 1967 && parte1 <= 1971){
                imagen1 = R.drawable.diez_pesos_1967_t2;
                imagen2 = R.drawable.diez_pesos_1967_t2_r;}
            else if(parte1 >= 1978 && parte1 <= 1989){
                imagen1 = R.drawable.diez_pesos_1978_t2a;
                imagen2 = R.drawable.diez_pesos_1978_t2a_r;}
            else if(parte1 == 1991){
                imagen1 = R.drawable.diez_pesos_1991;
                imagen2 = R.drawable.diez_pesos_1991_r;}
            else if(parte1 >= 1997 && parte1 <= 2004){
                imagen1 = R.drawable.diez_pesos_1997;
                imagen2 = R.drawable.diez_pesos_1997_r;}
            else if(parte1 >= 2005 && parte1 <= 2013){
                imagen1 = R.drawable.diez_pesos_2005;
                imagen2 = R.drawable.diez_pesos_2005_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.diez_pesos_2014;
                imagen2 = R.drawable.diez_pesos_2014_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 1949 and 1958 share the 1958 images. 1971 is the only year in the 1966–1977 span
            // with its own images. Years 1992 to 1997 return the placeholder.
            case 4: if(parte1 == 1949 || parte1 == 1958){
                imagen1 = R.drawable.veinte_pesos_1958;
                imagen2 = R.drawable.veinte_pesos_1958_r;}
            else if(parte1 == 1960){
                imagen1 = R.drawable.veinte_pesos_1960;
                imagen2 = R.drawable.veinte_pesos_1960_r;}
            else if(parte1 == 1961 || parte1 == 1964 || parte1 == 1965){
                imagen1 = R.drawable.veinte_pesos_1961_t1;
                imagen2 = R.drawable.veinte_pesos_1961_t1_r;}
            else if(parte1 == 1971){
                imagen1 = R.drawable.veinte_pesos_1971_t2;
                imagen2 = R.drawable.veinte_pesos_1971_t2_r;}
            else if(parte1 >= 1978 && parte1 <= 1990){
                imagen1 = R.drawable.veinte_pesos_1978_t2a;
                imagen2 = R.drawable.veinte_pesos_1978_t2a_r;}
            else if(parte1 == 1991){
                imagen1 = R.drawable.veinte_pesos_1991;
                imagen2 = R.drawable.veinte_pesos_1991_r;}
            else if(parte1 >= 1998 && parte1 <= 2002){
                imagen1 = R.drawable.veinte_pesos_1998;
                imagen2 = R.drawable.veinte_pesos_1998_r;}
            else if(parte1 == 2003){
                imagen1 = R.drawable.veinte_pesos_2003;
                imagen2 = R.drawable.veinte_pesos_2003_r;}
            else if(parte1 >= 2004 && parte1 <= 2013){
                imagen1 = R.drawable.veinte_pesos_2005;
                imagen2 = R.drawable.veinte_pesos_2005_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.veinte_pesos_2014;
                imagen2 = R.drawable.veinte_pesos_2014_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 1950 and 1958 share the 1950 images. "1999" falls into the 1998–2001 range, and
            // "2016" is covered by the >= 2014 branch.
            case 5: if(parte1 == 1950 || parte1 == 1958){
                imagen1 = R.drawable.cincuenta_pesos_1950;
                imagen2 = R.drawable.cincuenta_pesos_1950_r;}
            else if(parte1 == 1960){
                imagen1 = R.drawable.cincuenta_pesos_1960;
                imagen2 = R.drawable.cincuenta_pesos_1960_r;}
            else if(parte1 == 1961){
                imagen1 = R.drawable.cincuenta_pesos_1961;
                imagen2 = R.drawable.cincuenta_pesos_1961_r;}
            else if(parte1 == 1990){
                imagen1 = R.drawable.cincuenta_pesos_1990;
                imagen2 = R.drawable.cincuenta_pesos_1990_r;}
            else if(parte1 >= 1998 && parte1 <= 2001){
                imagen1 = R.drawable.cincuenta_pesos_1998;
                imagen2 = R.drawable.cincuenta_pesos_1998_r;}
            else if(parte1 >= 2002 && parte1 <= 2013){
                imagen1 = R.drawable.cincuenta_pesos_2002;
                imagen2 = R.drawable.cincuenta_pesos_2002_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.cincuenta_pesos_2014;
                imagen2 = R.drawable.cincuenta_pesos_2014_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 1950, 1954 and 1958 share one pair of images, and 1959 and 1960 share another.
            // Example: "1959 T2" gives parte1 1959 and cien_pesos_1959_2e.
            case 6: if(parte1 == 1950 || parte1 == 1954 || parte1 == 1958){
                imagen1 = R.drawable.cien_pesos_1950;
                imagen2 = R.drawable.cien_pesos_1950_r;}
            else if(parte1 == 1959 || parte1 == 1960){
                imagen1 = R.drawable.cien_pesos_1959_2e;
                imagen2 = R.drawable.cien_pesos_1959_2e_r;}
            else if(parte1 == 1961){
                imagen1 = R.drawable.cien_pesos_1961;
                imagen2 = R.drawable.cien_pesos_1961_r;}
            else if(parte1 == 2000){
                imagen1 = R.drawable.cien_pesos_2000;
                imagen2 = R.drawable.cien_pesos_2000_r;}
            else if(parte1 == 2001){
                imagen1 = R.drawable.cien_pesos_2001;
                imagen2 = R.drawable.cien_pesos_2001_r;}
            else if(parte1 >= 2004 && parte1 <= 2013){
                imagen1 = R.drawable.cien_pesos_2004;
                imagen2 = R.drawable.cien_pesos_2004_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.cien_pesos_2014;
                imagen2 = R.drawable.cien_pesos_2014_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Only 2010 has images; every other year returns the placeholder for both sides.
            case 7: if(parte1 == 2010){
                imagen1 = R.drawable.doscientos_pesos_2010;
                imagen2 = R.drawable.doscientos_pesos_2010_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Exact matches only: 1950 or 2010. Any other year keeps the placeholder.
            case 8:
                if(parte1 == 1950){
                    imagen1 = R.drawable.quinientos_pesos_1950;
                    imagen2 = R.drawable.quinientos_pesos_1950_r;
                }else if(parte1 == 2010){
                    imagen1 = R.drawable.quinientos_pesos_2010;
                    imagen2 = R.drawable.quinientos_pesos_2010_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Same two-year pattern as 500 Pesos: 1950 or 2010, with the placeholder otherwise.
            case 9:
                if(parte1 == 1950){
                    imagen1 = R.drawable.mil_pesos_1950;
                    imagen2 = R.drawable.mil_pesos_1950_r;}
            else if(parte1 == 2010){
                imagen1 = R.drawable.mil_pesos_2010;
                imagen2 = R.drawable.mil_pesos_2010_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Unlike the other cases, the if/else is followed by two independent ifs that can
            // overwrite its result. "1994" sets the 1994 images and matches neither later test.
            // "2011" first gets the placeholder in imagen2, then the 2006–2013 test replaces both
            // values. "2016" is handled the same way by the >= 2014 test. Years 1995 to 2005 keep
            // the placeholder.
            case 10: if(parte1 == 1994){
                imagen1 = R.drawable.un_cuc_1994;
                imagen2 = R.drawable.un_cuc_1994_r;}
                else
                imagen2 = R.drawable.billete_null;
                if(parte1 >= 2006 && parte1 <= 2013){
                    imagen1 = R.drawable.un_cuc_2006;
                    imagen2 = R.drawable.un_cuc_2006_r;}
                if(parte1 >= 2014){
                    imagen1 = R.drawable.un_cuc_2006;
                    imagen2 = R.drawable.un_cuc_2006_r;}
                break;

            // Both the 2006–2007 branch and the >= 2008 branch return the 2006 images. "2017"
            // therefore gets tres_cuc_2006.
            case 11: if(parte1 == 1994){
                imagen1 = R.drawable.tres_cuc_1994;
                imagen2 = R.drawable.tres_cuc_1994_r;}
            else if(parte1 == 2006 || parte1 == 2007){
                imagen1 = R.drawable.tres_cuc_2006;
                imagen2 = R.drawable.tres_cuc_2006_r;}
            else if(parte1 >= 2008){
                imagen1 = R.drawable.tres_cuc_2006;
                imagen2 = R.drawable.tres_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 2004 and 2005 each have their own images, and every year from 2006 on uses the 2006
            // images. Example: "2017" meets >= 2014 and gets cinco_cuc_2006.
            case 12: if(parte1 == 1994){
                imagen1 = R.drawable.cinco_cuc_1994;
                imagen2 = R.drawable.cinco_cuc_1994_r;}
            else if(parte1 == 2004){
                imagen1 = R.drawable.cinco_cuc_2004;
                imagen2 = R.drawable.cinco_cuc_2004_r;}
            else if(parte1 == 2005){
                imagen1 = R.drawable.cinco_cuc_2005;
                imagen2 = R.drawable.cinco_cuc_2005_r;}
            else if(parte1 >= 2006 && parte1 <= 2013){
                imagen1 = R.drawable.cinco_cuc_2006;
                imagen2 = R.drawable.cinco_cuc_2006_r;}
            else if(parte1 >= 2014){
                imagen1 = R.drawable.cinco_cuc_2006;
                imagen2 = R.drawable.cinco_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // No open-ended branch, so any year after 2013 returns the placeholder.
            case 13: if(parte1 == 1994){
                imagen1 = R.drawable.diez_cuc_1994;
                imagen2 = R.drawable.diez_cuc_1994_r;}
            else if(parte1 == 2004){
                imagen1 = R.drawable.diez_cuc_2004;
                imagen2 = R.drawable.diez_cuc_2004_r;}
            else if(parte1 == 2005){
                imagen1 = R.drawable.diez_cuc_2005;
                imagen2 = R.drawable.diez_cuc_2005_r;}
            else if(parte1 >= 2006 && parte1 <= 2013){
                imagen1 = R.drawable.diez_cuc_2006;
                imagen2 = R.drawable.diez_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Only 2006 and 2008 map to the 2006 images. 2007, for example, returns the
            // placeholder.
            case 14: if(parte1 == 1994){
                imagen1 = R.drawable.veinte_cuc_1994;
                imagen2 = R.drawable.veinte_cuc_1994_r;}
            else if(parte1 == 2006 || parte1 == 2008){
                imagen1 = R.drawable.veinte_cuc_2006;
                imagen2 = R.drawable.veinte_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // The 2006–2011 range covers both "2007" and "2011" from this nominal's year list.
            case 15: if(parte1 == 1994){
                imagen1 = R.drawable.cincuenta_cuc_1994;
                imagen2 = R.drawable.cincuenta_cuc_1994_r;}
            else if(parte1 >= 2006 && parte1 <= 2011){
                imagen1 = R.drawable.cincuenta_cuc_2006;
                imagen2 = R.drawable.cincuenta_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // 2006 and 2007 share images, and later years return the placeholder.
            case 16: if(parte1 == 1994){
                imagen1 = R.drawable.cien_cuc_1994;
                imagen2 = R.drawable.cien_cuc_1994_r;}
            else if(parte1 == 2006 || parte1 == 2007){
                imagen1 = R.drawable.cien_cuc_2006;
                imagen2 = R.drawable.cien_cuc_2006_r;}
                else
                imagen2 = R.drawable.billete_null;
                break;

            // Certificates match on the whole year string, newline included, because parte1 and
            // sufijo were never filled in for them. "1985\n3 Pesos" matches the second label. A
            // string that differs in any character falls to the default placeholder.
            case 17: switch (ano_lista){
                case "1985\n1 Peso":
                    imagen1 = R.drawable.un_peso_cda_1985;
                    imagen2 = R.drawable.un_peso_cda_1985_r;
                    break;
                case "1985\n3 Pesos":
                    imagen1 = R.drawable.tres_pesos_cda_1985;
                    imagen2 = R.drawable.tres_pesos_cda_1985_r;
                    break;
                case "1985\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_cda_1985;
                    imagen2 = R.drawable.cinco_pesos_cda_1985_r;
                    break;
                case "1985\n10 Pesos":
                    imagen1 = R.drawable.diez_pesos_cda_1985;
                    imagen2 = R.drawable.diez_pesos_cda_1985_r;
                    break;
                case "1985\n20 Pesos":
                    imagen1 = R.drawable.veinte_pesos_cda_1985;
                    imagen2 = R.drawable.veinte_pesos_cda_1985_r;
                    break;
                default:
                    imagen2 = R.drawable.billete_null;
                    break;}
                break;

            case 18: switch (ano_lista){
                case "1985\n1 Peso":
                    imagen1 = R.drawable.un_peso_cdb_1985;
                    imagen2 = R.drawable.un_peso_cdb_1985_r;
                    break;
                case "1985\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_cdb_1985;
                    imagen2 = R.drawable.cinco_pesos_cdb_1985_r;
                    break;
                case "1985\n10 Pesos":
                    imagen1 = R.drawable.diez_pesos_cdb_1985;
                    imagen2 = R.drawable.diez_pesos_cdb_1985_r;
                    break;
                case "1985\n20 Pesos":
                    imagen1 = R.drawable.veinte_pesos_cdb_1985;
                    imagen2 = R.drawable.veinte_pesos_cdb_1985_r;
                    break;
                case "1985\n50 Pesos":
                    imagen1 = R.drawable.cincuenta_pesos_cdb_1985;
                    imagen2 = R.drawable.cincuenta_pesos_cdb_1985_r;
                    break;
                default:
                    imagen2 = R.drawable.billete_null;
                    break;}
                break;

            // The type mark before the newline tells T1 apart from T2. "1987 T1\n1 Peso" and "1987
            // T2\n1 Peso" return different images.
            case 19: switch (ano_lista){
                case "1987 T1\n1 Peso":
                    imagen1 = R.drawable.un_peso_ccc_1987_t1;
                    imagen2 = R.drawable.un_peso_ccc_1987_t1_r;
                    break;
                case "1987 T2\n1 Peso":
                    imagen1 = R.drawable.un_peso_ccc_1987_t2;
                    imagen2 = R.drawable.un_peso_ccc_1987_t2_r;
                    break;
                case "1987 T1\n3 Pesos":
                    imagen1 = R.drawable.tres_pesos_ccc_1987_t1;
                    imagen2 = R.drawable.tres_pesos_ccc_1987_t1_r;
                    break;
                case "1987 T2\n3 Pesos":
                    imagen1 = R.drawable.tres_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.tres_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_ccc_1987_t1;
                    imagen2 = R.drawable.cinco_pesos_ccc_1987_t1_r;
                    break;
                case "1987 T2\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.cinco_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n10 Pesos":
                    // Some year strings from the certificate lists have explicit labels that set
                    // only imagen2. imagen1 keeps its initial placeholder, so the result matches
                    // the default branch.
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n10 Pesos":
                    imagen1 = R.drawable.diez_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.diez_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n20 Pesos":
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n20 Pesos":
                    imagen1 = R.drawable.veinte_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.veinte_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n50 Pesos":
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n50 Pesos":
                    imagen1 = R.drawable.cincuenta_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.cincuenta_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n100 Pesos":
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n100 Pesos":
                    imagen1 = R.drawable.cien_pesos_ccc_1987_t2;
                    imagen2 = R.drawable.cien_pesos_ccc_1987_t2_r;
                    break;
                case "1987 T1\n500 Pesos":
                    imagen1 = R.drawable.quinientos_pesos_ccc_1987_t1;
                    imagen2 = R.drawable.quinientos_pesos_ccc_1987_t1_r;
                    break;
                case "1987 T2\n500 Pesos":
                    imagen2 = R.drawable.billete_null;
                    break;
                default:
                    imagen2 = R.drawable.billete_null;
                    break;}
                break;

            // Same full-string matching as the other certificates. Here the T1 entries for 1 and 3
            // Pesos are the ones that return the placeholder.
            case 20: switch (ano_lista){
                case "1987 T1\n1 Peso":
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n1 Peso":
                    imagen1 = R.drawable.un_peso_cdd_1987_t2;
                    imagen2 = R.drawable.un_peso_cdd_1987_t2_r;
                    break;
                case "1987 T1\n3 Pesos":
                    imagen2 = R.drawable.billete_null;
                    break;
                case "1987 T2\n3 Pesos":
                    imagen1 = R.drawable.tres_pesos_cdd_1987_t2;
                    imagen2 = R.drawable.tres_pesos_cdd_1987_t2_r;
                    break;
                case "1987 T1\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_cdd_1987_t1;
                    imagen2 = R.drawable.cinco_pesos_cdd_1987_t1_r;
                    break;
                case "1987 T2\n5 Pesos":
                    imagen1 = R.drawable.cinco_pesos_cdd_1987_t2;
                    imagen2 = R.drawable.cinco_pesos_cdd_1987_t2_r;
                    break;
                case "1987 T1\n10 Pesos":
                    imagen1 = R.drawable.diez_pesos_cdd_1987_t1;
                    imagen2 = R.drawable.diez_pesos_cdd_1987_t1_r;
                    break;
                case "1987 T2\n10 Pesos":
                    imagen1 = R.drawable.diez_pesos_cdd_1987_t2;
                    imagen2 = R.drawable.diez_pesos_cdd_1987_t2_r;
                    break;
                case "1987 T1\n20 Pesos":
                    imagen1 = R.drawable.veinte_pesos_cdd_1987_t1;
                    imagen2 = R.drawable.veinte_pesos_cdd_1987_t1_r;
                    break;
                case "1987 T2\n20 Pesos":
                    imagen1 = R.drawable.veinte_pesos_cdd_1987_t2;
                    imagen2 = R.drawable.veinte_pesos_cdd_1987_t2_r;
                    break;
                default:
                    imagen2 = R.drawable.billete_null;
                    break;}
                break;

            // Silver notes ignore the year, so every year in their list gets the same 1934 images.
            // The year is still parsed before the switch, so its first token must be a number.
            // "1936 A" gives parte1 1936 and has no effect here.
            case 21:
                imagen1 = R.drawable.un_peso_1934;
                imagen2 = R.drawable.un_peso_1934_r;
                break;

            case 22:
                imagen1 = R.drawable.cinco_pesos_1934;
                imagen2 = R.drawable.cinco_pesos_1934_r;
                break;

            case 23:
                imagen1 = R.drawable.diez_pesos_1934;
                imagen2 = R.drawable.diez_pesos_1934_r;
                break;

            case 24:
                imagen1 = R.drawable.veinte_pesos_1934;
                imagen2 = R.drawable.veinte_pesos_1934_r;
                break;

            case 25:
                imagen1 = R.drawable.cincuenta_pesos_1934;
                imagen2 = R.drawable.cincuenta_pesos_1934_r;
                break;

            case 26:
                imagen1 = R.drawable.cien_pesos_1934;
                imagen2 = R.drawable.cien_pesos_1934_r;
                break;

            case 27:
                imagen1 = R.drawable.quinientos_pesos_1934;
                imagen2 = R.drawable.quinientos_pesos_1934_r;
                break;

            case 28:
                imagen1 = R.drawable.mil_pesos_1934;
                imagen2 = R.drawable.mil_pesos_1934_r;
                break;

            // Reached only when the nominal was unknown (imagen is -1). imagen1 is still the
            // placeholder from its declaration.
            default:
                imagen2 = R.drawable.billete_null;
                break;
        }

        // Index 0 holds imagen1 and index 1 holds imagen2, whose drawable names end in _r.
        // Lista_Billetes passes them to Billete in that order.
        return new int[]{imagen1, imagen2};
    }

    /**
     * Counts distinct notes held in an album, not the total number of copies. Example: three rows
     * with cantidad 2, 0 and 1 return 2.
     */
    public static int Cantidad_Monedas_Reales(String nombre_de_album, Context context){
        int monedas = 0;

        // Lista_Billetes returns an empty or partial list when the database read fails, so a
        // failure shows up as a lower count rather than an exception.
        ArrayList<Billete> list = Lista_Billetes(nombre_de_album, context);

        for(int i = 0; i < list.size(); i++)
            if(list.get(i).getCantidad() > 0)
                monedas++;

        return monedas;
    }

    /**
     * Returns the fixed list of year strings offered for a nominal. Each string must fit the
     * format Imagen_Billete parses: a numeric first token, optionally followed by a space and a
     * suffix. Certificate strings instead match a full case label there.
     */
    public static String[] Anos_Album(String nominal_album){
        // An unknown nominal skips every case and returns this empty array.
        String[] Billetes = new String[]{};

        switch (nominal_album){

            case "1 Peso":
                // Strings with a suffix, such as "1995 C" and "2003 C", have separate branches in
                // Imagen_Billete. Suffixes such as "T1" or "T2a" are parsed but ignored there, so
                // they only tell entries of the same year apart.
                Billetes = new String[]{"1949 T1","1953","1956","1957","1958","1959","1960 T2","1961 T1","1964 T1","1965 T1","1966 T1a","1967 T2",
                        "1968 T2","1969 T2","1970 T2","1972 T2","1975","1978 T2a","1979 T2a","1980 T2a","1981 T2a","1982 T2a","1985 T2a","1986 T2a",
                        "1988 T2a","1995","1995 C","2001","2002","2003","2003 C","2004","2005","2006","2007","2008","2009","2010","2011","2016"};
                break;

            case "3 Pesos":
                Billetes = new String[]{"1983","1984","1985","1986","1988","1989","1995","2004","2005","2006"};
                break;

            case "5 Pesos":
                Billetes = new String[]{"1949 T1","1950 T1","1958 2E","1960 1E","1960 2E","1961 T1","1964 T1","1965 T1","1967 T2","1968 T2","1970 T2",
                        "1972 T2","1984 T2a","1985 T2a","1986 T2a","1987 T2a","1988 T2a","1990 T2a","1991","1997","1998","2000","2001","2002","2003",
                        "2004","2005","2006","2007","2009","2011","2012","2014","2015","2016","2017"};
                break;

            case "10 Pesos":
                Billetes = new String[]{"1949 T1","1956 2E","1958 2E","1960 1E","1960 2E","1961 T1","1964 T1","1965 T1","1966 T1a","1967 T2","1968 T2",
                        "1969 T2","1970 T2","1971 T2","1978 T2a","1983 T2a","1984 T2a","1986 T2a","1987 T2a","1988 T2a","1989 T2a","1991","1997",
                        "1998","2000","2001","2002","2003","2004","2005","2007","2008","2009","2010","2011","2012","2013","2014","2015"};
                break;

            case "20 Pesos":
                Billetes = new String[]{"1949 T1","1958 T1","1960 T2","1961 T1","1964 T1","1965 T1","1971 T2","1978 T2a","1983 T2a","1987 T2a","1988 T2a",
                        "1989 T2a","1990 T2a","1991","1998","2000","2001","2002","2003","2004","2005","2006","2007","2008","2009","2012","2013","2014",
                        "2015"};
                break;

            case "50 Pesos":
                Billetes = new String[]{"1950 T1","1958 T1","1960 T2","1961","1990","1998","1999","2001","2002","2003","2005","2007","2008","2009","2012",
                        "2013","2014","2015","2016"};
                break;

            case "100 Pesos":
                Billetes = new String[]{"1950 T1","1954 T1","1958 T1","1959 T2","1960 T2","1961","2000","2001","2004","2005","2007","2008","2013",
                        "2014","2015","2016"};
                break;

            case "200 Pesos":
                Billetes = new String[]{"2010"};
                break;

            case "500 Pesos":
                Billetes = new String[]{"1950", "2010"};
                break;

            case "1000 Pesos":
                Billetes = new String[]{"1950", "2010"};
                break;

            case "1 CUC":
                Billetes = new String[]{"1994","2006","2007","2011","2013","2016","2017"};
                break;

            case "3 CUC":
                Billetes = new String[]{"1994","2006","2007","2016","2017"};
                break;

            case "5 CUC":
                Billetes = new String[]{"1994","2004","2005","2006","2007","2008","2011","2012","2013","2017"};
                break;

            case "10 CUC":
                Billetes = new String[]{"1994","2004","2005","2006","2007","2008","2011","2012","2013"};
                break;

            case "20 CUC":
                Billetes = new String[]{"1994","2006","2008"};
                break;

            case "50 CUC":
                Billetes = new String[]{"1994","2006","2007","2011"};
                break;

            case "100 CUC":
                Billetes = new String[]{"1994","2006","2007"};
                break;

            case "Certificado Divisa A":
                // Each entry joins the year and the face value with a newline. Imagen_Billete
                // matches these exact strings, so the two switches must change together.
                Billetes = new String[]{"1985\n1 Peso","1985\n3 Pesos","1985\n5 Pesos","1985\n10 Pesos","1985\n20 Pesos"};
                break;

            case "Certificado Divisa B":
                Billetes = new String[]{"1985\n1 Peso","1985\n5 Pesos","1985\n10 Pesos","1985\n20 Pesos","1985\n50 Pesos"};
                break;

            case "Certificado Compra C":
                // The Compra C list pairs every face value with both a T1 and a T2 string.
                // Imagen_Billete returns the placeholder for several of them.
                Billetes = new String[]{"1987 T1\n1 Peso","1987 T2\n1 Peso","1987 T1\n3 Pesos","1987 T2\n3 Pesos","1987 T1\n5 Pesos","1987 T2\n5 Pesos",
                        "1987 T1\n10 Pesos","1987 T2\n10 Pesos","1987 T1\n20 Pesos","1987 T2\n20 Pesos","1987 T1\n50 Pesos","1987 T2\n50 Pesos",
                        "1987 T1\n100 Pesos","1987 T2\n100 Pesos","1987 T1\n500 Pesos","1987 T2\n500 Pesos"};
                break;

            case "Certificado Divisa D":
                Billetes = new String[]{"1987 T1\n1 Peso","1987 T2\n1 Peso","1987 T1\n3 Pesos","1987 T2\n3 Pesos","1987 T1\n5 Pesos","1987 T2\n5 Pesos",
                        "1987 T1\n10 Pesos","1987 T2\n10 Pesos","1987 T1\n20 Pesos","1987 T2\n20 Pesos"};
                break;

            case "1 Peso (Plata)":
                // The silver lists include suffixed years such as "1936 A". Imagen_Billete parses
                // them but returns the same 1934 images for all of them.
                Billetes = new String[]{"1934","1936","1936 A","1938","1943","1945","1948","1949"};
                break;

            case "5 Pesos (Plata)":
                Billetes = new String[]{"1934","1936","1936 A","1938","1943","1945","1948","1949"};
                break;

            case "10 Pesos (Plata)":
                Billetes = new String[]{"1934","1936","1936 A","1938","1943","1945","1948"};
                break;

            case "20 Pesos (Plata)":
                Billetes = new String[]{"1934","1936","1936 A","1938","1943","1945","1948"};
                break;

            case "50 Pesos (Plata)":
                Billetes = new String[]{"1934","1936","1936 A","1938","1943","1948"};
                break;

            case "100 Pesos (Plata)":
                Billetes = new String[]{"1936","1938","1943","1945","1948"};
                break;

            case "500 Pesos (Plata)":
                Billetes = new String[]{"1944","1947"};
                break;

            case "1000 Pesos (Plata)":
                Billetes = new String[]{"1944","1945","1947"};
                break;
        }

        return Billetes;
    }

    /**
     * Picks the image shown for an album by its type string. The labels match those in
     * Imagen_Billete's first switch, and an unknown type gets the placeholder.
     */
    public static int Imagen_Album(String tipo){

        int id_imagen;

        switch (tipo){
            case "1 Peso": id_imagen = R.drawable.un_peso_1995; break;
            case "3 Pesos": id_imagen = R.drawable.tres_pesos_1995; break;
            case "5 Pesos": id_imagen = R.drawable.cinco_pesos_1991; break;
            case "10 Pesos": id_imagen = R.drawable.diez_pesos_1991; break;
            case "20 Pesos": id_imagen = R.drawable.veinte_pesos_1991; break;
            case "50 Pesos": id_imagen = R.drawable.cincuenta_pesos_1990; break;
            case "100 Pesos": id_imagen = R.drawable.cien_pesos_2000; break;
            case "200 Pesos": id_imagen = R.drawable.doscientos_pesos_2010; break;
            case "500 Pesos": id_imagen = R.drawable.quinientos_pesos_2010; break;
            case "1000 Pesos": id_imagen = R.drawable.mil_pesos_2010; break;
            case "1 CUC": id_imagen = R.drawable.un_cuc_1994; break;
            case "3 CUC": id_imagen = R.drawable.tres_cuc_1994; break;
            case "5 CUC": id_imagen = R.drawable.cinco_cuc_1994; break;
            case "10 CUC": id_imagen = R.drawable.diez_cuc_1994; break;
            case "20 CUC": id_imagen = R.drawable.veinte_cuc_1994; break;
            case "50 CUC": id_imagen = R.drawable.cincuenta_cuc_1994; break;
            case "100 CUC": id_imagen = R.drawable.cien_cuc_1994; break;
            case "Certificado Divisa A": id_imagen = R.drawable.veinte_pesos_cda_1985; break;
            case "Certificado Divisa B": id_imagen = R.drawable.cincuenta_pesos_cdb_1985; break;
            case "Certificado Compra C": id_imagen = R.drawable.cincuenta_pesos_ccc_1987_t2; break;
            case "Certificado Divisa D": id_imagen = R.drawable.tres_pesos_cdd_1987_t2; break;
            case "1 Peso (Plata)": id_imagen = R.drawable.un_peso_1934; break;
            case "5 Pesos (Plata)": id_imagen = R.drawable.cinco_pesos_1934; break;
            case "10 Pesos (Plata)": id_imagen = R.drawable.diez_pesos_1934; break;
            case "20 Pesos (Plata)": id_imagen = R.drawable.veinte_pesos_1934; break;
            case "50 Pesos (Plata)": id_imagen = R.drawable.cincuenta_pesos_1934; break;
            case "100 Pesos (Plata)": id_imagen = R.drawable.cien_pesos_1934; break;
            case "500 Pesos (Plata)": id_imagen = R.drawable.quinientos_pesos_1934; break;
            case "1000 Pesos (Plata)": id_imagen = R.drawable.mil_pesos_1934; break;
            default:
                id_imagen = R.drawable.billete_null;
                break;
        }

        return id_imagen;
    }

    /**
     * Looks up an album by exact name and returns its name, type and cover image. Returns null
     * both when no row matches and when any exception occurs, so callers cannot tell these cases
     * apart.
     */
    public static Album Buscar_Album(String nombre, Context context){

        Album elemento;

        try
        {
            // Every call makes a new helper and overwrites the shared conn field. The database
            // name and version passed here are the same in every method of the class.
            conn = new AdminSQLiteOpenHelper(context,"CubaBillets_DB", null,1);
            SQLiteDatabase database = conn.getReadableDatabase();

            String[] parametros = {nombre};
            String[] campos = {nombre_album, tipo_album};

            // The name is passed as a bound parameter, so it is matched as a literal value. If
            // several rows share the name, moveToFirst keeps only the first one.
            Cursor cursor = database.query(Utilidades.Tabla_Album,campos,Utilidades.nombre_album + " =?",parametros,null,null,null);
            // moveToFirst returns false on an empty result, which gives null.
            elemento = cursor.moveToFirst() ? new Album(cursor.getString(0),cursor.getString(1),Imagen_Album(cursor.getString(1))) : null;

            // Both are closed before returning, but only on the success path. An exception jumps
            // to the catch, which returns null.
            cursor.close();
            database.close();

            return elemento;
        }
        catch (Exception e){return null;}
    }

    /**
     * Loads every note row of one album and turns each one into a Billete with its two images. Any
     * exception ends the work and returns the rows built up to that point, so an empty list can
     * mean either an empty album or a failed read.
     */
    public static ArrayList<Billete> Lista_Billetes(String nombre_de_album, Context context){

        ArrayList<Billete> registros = new ArrayList<>();
        Billete elemento;

        try
        {
            conn = new AdminSQLiteOpenHelper(context,"CubaBillets_DB", null,1);
            SQLiteDatabase database = conn.getReadableDatabase();

            String[] parametros = {nombre_de_album};
            // The cursor indexes used below depend on this order: 0 ano, 1 asunto, 2 cantidad, 3
            // grado, 4 nota, 5 nominal and 6 album name.
            String[] campos = {ano, asunto_billete, cantida, grado, nota, nominal, nombre_album};

            // No orderBy argument is given, so the rows come back in whatever order SQLite returns
            // them.
            Cursor cursor = database.query(Utilidades.Tabla_Billete,campos,Utilidades.nombre_album + " =?",parametros,null,null,null);

            while (cursor.moveToNext()){

                // Passes the year (column 0) and the nominal (column 5). If Imagen_Billete throws,
                // for example on a year whose first token is not a number, the catch below ends
                // the loop.
                int[] imagen = Imagen_Billete(cursor.getString(0),cursor.getString(5));

                // The image pair goes in right after the year, and cantidad is read as an int from
                // column 2.
                elemento = new Billete(cursor.getString(0),imagen[0],imagen[1],cursor.getString(1),
                        cursor.getInt(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6));
                registros.add(elemento);
            }

            cursor.close();
            database.close();
        }
        catch (Exception e){}
        // Returned even after an exception, holding only the rows added before the failure.
        return registros;
    }

    /**
     * Removes an album and all of its notes, since the Billete table links to Album by album name.
     * Failures are swallowed, and the method gives no sign of how many rows it removed.
     */
    public static void Eliminar_Album_SQLite(String nombre, Context context){

        try
        {
            conn = new AdminSQLiteOpenHelper(context,"CubaBillets_DB", null,1);
            SQLiteDatabase database = conn.getReadableDatabase();

            String[] args = {nombre};

            // The album row goes first and its notes second, as two separate statements. If the
            // second delete fails, the album row is already gone and its notes remain.
            database.delete(Tabla_Album,nombre_album + "=?",args);
            database.delete(Tabla_Billete,nombre_album + "=?",args);

            database.close();
        }
        catch (Exception e){}
    }

    /**
     * Applies the columns in destino to the note rows that match both the year and the album name.
     * A year that matches nothing changes no rows, and the method gives no sign of it.
     */
    public static void Actualizar_Billete(String nombre_de_album, String ano_de_billete, ContentValues destino, Context context){

        try
        {
            conn = new AdminSQLiteOpenHelper(context,"CubaBillets_DB", null,1);
            SQLiteDatabase database = conn.getReadableDatabase();
            // The year must match exactly, including any suffix or, for certificates, the newline
            // and face value. Every row sharing that year and album is updated.
            database.update(Utilidades.Tabla_Billete, destino, Utilidades.ano + "=? and " + Utilidades.nombre_album + "=?", new String[]{ano_de_billete,nombre_de_album});
            database.close();
        }
        catch (Exception e){}
    }

    /**
     * Rewrites the Album table so its rows follow the order of the given list. Billete rows are
     * not touched, so notes stay linked to their albums by name.
     */
    public static void OrganizarAlbum(List<Album> list, Context context){

        try
        {
            conn = new AdminSQLiteOpenHelper(context,"CubaBillets_DB", null,1);
            SQLiteDatabase database = conn.getReadableDatabase();

            // Dropping and recreating the table removes every existing album row before the
            // reinsert. An empty list therefore leaves the Album table empty.
            database.execSQL("drop table if exists " + Utilidades.Tabla_Album);
            database.execSQL(Utilidades.Crear_Tabla_Album);

            // Rows are inserted in list order, and only the name and type are stored. The cover
            // image is rebuilt later from the type by Imagen_Album.
            for(int i = 0; i < list.size(); i++)
            {
                String nombre = list.get(i).getNombre();
                String tipo = list.get(i).getTipo_de_album();

                ContentValues values = new ContentValues();

                values.put(Utilidades.nombre_album, nombre);
                values.put(Utilidades.tipo_album, tipo);

                // nombre_album is passed as the null-column hack that SQLiteDatabase.insert uses
                // when values is empty. Each row here already sets both columns.
                database.insert(Utilidades.Tabla_Album, nombre_album, values);
            }

            // If any step throws, the catch swallows it and the database is not closed. The rows
            // inserted before the failure stay in the recreated table.
            database.close();
        }
        catch (Exception e){}
    }
}
