/*
 * Shows the banknotes of one album, named by the "nombre" intent extra, in a RecyclerView. The
 * action bar switches between a card grid and a detail list, and locks or unlocks editing. Both
 * switches are static flags in Utilidades that the adapter also reads when it inflates and binds
 * rows, so each toggle is followed by construirRecycler, which reloads the notes and builds a
 * fresh adapter. In card mode with editing unlocked, tapping a note flips it between owned and not
 * owned, writing to the database first and then to the in-memory list.
 */
package com.ejemplo.arlyh.cubabillets;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class Activity_Album extends AppCompatActivity {


    String nombre_album;
    private RecyclerView rv_billetes;
    private Adacter_Billete adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__album);

        // The album name keys both the loading of notes and every later Actualizar_Billete call,
        // so it must be set before construirRecycler runs.
        nombre_album=getIntent().getStringExtra("nombre");
        getSupportActionBar().setTitle(nombre_album);

        construirRecycler();

    }

    //Metodo para llamar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater= getMenuInflater();
        inflater.inflate(R.menu.menu,menu);

        // Icons are set by position in the inflated menu: index 1 shows the editing state and
        // index 2 the view state, so reordering the menu resource moves them to other items.
        if(Utilidades.editar_coleccion==false){
            menu.getItem(1).setIcon(R.drawable.edit);
        }else{
            menu.getItem(1).setIcon(R.drawable.lock);
        }
        if(Utilidades.visualizacion_lista==false){
            menu.getItem(2).setIcon(R.drawable.view_plus);
        }else{
            menu.getItem(2).setIcon(R.drawable.view_off);
        }
        return true;
    }

    //Metodo para dar funcionalidad a los botones del menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item flips its flag and swaps its icon to the same pair that
        // onCreateOptionsMenu uses.
        switch (item.getItemId()){
            //Funcionalidad de visualizar la coleccion
            case R.id.view:
                if(Utilidades.visualizacion_lista){
                    Utilidades.visualizacion_lista=false;
                    item.setIcon(R.drawable.view_plus);
                }else{
                    Utilidades.visualizacion_lista=true;
                    item.setIcon(R.drawable.view_off);
                }
                break;

            //Funcionalidad de editar la coleccion
            case R.id.lock:
                if(Utilidades.editar_coleccion==true){
                    item.setIcon(R.drawable.edit);
                    Utilidades.editar_coleccion=false;
                }else{
                    item.setIcon(R.drawable.lock);
                    Utilidades.editar_coleccion=true;
                }
                break;

        }
        // Runs for every selected item, handled or not. A new adapter is needed because row
        // layouts and holder views are chosen from the flags only when rows are created.
        construirRecycler();
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
            // Back starts Cuba_Billets and finishes this activity instead of popping the back
            // stack.
            Intent intent= new Intent(this,Cuba_Billets.class);
            startActivity(intent);
            finish();
    }

    /**
     * Metodo para contruir el RecycleView
     */
    public void construirRecycler(){

        // Reads the album's notes from storage on each call, so edits saved through the previous
        // adapter are picked up.
        ArrayList<Billete> lista_de_billetes= Utilidades.Lista_Billetes(nombre_album,this);
        adapter = new Adacter_Billete(lista_de_billetes);
        rv_billetes = findViewById(R.id.rv_album);

        if(Utilidades.visualizacion_lista)//Modo Detalle
            rv_billetes.setLayoutManager(new LinearLayoutManager(this));
        else {//Modo Tarjeta
            // Card mode uses 4 columns in landscape and 2 in portrait; the detail list is one
            // column in either orientation.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rv_billetes.setLayoutManager(new GridLayoutManager(this, 4));//En horizontal
            } else {
                rv_billetes.setLayoutManager(new GridLayoutManager(this, 2));//En vertical
            }
        }

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Taps act only in card mode. In the detail list with editing on, rows are edited
            // through the adapter's spinners, notes field and image taps instead. For example, a
            // note with cantidad 0 becomes 1, and one with cantidad 3 becomes 0 with asunto, grado
            // and nota cleared.
            if (Utilidades.editar_coleccion==true) {
                ContentValues valores=new ContentValues();
                if(!Utilidades.visualizacion_lista) {
                    String ano = adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).getAno();
                    if (adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).getCantidad() == 0) {
                        valores.put("cantidad", 1);

                        Utilidades.Actualizar_Billete(nombre_album,ano,valores,view.getContext());

                        adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).setCantidad(1);

                    } else {
                        valores.put("cantidad",0);
                        valores.put("asunto","");
                        valores.put("grado", "");
                        valores.put("nota","");

                        Utilidades.Actualizar_Billete(nombre_album, ano,valores,view.getContext());

                        adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).setCantidad(0);
                        adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).setAsunto("");
                        adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).setGrado("");
                        adapter.lista_de_billetes.get(rv_billetes.getChildAdapterPosition(view)).setNota("");
                    }
                    // Redraws every row so the tapped note's images switch between faded and
                    // opaque.
                    adapter.notifyDataSetChanged();
                }
            }else {
                    Toast.makeText(getApplicationContext(), "La colección está actualmente bloqueada, pulsa candado para desbloquear", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rv_billetes.setAdapter(adapter);
    }



}
