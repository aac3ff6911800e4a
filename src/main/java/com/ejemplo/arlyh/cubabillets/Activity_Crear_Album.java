/*
 * Creates a new album. The user types a name and picks a denomination from a spinner, which also
 * previews that denomination's image. On the add button, the name must be non-empty and absent
 * from the Album table. Guardar then inserts the Album row plus one empty Billete row per year
 * that Utilidades.Anos_Album returns for the denomination, and the activity returns to
 * Cuba_Billets. Both database methods open their own AdminSQLiteOpenHelper on "CubaBillets_DB"
 * version 1.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

public class Activity_Crear_Album extends AppCompatActivity {

    private EditText nombre_album;
    private ImageView imagen_album;
    private Spinner spinner;
    private FloatingActionButton add;
    AdminSQLiteOpenHelper conn;

    /**
     * Each entry is stored as the album's tipo_album and as every note's nominal. It is also the
     * text passed to Utilidades.Imagen_Album and Anos_Album, so these strings are the keys those
     * methods receive.
     */
    String[] tipo_album= new String[]{"1 Peso",
            "3 Pesos",
            "5 Pesos",
            "10 Pesos",
            "20 Pesos",
            "50 Pesos",
            "100 Pesos",
            "200 Pesos",
            "500 Pesos",
            "1000 Pesos",
            "1 CUC",
            "3 CUC",
            "5 CUC",
            "10 CUC",
            "20 CUC",
            "50 CUC",
            "100 CUC",
            "Certificado Divisa A",
            "Certificado Divisa B",
            "Certificado Compra C",
            "Certificado Divisa D",
            "1 Peso (Plata)",
            "5 Pesos (Plata)",
            "10 Pesos (Plata)",
            "20 Pesos (Plata)",
            "50 Pesos (Plata)",
            "100 Pesos (Plata)",
            "500 Pesos (Plata)",
            "1000 Pesos (Plata)"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__crear__album);

        getSupportActionBar().setTitle("Crear Album");

        nombre_album=findViewById(R.id.ed_nombre_album);
        spinner=findViewById(R.id.spinner_nominal);
        imagen_album=findViewById(R.id.iv_imagen_album);
        add=findViewById(R.id.fab_crear_album);

        ArrayAdapter<String> adapter= new ArrayAdapter<>(this,R.layout.spinner_item_tipo_coleccion,tipo_album);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the spinner's current item rather than the index i, which yields the same
                // text.
                imagen_album.setImageResource(Utilidades.Imagen_Album(spinner.getSelectedItem().toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is refused; a name made of spaces passes this check.
                if(nombre_album.getText().length()>0) {
                    if(!Buscar_Album()) {
                        Intent intent=new Intent(getApplicationContext(),Cuba_Billets.class);
                        startActivity(intent);
                        // The start request is issued first, but Guardar runs synchronously inside
                        // this click handler, and finish follows it.
                        Guardar();
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(),"El Album "+nombre_album.getText().toString()+" ya existe !!!",Toast.LENGTH_SHORT).show();
                        // The field is cleared on a duplicate, so the user has to type a different
                        // name.
                        nombre_album.setText("");
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Debe de poner un nombre a la colección",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true only when a row with exactly the typed name comes back, compared with
     * case-sensitive String.equals. Any exception while opening or querying is swallowed and
     * reported as false, the same as no match.
     */
    private boolean Buscar_Album() {
        try {
            conn = new AdminSQLiteOpenHelper(this, "CubaBillets_DB", null, 1);
            SQLiteDatabase d = conn.getReadableDatabase();

            String[] argumentos = {nombre_album.getText().toString()};

            // The name is bound as a selection argument rather than being concatenated into the
            // SQL text.
            Cursor cursor = d.query("Album", new String[]{"nombre"}, "nombre =?", argumentos, null, null, null);

            while (cursor.moveToNext()){
                if(cursor.getString(0).equals(nombre_album.getText().toString())) {
                    cursor.close();
                    d.close();
                    return true;
                }
            }
            cursor.close();
            d.close();

        }catch (Exception e){}
        return false;
    }

    @Override
    public void onBackPressed() {
        Intent intent= new Intent(this,Cuba_Billets.class);
        startActivity(intent);
        finish();
    }

    /**
     * For example, an album of type "3 CUC" gets one Album row, then one Billete row for each year
     * in Anos_Album("3 CUC"). Each of those rows has cantidad 0 and empty asunto, grado and nota.
     */
    public void Guardar(){
        conn = new AdminSQLiteOpenHelper(this, "CubaBillets_DB", null, 1);
        SQLiteDatabase db = conn.getWritableDatabase();

        String nombre = nombre_album.getText().toString();
        String tipo = spinner.getSelectedItem().toString();

        ContentValues valores = new ContentValues();
        valores.put("nombre", nombre);
        valores.put("tipo_album",tipo);

        db.insert("Album","nombre", valores);

        // The years depend only on the denomination, so every album of one type starts with the
        // same set of notes.
        String[] ano= Utilidades.Anos_Album(spinner.getSelectedItem().toString());

        for (int i=0;i<ano.length;i++){
            ContentValues billetes=new ContentValues();
            billetes.put("ano",ano[i]);
            billetes.put("asunto","");
            billetes.put("cantidad",0);
            billetes.put("grado","");
            billetes.put("nota","");
            // nombre ties each note to this album; Activity_Album later loads notes and updates
            // them by this album name together with the year.
            billetes.put("nominal",spinner.getSelectedItem().toString());
            billetes.put("nombre",nombre);
            // Inserting Row
            db.insert("Billete", "cantidad", billetes);
        }

        Toast.makeText(this,"El Album "+nombre_album.getText().toString()+" se ha guardado correctamente !!!", Toast.LENGTH_SHORT).show();
        db.close();
    }
}
